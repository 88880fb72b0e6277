package sk.lorbetia.testframework.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Artifact has been reviewed from beginning to end (inspected)
 * Result is a general parameter indicating level of quality, defects that were found and a location where potential test cases forgot to be applied.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Reviewed {

    /**
     * No defaults, so every use must supply date, result and person; SOURCE retention drops them
     * after compiling.
     */
    public String date ( );
    public String result ( );
    public String person ( );

}
