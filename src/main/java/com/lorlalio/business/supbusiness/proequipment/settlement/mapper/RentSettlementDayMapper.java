package com.lorlalio.business.supbusiness.proequipment.settlement.mapper;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementDayEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁结算_日租 Mapper 接口
 *
 */
@Mapper
public interface RentSettlementDayMapper extends BaseCrudMapper<RentSettlementDayEntity> {

}
