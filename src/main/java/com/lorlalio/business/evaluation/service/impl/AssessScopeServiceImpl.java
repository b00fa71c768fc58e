/*
 * Spring service "assessScopeService" for assessment-scope records. All of its data access comes
 * from BaseServiceImpl bound to AssessScopeMapper and AssessScopeEntity, and nothing is added
 * here.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.lorlalio.business.evaluation.bean.AssessScopeEntity;
import com.lorlalio.business.evaluation.mapper.AssessScopeMapper;
import com.lorlalio.business.evaluation.service.IAssessScopeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assessScopeService")
public class AssessScopeServiceImpl extends BaseServiceImpl<AssessScopeMapper, AssessScopeEntity> implements IAssessScopeService {

}
