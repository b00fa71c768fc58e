/*
 * Declares how a list of project log "other" entities becomes a list of ledger "other" entities,
 * and exposes one shared mapper instance for the conversion.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerOtherEntity;
import com.lorlalio.business.probuilddiary.project.annotation.MappingIgnore;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogOtherEntity;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ProjectLogOtherMapper {
    /**
     * The mapper library finds and creates ProjectLogOtherMapperImpl from this package once, when
     * this interface is initialized.
     */
    ProjectLogOtherMapper INSTANCE = Mappers.getMapper(ProjectLogOtherMapper.class);
    @MappingIgnore
    List<LedgerOtherEntity> transToLedgerOtherEntity(List<ProjectLogOtherEntity> projectLogOtherEntity);
}
