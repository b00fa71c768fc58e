/*
 * Declares report queries that return BuyPriceVO rows, paged or unpaged, and BuyPriceDetailVO
 * detail rows, each driven by a QueryParam.
 */
package com.lorlalio.business.material.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.material.vo.BuyPriceDetailVO;
import com.lorlalio.business.material.vo.BuyPriceVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

public interface IReportService {

    /**
     * Takes a MyBatis-Plus Page that carries the paging bounds.
     */
    List<BuyPriceVO> queryBuyPriceList(Page<BuyPriceVO> page, QueryParam param);

    List<BuyPriceVO> queryBuyPriceList(QueryParam param);

    List<BuyPriceDetailVO> queryBuyPriceDetailList(QueryParam param);
}
