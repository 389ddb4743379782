package app.ui.model;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.t_2;

/**
 * Its only state is boolState, final and never replaced.
 */
public final class FlagViewModel extends c0_2 {
    public final t_2<Boolean> boolState = new t_2<>();
}
