/*
 * Service contract for RmatInviteClauseEntity that adds no methods to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatInviteClauseService extends IBaseService<RmatInviteClauseEntity> {


}
