/*
 * Declares the service contract for clause entities, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubInviteClauseService extends IBaseService<SubInviteClauseEntity> {

}
