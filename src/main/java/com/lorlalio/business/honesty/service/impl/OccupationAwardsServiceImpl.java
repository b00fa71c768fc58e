/*
 * Spring bean occupationAwardsService for OccupationAwardsEntity. It is empty; its
 * IOccupationAwardsService operations are inherited from BaseServiceImpl over
 * OccupationAwardsMapper.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.OccupationAwardsEntity;
import com.lorlalio.business.honesty.mapper.OccupationAwardsMapper;
import com.lorlalio.business.honesty.service.IOccupationAwardsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("occupationAwardsService")
public class OccupationAwardsServiceImpl extends BaseServiceImpl<OccupationAwardsMapper, OccupationAwardsEntity> implements IOccupationAwardsService {
}
