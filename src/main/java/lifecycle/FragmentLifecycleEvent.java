package lifecycle;

/**
 * The Fragment lifecycle callbacks a fragment reports as scope events, in the order they happen.
 */
public enum FragmentLifecycleEvent {
    ON_ATTACH,
    ON_VIEW_CREATED,
    ON_DESTROY_VIEW,
    ON_DETACH
}
