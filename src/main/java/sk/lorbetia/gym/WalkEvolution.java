/*
 * Evolves a forward walking move. The constructor copies the test settings into inherited fields,
 * reloads the scripts and builds a SkillEvolution. Each round polls the simulation until the time
 * limit passes or the agent's Z drops to 0.2 or below. Fitness favours a large final X and a final
 * Y near zero. Reports print duration, distance, speed and angular deviation from the agent's
 * target.
 */
package sk.lorbetia.gym;

import java.util.List;

import sk.lorbetia.gym.common.Common;
import sk.lorbetia.gym.evolution.SkillEvolution;
import sk.lorbetia.testframework.geometry.Point3D;
import sk.lorbetia.testframework.monitor.gui.MeasurableInformation;

public class WalkEvolution extends Evolution{

	
	public WalkEvolution(){
		
	}
	
	/**
	 * bodyParts goes unchanged to SkillEvolution. The plan name is fixed.
	 */
	public WalkEvolution(Point3D playerPosition, Point3D ballPosition, int test_length, int iterations, int population_size, int test_rounds, int test_rounds_for_fitness, String originalMovePath, int mutation_chance, int mutants, int quasi_random_type, boolean elite, boolean crossing, List<String> bodyParts, boolean gaussian, int effectorRange, int durationRange){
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
		// This uses the final absolute position, not the change from s_start. For example, final
		// (1.5, -0.4) gives (1.5 - 0.4) * 100 = 110.
		return (s_final.agentPosition.getX() - Math.abs(s_final.agentPosition.getY())) * 100;
	}
	@Override
	protected void doTestRound() {
		MeasurableInformation sample;
		// The loop runs at least once. It exits once sample time passes s_start.time + test_length
		// or Z is 0.2 or below.
		do{
			sample = new MeasurableInformation(monitor.getSimulationState());
		}while(this.s_start.time + test_length >= sample.time && sample.agentPosition.getZ() > 0.2);
	}
	@Override
	protected void printBasicReports(){
		// Length is computed before angularDeviation. That call overwrites X and Y of
		// s_final.agentPosition with its offset from the start, so moving this line below it would
		// measure a different point.
		double length = s_start.agentPosition.getXYDistanceFrom(s_final.agentPosition);
		double angle = Common.angularDeviation(s_start.agentPosition, s_final.agentPosition, this.agent.getTarget());
		double test_duration = s_final.time - s_start.time;
		// A zero test_duration gives an Infinity or NaN speed.
		double speed = length/test_duration;
		System.out.format("trvanie testu: %.2fs | ", test_duration);
		System.out.format("prejdena vzdialenost: %.2fm | ", length);
		System.out.format("rychlost: %.2fm/s | ", speed);
		System.out.format("uhlova odchylka smeru: %.2f | ", angle);
	}
}
