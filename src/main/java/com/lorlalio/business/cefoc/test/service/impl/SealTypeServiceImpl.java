/*
 * Service for SealTypeEntity, registered as sealTypeService; it adds nothing, so every operation
 * comes from BaseServiceImpl typed on SealTypeMapper.
 */
package com.lorlalio.business.cefoc.test.service.impl;

import com.lorlalio.business.cefoc.test.bean.SealTypeEntity;
import com.lorlalio.business.cefoc.test.mapper.SealTypeMapper;
import com.lorlalio.business.cefoc.test.service.ISealTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sealTypeService")
public class SealTypeServiceImpl extends BaseServiceImpl<SealTypeMapper, SealTypeEntity> implements ISealTypeService {

}
