/*
 * Holds the image-list state for ImageFragment: a lazily created ImageRepository and a lazily
 * created ResourceUiState of ImageBean lists. getImageData returns the same instance on every
 * call, so the request the fragment launches and the observers it registers all work on one state
 * object.
 */
package app.home;

import com.pelvivel.app.cylador.data.bean.ImageBean;

import app.remote.continuation.ImageRepository;
import app.viewmodel.BaseViewModel;
import app.viewmodel.ResourceUiState;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImageViewModel extends BaseViewModel {
    public final Lazy<ImageRepository> repository;
    public final Lazy imageData;

    public ImageViewModel() {
        super();
        // Neither the repository nor the state object exists until its lazy is first read.
        this.repository = LazyKt.lazy(() -> new ImageRepository());
        this.imageData = LazyKt.lazy(() -> new ResourceUiState<>());
    }

    public final ResourceUiState<List<ImageBean>> getImageData() {
        return (ResourceUiState) this.imageData.getValue();
    }
}
