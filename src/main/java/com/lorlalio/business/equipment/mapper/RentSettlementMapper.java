/*
 * Gives rent settlement entities the framework's standard CRUD mapper; it declares no queries of
 * its own.
 */
package com.lorlalio.business.equipment.mapper;

import com.lorlalio.business.equipment.bean.RentSettlementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentSettlementMapper extends BaseCrudMapper<RentSettlementEntity> {
}
