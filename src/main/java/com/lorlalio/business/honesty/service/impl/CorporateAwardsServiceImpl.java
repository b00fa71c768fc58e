/*
 * Spring bean corporateAwardsService for CorporateAwardsEntity. All ICorporateAwardsService
 * operations are inherited from BaseServiceImpl, which works through CorporateAwardsMapper.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.CorporateAwardsEntity;
import com.lorlalio.business.honesty.mapper.CorporateAwardsMapper;
import com.lorlalio.business.honesty.service.ICorporateAwardsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("corporateAwardsService")
public class CorporateAwardsServiceImpl extends BaseServiceImpl<CorporateAwardsMapper, CorporateAwardsEntity> implements ICorporateAwardsService {
}
