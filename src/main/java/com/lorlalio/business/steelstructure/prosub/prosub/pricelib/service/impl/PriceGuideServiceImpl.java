package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.service.impl;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.pricelib.mapper.PriceGuideMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.pricelib.service.IPriceGuideService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName PriceGuideServiceImpl.java
 * @Description 指导价Service实现类
 */

@Service("priceGuideService")
public class PriceGuideServiceImpl extends BaseServiceImpl<PriceGuideMapper, PriceGuideEntity> implements IPriceGuideService {

}
