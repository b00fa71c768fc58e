/*
 * Spring service bean named priceGuideDetailService that fetches PriceGuideDetailEntity rows for a
 * list of material ids by passing the list straight to its mapper.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.business.zdsmaterial.pricelib.mapper.PriceGuideDetailMapper;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceGuideDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("priceGuideDetailService")
public class PriceGuideDetailServiceImpl extends BaseServiceImpl<PriceGuideDetailMapper, PriceGuideDetailEntity> implements IPriceGuideDetailService {

    /**
     * The list is not checked here, so null, empty or duplicate ids reach the mapper query
     * unchanged, and its result is returned as is.
     */
    @Override
    public List<PriceGuideDetailEntity> queryPriceGuideDetailByMaterialIds(List<Long> materialList) {
        return baseMapper.queryPriceGuideDetailByMaterialIds(materialList);
    }
}
