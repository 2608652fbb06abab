/*
 * Declares reading, upsert-style insertion and partial update of resource records, each keyed by
 * source path.
 */
package app.dao;

import com.pelvivel.app.cylador.data.bean.ResourceBean;

public interface ResourceDao {

    ResourceBean getSource(String sourcePath);

    void insertSource(ResourceBean bean);

    void updateSource(String sourcePath, String faceFusion, String faceMatting, String faceEffects);

    final class DefaultImpls {
        // A set bit in mask leaves the matching argument at its null default.
        public static void updateSourceWithDefaults(ResourceDao dao, String sourcePath, String faceFusion,
                String faceMatting, String faceEffects, int mask, Object marker) {
            // For example, mask 6 passes null for faceFusion and faceMatting and forwards
            // faceEffects unchanged, while sourcePath is always forwarded.
            dao.updateSource(sourcePath, (mask & 2) != 0 ? null : faceFusion,
                    (mask & 4) != 0 ? null : faceMatting, (mask & 8) != 0 ? null : faceEffects);
        }
    }
}
