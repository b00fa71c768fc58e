/*
 * Declares how a list of project log material entities becomes a list of ledger material entities,
 * and exposes one shared mapper instance for the conversion.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerMaterialEntity;
import com.lorlalio.business.probuilddiary.project.annotation.MappingIgnore;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogMaterialEntity;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ProjectLogMaterialMapper {
    /**
     * Mappers.getMapper loads and instantiates the class named ProjectLogMaterialMapperImpl in
     * this package once, when this interface is initialized.
     */
    ProjectLogMaterialMapper INSTANCE = Mappers.getMapper(ProjectLogMaterialMapper.class);
    @MappingIgnore
    List<LedgerMaterialEntity> transToLedgerMaterialEntity(List<ProjectLogMaterialEntity> projectLogMaterialEntityList);
}
