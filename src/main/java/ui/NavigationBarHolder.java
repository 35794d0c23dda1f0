package ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The shared NavigationBarChecker. */
public final class NavigationBarHolder {
    public static final Lazy<NavigationBarChecker> checker = LazyKt.lazy(NavigationBarChecker::new);

    private NavigationBarHolder() {
    }
}
