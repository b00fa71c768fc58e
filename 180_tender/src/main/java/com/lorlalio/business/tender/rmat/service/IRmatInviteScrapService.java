/*
 * Service contract for RmatInviteScrapEntity adding nothing to IBaseService, so callers get only
 * inherited operations.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatInviteScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatInviteScrapService extends IBaseService<RmatInviteScrapEntity> {


}
