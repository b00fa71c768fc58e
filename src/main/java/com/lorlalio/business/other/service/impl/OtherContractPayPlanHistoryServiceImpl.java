/*
 * Registers the Spring bean named otherContractPayPlanHistoryService for
 * IOtherContractPayPlanHistoryService. It adds no code, so each call runs BaseServiceImpl's
 * generic logic against OtherContractPayPlanHistoryMapper.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.OtherContractPayPlanHistoryEntity;
import com.lorlalio.business.other.mapper.OtherContractPayPlanHistoryMapper;
import com.lorlalio.business.other.service.IOtherContractPayPlanHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("otherContractPayPlanHistoryService")
public class OtherContractPayPlanHistoryServiceImpl extends BaseServiceImpl<OtherContractPayPlanHistoryMapper, OtherContractPayPlanHistoryEntity> implements IOtherContractPayPlanHistoryService {

}
