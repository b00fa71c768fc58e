/*
 * Declares how a list of project log quality entities becomes a list of ledger quality entities,
 * and exposes one shared mapper instance for the conversion.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerQualityEntity;
import com.lorlalio.business.probuilddiary.project.annotation.MappingIgnore;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogQualityEntity;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ProjectLogQualityMapper {
    /**
     * Mappers.getMapper resolves the class ProjectLogQualityMapperImpl next to this interface and
     * creates its single instance when the interface is initialized.
     */
    ProjectLogQualityMapper INSTANCE = Mappers.getMapper(ProjectLogQualityMapper.class);
    @MappingIgnore
    List<LedgerQualityEntity> transToLedgerQualityEntity(List<ProjectLogQualityEntity> projectLogQualityEntityList);
}
