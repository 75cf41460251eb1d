// Stands in for rxhttp.wrapper.annotation.DefaultDomain of RxHttp (com.ljx.rxhttp, not served): marks
// the static String field that RxHttp puts before every relative path.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface DefaultDomain {
}
