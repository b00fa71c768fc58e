/*
 * Spring service for plan-detail history records with no methods of its own. The inherited base
 * service supplies all persistence through the history mapper, and the workflow hooks live in a
 * separate bean.
 */
package com.lorlalio.business.scheme.service.impl;

import com.lorlalio.business.scheme.bean.SchemePlanDetailHistoryEntity;
import com.lorlalio.business.scheme.mapper.SchemePlanDetailHistoryMapper;
import com.lorlalio.business.scheme.service.ISchemePlanDetailHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("schemePlanDetailHistoryService")
public class SchemePlanDetailHistoryServiceImpl extends BaseServiceImpl<SchemePlanDetailHistoryMapper, SchemePlanDetailHistoryEntity> implements ISchemePlanDetailHistoryService {

}
