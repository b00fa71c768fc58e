/*
 * Declares how project log examine rows become ledger examine rows; the shared INSTANCE is
 * obtained through MapStruct's Mappers.getMapper, which loads this interface's Impl class.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerExamineEntity;
import com.lorlalio.business.probuilddiary.project.annotation.MappingIgnore;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogExamineEntity;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ProjectLogExamineMapper {
    ProjectLogExamineMapper INSTANCE = Mappers.getMapper(ProjectLogExamineMapper.class);

    @MappingIgnore
    List<LedgerExamineEntity> transToLedgerExamineEntity(List<ProjectLogExamineEntity> projectLogExamineEntityList);
}
