/*
 * Spring service for guide detail entities built on BaseServiceImpl with
 * RentPriceGuideDetailMapper, adding one lookup by document ids.
 */
package com.lorlalio.business.pricelib.service.impl;

import com.lorlalio.business.pricelib.bean.RentPriceGuideDetailEntity;
import com.lorlalio.business.pricelib.mapper.RentPriceGuideDetailMapper;
import com.lorlalio.business.pricelib.service.IRentPriceGuideDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("rentPriceGuideDetailService")
public class RentPriceGuideDetailServiceImpl extends BaseServiceImpl<RentPriceGuideDetailMapper, RentPriceGuideDetailEntity> implements IRentPriceGuideDetailService {
    /**
     * Hands the id list to baseMapper unchanged; empty, null or duplicate ids behave however that
     * mapper query treats them.
     */
    @Override
    public List<RentPriceGuideDetailEntity> queryPriceGuideDetailByDocIds(List<Long> docIdList) {
        return this.baseMapper.queryPriceGuideDetailByDocIds(docIdList);
    }

}
