package com.lorlalio.business.tender.template.service;

import com.lorlalio.business.tender.template.bean.TemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 评分模板 服务类
 * </p>
 *
 */
public interface ITemplateService extends IBaseService<TemplateEntity> {

}
