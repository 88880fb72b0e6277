/*
 * Turns one monitor message into a Message. parseExpressions splits the text into S-expressions.
 * The first is read as key-value pairs, the first atom of the second as the graph type, and the
 * third as the list of top-level nodes. Nodes are built depth first: parseNode picks a node class
 * from the second element of the nd list and fills in any matrix or model. addChildren then
 * recurses into nested nd lists with that node as parent.
 */
package sk.lorbetia.testframework.parsing;

import java.util.List;

import sk.lorbetia.testframework.parsing.models.PlayMode;
import sk.lorbetia.testframework.parsing.models.SceneGraphType;
import sk.lorbetia.testframework.parsing.models.messages.Message;
import sk.lorbetia.testframework.parsing.models.messages.MessageType;
import sk.lorbetia.testframework.parsing.models.nodes.EmptyNode;
import sk.lorbetia.testframework.parsing.models.nodes.Node;
import sk.lorbetia.testframework.parsing.models.nodes.NodeType;
import sk.lorbetia.testframework.parsing.models.nodes.NonLeafNode;
import sk.lorbetia.testframework.parsing.models.nodes.StaticMeshNode;
import sk.lorbetia.testframework.parsing.models.nodes.TransformNode;

/**
 * Parses a message of the monitor stream, "(state)(header)(scene graph)". A full graph names
 * each node's type; an update has no type words, so a node with new transform values becomes a
 * TransformNode and any other an EmptyNode.
 */
public class MonitorMessageParser extends MessageParser {

    @Override
    public Message parse(String message) {
        List<Object> parts = parseExpressions(message);
        // A message counts as Environment only when its state list has a FieldLength key; every
        // other message counts as GameState.
        MessageType type = MessageType.GameState;
        // A missing time stays 0 and a missing play_mode stays null, and SimulationState stores
        // both as they are.
        double time = 0;
        PlayMode playMode = null;
        for (Object item : list(parts.get(0))) {
            List<Object> pair = list(item);
            // Each state item must be a list of at least two elements, because the value is read
            // before the key is checked.
            String value = (String) pair.get(1);
            switch ((String) pair.get(0)) {
            case "FieldLength":
                type = MessageType.Environment;
                break;
            case "time":
                time = Double.parseDouble(value);
                break;
            case "play_mode":
                // The number indexes PlayMode in declaration order, so 3 gives the fourth
                // constant. An index past the end throws.
                playMode = PlayMode.values()[Integer.parseInt(value)];
                break;
            default:
                break;
            }
        }
        // valueOf throws on any word that is not the exact name of a SceneGraphType constant, such
        // as RSG.
        SceneGraphType graphType = SceneGraphType.valueOf((String) list(parts.get(1)).get(0));
        // The root is an untyped holder with a null parent, and every top-level node hangs under
        // it.
        NonLeafNode root = new EmptyNode(null);
        addChildren(root, list(parts.get(2)));
        return new Message(type, time, playMode, graphType, root);
    }

    private void addChildren(NonLeafNode parent, List<Object> items) {
        for (Object item : items) {
            // Only lists whose first atom is nd become nodes. When the whole nd list of a parent
            // is passed in, its type atom and its SLT and load lists are skipped.
            if (item instanceof List && "nd".equals(list(item).get(0))) {
                parent.getChildren().add(parseNode(parent, list(item)));
            }
        }
    }

    private Node parseNode(NonLeafNode parent, List<Object> nd) {
        // An nd with nothing after it has a null kind and becomes an EmptyNode.
        Object kind = nd.size() > 1 ? nd.get(1) : null;
        Node node;
        // An update node has no type word and starts with its SLT list, so a list headed by SLT
        // also marks a transform.
        if ("TRF".equals(kind) || (kind instanceof List && "SLT".equals(list(kind).get(0)))) {
            node = new TransformNode(parent);
        } else if ("SMN".equals(kind)) {
            node = new StaticMeshNode(parent);
        } else if ("Light".equals(kind)) {
            node = new NonLeafNode(NodeType.Light, parent);
        } else if (kind instanceof String) {
            node = new NonLeafNode(NodeType.PredefinedMesh, parent);
        } else {
            node = new EmptyNode(parent);
        }
        // Scans every element, not only the second, for SLT and load lists.
        for (Object item : nd) {
            if (!(item instanceof List)) {
                continue;
            }
            List<Object> part = list(item);
            if ("SLT".equals(part.get(0))) {
                // Exactly 16 numbers after SLT are read, in the order sent. With fewer, get throws
                // IndexOutOfBoundsException.
                double[] matrix = new double[16];
                for (int i = 0; i < 16; i++) {
                    matrix[i] = Double.parseDouble((String) part.get(i + 1));
                }
                ((TransformNode) node).setMatrix(matrix);
            } else if ("load".equals(part.get(0)) && node instanceof StaticMeshNode) {
                ((StaticMeshNode) node).setModel((String) part.get(1));
            }
        }
        // StaticMeshNode is not a NonLeafNode, so mesh nodes get no children. Every other kind
        // recurses.
        if (node instanceof NonLeafNode) {
            addChildren((NonLeafNode) node, nd);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object expression) {
        return (List<Object>) expression;
    }
}
