/*
 * Implements ISubjectService by inheriting everything from BaseServiceImpl over SubjectMapper. The
 * bean name subjectService lets other code look the service up by that name.
 */
package com.lorlalio.business.investmanage.service.impl;

import com.lorlalio.business.investmanage.bean.SubjectEntity;
import com.lorlalio.business.investmanage.mapper.SubjectMapper;
import com.lorlalio.business.investmanage.service.ISubjectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subjectService")
public class SubjectServiceImpl extends BaseServiceImpl<SubjectMapper, SubjectEntity> implements ISubjectService {
}
