/*
 * Implements the guide price detail service on the shared base service, and hands its one custom
 * query straight to its mapper.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.service.impl;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.pricelib.mapper.PriceGuideDetailMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.pricelib.service.IPriceGuideDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @ClassName PriceGuideDetailServiceImpl.java
 * @Description 指导价Service实现类
 */

@Service("priceGuideDetailService")
public class PriceGuideDetailServiceImpl extends BaseServiceImpl<PriceGuideDetailMapper, PriceGuideDetailEntity> implements IPriceGuideDetailService {

    /**
     * @Description 指导价明细查询
     */
    @Override
    public List<PriceGuideDetailEntity> queryPriceGuideDetailByDocIds(List<Long> docIdList) {
        // Calls the mapper without checking the list, so a null or empty id list gets whatever
        // result the mapper's query gives.
        return baseMapper.queryPriceGuideDetailByDocIds(docIdList);
    }
}
