/*
 * Service contract for RmatInviteTemplateDetailEntity that declares nothing beyond the generic
 * operations of IBaseService.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatInviteTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatInviteTemplateDetailService extends IBaseService<RmatInviteTemplateDetailEntity> {


}
