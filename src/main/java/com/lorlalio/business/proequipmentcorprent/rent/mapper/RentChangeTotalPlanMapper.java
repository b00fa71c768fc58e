/*
 * Declares the CRUD mapper for total plan change entities and adds nothing to the inherited base
 * operations.
 */
package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeTotalPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentChangeTotalPlanMapper extends BaseCrudMapper<RentChangeTotalPlanEntity> {
}
