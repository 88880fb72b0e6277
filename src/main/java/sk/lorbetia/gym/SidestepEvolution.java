/*
 * Evolves a move that carries the agent sideways. The constructor copies the test settings into
 * inherited fields, reloads the scripts and builds a SkillEvolution from the evolution parameters.
 * Each test round polls the simulation until the time limit passes or the agent's Z drops to 0.2
 * or below. Fitness rewards Y displacement and penalises X displacement between the start and
 * final samples.
 */
package sk.lorbetia.gym;

import java.util.List;

import sk.lorbetia.gym.evolution.SkillEvolution;
import sk.lorbetia.testframework.geometry.Point3D;
import sk.lorbetia.testframework.monitor.gui.MeasurableInformation;

public class SidestepEvolution extends Evolution{

	public SidestepEvolution(){
		
	}
	
	/**
	 * The plan is "TestPlanWalk", the same one WalkEvolution uses. bodyParts goes unchanged to
	 * SkillEvolution.
	 */
	public SidestepEvolution(Point3D playerPosition, Point3D ballPosition, int test_length, int iterations, int population_size, int test_rounds, int test_rounds_for_fitness, String originalMovePath, int mutation_chance, int mutants, int quasi_random_type, boolean elite, boolean crossing, List<String> bodyParts, boolean gaussian, int effectorRange, int durationRange){
		this.beamPosition = playerPosition;
		this.ballPosition = ballPosition;
		this.test_length = test_length;
		this.test_rounds = test_rounds;
		this.test_rounds_for_fitness = test_rounds_for_fitness;
		this.original_move_path = originalMovePath;
		this.plan = "TestPlanWalk";
		System.out.println("plan " + plan);
		this.reloadScripts();
		
		evolution = new SkillEvolution(iterations, population_size, mutation_chance, quasi_random_type, mutants, elite, crossing, bodyParts, gaussian, effectorRange, durationRange);
	}

	@Override
	protected double fitness() {
		// Absolute values make a step to either side count the same. For example, start (0, 0) and
		// final (0.3, -1.2) give x = 0.3 and y = 1.2, so fitness is (1.2 - 0.3) * 100 = 90.
		double x = Math.abs(s_start.agentPosition.getX() - s_final.agentPosition.getX());
		double y = Math.abs(s_start.agentPosition.getY() - s_final.agentPosition.getY());
		
		return (y - x)*100;
	}
	@Override
	protected void doTestRound() {
		MeasurableInformation sample;
		// The loop runs at least once and keeps only the last sample. It stops when sample time
		// passes s_start.time + test_length or when Z is 0.2 or below.
		do{
			sample = new MeasurableInformation(monitor.getSimulationState());
		}while(this.s_start.time + test_length >= sample.time && sample.agentPosition.getZ() > 0.2);
		
	}
	@Override
	protected void printBasicReports(){
		// A zero duration makes the speed on the third line Infinity or NaN.
		System.out.format("%.2f s | ", (s_final.time - s_start.time));
		System.out.format("%.2f m | ", s_start.agentPosition.getXYDistanceFrom(s_final.agentPosition));
		System.out.format("%.2f m/s |  ", (s_start.agentPosition.getXYDistanceFrom(s_final.agentPosition)/(s_final.time - s_start.time)));
	}
	
	
}
