/*
 * Gives MyBatis access to settlement fee records through the generic CRUD operations inherited
 * from BaseCrudMapper, adding no queries.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.mapper;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRentSettlementFeeMapper extends BaseCrudMapper<OutRentSettlementFeeEntity> {
}
