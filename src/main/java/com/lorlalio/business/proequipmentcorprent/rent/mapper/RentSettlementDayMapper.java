package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementDayEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 日租赁结算型明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentSettlementDayMapper extends BaseCrudMapper<RentSettlementDayEntity> {

}
