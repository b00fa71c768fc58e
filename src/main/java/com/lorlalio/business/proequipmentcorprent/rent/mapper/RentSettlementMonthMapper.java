package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementMonthEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 月租赁结算型明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentSettlementMonthMapper extends BaseCrudMapper<RentSettlementMonthEntity> {

}
