// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what headers, listeners and initializers may call on the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    /** Colour resources: the first fills the header and footer, the second tints their spinner. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether the content moves aside while the header shows (otherwise the header lies over it). */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);

    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
