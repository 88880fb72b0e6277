/*
 * Holds three mutable double coordinates that subclasses such as Point3D read and change directly.
 * There are getters for all three and setters for x and y.
 */
package sk.lorbetia.testframework.geometry;

/**
 * Mutable 3D vector.
 */
public class Vector3 {

    protected double x;
    protected double y;
    protected double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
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

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    /**
     * Distance in the xy-plane, the height left out.
     */
    public double getXYDistanceFrom(Vector3 other) {
        // Math.hypot avoids overflow in the squares. For example, (0, 0, 5) and (3, 4, -1) are 5
        // apart, because z is not read.
        return Math.hypot(x - other.x, y - other.y);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
