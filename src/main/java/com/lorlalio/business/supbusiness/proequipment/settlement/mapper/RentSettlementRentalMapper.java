package com.lorlalio.business.supbusiness.proequipment.settlement.mapper;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementRentalEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁结算_课租 Mapper 接口
 *
 */
@Mapper
public interface RentSettlementRentalMapper extends BaseCrudMapper<RentSettlementRentalEntity> {

}
