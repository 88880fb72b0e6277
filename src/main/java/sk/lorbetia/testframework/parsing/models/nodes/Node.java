/*
 * Base of every scene graph node. It holds the node's fixed type and a parent link, which is null
 * for the root that the parser builds.
 */
package sk.lorbetia.testframework.parsing.models.nodes;

/**
 * A node of the server's scene graph.
 */
public abstract class Node {

    private final NodeType type;
    private final Node parent;

    protected Node(NodeType type, Node parent) {
        this.type = type;
        this.parent = parent;
    }

    public NodeType getType() {
        return type;
    }

    public Node getParent() {
        return parent;
    }
}
