package com.lorlalio.business.probuilddiary.person.service;

import com.lorlalio.business.probuilddiary.person.bean.TemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 问题库问题模板表服务接口
 *
 */
public interface ITemplateService  extends IBaseService<TemplateEntity> {

}
