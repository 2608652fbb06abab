/*
 * Holds the last picked (tag id, position) pair, which ImageDealFragments share through the
 * activity scope.
 */
package app.cylador.imagedeal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

public final class SizeViewModel extends ViewModel {

    public final MutableLiveData<Pair<Integer, Integer>> sizeLiveData = new MutableLiveData<>();
}
