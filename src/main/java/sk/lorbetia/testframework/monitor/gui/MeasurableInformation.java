package sk.lorbetia.testframework.monitor.gui;

import java.util.List;

import sk.lorbetia.testframework.geometry.Point3D;
import sk.lorbetia.testframework.worldrepresentation.SimulationState;
import sk.lorbetia.testframework.worldrepresentation.models.Player;
import sk.lorbetia.testframework.worldrepresentation.models.Scene;

/**
 * A snapshot of the simulation: its time, the ball and the first player. The positions are
 * copies, so changing them leaves the simulation state as it is.
 */
public class MeasurableInformation {

    public final double time;
    public final Point3D ballPosition;
    public final Point3D agentPosition;

    public MeasurableInformation(SimulationState state) {
        time = state.getTime();
        Scene scene = state.getScene();
        ballPosition = copy(scene.getBallLocation());
        List<Player> players = scene.getPlayers();
        agentPosition = players.isEmpty() ? null : copy(players.get(0).getLocation());
    }

    private static Point3D copy(Point3D point) {
        return new Point3D(point.getX(), point.getY(), point.getZ());
    }
}
