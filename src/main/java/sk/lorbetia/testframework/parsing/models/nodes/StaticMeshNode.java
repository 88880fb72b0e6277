package sk.lorbetia.testframework.parsing.models.nodes;

/**
 * A mesh loaded from a model file, such as models/soccerball.obj.
 */
public class StaticMeshNode extends Node {

    private String model;

    public StaticMeshNode(Node parent) {
        super(NodeType.StaticMesh, parent);
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }
}
