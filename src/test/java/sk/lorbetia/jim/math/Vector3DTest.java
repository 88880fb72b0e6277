/*
 * Exercises Vector3D through its cartesian and spherical factories: arithmetic, coordinate
 * conversion, rotations about each axis, dot and cross products, and the set methods. Most checks
 * compare whole vectors with equalTo, so they depend on Vector3D.equals, while scalar checks allow
 * 0.01. Several assertions reuse one vector after calling methods on it and still expect its
 * original values, so the tests assume each operation returns a new vector rather than changing
 * the receiver.
 */
package sk.lorbetia.jim.math;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Test;

public class Vector3DTest {

  @Test
  public void basicOperations() {
    Vector3D one = Vector3D.cartesian(1, 1, 1);

    Assert.assertThat(one.add(Vector3D.cartesian(0, 0, 0)), CoreMatchers.is(CoreMatchers.equalTo(one)));
    Assert.assertThat(one.add(Vector3D.cartesian(1, 0, 0)), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(2, 1, 1))));
    Assert.assertThat(one.multiply(5), CoreMatchers.is(Vector3D.cartesian(5, 5, 5)));
    // Dividing by 0.2 scales by 5, matching multiply(5).
    Assert.assertThat(one.divide(0.2), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(5, 5, 5))));
    Assert.assertThat(one.subtract(Vector3D.cartesian(0, 1, 0)), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(1, 0, 1))));
    Assert.assertThat(one.negate(), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(-1, -1, -1))));
    Assert.assertThat(one.addX(1), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(2, 1, 1))));
    Assert.assertThat(one.addY(-1), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(1, 0, 1))));
    Assert.assertThat(one.addZ(0), CoreMatchers.is(one));
    Assert.assertThat(one, CoreMatchers.is(one));
  }

  @Test
  public void conversions() {
    Vector3D one = Vector3D.cartesian(1, 1, 1);
    Vector3D two = Vector3D.cartesian(0, 1, 1);
    Vector3D right = Vector3D.cartesian(-1, 1, 0);

    // A random vector rebuilt from its own R, phi and theta, and a random spherical vector rebuilt
    // from its x, y and z, must each equal the original.
    Vector3D cartesian = Vector3D.cartesian(Math.random(), Math.random(), Math.random());
    Vector3D spherical = Vector3D.spherical(cartesian.getR(), cartesian.getPhi(), cartesian.getTheta());

    Vector3D spherical2 = Vector3D.spherical(Math.random(), Math.random(), Math.random());
    Vector3D cartesian2 = Vector3D.cartesian(spherical2.getX(), spherical2.getY(), spherical2.getZ());

    // (-1,1,0) at phi PI/4 and (0,1,1) at phi 0 mean phi is measured from the +y axis turning
    // toward -x.
    Assert.assertThat(right.getPhi(), CoreMatchers.is(CoreMatchers.equalTo(Math.PI / 4)));
    Assert.assertEquals(one.getR(), Math.sqrt(3), 0.01);
    Assert.assertEquals(two.getPhi(), 0, 0.01);
    // Theta PI/4 for (0,1,1) means theta is the elevation above the x-y plane.
    Assert.assertEquals(two.getTheta(), Math.PI / 4, 0.01);

    Assert.assertThat(cartesian, CoreMatchers.is(CoreMatchers.equalTo(spherical)));
    Assert.assertThat(cartesian2, CoreMatchers.is(CoreMatchers.equalTo(spherical2)));
  }

  @Test
  public void rotations() {
    // The same fixed inputs repeat on every pass.
    for (int i = 0; i < 1000; i++) {
      Vector3D oneAhead = Vector3D.cartesian(0, 1, 0);
      Vector3D bitToLeft = oneAhead.rotateOverZ(Math.PI / 4);
      Assert.assertEquals(Math.PI / 4, bitToLeft.getPhi(), 0.01);
      Assert.assertEquals(oneAhead.getR(), bitToLeft.getR(), 0.01);

      // (0,1,0) rotated PI/2 over X becomes (0,0,1), which rotated PI/2 over Y becomes (1,0,0).
      Vector3D turnUp = oneAhead.rotateOverX(Math.PI / 2);
      Assert.assertThat(turnUp, CoreMatchers.is(Vector3D.cartesian(0, 0, 1)));

      Vector3D left = turnUp.rotateOverY(Math.PI / 2);
      Assert.assertThat(left, CoreMatchers.is(Vector3D.cartesian(1, 0, 0)));
    }
  }

  @Test
  public void products() {
    for (int i = 0; i < 1000; i++) {

      Vector3D a = Vector3D.cartesian(0, 1, 0);
      Vector3D b = Vector3D.cartesian(1, 0, 0);

      Assert.assertEquals(a.dotProduct(a), 1.0, 0.01);
      Assert.assertEquals(a.dotProduct(b), 0, 0.01);

      // y cross x gives -z and x cross y gives +z, the right-hand rule, and a vector crossed with
      // itself is zero.
      Assert.assertThat(a.crossProduct(b), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(0, 0, -1))));
      Assert.assertThat(a.crossProduct(a), CoreMatchers.is(CoreMatchers.equalTo((Vector3D.cartesian(0, 0, 0)))));
      Assert.assertThat(b.crossProduct(a), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(0, 0, 1))));
    }
  }

  @Test
  public void setters() {
    Vector3D one = Vector3D.cartesian(1, 1, 1);
    Vector3D eigen = Vector3D.cartesian(0, 1, 0);

    Assert.assertThat(one.setX(0), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(0, 1, 1))));
    Assert.assertThat(one.setY(2), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(1, 2, 1))));
    Assert.assertThat(one.setZ(4), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(1, 1, 4))));
    // setR(2) keeps the direction and sets the length; setPhi(PI/2) and setTheta(PI/2) turn
    // (0,1,0) to (-1,0,0) and (0,0,1).
    Assert.assertThat(eigen.setR(2), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(0, 2, 0))));
    Assert.assertThat(eigen.setPhi(Math.PI / 2), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(-1, 0, 0))));
    Assert.assertThat(eigen.setTheta(Math.PI / 2), CoreMatchers.is(CoreMatchers.equalTo(Vector3D.cartesian(0, 0, 1))));

    // One and eigen still equal themselves after the set calls above.
    Assert.assertThat(one, CoreMatchers.is(one));
    Assert.assertThat(eigen, CoreMatchers.is(eigen));
  }

}
