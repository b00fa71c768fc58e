/*
 * Service contract for PriceContractEntity records. Beyond the inherited base service, it declares
 * paged and single queries driven by a QueryParam, a list query returning PriceTrendVo items, a
 * removal by id and a void operation that takes a Date.
 */
package com.lorlalio.business.prosub.pricelib.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.prosub.pricelib.bean.PriceContractEntity;
import com.lorlalio.business.prosub.pricelib.vo.PriceContractVO;
import com.lorlalio.business.prosub.pricelib.vo.PriceLibVO;
import com.lorlalio.business.prosub.pricelib.vo.PriceTrendVo;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

/**
 *@Description 报价数据主表 服务类
 */
public interface IPriceContractService extends IBaseService<PriceContractEntity> {

    /**
     * Returns an IPage, so callers get the page's records together with its paging totals rather
     * than a bare list.
     */
    IPage<PriceLibVO> queryPriceLibListByTime(QueryParam param);

    /**
     * Takes a Date and returns nothing, so its outcome shows only as stored data or a thrown
     * exception.
     */
    void savePriceContractByTiming(Date date);

    PriceLibVO queryPriceLibDetail(QueryParam param);

    List<PriceTrendVo> queryPriceTrendContractList(QueryParam dateParam);

    void removePriceContractDetail(Long id);

    IPage<PriceContractVO> queryPriceContractListDetail(QueryParam param);
}
