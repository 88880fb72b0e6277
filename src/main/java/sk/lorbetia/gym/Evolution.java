/*
 * Runs a genetic search over a motion skill. Starting from one loaded move, it builds a population
 * and breeds each new generation by elitism, mutation and crossing. Every individual is composed
 * as a test skill, played for several timed rounds in the simulator, and scored by ball travel.
 * run drives the loop and checkGeneration scores each individual through simulateMove, which
 * repeats testRound; those four round steps must run in order because fitness reads the snapshots
 * they take. max_fit and avarage_fit hold one generation's statistics, while the all-time best
 * stays in the SkillEvolution object.
 */
package sk.lorbetia.gym;

import java.util.Arrays;
import java.util.List;

import sk.lorbetia.gym.common.SkillComposer;
import sk.lorbetia.gym.evolution.SkillEvolution;
import sk.lorbetia.gym.moves.GymMove;
import sk.lorbetia.testframework.geometry.Point3D;
import sk.lorbetia.testframework.monitor.gui.MeasurableInformation;
import sk.lorbetia.testframework.parsing.models.PlayMode;

/**
 * Automaticky testovaci mechanizmus na evoluciu pohybovych zrucnosti hrajuciahu botov
 */
public class Evolution extends AutomaticTest {

    /**
     * Holds the population, the best individual and the breeding settings; the constructor here
     * does not create it, so a subclass must assign it before updateParams or run is called.
     */
    protected SkillEvolution evolution;
    protected int test_rounds;  //pocet TestRounds
    /**
     * Must be between 1 and test_rounds: simulateMove averages this many of the highest round
     * scores, indexing the sorted array downward from its end.
     */
    protected int test_rounds_for_fitness;  //pocet najlepsich TestRounds, z ktorych sa spocita fitness
    protected int test_length;  //dlzka 1TestRound
    protected double max_fit;  //fitness najlepsieho jedinca generacie
    /**
     * Divided by the population size in checkGeneration to print the average; zeroed together with
     * max_fit at the start of every bred generation.
     */
    protected double avarage_fit;  //sucet fitness celej generacie, z ktoreho sa pocita priemer
    protected String original_move_path;
    protected SkillComposer composer;

    /**
     * Defaults are three rounds of length 10 (printed in seconds), with fitness taken from the
     * best two rounds.
     */
    public Evolution() {
        test_rounds = 3;
        test_rounds_for_fitness = 2;
        test_length = 10;
        max_fit = 0;
        avarage_fit = 0;
        original_move_path = "moves/shot_left.xml";
        composer = new SkillComposer();
    }

    /**
     * Replaces the test and breeding settings and echoes them through printReportChange, which
     * writes to out as well as the console; evolution must already exist.
     */
    @Override
    public void updateParams(Point3D playerPosition, Point3D ballPosition, int time, int generation, int population,
            int num_test, int num_best, int mutate_chance, int mutants, int quasi, boolean elit, boolean crossing, List<String> blackList, boolean use_gaussian, int effector_range, int duration_range) {
        beamPosition = playerPosition;
        this.ballPosition = ballPosition;
        test_length = time;
        test_rounds = num_test;
        test_rounds_for_fitness = num_best;
        evolution.setMaxGeneration(generation);  //generation limit
        evolution.setPopulation(population);  //generation size
        evolution.setMutateChance(mutate_chance);  //mutate chance in %
        evolution.setPercentageOfMutants(mutants);  //pecentage of mutants
        evolution.setQuasiRandomType(quasi);
        evolution.setElit(elit);
        evolution.setCrossing(crossing);
        evolution.setDisableEffectors(blackList);  // efektory, ktore sa nebudu mutovat
        evolution.setUseGaussian(use_gaussian);
        evolution.setMutateRangeAngle(effector_range);
        evolution.setMutateRangeDuration(duration_range);
        printReportChange();
    }
    
