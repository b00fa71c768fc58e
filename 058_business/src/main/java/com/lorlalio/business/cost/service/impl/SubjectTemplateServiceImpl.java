package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.SubjectTemplateEntity;
import com.lorlalio.business.cost.mapper.SubjectTemplateMapper;
import com.lorlalio.business.cost.service.ISubjectTemplateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 科目模板 服务实现类
 */
@Service("subjectTemplateService")
public class SubjectTemplateServiceImpl extends BaseServiceImpl<SubjectTemplateMapper, SubjectTemplateEntity> implements ISubjectTemplateService {

}
