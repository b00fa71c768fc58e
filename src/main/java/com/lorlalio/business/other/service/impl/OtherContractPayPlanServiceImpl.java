/*
 * Registers the Spring bean named otherContractPayPlanService for IOtherContractPayPlanService. It
 * adds no code, so each call runs BaseServiceImpl's generic logic through
 * OtherContractPayPlanMapper.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.OtherContractPayPlanEntity;
import com.lorlalio.business.other.mapper.OtherContractPayPlanMapper;
import com.lorlalio.business.other.service.IOtherContractPayPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("otherContractPayPlanService")
public class OtherContractPayPlanServiceImpl extends BaseServiceImpl<OtherContractPayPlanMapper, OtherContractPayPlanEntity> implements IOtherContractPayPlanService {

}
