package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.TemplateEntity;
import com.lorlalio.business.probuilddiary.person.mapper.TemplateMapper;
import com.lorlalio.business.probuilddiary.person.service.ITemplateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 问题库问题模板表服务实现类
 *
 */
@Service("templateService")
public class TemplateServiceImpl extends BaseServiceImpl<TemplateMapper, TemplateEntity> implements ITemplateService {

}
