/*
 * Keeps two generations of moves keyed by insertion order: mutate and cross add children to
 * new_generation under the key equal to its current size, copyGeneration snapshots new_generation
 * into generation, and quasiRandom draws parent keys from generation. generatePopulation clears
 * new_generation, puts the original under key 0, fills up to population with its mutants and
 * copies the result. Children are copies with fitness -1, so the roulette wheel gives them weight
 * 0 until a tester sets their fitness. The other settings are only stored here, read and changed
 * through the getters and setters.
 */
package sk.lorbetia.gym.evolution;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sk.lorbetia.gym.common.Common;
import sk.lorbetia.gym.moves.GymEffector;
import sk.lorbetia.gym.moves.GymMove;
import sk.lorbetia.gym.moves.GymPhase;

/**
 * The genetic algorithm over moves: mutation, one-point crossing of phases and the selection of
 * parents, 1 by roulette wheel, 2 by tournament.
 */
public class SkillEvolution {

    public Map<Integer, GymMove> generation = new LinkedHashMap<>();
    public Map<Integer, GymMove> new_generation = new LinkedHashMap<>();
    public GymMove best;

    private int maxGeneration;
    private int population;
    private int mutateChance;
    /**
     * 2 selects tournament; any other value selects the roulette wheel.
     */
    private int quasiRandomType;
    private int percentageOfMutants;
    private boolean elit;
    private boolean crossing;
    private List<String> disableEffectors;
    private boolean useGaussian;
    private int mutateRangeAngle;
    private int mutateRangeDuration;
    private double maxFitness = 0;

    public SkillEvolution(int maxGeneration, int population, int mutateChance, int quasiRandomType,
            int percentageOfMutants, boolean elit, boolean crossing, List<String> disableEffectors,
            boolean useGaussian, int mutateRangeAngle, int mutateRangeDuration) {
        this.maxGeneration = maxGeneration;
        this.population = population;
        this.mutateChance = mutateChance;
        this.quasiRandomType = quasiRandomType;
        this.percentageOfMutants = percentageOfMutants;
        this.elit = elit;
        this.crossing = crossing;
        this.disableEffectors = disableEffectors;
        this.useGaussian = useGaussian;
        this.mutateRangeAngle = mutateRangeAngle;
        this.mutateRangeDuration = mutateRangeDuration;
    }

    /**
     * The first generation: the original and its mutants.
     */
    public void generatePopulation(GymMove original) {
        new_generation.clear();
        // The original itself, not a copy, takes key 0, so its name and fitness carry over.
        new_generation.put(0, original);
        // Each mutate call adds exactly one entry: a population of 5 gives the original and four
        // mutants under keys 1 to 4; a population of 1 or less keeps only the original.
        while (new_generation.size() < population) {
            mutate(original);
        }
        copyGeneration();
    }

    /**
     * Puts an untested copy of the parent into the new generation, each joint that is not
     * disabled changed with mutateChance % by up to mutateRangeAngle, and each phase's duration
     * by up to mutateRangeDuration unless DURATION is disabled.
     */
    public void mutate(GymMove parent) {
        // The copy has its own phase objects, and effectors are replaced through setValue rather
        // than changed, so the parent is left as it was.
        GymMove mutant = new GymMove(parent, Common.generateFileName(parent.getName()));
        for (GymPhase phase : mutant.getPhases().values()) {
            for (Map.Entry<Integer, GymEffector> entry : phase.getEffectors().entrySet()) {
                GymEffector effector = entry.getValue();
                // disableEffectors lists joint names as the enum spells them, plus the word
                // DURATION for phase lengths.
                if (!disableEffectors.contains(effector.getEffector().name()) && Common.random() < mutateChance) {
                    entry.setValue(new GymEffector(effector.getEffector(), effector.getEndAngle() + change(mutateRangeAngle)));
                }
            }
            if (!disableEffectors.contains("DURATION") && Common.random() < mutateChance) {
                phase.setDuration(phase.getDuration() + change(mutateRangeDuration));
            }
        }
        // The key is the current size, which is the next free index only while keys are added this
        // way from 0.
        new_generation.put(new_generation.size(), mutant);
    }

    /**
     * A whole number in [-range, range].
     */
    private int change(int range) {
        if (useGaussian) {
            // The Gaussian draw is clamped to the range: with a range of 10, a draw of 14 becomes
            // 10 and -13 becomes -10.
            return Math.max(-range, Math.min(range, Common.gauss(range)));
        }
        return Common.random(-range, range);
    }

