package sk.lorbetia.gym;

import sk.lorbetia.gym.common.Common;
import sk.lorbetia.testframework.geometry.Point3D;

public class WalkEasyTest extends EasyTest{
	
	public WalkEasyTest(Point3D playerPosition, int test_length, String originalMovePath){
		this.beamPosition = playerPosition;
		this.plan = "TestPlanWalk";
		this.test_length = test_length;
		loadOriginalMove(originalMovePath);
		// Writes the original move to trener_moves/test/test_move.xml before loadTestMove() runs.
		composer.compose(originalMove, "test_move", "test/");
		loadTestMove();
		
		
	}

	@Override
	protected void printReportHead(){
		super.printReportHead();
		out.format("iteration | length | speed | test_duration | angle%n");
	}
	/**
	 * Values go to out in the header's column order, iteration first. The console line repeats them
	 * with the iteration number. A zero duration gives an Infinity or NaN speed.
	 */
	@Override
	protected void printBasicReports(){
		double length = s_start.agentPosition.getXYDistanceFrom(s_final.agentPosition);
		double angle = Common.angularDeviation(s_start.agentPosition, s_final.agentPosition, this.agent.getTarget());
		double test_duration = s_final.time - s_start.time;
		double speed = length/test_duration;
		out.format("%d | ", iteration);
		out.format("%.2f | ", length);
		out.format("%.2f | ", speed);
		out.format("%.2f | ", test_duration);
		out.format("%.2f%n", angle);
		
		System.out.format("%d | ",iteration);
		System.out.format("trvanie testu: %.2fs | ", test_duration);
		System.out.format("prejdena vzdialenost: %.2fm | ", length);
		System.out.format("rychlost: %.2fm/s | ", speed);
		System.out.format("uhlova odchylka smeru: %.2f%n", angle);
	}
}
