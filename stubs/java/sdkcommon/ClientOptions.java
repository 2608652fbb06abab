// Stands in for ML Kit's shared settings: the id of this SDK instance, made once.
package sdkcommon;

import java.util.UUID;

public final class ClientOptions {
    private String instanceId;

    public synchronized String instanceId() {
        if (instanceId == null) {
            instanceId = UUID.randomUUID().toString();
        }
        return instanceId;
    }
}
