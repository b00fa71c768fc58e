/*
 * Service contract for view records of a news item: it pages the records for one news id, records
 * the current account's view once, and returns two counts keyed by the request's news id.
 */
package com.lorlalio.business.zdssupbusiness.news.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupbusiness.news.bean.NewsBEntity;
import com.lorlalio.business.zdssupbusiness.news.vo.NewsBVO;
import com.lorlalio.business.zdssupbusiness.news.vo.NewsRequest;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface INewsBService extends IBaseService<NewsBEntity> {

    IPage<NewsBVO> page(NewsRequest request);

    /**
     * Takes the news item's numeric id; the implementation stores it as a string and returns true
     * whether or not a new record was written.
     */
    boolean insertNewsB(Long id);
    int getSuppScanNum(NewsRequest request);
    int getUserScanNum(NewsRequest request);
}
