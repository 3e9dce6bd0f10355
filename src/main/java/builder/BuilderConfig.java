/*
 * Runtime annotation, usable on types and on other annotations, that sets the builder's setter
 * prefix and build method name; Names holds both values as plain final fields.
 */
package builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderConfig {
    String withPrefix() default "with";
    String buildMethodName() default "build";

    public static class Names {
        public final String withPrefix;
        public final String buildMethodName;

        /**
         * Takes the build method name first and the prefix second, the reverse of the field order.
         */
        public Names(String buildMethodName, String withPrefix) {
            this.withPrefix = withPrefix;
            this.buildMethodName = buildMethodName;
        }

        public Names(BuilderConfig builderConfig) {
            this(builderConfig.buildMethodName(), builderConfig.withPrefix());
        }
    }
}
