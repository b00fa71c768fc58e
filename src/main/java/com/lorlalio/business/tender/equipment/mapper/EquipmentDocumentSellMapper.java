/*
 * MyBatis mapper for EquipmentDocumentSellEntity that adds one list query keyed by a document id.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSellEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EquipmentDocumentSellMapper extends BaseCrudMapper<EquipmentDocumentSellEntity> {
    List<EquipmentDocumentSellEntity> selectMaterialType(@Param("documentId") Long documentId);
}