    @Override
    public void run() {
        // The log is created before the null check so that the failure path can close it.
        loadOriginalMove(original_move_path);
        createLogFile();
        if (originalMove == null) {
            out.close();  // the load error is already printed
            return;
        }

        //pomocne premenne
        int i = 0;
        int init = 0;
        // printReportHead reads originalMove's name, so it must come after the null check.
        printReportHead();
        System.out.println("generujem zaciatocnu populaciu!");
        evolution.generatePopulation(originalMove); //generate initial random population
        System.out.println("vygenerovana, overujem!");
        // Generation 0 is evaluated once before the loop, and each pass then breeds and evaluates
        // one more, so a limit of N yields N+1 evaluated generations.
        checkGeneration(0);  //vypise vlastnosti jedincov a otestuje ich
        System.out.println("prva overena");
        // isStop is also checked inside checkGeneration and simulateMove, so a stop request cuts
        // the current evaluation short and then ends this loop.
        while (i < evolution.getMaxGeneration() && !isStop()) {
            init = 0;
            // new_generation and the per-generation statistics are cleared on every pass, so
            // max_fit and the average describe only the generation about to be evaluated.
            evolution.new_generation.clear();
            max_fit = 0;
            avarage_fit = 0;
            if (evolution.isElit()){  //elitarizmus
                // Right after clear the map is empty, so the elite copy lands under key 0 and the
                // breeding loop starts at slot 1.
                evolution.new_generation.put(evolution.new_generation.size(), evolution.best); //elitarizmus bez mutacie
                init++;
            }
            // Slots below population*percentageOfMutants/100 are filled by mutation, the rest by
            // crossing in pairs. Example with population 20, elitism and 25% mutants: slot 0 is
            // elite, slots 1-4 are mutants, pairs 5-6 through 17-18 are crossed, and slot 19 is
            // mutated.
            for (int j = init; j < evolution.getPopulation(); j++) {
                // The last slot has room for one individual only, so it is mutated.
                if (evolution.isCrossing() && useCrossing(j) && j + 1 < evolution.getPopulation()) {
                    evolution.cross(evolution.generation.get(evolution.quasiRandom()), evolution.generation.get(evolution.quasiRandom()));  //krizenie
                    j++; //krizenim vzniknu dvaja novy jedinci
                //zvysok, co nebude krizeny, mutuje    
                } else {
                    evolution.mutate(evolution.generation.get(evolution.quasiRandom()));
                }
            }
            // Must run before checkGeneration(i), which evaluates evolution.generation, not
            // new_generation.
            evolution.copyGeneration();
            i++; //uz bola generovana
            checkGeneration(i);  //vypise vlastnosti jedincov a otestuje ich
        }

        // printFinalReports is empty in this class; reloadScripts runs once more after the last
        // test, before the log is closed.
        printFinalReports();
        System.out.println("\n\nVylepsovanie ukoncene!\n\n");
        reloadScripts();
        out.close();
    }
    
    /**
     * True once slot j reaches the mutant share of the population. Example: population 20 and 30%
     * mutants give 20/100.0*30 = 6.0, so slots 0-5 mutate. Dividing by 100.0 keeps the threshold
     * fractional: 25% of 10 gives 2.5, so slot 3 is the first crossing slot.
     */
    protected boolean useCrossing(int j) {
        return j >= evolution.getPopulation()/100.0*evolution.getPercentageOfMutants();
    }

    /**
     * Scores every individual of evolution.generation and passes each result to checkFitness.
     * After a complete pass it prints the generation's statistics and appends one log line of
     * generation, max, average and best name; after a stop it prints only a notice.
     */
    protected void checkGeneration(int generation) {
        for (Integer key : evolution.generation.keySet()) {
            if (isStop()){
                break;
            }
            GymMove move = evolution.generation.get(key);
            System.out.format("Generation: %d | ", generation);
            System.out.format("Move: %d | ", key);
            System.out.format("Name: %s\n", move.getName());
            // Every individual is composed under the same name test_move in test/ and loaded
            // before simulateMove plays it.
            composer.compose(move, "test_move", "test/");
            loadTestMove();
            double fitness = simulateMove(); //otestovanie move a zistenie jeho fitness
            // A negative fitness marks an individual not yet scored. One already scored, such as
            // the elite individual put back by run, keeps the higher of its old and new values, so
            // its fitness never drops on re-test. Example: old 140.0 and new 120.0 keep 140.0.
            if (move.getFitness() < 0) {
                move.setFitness(fitness);
            } else {
                double old_fitness = move.getFitness();
                if (fitness > old_fitness) {
                    move.setFitness(fitness);
                }
                System.out.println("old/new " + old_fitness + " / " + fitness);
            }
            checkFitness(move); //aktualizuje najlepsieho jedinca a statistiky generacie
        }
        if (!isStop()) {
            System.out.println("GENERATION: " + generation);
            System.out.format("max_fit: %.2fm%n", max_fit);
            // The running sum is divided by the configured population size, not by how many
            // individuals were actually scored.
            System.out.format("avarage_fit: %.2f%n", avarage_fit / evolution.getPopulation());
            // Reads evolution.best.getName(), so checkFitness must have recorded a best individual
            // by this point.
            out.format("%d, %.2f, %.2f, %s%n", generation, max_fit, avarage_fit / evolution.getPopulation(), evolution.best.getName());
        } else {
            System.out.println("ukoncujem overovanie");
        }
    }

