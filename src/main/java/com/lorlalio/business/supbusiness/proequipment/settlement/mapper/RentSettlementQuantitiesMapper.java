package com.lorlalio.business.supbusiness.proequipment.settlement.mapper;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁结算_工程量 Mapper 接口
 *
 */
@Mapper
public interface RentSettlementQuantitiesMapper extends BaseCrudMapper<RentSettlementQuantitiesEntity> {

}
