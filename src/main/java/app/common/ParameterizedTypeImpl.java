/*
 * Minimal ParameterizedType built from a raw class and its type arguments, with no owner type;
 * PreferenceDelegate uses it to give Gson targets such as HashMap<String, X> and ArrayList<X>.
 */
package app.common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {
    public final Type[] argTypes;
    public final Class rawType;

    public ParameterizedTypeImpl(Class rawType, Type[] argTypes) {
        this.rawType = rawType;
        this.argTypes = argTypes;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.argTypes;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }
}
