package app.gms.api;

import java.util.Arrays;

public final class ApiKey<O extends e9.a_2.d_2> {
    public final e9.a_2<O> api;
    public final O options;
    public final String apiName;
    public final int hash;

    public ApiKey(e9.a_2<O> api, O options, String apiName) {
        this.api = api;
        this.options = options;
        this.apiName = apiName;
        // Computed once from the same three fields equals compares, so hashCode stays consistent
        // with equals.
        this.hash = Arrays.hashCode(new Object[]{this.api, this.options, apiName});
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The type parameter is not checked; keys with different option types can still be equal.
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        return h9.e_2.a(this.api, apiKey.api) && h9.e_2.a(this.options, apiKey.options) && h9.e_2.a(this.apiName, apiKey.apiName);
    }


    @Override
    public final int hashCode() {
        return this.hash;
    }
}
