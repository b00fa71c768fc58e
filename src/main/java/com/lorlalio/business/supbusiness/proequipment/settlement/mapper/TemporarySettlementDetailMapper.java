package com.lorlalio.business.supbusiness.proequipment.settlement.mapper;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.TemporarySettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时结算明细 Mapper 接口
 *
 */
@Mapper
public interface TemporarySettlementDetailMapper extends BaseCrudMapper<TemporarySettlementDetailEntity> {

}
