/*
 * Identifies an API client by its Api, options and name, with value equality over those three
 * fields.
 */
package app.gms.api;

import java.util.Arrays;

public final class ApiKey<O extends com.google.android.gms.common.api.Api.ApiOptions> {
    public final com.google.android.gms.common.api.Api<O> api;
    public final O options;
    public final String apiName;
    public final int hash;

    public ApiKey(com.google.android.gms.common.api.Api<O> api, O options, String apiName) {
        this.api = api;
        this.options = options;
        this.apiName = apiName;
        // The hash is computed once, here, from the same three fields that equals compares. It
        // stays correct only while those objects' own hashes do not change. For example, two keys
        // built from equal api, options and name get the same stored hash.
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
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        return com.google.android.gms.common.internal.Objects.equal(this.api, apiKey.api) && com.google.android.gms.common.internal.Objects.equal(this.options, apiKey.options) && com.google.android.gms.common.internal.Objects.equal(this.apiName, apiKey.apiName);
    }


    @Override
    public final int hashCode() {
        return this.hash;
    }
}
