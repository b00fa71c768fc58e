/*
 * Spring service for CentralPurTypeEntity that takes all of its behaviour from BaseServiceImpl and
 * is wired to CentralPurTypeMapper. The bean is registered under the name centralPurTypeService,
 * and any lookup by name must use that name.
 */
package com.lorlalio.business.zdstender.requirement.service.impl;

import com.lorlalio.business.zdstender.requirement.bean.CentralPurTypeEntity;
import com.lorlalio.business.zdstender.requirement.mapper.CentralPurTypeMapper;
import com.lorlalio.business.zdstender.requirement.service.ICentralPurTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("centralPurTypeService")
public class CentralPurTypeServiceImpl extends BaseServiceImpl<CentralPurTypeMapper, CentralPurTypeEntity> implements ICentralPurTypeService {

}
