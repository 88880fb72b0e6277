/*
 * Keeps the latest scene, time and play mode. update applies a parsed Message to them and then
 * calls each registered observer in turn on the calling thread. The observer list is a
 * CopyOnWriteArrayList, so registering during an update does not disturb the loop. time and
 * playMode are volatile, so other threads read the newest values.
 */
package sk.lorbetia.testframework.worldrepresentation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sk.lorbetia.testframework.parsing.models.PlayMode;
import sk.lorbetia.testframework.parsing.models.messages.Message;
import sk.lorbetia.testframework.worldrepresentation.models.Scene;

/**
 * The simulation as the last message of the server left it. The monitor thread writes it, other
 * threads read it.
 */
public class SimulationState {

    private final List<ISimulationStateObserver> observers = new CopyOnWriteArrayList<>();
    private final Scene scene = new Scene();
    private volatile double time;
    private volatile PlayMode playMode;

    public void registerObserver(ISimulationStateObserver observer) {
        observers.add(observer);
    }

    public Scene getScene() {
        return scene;
    }

    public double getTime() {
        return time;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public void update(Message message) {
        scene.update(message.getSceneGraphType(), message.getSceneGraph());
        playMode = message.getPlayMode();
        time = message.getTime();
        // Observers run only after all three values are set, so each one sees this message's
        // state.
        for (ISimulationStateObserver observer : observers) {
            observer.update();
        }
    }
}
