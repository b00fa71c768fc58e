/*
 * Service contract for RmatInviteRepairEntity that adds nothing to IBaseService, so callers get
 * only inherited operations.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatInviteRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatInviteRepairService extends IBaseService<RmatInviteRepairEntity> {


}
