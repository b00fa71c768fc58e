/*
 * Spring service bean "industrialDistributionService" for IndustrialDistributionEntity. It adds
 * nothing of its own and takes every operation from BaseServiceImpl, wired to
 * IndustrialDistributionMapper.
 */
package com.lorlalio.business.bi.service.impl;

import com.lorlalio.business.bi.bean.IndustrialDistributionEntity;
import com.lorlalio.business.bi.mapper.IndustrialDistributionMapper;
import com.lorlalio.business.bi.service.IIndustrialDistributionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("industrialDistributionService")
public class IndustrialDistributionServiceImpl extends BaseServiceImpl<IndustrialDistributionMapper, IndustrialDistributionEntity> implements IIndustrialDistributionService {

}
