/*
 * Stores only Cartesian coordinates; r, phi and theta are computed on each call, and setR, setPhi
 * and setTheta rebuild the vector through spherical(), so they round-trip only up to
 * floating-point error. Angles are in radians, and each rotation turns counter-clockwise about its
 * axis for a positive angle, looking from the positive end of that axis. equals compares each
 * coordinate within TOLERANCE.
 */
package sk.lorbetia.jim.math;

/**
 * Immutable 3D vector. Every operation returns a new vector. Phi is measured in the xy-plane
 * from +y towards -x, theta is the elevation from the xy-plane.
 */
public final class Vector3D {

    /**
     * Coordinates closer than this count as equal.
     */
    private static final double TOLERANCE = 1e-6;

    private final double x;
    private final double y;
    private final double z;

    private Vector3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vector3D cartesian(double x, double y, double z) {
        return new Vector3D(x, y, z);
    }

    public static Vector3D spherical(double r, double phi, double theta) {
        // xy is the length of the projection onto the xy-plane: r = 1, phi = 0, theta = 0 gives
        // (0, 1, 0), and phi = π/2 gives (-1, 0, 0).
        double xy = r * Math.cos(theta);
        return new Vector3D(-xy * Math.sin(phi), xy * Math.cos(phi), r * Math.sin(theta));
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double getR() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public double getPhi() {
        // The inverse of spherical's phi, in (-π, π]: (-1, 0, 0) gives atan2(1, 0) = π/2.
        return Math.atan2(-x, y);
    }

    public double getTheta() {
        // In [-π/2, π/2]; hypot avoids overflow in the squared xy terms.
        return Math.atan2(z, Math.hypot(x, y));
    }

    public Vector3D add(Vector3D other) {
        return new Vector3D(x + other.x, y + other.y, z + other.z);
    }

    public Vector3D subtract(Vector3D other) {
        return new Vector3D(x - other.x, y - other.y, z - other.z);
    }

    public Vector3D multiply(double factor) {
        return new Vector3D(x * factor, y * factor, z * factor);
    }

    public Vector3D divide(double divisor) {
        // Dividing by zero follows IEEE rules and gives infinite or NaN coordinates rather than
        // throwing.
        return new Vector3D(x / divisor, y / divisor, z / divisor);
    }

    public Vector3D negate() {
        return multiply(-1);
    }

    public Vector3D addX(double dx) {
        return new Vector3D(x + dx, y, z);
    }

    public Vector3D addY(double dy) {
        return new Vector3D(x, y + dy, z);
    }

    public Vector3D addZ(double dz) {
        return new Vector3D(x, y, z + dz);
    }

    public Vector3D setX(double newX) {
        return new Vector3D(newX, y, z);
    }

    public Vector3D setY(double newY) {
        return new Vector3D(x, newY, z);
    }

    public Vector3D setZ(double newZ) {
        return new Vector3D(x, y, newZ);
    }

    public Vector3D setR(double r) {
        // On the zero vector phi and theta both come out as zero, so setR(2) returns (0, 2, 0).
        return spherical(r, getPhi(), getTheta());
    }

    public Vector3D setPhi(double phi) {
        return spherical(getR(), phi, getTheta());
    }

    public Vector3D setTheta(double theta) {
        return spherical(getR(), getPhi(), theta);
    }

    public Vector3D rotateOverX(double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new Vector3D(x, y * cos - z * sin, y * sin + z * cos);
    }

    public Vector3D rotateOverY(double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new Vector3D(x * cos + z * sin, y, z * cos - x * sin);
    }

    public Vector3D rotateOverZ(double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new Vector3D(x * cos - y * sin, x * sin + y * cos, z);
    }

    public double dotProduct(Vector3D other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public Vector3D crossProduct(Vector3D other) {
        // Right-handed: (1, 0, 0) × (0, 1, 0) = (0, 0, 1).
        return new Vector3D(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Vector3D)) {
            return false;
        }
        Vector3D other = (Vector3D) obj;
        // Not transitive: with TOLERANCE 1e-6, an x of 0 equals 0.6e-6 and 0.6e-6 equals 1.2e-6,
        // but 0 does not equal 1.2e-6.
        return Math.abs(x - other.x) < TOLERANCE && Math.abs(y - other.y) < TOLERANCE
                && Math.abs(z - other.z) < TOLERANCE;
    }

    /**
     * Vectors that are equal within the tolerance must share a hash, which only a constant
     * guarantees.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
