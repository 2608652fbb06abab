/*
 * Declares insertion and path lookup for worker records.
 */
package app.dao;

import com.pelvivel.app.cylador.data.bean.WorkerBean;

public interface WorkerDao {

    void insertWorker(WorkerBean bean);

    WorkerBean getWorker(String path);
    
}
