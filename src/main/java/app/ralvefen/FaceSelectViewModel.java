/*
 * Keeps the face list shared with the picker, a selected-count LiveData starting at 0 and an ML
 * Kit-backed face processor.
 */
package app.ralvefen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import media.aliyun.MlkitFaceDetector;

import face.FaceProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FaceSelectViewModel extends ViewModel {

    public final String tag;
    public final MutableLiveData<Integer> selectedCount;
    public final FaceProcessor faceDetector;
    public List<FaceSelectBean> faces;

    public FaceSelectViewModel() {
        super();
        tag = FaceSelectViewModel.class.getSimpleName();
        selectedCount = new MutableLiveData<>(Integer.valueOf(0));
        faceDetector = new MlkitFaceDetector();
        faces = new ArrayList<>();
    }

    @Override
    public void onCleared() {
        // When cleared, it recycles every bean's bitmap and empties the list, so no bean bitmap
        // may be drawn after the view model ends.
        Iterator<FaceSelectBean> iterator = faces.iterator();
        while (iterator.hasNext()) {
            FaceSelectBean bean = iterator.next();
            bean.bitmap.recycle();
        }

        faces.clear();
    }
}