    /**
     * Puts two untested children into the new generation: the parents' phases swapped from a
     * point drawn at random on.
     */
    public void cross(GymMove first, GymMove second) {
        GymMove firstChild = new GymMove(first, Common.generateFileName(first.getName()));
        GymMove secondChild = new GymMove(second, Common.generateFileName(second.getName()));
        // Phases are swapped by key, so both parents are expected to share phase keys; the swapped
        // objects are the children's own copies.
        List<Integer> keys = new ArrayList<>(firstChild.getPhases().keySet());
        // Math.max keeps the upper bound of the draw at least 1; with 4 phases and a drawn index
        // of 2, the phases at positions 2 and 3 are exchanged and positions 0 and 1 stay.
        for (int i = Common.random(1, Math.max(1, keys.size() - 1)); i < keys.size(); i++) {
            Integer key = keys.get(i);
            GymPhase phase = firstChild.getPhases().get(key);
            firstChild.getPhases().put(key, secondChild.getPhases().get(key));
            secondChild.getPhases().put(key, phase);
        }
        new_generation.put(new_generation.size(), firstChild);
        new_generation.put(new_generation.size(), secondChild);
    }

    /**
     * A key of the generation: by roulette wheel, in proportion to fitness (any key when none
     * has any), or the fitter of two drawn by tournament.
     */
    public int quasiRandom() {
        List<Integer> keys = new ArrayList<>(generation.keySet());
        // This first draw is the tournament's first contestant and the roulette wheel's answer
        // when no move has positive fitness, since the loop below then never reassigns it.
        Integer chosen = keys.get(Common.random(keys.size()));
        if (quasiRandomType == 2) {
            Integer other = keys.get(Common.random(keys.size()));
            // A tie keeps the first draw, and both draws may hit the same key.
            return generation.get(other).getFitness() > generation.get(chosen).getFitness() ? other : chosen;
        }
        double total = 0;
        for (GymMove move : generation.values()) {
            // Untested moves at -1, and any other non-positive fitness, add nothing to the wheel.
            total += Math.max(0, move.getFitness());
        }
        double pick = Math.random() * total;
        // Walks keys in order, subtracting each positive fitness: with fitnesses 2, 0 and 3 the
        // total is 5, and a pick of 3.1 drops to 1.1 at the first key, skips the second and falls
        // to -1.9 at the third, which is chosen. If rounding leaves pick at 0 or above, the last
        // positive key is returned.
        for (Integer key : keys) {
            double fitness = generation.get(key).getFitness();
            if (fitness > 0) {
                chosen = key;
                pick -= fitness;
                if (pick < 0) {
                    break;
                }
            }
        }
        return chosen;
    }

    public void copyGeneration() {
        // A new map, so clearing new_generation later leaves this one intact; the move objects
        // themselves are shared.
        generation = new LinkedHashMap<>(new_generation);
    }

    public String getQuasiRandomTypeString() {
        return quasiRandomType == 2 ? "tournament" : "roulette wheel";
    }

    public int getMaxGeneration() {
        return maxGeneration;
    }

    public void setMaxGeneration(int maxGeneration) {
        this.maxGeneration = maxGeneration;
    }

    public int getPopulation() {
        return population;
    }

    public void setPopulation(int population) {
        this.population = population;
    }

    public int getMutateChance() {
        return mutateChance;
    }

    public void setMutateChance(int mutateChance) {
        this.mutateChance = mutateChance;
    }

    public int getPercentageOfMutants() {
        return percentageOfMutants;
    }

    public void setPercentageOfMutants(int percentageOfMutants) {
        this.percentageOfMutants = percentageOfMutants;
    }

    public void setQuasiRandomType(int quasiRandomType) {
        this.quasiRandomType = quasiRandomType;
    }

    public boolean isElit() {
        return elit;
    }

    public void setElit(boolean elit) {
        this.elit = elit;
    }

    public boolean isCrossing() {
        return crossing;
    }

    public void setCrossing(boolean crossing) {
        this.crossing = crossing;
    }

    public List<String> getDisableEffectors() {
        return disableEffectors;
    }

    public void setDisableEffectors(List<String> disableEffectors) {
        this.disableEffectors = disableEffectors;
    }

    public boolean isUseGaussian() {
        return useGaussian;
    }

    public void setUseGaussian(boolean useGaussian) {
        this.useGaussian = useGaussian;
    }

    public int getMutateRangeAngle() {
        return mutateRangeAngle;
    }

    public void setMutateRangeAngle(int mutateRangeAngle) {
        this.mutateRangeAngle = mutateRangeAngle;
    }

    public int getMutateRangeDuration() {
        return mutateRangeDuration;
    }

    public void setMutateRangeDuration(int mutateRangeDuration) {
        this.mutateRangeDuration = mutateRangeDuration;
    }

    public double getMaxFitness() {
        return maxFitness;
    }

    public void setMaxFitness(double maxFitness) {
        this.maxFitness = maxFitness;
    }
}
