package sk.lorbetia.gym.moves;

/**
 * A low skill of a move: where its phases start.
 */
public class GymLowSkill {

    private final String initialPhase;

    public GymLowSkill(String initialPhase) {
        this.initialPhase = initialPhase;
    }

    public String getInitialPhase() {
        return initialPhase;
    }
}
