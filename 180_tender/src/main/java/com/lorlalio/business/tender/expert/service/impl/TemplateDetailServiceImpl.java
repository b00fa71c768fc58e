package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.TemplateDetailEntity;
import com.lorlalio.business.tender.expert.mapper.TemplateDetailMapper;
import com.lorlalio.business.tender.expert.service.ITemplateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 评分模板明细
 */
@Service("templateDetailService")
public class TemplateDetailServiceImpl extends BaseServiceImpl<TemplateDetailMapper, TemplateDetailEntity> implements ITemplateDetailService {

}
