/*
 * Service contract for news that extends IBaseService's NewsEntity CRUD. It adds detail lookup and
 * delete by id, a paged query that returns NewsVO views, and list queries by tenant id that return
 * raw entities.
 */
package com.lorlalio.business.news.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.ecard.vo.NewsVO;
import com.lorlalio.business.news.bean.NewsEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface INewsService extends IBaseService<NewsEntity> {

    NewsVO queryDetail(Long id);

    void delete(Long id);

    IPage<NewsVO> queryPageByParams(QueryParam param, boolean b);

    List<NewsEntity> queryImageList(Long tenantId);

    List<NewsEntity> queryNewsList(Long tenantId);

    List<NewsEntity> queryIndexNewsList(Long tenantId);

}
