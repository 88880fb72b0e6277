package sk.lorbetia.testframework.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Artifact is still under construction, so it might not have been tested yet.
 */

@Retention(RetentionPolicy.SOURCE)
public @interface UnderConstruction {

}
