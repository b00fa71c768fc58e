/*
 * Spring service "claimSubService" for ClaimSubEntity that declares no members of its own. All of
 * its data access is inherited from BaseServiceImpl over ClaimSubMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ClaimSubEntity;
import com.lorlalio.business.pro.income.mapper.ClaimSubMapper;
import com.lorlalio.business.pro.income.service.IClaimSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("claimSubService")
public class ClaimSubServiceImpl extends BaseServiceImpl<ClaimSubMapper, ClaimSubEntity> implements IClaimSubService {

}
