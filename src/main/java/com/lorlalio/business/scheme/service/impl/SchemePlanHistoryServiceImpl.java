/*
 * Spring bean that serves SchemePlanHistoryEntity records through SchemePlanHistoryMapper, with
 * all behaviour inherited from BaseServiceImpl.
 */
package com.lorlalio.business.scheme.service.impl;

import com.lorlalio.business.scheme.bean.SchemePlanHistoryEntity;
import com.lorlalio.business.scheme.mapper.SchemePlanHistoryMapper;
import com.lorlalio.business.scheme.service.ISchemePlanHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup by bean name must use exactly this string.
 */
@Service("schemePlanHistoryService")
public class SchemePlanHistoryServiceImpl extends BaseServiceImpl<SchemePlanHistoryMapper, SchemePlanHistoryEntity> implements ISchemePlanHistoryService {

}
