package com.lorlalio.business.tender.template.service.impl;

import com.lorlalio.business.tender.template.bean.TemplateEntity;
import com.lorlalio.business.tender.template.mapper.TemplateMapper;
import com.lorlalio.business.tender.template.service.ITemplateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 评分模板 服务实现类
 * </p>
 *
 */
@Service("templateService")
public class TemplateServiceImpl extends BaseServiceImpl<TemplateMapper, TemplateEntity> implements ITemplateService {

}
