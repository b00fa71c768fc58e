/*
 * Service contract for PriceGuideDetailEntity records, adding one lookup by a list of document
 * ids.
 */
package com.lorlalio.business.prosub.pricelib.service;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 *@Description 供应商报价指导价明细 服务类
 */
public interface IPriceGuideDetailService extends IBaseService<PriceGuideDetailEntity> {

    /**
     * Returns entities, not view objects, for the given id list.
     */
    List<PriceGuideDetailEntity> queryPriceGuideDetailByDocIds(List<Long> docIdList);
}
