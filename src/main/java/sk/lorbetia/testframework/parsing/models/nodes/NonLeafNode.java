package sk.lorbetia.testframework.parsing.models.nodes;

import java.util.ArrayList;
import java.util.List;

/**
 * A node that holds child nodes, in the order the server sends them.
 */
public class NonLeafNode extends Node {

    private final List<Node> children = new ArrayList<>();

    public NonLeafNode(NodeType type, Node parent) {
        super(type, parent);
    }

    public List<Node> getChildren() {
        return children;
    }
}
