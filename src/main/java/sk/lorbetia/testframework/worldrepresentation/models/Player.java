/*
 * One player's location, as Scene reads it from the transform above a robot body mesh.
 */
package sk.lorbetia.testframework.worldrepresentation.models;

import sk.lorbetia.testframework.geometry.Point3D;

public class Player {

    private final Point3D location;

    public Player(Point3D location) {
        this.location = location;
    }

    public Point3D getLocation() {
        return location;
    }
}
