/*
 * Service contract for news items: saving one from a view object with its attachments, and
 * deleting one by its string id.
 */
package com.lorlalio.business.zdssupbusiness.news.service;

import com.lorlalio.business.zdssupbusiness.news.bean.NewsEntity;
import com.lorlalio.business.zdssupbusiness.news.vo.NewsVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface INewsService extends IBaseService<NewsEntity> {

    Boolean insertNews(NewsVO news);

    Boolean delete(String id);
}
