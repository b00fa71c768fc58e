/*
 * Spring bean implementing IFilingTypeService with only BaseServiceImpl behaviour over
 * FilingTypeMapper. The controller and ContractFilingServiceImpl use it to find filing types by
 * contract sub type.
 */
package com.lorlalio.business.contractbase.filing.service.impl;

import com.lorlalio.business.contractbase.filing.entity.FilingTypeEntity;
import com.lorlalio.business.contractbase.filing.mapper.FilingTypeMapper;
import com.lorlalio.business.contractbase.filing.service.IFilingTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class FilingTypeServiceImpl extends BaseServiceImpl<FilingTypeMapper, FilingTypeEntity> implements IFilingTypeService {

}
