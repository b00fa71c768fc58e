/*
 * Service contract for templates. saveUpdate takes and returns a TemplateVO, and query loads one
 * TemplateVO by id, alongside the inherited IBaseService operations.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.TemplateEntity;
import com.lorlalio.business.tender.expert.vo.TemplateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemplateService extends IBaseService<TemplateEntity> {

    public TemplateVO saveUpdate(TemplateVO templateVO);

    public TemplateVO query(Long id);
}
