/*
 * Declares nothing of its own, so its operations are exactly those that BaseCrudMapper provides
 * for RentCheckBeforeEntity.
 */
package com.lorlalio.business.proequipmentcorprent.check.mapper;

import com.lorlalio.business.proequipmentcorprent.check.bean.RentCheckBeforeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentCheckBeforeMapper extends BaseCrudMapper<RentCheckBeforeEntity> {
}
