package sk.lorbetia.testframework.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Artifact is working as intended and is covered by some tests.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TestCovered {
}
