package sk.lorbetia.testframework.worldrepresentation;

/**
 * Told after each message of the server that the simulation state has changed.
 */
public interface ISimulationStateObserver {

    void update();
}
