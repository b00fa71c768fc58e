package com.lorlalio.business.probuilddiary.project.dtomapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;

import org.mapstruct.factory.Mappers;

/**
 * The header of a ledger from its project log (ProjectLogMapperImpl).
 */
public interface ProjectLogMapper {

    ProjectLogMapper INSTANCE = Mappers.getMapper(ProjectLogMapper.class);

    LedgerEntity transToLedgerEntity(ProjectLogEntity projectLogEntity);
}
