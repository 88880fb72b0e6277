/*
 * Evaluates two expression strings, reading one as an int and expecting "2.0**0.5" as a double
 * near 1.41, the square root of 2.
 */
package sk.lorbetia.jim.math;

import org.hamcrest.CoreMatchers;
import org.hamcrest.Matchers;
import org.junit.Assert;
import org.junit.Test;

public class MathExpressionEvaluatorTest {

  @Test
  public void intResult() {
      MathExpressionEvaluator mex = new MathExpressionEvaluator("7 +5");
      Assert.assertThat(mex.getInt(), CoreMatchers.is(12));
  }

  @Test
  public void doubleResult() {
      MathExpressionEvaluator mex = new MathExpressionEvaluator("2.0**0.5");
      Assert.assertThat(mex.getDouble(), CoreMatchers.is(Matchers.closeTo(1.41, 0.01)));
  }
}
