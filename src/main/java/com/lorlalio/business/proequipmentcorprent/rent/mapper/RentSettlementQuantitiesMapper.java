package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 计量结算明细信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentSettlementQuantitiesMapper extends BaseCrudMapper<RentSettlementQuantitiesEntity> {

}
