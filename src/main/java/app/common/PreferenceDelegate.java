/*
 * Binds one key of a shared MMKV store to a default value and reads or writes it. Reads dispatch
 * on the default's runtime class: Long, String, Integer, Boolean and Float go through MMKV's typed
 * getters, and anything else is decoded from a JSON string with CylaDorApp's Gson. Writes dispatch
 * on the new value's own class instead. The static mmkv field must be set before either call.
 */
package app.common;

import com.pelvivel.app.cylador.CylaDorApp;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class PreferenceDelegate<T> {
    /**
     * Shared by every delegate; getValue and setValue throw while it is null.
     */
    public static MMKV mmkv;
    public final String key;
    /**
     * The default is returned as is when nothing is stored, and its class picks the read path.
     */
    public final T value;
    /**
     * Element type for Map values and List elements when decoding JSON; AppSettings passes null
     * for every delegate.
     */
    public final Type valueType;

    /**
     * The flags argument is not stored. The type argument is kept as valueType.
     */
    public PreferenceDelegate(String key, Object defaultValue, Type type, int flags) {
        Intrinsics.checkNotNullParameter(defaultValue, "default");
        this.key = key;
        this.value = (T) defaultValue;
        this.valueType = type;
    }

    /**
     * The property is only null-checked; the stored entry is chosen by key alone.
     */
    public Object getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        MMKV storage = mmkv;
        if (storage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mmkv");
            // The helper always throws, so this line is never reached.
            throw null;
        } else if (this.value instanceof Long) {
            return Long.valueOf(storage.getLong(this.key, ((Number) this.value).longValue()));
        } else {
            if (this.value instanceof String) {
                String stored = storage.getString(this.key, (String) this.value);
                Intrinsics.checkNotNull(stored);
                return stored;
            } else if (this.value instanceof Integer) {
                return Integer.valueOf(storage.getInt(this.key, ((Number) this.value).intValue()));
            } else {
                if (this.value instanceof Boolean) {
                    return Boolean.valueOf(storage.getBoolean(this.key, (Boolean) this.value));
                }
                if (this.value instanceof Float) {
                    return Float.valueOf(storage.getFloat(this.key, ((Number) this.value).floatValue()));
                }
                // Other types are stored as JSON
                String string = storage.getString(this.key, "");
                boolean hasStored = true;
                // A missing or an empty string both mean nothing is stored, so the default is
                // returned.
                if (string == null || string.length() == 0) {
                    hasStored = false;
                }
                if (!hasStored) {
                    return this.value;
                }
                if (this.value instanceof Map) {
                    // Example: a Map default with valueType Integer decodes into HashMap<String,
                    // Integer>; the key type is always String.
                    ParameterizedTypeImpl parameterizedTypeImpl = new ParameterizedTypeImpl(HashMap.class, new Type[]{String.class, this.valueType});
                    CylaDorApp cylaDorApp = CylaDorApp.EMPTY;
                    return CylaDorApp.getGson().fromJson(string, parameterizedTypeImpl);
                } else if (this.value instanceof List) {
                    ParameterizedTypeImpl parameterizedTypeImpl2 = new ParameterizedTypeImpl(ArrayList.class, new Type[]{this.valueType});
                    CylaDorApp cylaDorApp2 = CylaDorApp.EMPTY;
                    return CylaDorApp.getGson().fromJson(string, parameterizedTypeImpl2);
                } else {
                    CylaDorApp cylaDorApp3 = CylaDorApp.EMPTY;
                    // Decodes into the default's runtime class, so the UserBean default in
                    // AppSettings yields a UserBean.
                    return CylaDorApp.getGson().fromJson(string, this.value.getClass());
                }
            }
        }
    }

    public void setValue(KProperty property, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        String storageKey = this.key;
        MMKV storage = mmkv;
        if (storage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mmkv");
            throw null;
        } else if (newValue instanceof Long) {
            storage.putLong(storageKey, ((Number) newValue).longValue()).apply();
        } else if (newValue instanceof String) {
            storage.putString(storageKey, (String) newValue).apply();
        } else if (newValue instanceof Integer) {
            storage.putInt(storageKey, ((Number) newValue).intValue()).apply();
        } else if (newValue instanceof Boolean) {
            storage.putBoolean(storageKey, ((Boolean) newValue).booleanValue()).apply();
        } else if (newValue instanceof Float) {
            storage.putFloat(storageKey, ((Number) newValue).floatValue()).apply();
        } else {
            CylaDorApp cylaDorApp = CylaDorApp.EMPTY;
            // Any other class, including null, is stored as Gson JSON; null becomes the text
            // "null".
            storage.putString(storageKey, CylaDorApp.getGson().toJson(newValue)).apply();
        }
    }
}
