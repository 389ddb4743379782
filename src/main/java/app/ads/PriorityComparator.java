package app.ads;

import app.model.AdsBean;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator<T>
{
    // sorts by descending priority
    @Override
    public final int compare(final T first, final T second) {
        // Every element must be an AdsBean, or the cast throws ClassCastException. second goes
        // first on purpose.
        return mb.b_2.a(((AdsBean) second).landenorPriority, ((AdsBean) first).landenorPriority);
    }
}
