/*
 * Provides the temporarySettlementFeeService bean for settlement fee entities. All of its
 * behaviour is inherited from BaseServiceImpl, bound to TemporarySettlementFeeMapper, and it
 * declares no methods of its own.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementFeeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.mapper.TemporarySettlementFeeMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.ITemporarySettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporarySettlementFeeService")
public class TemporarySettlementFeeServiceImpl extends BaseServiceImpl<TemporarySettlementFeeMapper, TemporarySettlementFeeEntity> implements ITemporarySettlementFeeService {

}
