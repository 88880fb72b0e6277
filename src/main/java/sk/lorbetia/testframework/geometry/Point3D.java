package sk.lorbetia.testframework.geometry;

/**
 * A position on the field.
 */
public class Point3D extends Vector3 {

    public Point3D(double x, double y, double z) {
        super(x, y, z);
    }
}
