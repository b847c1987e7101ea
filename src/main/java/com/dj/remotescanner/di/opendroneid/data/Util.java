/*
 * Reports what changed between successive sets delivered to an androidx Observer. Each new set is
 * compared with the one before it: elements only in the new set go to onAdded, and elements only
 * in the old set go to onRemoved. Subclasses override these empty hooks.
 */
package com.dj.remotescanner.di.opendroneid.data;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Util {

    /**
     * Builds a new HashSet of the elements of l that r lacks, e.g. l={1,2}, r={2,3} gives {1}.
     */
    private static <E> Set<E> difference(Set<? extends E> l, Set<? extends E> r) {
        HashSet<E> diff = new HashSet<>();
        for (E e : l) {
            if (!r.contains(e)) {
                diff.add(e);
            }
        }
        return diff;
    }

    public static class SetDifference<T> {
        final Set<T> added;
        final Set<T> removed;

        SetDifference(Set<? extends T> current, Set<? extends T> old) {
            this.added = difference(current, old);
            this.removed = difference(old, current);
        }
    }

    public static class DiffObserver<T> implements Observer<Set<T>> {
        /**
         * Starting empty means the first set is reported entirely as added.
         */
        Set<T> last = Collections.emptySet();

        public void onAdded(Collection<T> added) {
        }

        public void onRemoved(Collection<T> removed) {
        }

        @Override
        public void onChanged(Set<T> next) {
            final SetDifference<T> diff = new SetDifference<>(next, last);
            // Hooks run only for non-empty changes, added before removed.
            if (!diff.added.isEmpty()) {
                onAdded(diff.added);
            }
            if (!diff.removed.isEmpty()) {
                onRemoved(diff.removed);
            }
            last = next;
        }
    }
}
