/*
 * Checks normalize on an angle past one turn and angleDiff with negative, equal and multi-turn
 * inputs plus the degree form, each within 0.01.
 */
package sk.lorbetia.jim.math;

import org.junit.Assert;
import org.junit.Test;

public class AnglesTest {

  @Test
  public void normalize() {
    // 7*PI is three and a half turns, so PI should remain.
    double tooLargeAngle = 7 * Math.PI;
    Assert.assertEquals(Math.PI, Angles.normalize(tooLargeAngle), 0.01);
  }

  @Test
  public void angleDiff() {
    Assert.assertEquals(Angles.angleDiff(-Math.PI / 4, Math.PI / 4), Math.PI / 2, 0.01);
    Assert.assertEquals(Angles.angleDiff(Math.PI / 4, Math.PI / 8), Math.PI / 8, 0.01);
    Assert.assertEquals(Angles.angleDiff(Math.PI / 4, Math.PI / 4), 0.0, 0.01);
    Assert.assertEquals(Angles.angleDiff(0.0, 3 * Math.PI), Math.PI, 0.01);
    Assert.assertEquals(Angles.angleDiff(3 * Math.PI / 2, -3 * Math.PI / 2), Math.PI, 0.01);
    Assert.assertEquals(Angles.angleDiffInDeg(90, 120), 30, 0.01);
  }

}
