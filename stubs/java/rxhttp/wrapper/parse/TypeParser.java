// Stand-in for RxHttp 2.6's TypeParser: a Parser that knows its data type, given or read from the type argument
// of an anonymous subclass (object : SomeParser<X>() {}).
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {
    protected final Type[] types;

    protected TypeParser() {
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) throw new IllegalStateException("Missing type parameter.");
        types = ((ParameterizedType) superType).getActualTypeArguments();
    }

    protected TypeParser(Type... types) {
        this.types = types;
    }
}
