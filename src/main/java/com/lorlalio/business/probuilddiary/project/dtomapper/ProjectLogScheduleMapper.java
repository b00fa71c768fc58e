/*
 * Declares how a list of project log schedule entities becomes a list of ledger schedule entities,
 * and exposes one shared mapper instance for the conversion.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerScheduleEntity;
import com.lorlalio.business.probuilddiary.project.annotation.MappingIgnore;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogScheduleEntity;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ProjectLogScheduleMapper {
    /**
     * Mappers.getMapper loads ProjectLogScheduleMapperImpl from this package and keeps the one
     * instance it creates when this interface is initialized.
     */
    ProjectLogScheduleMapper INSTANCE = Mappers.getMapper(ProjectLogScheduleMapper.class);
    @MappingIgnore
    List<LedgerScheduleEntity> transToLedgerScheduleEntity(List<ProjectLogScheduleEntity> projectLogScheduleEntityList);
}
