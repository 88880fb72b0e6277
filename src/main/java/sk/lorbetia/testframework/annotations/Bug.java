package sk.lorbetia.testframework.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Artifact is not working as intended. Value holds the bug location and a brief description.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Bug {
/**
 * SOURCE retention drops this after compiling, so reflection cannot read it at runtime.
 */
public String [ ] value ( );
}
