/*
 * ViewModel holding a single observable Boolean that starts with no value.
 */
package app.ui.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FlagViewModel extends ViewModel {
    public final MutableLiveData<Boolean> boolState = new MutableLiveData<>();
}
