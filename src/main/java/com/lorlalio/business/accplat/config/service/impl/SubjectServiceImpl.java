/*
 * Spring bean named subjectService that takes all its behaviour from BaseServiceImpl, bound to
 * SubjectMapper and SubjectEntity; it adds no methods.
 */
package com.lorlalio.business.accplat.config.service.impl;

import com.lorlalio.business.accplat.config.bean.SubjectEntity;
import com.lorlalio.business.accplat.config.mapper.SubjectMapper;
import com.lorlalio.business.accplat.config.service.ISubjectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subjectService")
public class SubjectServiceImpl extends BaseServiceImpl<SubjectMapper, SubjectEntity> implements ISubjectService {
}
