/*
 * Keeps one scene graph and, after each message, walks it to find the ball and the players. update
 * either adopts a new graph or copies an update's matrices into the kept graph by child position.
 * find then builds a new player list and sets ballLocation as it goes. Only update and its helpers
 * touch the graph. The two results are volatile for readers on other threads.
 */
package sk.lorbetia.testframework.worldrepresentation.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.lorbetia.testframework.geometry.Point3D;
import sk.lorbetia.testframework.parsing.models.SceneGraphType;
import sk.lorbetia.testframework.parsing.models.nodes.Node;
import sk.lorbetia.testframework.parsing.models.nodes.NonLeafNode;
import sk.lorbetia.testframework.parsing.models.nodes.StaticMeshNode;
import sk.lorbetia.testframework.parsing.models.nodes.TransformNode;

/**
 * The scene graph and what is read from it: the ball is the transform over the ball's mesh, each
 * player a transform over a robot body's mesh, in tree order.
 */
public class Scene {

    private static final String BALL_MODEL = "models/soccerball.obj";
    private static final String PLAYER_MODEL = "models/naobody.obj";

    private NonLeafNode graph;
    private volatile Point3D ballLocation = new Point3D(0, 0, 0);
    private volatile List<Player> players = Collections.emptyList();

    /**
     * A full graph replaces the one kept; an update gives its transforms new values in place.
     */
    public void update(SceneGraphType type, NonLeafNode sceneGraph) {
        // Before any full graph arrives, the first graph received is kept as it is, even if it is
        // an update.
        if (type == SceneGraphType.RSG || graph == null) {
            graph = sceneGraph;
        } else {
            merge(graph, sceneGraph);
        }
        List<Player> found = new ArrayList<>();
        find(graph, found);
        // The list is published only after the walk, so readers see either the old list or the
        // whole new one.
        players = Collections.unmodifiableList(found);
    }

    public Point3D getBallLocation() {
        return ballLocation;
    }

    public List<Player> getPlayers() {
        return players;
    }

    private void merge(NonLeafNode kept, NonLeafNode update) {
        List<Node> keptChildren = kept.getChildren();
        List<Node> updateChildren = update.getChildren();
        // Children are matched by index only, and extra children on either side are ignored. An
        // update must therefore list nodes in the same order as the kept graph.
        for (int i = 0; i < Math.min(keptChildren.size(), updateChildren.size()); i++) {
            Node keptChild = keptChildren.get(i);
            Node updateChild = updateChildren.get(i);
            // The kept node takes the update's matrix array itself, not a copy.
            if (updateChild instanceof TransformNode && keptChild instanceof TransformNode) {
                ((TransformNode) keptChild).setMatrix(((TransformNode) updateChild).getMatrix());
            }
            // Recursion also goes on when types differ, as long as both nodes hold children, for
            // example an EmptyNode in the update under a kept TransformNode.
            if (keptChild instanceof NonLeafNode && updateChild instanceof NonLeafNode) {
                merge((NonLeafNode) keptChild, (NonLeafNode) updateChild);
            }
        }
    }

    private void find(NonLeafNode node, List<Player> found) {
        for (Node child : node.getChildren()) {
            // A mesh counts only when it is a direct child of a transform. Its position is that
            // transform's matrix elements 12 to 14.
            if (child instanceof StaticMeshNode && node instanceof TransformNode) {
                String model = ((StaticMeshNode) child).getModel();
                if (BALL_MODEL.equals(model)) {
                    // If no ball mesh is found, ballLocation keeps its last value, which starts at
                    // the origin. If there are several, the last one in tree order wins.
                    ballLocation = ((TransformNode) node).getTranslation();
                } else if (PLAYER_MODEL.equals(model)) {
                    found.add(new Player(((TransformNode) node).getTranslation()));
                }
            }
            if (child instanceof NonLeafNode) {
                find((NonLeafNode) child, found);
            }
        }
    }
}
