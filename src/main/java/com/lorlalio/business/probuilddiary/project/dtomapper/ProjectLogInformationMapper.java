/*
 * Declares the list conversion from project log information rows to ledger information rows,
 * exposed through an INSTANCE that MapStruct's Mappers.getMapper loads from the matching Impl
 * class.
 */
package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerInformationEntity;
import com.lorlalio.business.probuilddiary.project.annotation.MappingIgnore;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogInformationEntity;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ProjectLogInformationMapper {
    ProjectLogInformationMapper INSTANCE = Mappers.getMapper(ProjectLogInformationMapper.class);

    @MappingIgnore
    List<LedgerInformationEntity> transToLedgerInformationEntity(List<ProjectLogInformationEntity> projectLogInformationEntityList);
}
