/*
 * Spring service bean "industrialDistributionDetailService" that implements the detail service
 * contract. It inherits all of its behaviour from BaseServiceImpl, which is bound to
 * IndustrialDistributionDetailMapper for IndustrialDistributionDetailEntity rows.
 */
package com.lorlalio.business.bi.service.impl;

import com.lorlalio.business.bi.bean.IndustrialDistributionDetailEntity;
import com.lorlalio.business.bi.mapper.IndustrialDistributionDetailMapper;
import com.lorlalio.business.bi.service.IIndustrialDistributionDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("industrialDistributionDetailService")
public class IndustrialDistributionDetailServiceImpl extends BaseServiceImpl<IndustrialDistributionDetailMapper, IndustrialDistributionDetailEntity> implements IIndustrialDistributionDetailService {

}
