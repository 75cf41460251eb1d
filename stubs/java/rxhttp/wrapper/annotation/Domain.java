// Stands in for rxhttp.wrapper.annotation.Domain of RxHttp (com.ljx.rxhttp, not served): marks a static
// String field as a named domain; rxhttp-compiler then gives RxHttp a setDomainTo<Name>IfAbsent().
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Domain {
    String name() default "";
}
