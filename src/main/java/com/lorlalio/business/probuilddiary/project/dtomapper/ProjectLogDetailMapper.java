/*
 * Declares the list conversion from project log detail rows to ledger detail rows, with a shared
 * INSTANCE that MapStruct's Mappers.getMapper loads from the class named after this interface plus
 * Impl.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerDetailEntity;
import com.lorlalio.business.probuilddiary.project.annotation.MappingIgnore;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogDetailEntity;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ProjectLogDetailMapper {
    ProjectLogDetailMapper INSTANCE = Mappers.getMapper(ProjectLogDetailMapper.class);

    @MappingIgnore
    List<LedgerDetailEntity> transToLedgerDetailEntity(List<ProjectLogDetailEntity> projectLogDetailEntityList);
}
