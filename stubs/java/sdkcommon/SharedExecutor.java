// Stands in for ML Kit's shared executor: runs work on the background runner's thread.
package sdkcommon;

import java.util.concurrent.Executor;

public enum SharedExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        BackgroundRunner.getInstance().executor.execute(command);
    }
}
