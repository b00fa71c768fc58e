/*
 * Adds to the generic CancelEntity service a check on a cancel and a lookup of the first round's
 * status by invite id.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.CancelEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICancelService extends IBaseService<CancelEntity> {

    void checkCancel(CancelEntity cancelEntity);

    Integer getFirstRoundStatus(String InviteId);
}
