/*
 * Gives MyBatis access to settlement fragmentary records through the generic CRUD operations
 * inherited from BaseCrudMapper, adding no queries of its own.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.mapper;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementFragmentaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRentSettlementFragmentaryMapper extends BaseCrudMapper<OutRentSettlementFragmentaryEntity> {
}
