/*
 * Declares a MapStruct conversion from a list of ProjectLogTypeEntity records to LedgerTypeEntity
 * records; ProjectLogTypeMapperImpl in this package supplies the body.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerTypeEntity;
import com.lorlalio.business.probuilddiary.project.annotation.MappingIgnore;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogTypeEntity;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ProjectLogTypeMapper {


    /**
     * Mappers.getMapper loads the class named after this interface plus an Impl suffix, so callers
     * share this one constant.
     */
    ProjectLogTypeMapper INSTANCE = Mappers.getMapper(ProjectLogTypeMapper.class);

    @MappingIgnore
    List<LedgerTypeEntity> transToLedgerTypeEntity(List<ProjectLogTypeEntity> projectLogTypeEntityList);

}
