// Stand-in for Gson's SerializedName: the members the bundled code uses; does nothing.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonName {
    String value();

    String[] alternate() default {};
}
