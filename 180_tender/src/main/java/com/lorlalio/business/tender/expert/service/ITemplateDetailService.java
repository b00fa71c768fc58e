/*
 * Service contract for template detail rows, with only the inherited IBaseService operations.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.TemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemplateDetailService extends IBaseService<TemplateDetailEntity> {

}
