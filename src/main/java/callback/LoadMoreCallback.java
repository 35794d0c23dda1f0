package callback;

/**
 * Told by a picker tab page when its data changed (update) and when a load-more batch has been
 * added (onLoadMoreFinished).
 */
public interface LoadMoreCallback {
    void update();

    void onLoadMoreFinished();
}
