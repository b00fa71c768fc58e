package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.TemporarySettlementFeeEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.TemporarySettlementFeeMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.ITemporarySettlementFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  租赁结算费用表服务实现类
 * </p>
 *
 */
@Service("temporarySettlementFeeService")
public class TemporarySettlementFeeServiceImpl extends BaseServiceImpl<TemporarySettlementFeeMapper, TemporarySettlementFeeEntity> implements ITemporarySettlementFeeService {

}
