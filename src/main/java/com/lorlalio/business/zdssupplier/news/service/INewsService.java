package com.lorlalio.business.zdssupplier.news.service;

import com.lorlalio.business.zdssupplier.news.vo.NewsNoticeVO;

public interface INewsService {

    /**
     * Tells the supplier's linker of the news, by SMS to linkPhone and by mail to linkEmail.
     */
    void noticeSupplier(NewsNoticeVO newsNoticeVO);
}
