/*
 * Spring bean that serves SchemePlanDetailChangeEntity records through
 * SchemePlanDetailChangeMapper, with all behaviour inherited from BaseServiceImpl.
 */
package com.lorlalio.business.scheme.service.impl;

import com.lorlalio.business.scheme.bean.SchemePlanDetailChangeEntity;
import com.lorlalio.business.scheme.mapper.SchemePlanDetailChangeMapper;
import com.lorlalio.business.scheme.service.ISchemePlanDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup by bean name must use exactly this string.
 */
@Service("schemePlanDetailChangeService")
public class SchemePlanDetailChangeServiceImpl extends BaseServiceImpl<SchemePlanDetailChangeMapper, SchemePlanDetailChangeEntity> implements ISchemePlanDetailChangeService {

}
