package sk.lorbetia.testframework.parsing.models.nodes;

import sk.lorbetia.testframework.geometry.Point3D;

/**
 * A transform: a 4x4 matrix in column-major order, whose translation is m12 m13 m14.
 */
public class TransformNode extends NonLeafNode {

    private double[] matrix = new double[16];

    public TransformNode(Node parent) {
        super(NodeType.Transform, parent);
    }

    public void setMatrix(double[] matrix) {
        this.matrix = matrix;
    }

    public double[] getMatrix() {
        return matrix;
    }

    public Point3D getTranslation() {
        return new Point3D(matrix[12], matrix[13], matrix[14]);
    }
}
