package sk.lorbetia.gym.moves;

import java.math.BigDecimal;
import java.util.List;

/**
 * The angle one joint ends at in a phase.
 */
public class GymEffector {

    /**
     * The joints; the lower-case name is the move file's element.
     */
    public enum Joint {
        HE1, HE2,
        LAE1, LAE2, LAE3, LAE4,
        RAE1, RAE2, RAE3, RAE4,
        LLE1, LLE2, LLE3, LLE4, LLE5, LLE6,
        RLE1, RLE2, RLE3, RLE4, RLE5, RLE6,
    }

    /**
     * Yaw and roll joints, by the name's end: mirrored, their angle changes sign.
     */
    private static final List<String> SIGN_CHANGING = List.of("HE1", "AE2", "AE3", "AE4", "LE2", "LE6");

    private final Joint effector;
    private final double endAngle;

    public GymEffector(Joint effector, double endAngle) {
        this.effector = effector;
        this.endAngle = endAngle;
    }

    public Joint getEffector() {
        return effector;
    }

    public double getEndAngle() {
        return endAngle;
    }

    public String getEndAngleString() {
        return format(endAngle);
    }

    /**
     * The same angle on the other side of the body: left and right swap, and yaw and roll joints
     * change sign.
     */
    public GymEffector mirror() {
        String name = effector.name();
        Joint mirrored = effector;
        if (name.startsWith("L")) {
            mirrored = Joint.valueOf("R" + name.substring(1));
        } else if (name.startsWith("R")) {
            mirrored = Joint.valueOf("L" + name.substring(1));
        }
        boolean changesSign = SIGN_CHANGING.contains(name.substring(name.length() - 3));
        return new GymEffector(mirrored, changesSign ? -endAngle : endAngle);
    }

    /**
     * A number as the move file writes it: 30 rather than 30.0.
     */
    static String format(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
