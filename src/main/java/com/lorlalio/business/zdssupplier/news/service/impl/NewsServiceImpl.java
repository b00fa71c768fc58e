/*
 * Sends one news notice to a supplier linker. It turns the NewsNoticeVO into a fastjson JSONObject
 * and hands that same object first to the SMS sender and then to the mail sender.
 */
package com.lorlalio.business.zdssupplier.news.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.common.utils.NewsNoticeUtil;
import com.lorlalio.business.zdssupplier.news.service.INewsService;
import com.lorlalio.business.zdssupplier.news.vo.NewsNoticeVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("newsService")
public class NewsServiceImpl implements INewsService {

    @Autowired
    private NewsNoticeUtil<NewsNoticeVO> newsNoticeUtil;

    @Override
    public void noticeSupplier(NewsNoticeVO newsNoticeVO) {
        // JSON.toJSON turns the bean into a JSONObject keyed by property name, such as title or
        // linkPhone.
        JSONObject entity = (JSONObject) JSON.toJSON(newsNoticeVO);
        newsNoticeUtil.sendNewsSms(entity);
        // This runs only if sendNewsSms returns normally. An exception from the SMS step means no
        // mail is sent.
        newsNoticeUtil.sendNewsEmail(entity);
    }
}
