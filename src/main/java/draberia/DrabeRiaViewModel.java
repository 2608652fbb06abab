/*
 * Keeps screen state across configuration changes: an AliyunController instance and a progress
 * LiveData that starts at 0.
 */
package draberia;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import face.FaceProcessor;
import media.aliyun.AliyunController;

public final class DrabeRiaViewModel extends ViewModel {
    public final AliyunController repository = new AliyunController();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>(Integer.valueOf(0));
}
