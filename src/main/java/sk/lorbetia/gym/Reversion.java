package sk.lorbetia.gym;

import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

import sk.lorbetia.gym.common.SkillComposer;
import sk.lorbetia.gym.common.SkillLoader;
import sk.lorbetia.gym.moves.GymMove;
import sk.lorbetia.gym.moves.GymPhase;

/**
 * Vytvorenie revertovej verzie pohybu
 */
public class Reversion {

    protected GymMove originalMove;
    protected SkillComposer composer;
    protected String original_move_path;

    /**
     * Konstruktor s parametrom
     *
     * @param original_move_path String cesty serializovaneho originalneho
     * pohybu
     */
    public Reversion(String original_move_path) {
        composer = new SkillComposer();
        this.original_move_path = original_move_path;
    }

    /**
     * Metoda vypocita revertovu verziu daneho pohybu.
     */
    public void reverseMove() {
        // originalMove itself is composed after the loop, so the reversed angles have to end up in
        // its phases. Each phase is handed a copy made before any change.
        loadOriginalMove(original_move_path);
        if (originalMove == null) {
            return;  // the load error is already logged
        }
        Map<Integer, GymPhase> movePhases = originalMove.getPhases();
        for (Integer key : movePhases.keySet()) {
            GymPhase phase = movePhases.get(key);
            GymPhase revertPhase = new GymPhase(phase);
            phase.revertPhase(revertPhase);
        }
        String revertName = revertMoveName(originalMove.getName());
        composer.compose(originalMove, revertName, "");
        System.out.println("revert version of move " + originalMove.getName() + " saved as " + revertName);
    }

    /**
     * Metodo nacita kompozicny objekt pohybu spolu so samotnymi uhlami efektora
     * zo serializovaneho suboru.
     *
     * @param file_path String cesty serializovaneho originalneho pohybu
     */
    protected void loadOriginalMove(String file_path) {
        // Load errors are only logged. originalMove then keeps its previous value, which is null
        // on the first call.
        SkillLoader loader = new SkillLoader(file_path);
        try {
            try {
                originalMove = loader.load();
                // -1 marks the move as not yet tested.
                originalMove.setFitness(-1);
            } catch (SAXException ex) {
                Logger.getLogger(Evolution.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(Evolution.class.getName()).log(Level.SEVERE, null, ex);
            } catch (XPathExpressionException ex) {
                Logger.getLogger(Evolution.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (ParserConfigurationException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Metoda vygeneruje nazov revertovej verzie daneho pohybu. Ak je v nazve
     * pohybu "left", nahradi ho "right", inak ak je v nazve "right", nahradi ho
     * "left". Ak sa nenajde ani jedno, tak prida koncovku "_revert".
     *
     * @param moveName String nazvu kompozicneho objektu pohybu
     * @return String s nazvom revertovej verzie daneho pohybu
     */
    protected String revertMoveName(String moveName) {
        String revertName;
        // Every occurrence is replaced, and "left" is checked first: "shot_left" becomes
        // "shot_right", while "left_right" becomes "right_right".
        if (moveName.contains("left")) {
            revertName = moveName.replace("left", "right");
        } else {
            if (moveName.contains("right")) {
                revertName = moveName.replace("right", "left");
            } else {
                revertName = moveName + "_revert";
            }
        }
        return revertName;
    }
}
