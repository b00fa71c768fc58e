/*
 * Implements the guide-price detail service on the shared BaseServiceImpl, where baseMapper is the
 * PriceGuideDetailMapper. The one added query hands its input straight to the mapper method of the
 * same name and returns that result.
 */
package com.lorlalio.business.pro.pricelib.service.impl;

import com.lorlalio.business.pro.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.business.pro.pricelib.mapper.PriceGuideDetailMapper;
import com.lorlalio.business.pro.pricelib.service.IPriceGuideDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 价格指导价明细 实现类
 */
@Service("priceGuideDetailService")
public class PriceGuideDetailServiceImpl extends BaseServiceImpl<PriceGuideDetailMapper, PriceGuideDetailEntity> implements IPriceGuideDetailService {

    /**
     * The material id list reaches the mapper exactly as given; this method does no empty or null
     * check. What comes back for such input is decided by the mapper's query.
     */
    @Override
    public List<PriceGuideDetailEntity> queryPriceGuideDetailByMaterialIds(List<Long> materialList) {
        return baseMapper.queryPriceGuideDetailByMaterialIds(materialList);
    }
}
