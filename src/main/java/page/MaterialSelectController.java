/*
 * Contract for an object that exposes a page view and a model and accepts initialize, refresh and
 * release calls.
 */
package page;

import album.ui.MaterialSelectContract;

public interface MaterialSelectController {
    MaterialSelectContract getPageView();

    MaterialSelectPage getModel();

    void refresh();

    void release();

    void initialize();
}
