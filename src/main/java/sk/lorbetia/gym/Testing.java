/*
 * Runs one test at a time on its own thread and lets a caller retune or stop it. startTesting
 * picks a test class by a numeric type, keeps the instance in test and starts it on thread.
 * updateTesting and stopTesting act on the test that was started last, so startTesting must run
 * first or test is null and they throw NullPointerException.
 */
package sk.lorbetia.gym;

import java.util.List;

import sk.lorbetia.testframework.geometry.Point3D;

public class Testing {

	/**
	 * Each startTesting call overwrites both references. The earlier thread is not interrupted or
	 * joined here.
	 */
	Thread thread;
	AutomaticTest test;
	
	public void startTesting(int test_type, Point3D playerPosition, Point3D ballPosition, int test_length, int iterations, int population_size, int test_rounds, int test_rounds_for_fitness, String originalMovePath, int mutation_chance, int mutants, int quasi_random_type, boolean elite, boolean crossing, List<String> blackList, boolean gaussian, int effectorRange, int durationRange  ){
		
		System.out.println("Zacinam testovanie");
		
		
		System.out.println(test_type);
		
		// Types 1 and any unknown value run AutomaticTest. Types 2–4 run the kick, walk and
		// sidestep evolutions with every parameter. Types 5–7 run the easy tests, which use only
		// position, length and move path.
		switch(test_type){
		case 1:
			thread = new Thread(test = new AutomaticTest(playerPosition));
			break;
		case 2:
			// blackList is passed in the evolutions' bodyParts position.
			thread = new Thread(test = new KickEvolution(playerPosition, ballPosition, test_length, iterations, population_size, test_rounds, test_rounds_for_fitness, originalMovePath, mutation_chance, mutants, quasi_random_type, elite, crossing, blackList, gaussian, effectorRange, durationRange));
			break;
		case 3:
			thread = new Thread(test = new WalkEvolution(playerPosition, ballPosition, test_length, iterations, population_size, test_rounds, test_rounds_for_fitness, originalMovePath, mutation_chance, mutants, quasi_random_type, elite, crossing, blackList, gaussian, effectorRange, durationRange));
			break;
		case 4:		
			thread = new Thread(test = new SidestepEvolution(playerPosition, ballPosition, test_length, iterations, population_size, test_rounds, test_rounds_for_fitness, originalMovePath, mutation_chance, mutants, quasi_random_type, elite, crossing, blackList, gaussian, effectorRange, durationRange));
			break;
		case 5:
			thread = new Thread(test = new KickEasyTest(playerPosition, test_length, originalMovePath));
			break;
		case 6:
			thread = new Thread(test = new WalkEasyTest(playerPosition, test_length, originalMovePath));
			break;
		case 7:
			thread = new Thread(test = new SidestepEasyTest(playerPosition, test_length, originalMovePath));
			break;
		default:
			thread = new Thread(test = new AutomaticTest(playerPosition));
			break;
		}
		
		// The stop flag is cleared before the thread starts, so the new run begins with it false.
		test.setStop(false);
		thread.start();
		
		
		
	}

	public void updateTesting(Point3D playerPosition, Point3D ballPosition, int test_length, int iterations, int population_size, int test_rounds, int test_rounds_for_fitness, int mutation_chance, int mutants, int quasi_random_type, boolean elite, boolean crossing, List<String> blackList, boolean gaussian, int effectorRange, int durationRange){
		System.out.println("Upravujem parametre testovania");
		// The move path is not among the parameters that can be updated. It stays as given to
		// startTesting.
		test.updateParams(playerPosition, ballPosition, test_length, iterations, population_size, test_rounds, test_rounds_for_fitness, mutation_chance, mutants, quasi_random_type, elite, crossing, blackList, gaussian, effectorRange, durationRange);
	}
	
	public void stopTesting(){
		// This only sets the flag. The thread is neither interrupted nor joined.
		this.test.setStop(true);
		System.out.println("\n\nZastavujem testovanie\n\n");
	}
	
}
