/*
 * Declares how a list of project log safety entities becomes a list of ledger safety entities, and
 * exposes one shared mapper instance for the conversion.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerSafetyEntity;
import com.lorlalio.business.probuilddiary.project.annotation.MappingIgnore;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogSafetyEntity;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ProjectLogSafetyMapper {
    /**
     * The implementation class ProjectLogSafetyMapperImpl in this package is located and
     * instantiated once, when this interface is initialized.
     */
    ProjectLogSafetyMapper INSTANCE = Mappers.getMapper(ProjectLogSafetyMapper.class);
    @MappingIgnore
    List<LedgerSafetyEntity> transToLedgerSafetyEntity(List<ProjectLogSafetyEntity> projectLogSafetyEntityList);
}
