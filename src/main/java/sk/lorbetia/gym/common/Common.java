package sk.lorbetia.gym.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import sk.lorbetia.jim.math.Vector3D;
import sk.lorbetia.testframework.geometry.Vector3;

public class Common {
	
	public final static String DATE_FORMAT_NOW = "yyyyMMdd_HHmmss";
	
	/**
	 * Keeps the text before the first '(' and appends (timestamp_hash). Regenerating from an
	 * earlier result therefore replaces its suffix instead of adding another.
	 */
	public static String generateFileName(String file){
		String orig_file = "";

		if(file.contains("(")){
			String[] out = file.split("\\(");
			orig_file += out[0];
		}
		else orig_file += file;
		
		return orig_file + "(" + now() + "_" + hash() + ")";
	}

	
	public static String now(){
		Calendar cal = Calendar.getInstance();
	    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
	    return sdf.format(cal.getTime());
	}
	
	/**
	 * nextInt(8999) + 1000 yields a value from 1000 to 9998.
	 */
	public static int hash(){
		Random r = new Random( );
		int Low = 1000;
		int High = 9999;
		return r.nextInt(High-Low) + Low;
	}
	
	public static int random(){
		Random r = new Random( );
		int high = 100;
		return r.nextInt(high);	
	}
	public static int random(int high){
		Random r = new Random( );
		return r.nextInt(high);	
	}
	
	/**
	 * Both bounds are inclusive: random(3, 5) returns 3, 4 or 5.
	 */
	public static int random(int low, int high){
		Random r = new Random( );
		return r.nextInt((high - low) + 1) + low;
	}
	
	public static int gauss(){
		Random r = new Random( );
		return (int)r.nextGaussian();	
	}
	
	/**
	 * A halved Gaussian draw is scaled by range and truncated toward zero, so a draw of 1.0 with
	 * range 10 gives 5.
	 */
	public static int gauss(int range){
		Random r = new Random( );
		double num = r.nextGaussian()/2;
		return (int)(num*range);			
	}
	
	/**
	 * Overwrites X and Y of ball with its offset from point, and takes target relative to point
	 * too (Vector3D is immutable, so the caller's target keeps its value). The result is the
	 * difference of two atan2 angles in degrees and is not normalised, so it lies between -360 and
	 * 360.
	 */
	public static double angularDeviation(Vector3 point, Vector3 ball, Vector3D target){
		ball.setX(ball.getX() - point.getX());
		ball.setY(ball.getY() - point.getY());
		target = target.setX(target.getX() - point.getX());
		target = target.setY(target.getY() - point.getY());
		double angle = Math.atan2(ball.getY(), ball.getX()) - Math.atan2(target.getY(), target.getX());
		angle = Math.toDegrees(angle);
		return angle;
	}

}
