package sk.lorbetia.testframework.parsing.models.messages;

import sk.lorbetia.testframework.parsing.models.PlayMode;
import sk.lorbetia.testframework.parsing.models.SceneGraphType;
import sk.lorbetia.testframework.parsing.models.nodes.NonLeafNode;

/**
 * One message of the server's monitor stream: its state, and its scene graph, full (RSG) or an
 * update of the one before (RDS).
 */
public class Message {

    private final MessageType type;
    private final double time;
    private final PlayMode playMode;
    private final SceneGraphType sceneGraphType;
    private final NonLeafNode sceneGraph;

    public Message(MessageType type, double time, PlayMode playMode, SceneGraphType sceneGraphType, NonLeafNode sceneGraph) {
        this.type = type;
        this.time = time;
        this.playMode = playMode;
        this.sceneGraphType = sceneGraphType;
        this.sceneGraph = sceneGraph;
    }

    public MessageType getType() {
        return type;
    }

    public double getTime() {
        return time;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public SceneGraphType getSceneGraphType() {
        return sceneGraphType;
    }

    public NonLeafNode getSceneGraph() {
        return sceneGraph;
    }
}
