/*
 * Declares the equipment list conversion to ledger equipment rows; INSTANCE comes from MapStruct's
 * Mappers.getMapper, which loads the class named after this interface with an Impl suffix.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEquipmentEntity;
import com.lorlalio.business.probuilddiary.project.annotation.MappingIgnore;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEquipmentEntity;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ProjectLogEquipmentMapper {
    ProjectLogEquipmentMapper INSTANCE = Mappers.getMapper(ProjectLogEquipmentMapper.class);

    @MappingIgnore
    List<LedgerEquipmentEntity> transToLedgerEquipmentEntity(List<ProjectLogEquipmentEntity> projectLogEquipmentEntityList);
}