    /**
     * Updates both the all-time best held in evolution and this generation's max_fit and fitness
     * sum.
     */
    protected void checkFitness(GymMove move) {
        double fitness = move.getFitness();
        System.out.format("MOVE FITNESS: %.3f\n", fitness);
        // The strict comparison means a tie keeps the earlier best. A new best is also composed
        // under its own name with an empty directory argument, apart from the test/test_move copy.
        if (fitness > evolution.getMaxFitness()) {
            evolution.setMaxFitness(fitness);
            evolution.best = move;
            composer.compose(move, move.getName(), "");
        }
        if (fitness > max_fit) {
            max_fit = fitness;
        }
        avarage_fit += fitness;
    }

    /**
     * Plays the current test move test_rounds times and returns the mean of the
     * test_rounds_for_fitness highest scores. Example: three rounds scoring 40, 120 and 95, with 2
     * counted, sort to 40, 95, 120; the loop adds 120 and 95, giving 215/2 = 107.5.
     */
    protected double simulateMove() {
        int tests = test_rounds; //pocet TestRounds pre 1 jedinca
        int best = test_rounds_for_fitness;
        double[] fitnesses = new double[tests];
        double ret = 0;
        for (int i = 0; i < tests && !isStop(); i++) {
            System.out.format("test" + (i + 1) + " | ");
            fitnesses[i] = testRound();
            System.out.format("fitness: " + fitnesses[i] + "\n");
        }
        // A stop during the rounds returns the minimal fitness instead of averaging a partly
        // filled array.
        if(isStop()){
            return 0.0001;
        }
        Arrays.sort(fitnesses); //utriedi vysledky fitness vzostupne
        // Walks down from the highest index and takes exactly best entries; a best larger than
        // tests would reach index -1 and throw.
        for (int i = tests - 1; i > tests - best - 1; i--) {
            ret += fitnesses[i];
        }
        ret /= best; //vysledny fitness pojedinca, je hodnota priemeru najlepsich
        // Non-positive means, which KickEvolution's fitness can produce, are raised to 0.0001 so
        // the score stays above zero and checkGeneration never mistakes it for the unscored
        // marker.
        if (ret <= 0) {
            ret = 0.0001;
        }
        return ret;
    }

    /**
     * The steps must run in this order: start records s_start, finish records s_final, and fitness
     * reads both.
     */
    protected double testRound() {
        initializeTestRound();
        startTestRound();
        doTestRound();
        finishTestRound();
        return fitness();
    }
    
    /**
     * Metoda premiestni agenta k novej skill kompozicii a vsetky ostatne
     * potrebne veacy na pozadovane miesta. Volana hned na zaciatku testu.
     */
    @Override
    protected void initializeTestRound() {
        // iteration counts every round played, across all individuals and generations.
        iteration++;
        // Ball and player are placed while play is in BeforeKickOff; play resumes only in
        // startTestRound.
        setPlayMode(PlayMode.BeforeKickOff);
        setBall();
        beamPlayer(beamPosition);
        sleep(1000);
    }
    
    /**
     * Metoda odstartuje egzekuciu novej skill kompozicie
     */
    @Override
    protected void startTestRound() {
        // s_start is captured after PlayOn is set, so the round's timer begins once play has
        // started.
        reloadScripts();
        setPlayMode(PlayMode.PlayOn);
        s_start = new MeasurableInformation(monitor.getSimulationState());
    }
    
