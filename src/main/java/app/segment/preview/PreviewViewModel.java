/*
 * Holds the preview screen's shared state. faceImages is the one mutable list that the select,
 * delete and result handlers read and change in place.
 */
package app.segment.preview;

import com.pelvivel.app.cylador.data.bean.FaceImage;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.ResourceUiState;
import app.viewmodel.BaseViewModel;

public final class PreviewViewModel extends BaseViewModel {

    public ImageDealBean dealBean;

    public final ResourceUiState state = new ResourceUiState();

    public final List<FaceImage> faceImages = new ArrayList<>();
}
