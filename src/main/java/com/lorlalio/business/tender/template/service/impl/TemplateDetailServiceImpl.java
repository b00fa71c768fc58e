package com.lorlalio.business.tender.template.service.impl;

import com.lorlalio.business.tender.template.bean.TemplateDetailEntity;
import com.lorlalio.business.tender.template.mapper.TemplateDetailMapper;
import com.lorlalio.business.tender.template.service.ITemplateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 
 * 评分模板
 */
@Service("templateDetailService")
public class TemplateDetailServiceImpl extends BaseServiceImpl<TemplateDetailMapper, TemplateDetailEntity> implements ITemplateDetailService {

}