    /*
     * Metoda caka, kym neuplynie dlzka testu
     */
    @Override
    protected void doTestRound() {
        MeasurableInformation sample;
        // Busy-polls the simulation state without pausing until its time passes s_start.time +
        // test_length. Example: a start at 12.0 with length 10 ends at the first sample after
        // 22.0.
        do {
            sample = new MeasurableInformation(monitor.getSimulationState());
        } while (s_start.time + test_length >= sample.time);
    }
    
    /**
     * Metoda urci konecnu poziciu agenta, konec mereni a inicializuje vypis vysledkov
     */
    @Override
    protected void finishTestRound() {
        // s_final is captured before play is halted; printBasicReports is empty here and lets
        // subclasses log each round.
        s_final = new MeasurableInformation(monitor.getSimulationState()); //uchovam finalny stav po ukonceni testu
        setPlayMode(PlayMode.BeforeKickOff);
        printBasicReports();
    }
    
    //Metoda vracia vzdialenost, o ktoru sa posunula lopta
    protected double fitness() {
        // Only the XY plane counts, so height is ignored. Example: a ball moved 1.5 gives a
        // fitness of 150.
        double fitness = s_start.ballPosition.getXYDistanceFrom(s_final.ballPosition);
        return fitness * 100;  //*100 - zmena na cm
    }

    @Override
    protected void printReportHead() {
        System.out.println("\n---MOVE EVOLUTION---\n");
        System.out.format("MOVE NAME: %s%n", originalMove.getName());
        System.out.format("PLAYER BEAM POSITION: %s%n", beamPosition.toString());
        System.out.format("TEST ROUNDS: %d%n", test_rounds);
        System.out.format("TEST ROUNDS FOR FITNESS: %d%n", test_rounds_for_fitness);
        System.out.format("TEST TIME: %ds%n%n", test_length);
        System.out.format("MAX GENERATION LIMIT: %d%n", evolution.getMaxGeneration());
        System.out.format("POPULATION: %d%n", evolution.getPopulation());
        System.out.format("MUTATE CHANCE: %d%n", evolution.getMutateChance());
        System.out.format("PECTENTAGE OF MUTANTS: %d%n", evolution.getPercentageOfMutants());
        System.out.format("ENABLE CROSSING: %b%n", evolution.isCrossing());
        System.out.format("ENABLE ELIT: %b%n", evolution.isElit());
        System.out.format("QUASI RANDOM TYPE: %s%n", evolution.getQuasiRandomTypeString());
        System.out.format("DISABLE EFFECTORS: %s%n", evolution.getDisableEffectors().toString());
        System.out.format("RANDOM TYPE: %s%n", evolution.isUseGaussian() ? "gaussian" : "classic");
        System.out.format("EFFECTORS CHANGE RANGE: [-%d;%d]%n", evolution.getMutateRangeAngle(), evolution.getMutateRangeAngle());
        System.out.format("DURATION CHANGE RANGE: [-%d;%d]%n%n", evolution.getMutateRangeDuration(), evolution.getMutateRangeDuration());

        out.println("---MOVE EVOLUTION---");
        out.format("MOVE NAME: %s%n", originalMove.getName());
        out.format("PLAYER BEAM POSITION: %s%n", beamPosition.toString());
        out.format("TEST ROUNDS: %d%n", test_rounds);
        out.format("TEST ROUNDS FOR FITNESS: %d%n", test_rounds_for_fitness);
        out.format("TEST TIME: %ds%n%n", test_length);
        out.format("MAX GENERATION LIMIT: %d%n", evolution.getMaxGeneration());
        out.format("POPULATION: %d%n", evolution.getPopulation());
        out.format("MUTATE CHANCE: %d%n", evolution.getMutateChance());
        out.format("PECTENTAGE OF MUTANTS: %d%n", evolution.getPercentageOfMutants());
        out.format("ENABLE CROSSING: %b%n", evolution.isCrossing());
        out.format("ENABLE ELIT: %b%n", evolution.isElit());
        out.format("QUASI RANDOM TYPE: %s%n", evolution.getQuasiRandomTypeString());
        out.format("DISABLE EFFECTORS: %s%n", evolution.getDisableEffectors().toString());
        out.format("RANDOM TYPE: %s%n", evolution.isUseGaussian() ? "gaussian" : "classic");
        out.format("EFFECTORS CHANGE RANGE: [-%d;%d]%n", evolution.getMutateRangeAngle(), evolution.getMutateRangeAngle());
        out.format("DURATION CHANGE RANGE: [-%d;%d]%n%n", evolution.getMutateRangeDuration(), evolution.getMutateRangeDuration());

        out.println("---EVOLUTION PROCESS---");
    }

