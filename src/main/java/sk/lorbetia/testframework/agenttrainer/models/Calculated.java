package sk.lorbetia.testframework.agenttrainer.models;

/**
 * A value of the training configuration that training calculates.
 */
public abstract class Calculated {
}
