package sk.lorbetia.testframework.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Artifact is working as intended and tested but is ugly and has to be refactored.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Refactor {

}
