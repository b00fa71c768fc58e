package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.service;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName IPriceGuideDetailService
 * @Description 指导价Service接口
 */
public interface IPriceGuideDetailService extends IBaseService<PriceGuideDetailEntity> {

    /**
     * @Description 指导价明细查询
     */
    List<PriceGuideDetailEntity> queryPriceGuideDetailByDocIds(List<Long> docIdList);
}
