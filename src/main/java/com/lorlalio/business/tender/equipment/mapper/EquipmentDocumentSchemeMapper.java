/*
 * MyBatis mapper for EquipmentDocumentSchemeEntity; all its queries come from BaseCrudMapper, and
 * EquipmentDocumentSchemeServiceImpl is built on it.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentDocumentSchemeMapper extends BaseCrudMapper<EquipmentDocumentSchemeEntity> {
}
