/*
 * Service contract for OtherInviteClauseEntity that adds nothing beyond what it inherits from
 * IBaseService.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherInviteClauseService extends IBaseService<OtherInviteClauseEntity> {


}
