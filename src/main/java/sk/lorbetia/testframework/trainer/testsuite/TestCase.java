package sk.lorbetia.testframework.trainer.testsuite;

/**
 * A case an agent's move is trained on.
 */
public class TestCase {
}