    @Override
    protected void printReportChange() {
        System.out.println("\n\n---NEW PARAMS---\n");
        System.out.format("PLAYER BEAM POSITION: %s%n", beamPosition.toString());
        System.out.format("TEST ROUNDS: %d%n", test_rounds);
        System.out.format("TEST ROUNDS FOR FITNESS: %d%n", test_rounds_for_fitness);
        System.out.format("TEST TIME: %d%n%n", test_length);
        System.out.format("MAX GENERATION LIMIT: %d%n", evolution.getMaxGeneration());
        System.out.format("POPULATION: %d%n", evolution.getPopulation());
        System.out.format("MUTATE CHANCE: %d%n", evolution.getMutateChance());
        System.out.format("PECTENTAGE OF MUTANTS: %d%n", evolution.getPercentageOfMutants());
        System.out.format("ENABLE CROSSING: %b%n", evolution.isCrossing());
        System.out.format("ENABLE ELIT: %b%n", evolution.isElit());
        System.out.format("QUASI RANDOM TYPE: %s%n", evolution.getQuasiRandomTypeString());
        System.out.format("DISABLE EFFECTORS: %s%n", evolution.getDisableEffectors().toString());
        System.out.format("RANDOM TYPE: %s%n", evolution.isUseGaussian() ? "gaussian" : "classic");
        System.out.format("EFFECTORS CHANGE RANGE: [-%d;%d]%n", evolution.getMutateRangeAngle(), evolution.getMutateRangeAngle());
        System.out.format("DURATION CHANGE RANGE: [-%d;%d]%n%n", evolution.getMutateRangeDuration(), evolution.getMutateRangeDuration());

        out.println("---NEW PARAMS---");
        out.format("PLAYER BEAM POSITION: %s%n", beamPosition.toString());
        out.format("TEST ROUNDS: %d%n", test_rounds);
        out.format("TEST ROUNDS FOR FITNESS: %d%n", test_rounds_for_fitness);
        out.format("TEST TIME: %d%n%n", test_length);
        out.format("MAX GENERATION LIMIT: %d%n", evolution.getMaxGeneration());
        out.format("POPULATION: %d%n", evolution.getPopulation());
        out.format("MUTATE CHANCE: %d%n", evolution.getMutateChance());
        out.format("PECTENTAGE OF MUTANTS: %d%n", evolution.getPercentageOfMutants());
        out.format("ENABLE CROSSING: %b%n", evolution.isCrossing());
        out.format("ENABLE ELIT: %b%n", evolution.isElit());
        out.format("QUASI RANDOM TYPE: %s%n", evolution.getQuasiRandomTypeString());
        out.format("DISABLE EFFECTORS: %s%n", evolution.getDisableEffectors().toString());
        out.format("RANDOM TYPE: %s%n", evolution.isUseGaussian() ? "gaussian" : "classic");
        out.format("EFFECTORS CHANGE RANGE: [-%d;%d]%n", evolution.getMutateRangeAngle(), evolution.getMutateRangeAngle());
        out.format("DURATION CHANGE RANGE: [-%d;%d]%n%n", evolution.getMutateRangeDuration(), evolution.getMutateRangeDuration());

        out.println("---EVOLUTION PROCESS---");
    }

    @Override
    protected void printBasicReports() {
    }

    @Override
    protected void printFinalReports() {
    }

    public int getTestRounds() {
        return test_rounds;
    }

    public void setTestRounds(int test_rounds) {
        this.test_rounds = test_rounds;
    }

    public int getTestRoundsForFitness() {
        return test_rounds_for_fitness;
    }

    public void setTestRoundsForFitness(int test_rounds_for_fitness) {
        System.out.println("nastavujem test_rounds_for_fitness: " + test_rounds_for_fitness);
        this.test_rounds_for_fitness = test_rounds_for_fitness;
        System.out.println("nastavujem test_rounds_for_fitness: " + this.test_rounds_for_fitness);
    }
}
