/*
 * Declares the service contract for template detail entities, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubInviteTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubInviteTemplateDetailService extends IBaseService<SubInviteTemplateDetailEntity> {

}
