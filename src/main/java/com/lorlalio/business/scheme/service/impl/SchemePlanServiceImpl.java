/*
 * Spring bean that serves SchemePlanEntity records through SchemePlanMapper, with all behaviour
 * inherited from BaseServiceImpl.
 */
package com.lorlalio.business.scheme.service.impl;

import com.lorlalio.business.scheme.bean.SchemePlanEntity;
import com.lorlalio.business.scheme.mapper.SchemePlanMapper;
import com.lorlalio.business.scheme.service.ISchemePlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup by bean name must use this exact name.
 */
@Service("schemePlanService")
public class SchemePlanServiceImpl extends BaseServiceImpl<SchemePlanMapper, SchemePlanEntity> implements ISchemePlanService {

}
