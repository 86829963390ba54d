/*
 * Callback through which a NewsCategory label receives its injected dependencies.
 */
package app.ui.news;

import com.capgemini.oscar.ui.labels.news.NewsCategory;

public interface NewsAttachListener {
    void onNewsAttached(NewsCategory item);
}
