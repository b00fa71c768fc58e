/*
 * Spring service bean named priceGuideDetailService. It gets the base CRUD methods from
 * BaseServiceImpl and answers the document-id lookup through the bound PriceGuideDetailMapper.
 */
package com.lorlalio.business.prosub.pricelib.service.impl;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.business.prosub.pricelib.mapper.PriceGuideDetailMapper;
import com.lorlalio.business.prosub.pricelib.service.IPriceGuideDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 *@Description 供应商报价指导价明细 服务实现类
 */
@Service("priceGuideDetailService")
public class PriceGuideDetailServiceImpl extends BaseServiceImpl<PriceGuideDetailMapper, PriceGuideDetailEntity> implements IPriceGuideDetailService {

    @Override
    public List<PriceGuideDetailEntity> queryPriceGuideDetailByDocIds(List<Long> docIdList) {
        // The list reaches the mapper as is, with no null or empty check here, so the outcome for
        // those cases rests on the mapper query.
        return baseMapper.queryPriceGuideDetailByDocIds(docIdList);
    }
}
