/*
 * Rent settlement service registered as rentSettlementService. It adds nothing to the base
 * service, and the equipment APIs use its selectById, list, queryPage and saveOrUpdate.
 */
package com.lorlalio.business.equipment.service.impl;

import com.lorlalio.business.equipment.bean.RentSettlementEntity;
import com.lorlalio.business.equipment.mapper.RentSettlementMapper;
import com.lorlalio.business.equipment.service.IRentSettlementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("rentSettlementService")
public class RentSettlementServiceImpl extends BaseServiceImpl<RentSettlementMapper, RentSettlementEntity> implements IRentSettlementService {
}
