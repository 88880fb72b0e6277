/*
 * The kinds of scene graph node; EmptyNode uses Empty.
 */
package sk.lorbetia.testframework.parsing.models.nodes;

public enum NodeType {
	Empty,
	Transform,
	StaticMesh,
	PredefinedMesh,
	Light
}
