package com.lorlalio.business.tender.template.service;

import com.lorlalio.business.tender.template.bean.TemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 
 * 评分模板
 */
public interface ITemplateDetailService extends IBaseService<TemplateDetailEntity> {
}
