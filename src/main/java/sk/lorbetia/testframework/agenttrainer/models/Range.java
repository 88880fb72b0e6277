package sk.lorbetia.testframework.agenttrainer.models;

/**
 * The bounds a value may take, both inclusive.
 */
public class Range {

    private double min;
    private double max;

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }
}
