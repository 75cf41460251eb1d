// Stands in for rxhttp.wrapper.annotation.Parser of RxHttp (com.ljx.rxhttp, not served): marks an app
// Parser class; rxhttp-compiler then gives RxHttp as<name>(Class) and as<name>List(Class).
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Parser {
    String name();

    Class<?>[] wrappers() default {};
}
