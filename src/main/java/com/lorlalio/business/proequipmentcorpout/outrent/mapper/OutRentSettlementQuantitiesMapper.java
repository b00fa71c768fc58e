/*
 * Gives MyBatis access to settlement quantities records through the generic CRUD operations
 * inherited from BaseCrudMapper, adding no queries of its own.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.mapper;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRentSettlementQuantitiesMapper extends BaseCrudMapper<OutRentSettlementQuantitiesEntity> {
}
