/*
 * Declares the MyBatis mapper for EquipUseApplyEntity, taking every operation from BaseCrudMapper
 * without adding any.
 */
package com.lorlalio.business.prosub.equip.mapper;

import com.lorlalio.business.prosub.equip.bean.EquipUseApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipUseApplyMapper extends BaseCrudMapper<EquipUseApplyEntity> {

}
