package sk.lorbetia.jim.math;

/**
 * Provides some useful angle related operations.
 *
 */
public final class Angles {

  /**
   * Bounds input angles to range [0,2*PI).
   *
   * @param val angle to be bound
   * @return normalized angle
   */
  public static double normalize(double val) {
    // Values strictly inside (0, 2*PI) are returned as is; 0 and exactly 2*PI go through the
    // remainder below.
    if (val < 2 * Math.PI && val > 0) {
      return val;
    }

    // IEEEremainder yields a value in [-PI, PI], so negative results are shifted up by 2*PI.
    // Example: 7*PI gives -PI, then PI.
    double normalized = Math.IEEEremainder(val, 2 * Math.PI);
    if (normalized < 0) {
      normalized += 2 * Math.PI;
    }

    return normalized;
  }

  /**
   * Finds the smallest difference between two angles.
   *
   * @param a angle in radians
   * @param b angle in radians
   * @return difference of two angles (normalized smallest angle between them)
   */
  public static double angleDiff(double a, double b) {
    // Both directions are normalized to [0, 2*PI), so taking the smaller one keeps the result at
    // most PI.
    double u = normalize(a - b);
    double v = normalize(b - a);

    return Math.min(u, v);
  }

  /**
   * Finds the smallest difference between two angles.
   *
   * @param a angle in degrees
   * @param b angle in degrees
   * @return difference of two angles (normalized smallest angle between them)
   */
  public static double angleDiffInDeg(double a, double b) {
    return Math.toDegrees(angleDiff(Math.toRadians(a), Math.toRadians(b)));
  }

}
