/*
 * Provides the temporarySettlementDetailService bean for settlement detail entities. All of its
 * behaviour is inherited from BaseServiceImpl, bound to TemporarySettlementDetailMapper, and it
 * declares no methods of its own.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementDetailEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.mapper.TemporarySettlementDetailMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.ITemporarySettlementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporarySettlementDetailService")
public class TemporarySettlementDetailServiceImpl extends BaseServiceImpl<TemporarySettlementDetailMapper, TemporarySettlementDetailEntity> implements ITemporarySettlementDetailService {

}
