package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementRentalEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 结算登记单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentSettlementRentalMapper extends BaseCrudMapper<RentSettlementRentalEntity> {

}
