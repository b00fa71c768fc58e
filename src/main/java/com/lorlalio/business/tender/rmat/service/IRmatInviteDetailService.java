/*
 * Service contract for RmatInviteDetailEntity that adds one delete keyed by an invite id.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatInviteDetailService extends IBaseService<RmatInviteDetailEntity> {




    public void delByInviteId(Long id);
}
