/*
 * Registers the Spring bean named otherContractPayPlanChangeService for
 * IOtherContractPayPlanChangeService. It adds no code, so each call runs BaseServiceImpl's generic
 * logic against OtherContractPayPlanChangeMapper.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.OtherContractPayPlanChangeEntity;
import com.lorlalio.business.other.mapper.OtherContractPayPlanChangeMapper;
import com.lorlalio.business.other.service.IOtherContractPayPlanChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("otherContractPayPlanChangeService")
public class OtherContractPayPlanChangeServiceImpl extends BaseServiceImpl<OtherContractPayPlanChangeMapper, OtherContractPayPlanChangeEntity> implements IOtherContractPayPlanChangeService {

}
