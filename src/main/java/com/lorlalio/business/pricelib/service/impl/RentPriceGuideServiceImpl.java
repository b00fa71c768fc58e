/*
 * Binds RentPriceGuideMapper and RentPriceGuideEntity into BaseServiceImpl and exposes the result
 * as the Spring bean rentPriceGuideService; it adds no code, so every operation comes from the
 * base class.
 */
package com.lorlalio.business.pricelib.service.impl;

import com.lorlalio.business.pricelib.bean.RentPriceGuideEntity;
import com.lorlalio.business.pricelib.mapper.RentPriceGuideMapper;
import com.lorlalio.business.pricelib.service.IRentPriceGuideService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentPriceGuideService")
public class RentPriceGuideServiceImpl extends BaseServiceImpl<RentPriceGuideMapper, RentPriceGuideEntity> implements IRentPriceGuideService {

}
