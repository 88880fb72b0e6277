/*
 * A non-leaf node of type Empty; the given parent is passed on to NonLeafNode.
 */
package sk.lorbetia.testframework.parsing.models.nodes;

public class EmptyNode extends NonLeafNode {
	
	public EmptyNode(Node parent) {
		super(NodeType.Empty, parent);
	}
}
