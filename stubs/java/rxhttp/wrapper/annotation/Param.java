// Stands in for rxhttp.wrapper.annotation.Param of RxHttp (com.ljx.rxhttp, not served): marks an app
// Param class; rxhttp-compiler then gives RxHttp a static entry point named methodName.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Param {
    String methodName();
}
