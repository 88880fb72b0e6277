/*
 * Exercises the evolution operators on the move loaded from moves/shot_left.xml: mutation,
 * crossover and parent selection. Each test builds a fresh SkillEvolution through the evolution
 * helper and calls one operator. It then checks the children appended to new_generation, or the
 * keys quasiRandom draws from generation. The mutation checks walk a child and a freshly reloaded
 * parent side by side in map iteration order, so they rely on both maps iterating phases and
 * effectors in the same order.
 */
package sk.lorbetia.gym.evolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

import sk.lorbetia.gym.common.SkillLoader;
import sk.lorbetia.gym.moves.GymEffector;
import sk.lorbetia.gym.moves.GymMove;
import sk.lorbetia.gym.moves.GymPhase;

public class SkillEvolutionTest {

    /**
     * Reads the file again on each call, so every caller gets its own move, and a second call
     * gives an untouched reference to compare a mutated or reused move against.
     */
    private static GymMove original() throws Exception {
        return new SkillLoader("moves/shot_left.xml").load();
    }

    private static SkillEvolution evolution(int quasiRandomType, boolean useGaussian, String... disabled) {
        // The assertions below rely on this setup: angle changes of at most 3, duration changes of
        // at most 5, and a population of three moves; the names in disabled are the joints, or
        // DURATION, that mutation must leave alone.
        return new SkillEvolution(2, 3, 100, quasiRandomType, 80, true, true, Arrays.asList(disabled), useGaussian, 3, 5);
    }

    @Test
    public void mutationKeepsDisabledJointsAndDurationAndStaysInRange() throws Exception {
        // Runs the same checks with useGaussian off and then on.
        for (boolean gaussian : new boolean[] {false, true}) {
            GymMove parent = original();
            // HE1 and LLE3 are frozen joints; DURATION freezes phase durations, which the duration
            // assertion in the loop enforces for every phase.
            SkillEvolution evolution = evolution(1, gaussian, "HE1", "LLE3", "DURATION");
            evolution.mutate(parent);
            GymMove mutant = evolution.new_generation.get(0);

            // A mutant must get a new name and have its fitness reset to -1.
            assertNotEquals(parent.getName(), mutant.getName());
            assertEquals(-1, mutant.getFitness(), 0);
            Iterator<GymPhase> parentPhases = original().getPhases().values().iterator();
            for (GymPhase phase : mutant.getPhases().values()) {
                GymPhase before = parentPhases.next();
                assertEquals(before.getDuration(), phase.getDuration(), 0);
                Iterator<GymEffector> beforeEffectors = before.getEffectors().values().iterator();
                for (GymEffector effector : phase.getEffectors().values()) {
                    GymEffector was = beforeEffectors.next();
                    double change = effector.getEndAngle() - was.getEndAngle();
                    String joint = effector.getEffector().name();
                    if (joint.equals("HE1") || joint.equals("LLE3")) {
                        assertEquals(0, change, 0);
                    }
                    // The bound applies to every joint, and the two frozen ones must also show a
                    // change of exactly 0.
                    assertTrue(joint + " changed by " + change, Math.abs(change) <= 3);
                }
            }
            // the parent itself is left as it was
            assertEquals(original().getPhases().get(1).getEffectors().get(3).getEndAngle(),
                    parent.getPhases().get(1).getEffectors().get(3).getEndAngle(), 0);
        }
    }

    @Test
    public void durationMutatesWhenNotDisabled() throws Exception {
        SkillEvolution evolution = evolution(1, false);
        boolean changed = false;
        // Mutation is random, so it is tried up to 20 times; each call appends one child, so index
        // i is always the newest, and the loop stops at the first changed duration.
        for (int i = 0; i < 20 && !changed; i++) {
            evolution.mutate(original());
            double duration = evolution.new_generation.get(i).getPhases().get(1).getDuration();
            // The first phase of the file lasts 300, so the child must fall between 295 and 305.
            assertTrue(Math.abs(duration - 300) <= 5);
            changed = duration != 300;
        }
        assertTrue(changed);
    }

    @Test
    public void crossingGivesTwoChildrenOfTheParentsPhases() throws Exception {
        GymMove first = original();
        SkillEvolution evolution = evolution(1, false);
        // The second parent is a mutant of a mutant, at index 1, and the list is cleared so the
        // two crossover children land at indexes 0 and 1.
        evolution.mutate(first);
        evolution.mutate(evolution.new_generation.get(0));
        GymMove second = evolution.new_generation.get(1);
        evolution.new_generation.clear();

        evolution.cross(first, second);

        assertEquals(2, evolution.new_generation.size());
        GymMove firstChild = evolution.new_generation.get(0);
        GymMove secondChild = evolution.new_generation.get(1);
        // The crossing point lies after the first phase and before the last.
        assertEquals(angles(first, 1), angles(firstChild, 1));
        assertEquals(angles(second, 4), angles(firstChild, 4));
        assertEquals(angles(second, 1), angles(secondChild, 1));
        assertEquals(angles(first, 4), angles(secondChild, 4));
        // For every key, the == check makes the children complementary: when the first child takes
        // a phase from first, the second child takes that phase from second.
        for (int key = 1; key <= 4; key++) {
            assertTrue(angles(firstChild, key).equals(angles(first, key)) || angles(firstChild, key).equals(angles(second, key)));
            assertTrue(angles(firstChild, key).equals(angles(first, key)) == angles(secondChild, key).equals(angles(second, key)));
        }
    }

    /**
     * Fingerprints one phase as its end angles in effector order followed by its duration, so
     * string equality compares a whole phase.
     */
    private static String angles(GymMove move, int phase) {
        StringBuilder text = new StringBuilder();
        for (GymEffector effector : move.getPhases().get(phase).getEffectors().values()) {
            text.append(effector.getEndAngleString()).append(' ');
        }
        return text.append(move.getPhases().get(phase).getDurationString()).toString();
    }

    @Test
    public void selectionReturnsKeysOfTheGeneration() throws Exception {
        // Type 1 is the roulette wheel named in the assertion message; type 2 is only required to
        // return an existing key.
        for (int type = 1; type <= 2; type++) {
            SkillEvolution evolution = evolution(type, false);
            evolution.generatePopulation(original());
            assertEquals(3, evolution.generation.size());
            // Only key 1 has positive fitness, so a pick weighted by fitness can land nowhere
            // else, and 200 draws give that rule plenty of chances to fail.
            evolution.generation.get(0).setFitness(0);
            evolution.generation.get(1).setFitness(5);
            evolution.generation.get(2).setFitness(0);
            for (int i = 0; i < 200; i++) {
                int key = evolution.quasiRandom();
                assertTrue(evolution.generation.containsKey(key));
                if (type == 1) {
                    assertEquals("roulette wheel never picks a move of fitness 0", 1, key);
                }
            }
        }
    }
}
