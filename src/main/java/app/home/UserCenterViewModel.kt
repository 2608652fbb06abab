package app.home

import app.viewmodel.BaseViewModel
import app.viewmodel.ResourceUiState
import com.pelvivel.app.cylador.data.bean.WorkerBean

/** The user centre's works: the files of the three work folders, newest first. */
class UserCenterViewModel : BaseViewModel() {
    val uiState = ResourceUiState<List<WorkerBean>>()
}
