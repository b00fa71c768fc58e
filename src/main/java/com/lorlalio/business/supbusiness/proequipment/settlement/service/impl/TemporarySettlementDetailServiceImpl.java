package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.TemporarySettlementDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.TemporarySettlementDetailMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.ITemporarySettlementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("temporarySettlementDetailService")
public class TemporarySettlementDetailServiceImpl extends BaseServiceImpl<TemporarySettlementDetailMapper, TemporarySettlementDetailEntity> implements ITemporarySettlementDetailService {

}
