package com.lorlalio.business.prosub.pricelib.service.impl;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideEntity;
import com.lorlalio.business.prosub.pricelib.mapper.PriceGuideMapper;
import com.lorlalio.business.prosub.pricelib.service.IPriceGuideService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *@Description 供应商报价指导价 服务实现类
 */
@Service("priceGuideService")
public class PriceGuideServiceImpl extends BaseServiceImpl<PriceGuideMapper, PriceGuideEntity> implements IPriceGuideService {

}
