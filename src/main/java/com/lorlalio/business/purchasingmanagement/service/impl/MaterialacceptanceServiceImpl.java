/*
 * Spring service for MaterialacceptanceEntity whose entire behaviour comes from BaseServiceImpl
 * working through MaterialacceptanceMapper; the class body is empty.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialacceptanceEntity;
import com.lorlalio.business.purchasingmanagement.mapper.MaterialacceptanceMapper;
import com.lorlalio.business.purchasingmanagement.service.IMaterialacceptanceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name materialacceptanceService is the name that by-name injection or lookup
 * must use.
 */
@Service("materialacceptanceService")
public class MaterialacceptanceServiceImpl extends BaseServiceImpl<MaterialacceptanceMapper, MaterialacceptanceEntity> implements IMaterialacceptanceService {

}
