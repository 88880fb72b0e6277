/*
 * Runs the expression once, at construction, in one JRuby container shared by all instances, and
 * keeps the result; a non-numeric result fails the cast. getInt narrows the result through
 * intValue.
 */
package sk.lorbetia.jim.math;

import org.jruby.embed.ScriptingContainer;

/**
 * Evaluates a Ruby arithmetic expression, such as "2.0**0.5".
 */
public class MathExpressionEvaluator {

    private static final ScriptingContainer RUBY = new ScriptingContainer();

    private final Number result;

    public MathExpressionEvaluator(String expression) {
        result = (Number) RUBY.runScriptlet(expression);
    }

    public int getInt() {
        return result.intValue();
    }

    public double getDouble() {
        return result.doubleValue();
    }
}
