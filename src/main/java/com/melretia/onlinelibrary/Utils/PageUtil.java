package com.melretia.onlinelibrary.Utils;

import com.daldero.library.net.entity.base.PageInfo;

public class PageUtil {
    /**
     * True while the server holds pages after the given one; false without page info.
     */
    public static boolean isMore(PageInfo pageInfo, int page) {
        return pageInfo != null && page < pageInfo.getTotalPage();
    }
}
