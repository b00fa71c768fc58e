package com.lorlalio.business.pro.pricelib.service.impl;

import com.lorlalio.business.pro.pricelib.bean.PriceGuideEntity;
import com.lorlalio.business.pro.pricelib.mapper.PriceGuideMapper;
import com.lorlalio.business.pro.pricelib.service.IPriceGuideService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 价格指导价 实现类
 */
@Service("priceGuideService")
public class PriceGuideServiceImpl extends BaseServiceImpl<PriceGuideMapper, PriceGuideEntity> implements IPriceGuideService {

}
