/*
 * Checks that saving a move to XML and mirroring it to the other side both keep its phases intact.
 * Each test loads a move with SkillLoader and runs a writer, SkillComposer.compose or
 * Reversion.reverseMove, that saves under trainer_moves/. It then reloads that output and compares
 * the describe text of its phases.
 */
package sk.lorbetia.gym.moves;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import sk.lorbetia.gym.Reversion;
import sk.lorbetia.gym.common.SkillComposer;
import sk.lorbetia.gym.common.SkillLoader;

public class GymMoveTest {

    private static GymMove load(String path) throws Exception {
        return new SkillLoader(path).load();
    }

    /**
     * Builds one line per phase in map order: name, next, final flag, finalization phase and
     * duration, then each effector with its end angle, so comparing whole moves becomes comparing
     * lists.
     */
    private static List<String> describe(GymMove move) {
        List<String> phases = new ArrayList<>();
        for (GymPhase phase : move.getPhases().values()) {
            StringBuilder text = new StringBuilder(phase.getName() + " next=" + phase.getNext() + " final="
                    + phase.isFinal() + " finalize=" + phase.getFinalizationPhase() + " duration="
                    + phase.getDurationString() + ":");
            for (GymEffector effector : phase.getEffectors().values()) {
                text.append(" ").append(effector.getEffector()).append("=").append(effector.getEndAngleString());
            }
            phases.add(text.toString());
        }
        return phases;
    }

    @Test
    public void composedMoveLoadsAsItWas() throws Exception {
        GymMove move = load("moves/shot_left.xml");
        // The name and folder arguments decide the output file, which is
        // trainer_moves/test/round_trip.xml as the load below shows.
        new SkillComposer().compose(move, "round_trip", "test/");
        GymMove composed = load("trener_moves/test/round_trip.xml");

        assertEquals("round_trip", composed.getName());
        assertEquals("shot_left_1", composed.getSkills().get(1).getInitialPhase());
        assertEquals(4, composed.getPhases().size());
        assertEquals("shot_left_3 next=null final=true finalize=shot_left_end duration=120: LLE3=-20 LLE4=-10"
                + " LLE5=10 LAE1=-110 LAE2=15.5", describe(composed).get(2));
        // Apart from the move name, every phase must read exactly as in the source file, phase
        // names included.
        assertEquals(describe(move), describe(composed));
    }

    @Test
    public void revertedMoveSwapsSidesAndNegatesYawAndRoll() throws Exception {
        // a file that cannot be loaded is only logged
        new Reversion("moves/missing.xml").reverseMove();
        // Writes trainer_moves/shot_right.xml; phase names keep their shot_left prefix and only
        // the move name changes.
        new Reversion("moves/shot_left.xml").reverseMove();
        GymMove reverted = load("trener_moves/shot_right.xml");

        assertEquals("shot_right", reverted.getName());
        Map<Integer, GymPhase> phases = reverted.getPhases();
        // Effector order is kept while left joints become right ones; in phase 3 only the arm
        // value 15.5 flips sign to -15.5, and the others keep theirs.
        assertEquals("shot_left_1 next=shot_left_2 final=false finalize= duration=300: HE1=-10 HE2=-20 RLE2=6"
                + " LLE2=6 RLE6=-6 LLE6=-6", describe(reverted).get(0));
        assertEquals("shot_left_3 next=null final=true finalize=shot_left_end duration=120: RLE3=-20 RLE4=-10"
                + " RLE5=10 RAE1=-110 RAE2=-15.5", describe(reverted).get(2));
        assertEquals(4, phases.size());
    }
}
