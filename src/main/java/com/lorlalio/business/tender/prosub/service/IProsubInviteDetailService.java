/*
 * Invite detail service for ProsubInviteDetailEntity, with one extra delete keyed by an invite id.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 招标-邀请单-清单计划
 */
public interface IProsubInviteDetailService extends IBaseService<ProsubInviteDetailEntity> {

    void delByInviteId(Long id);
}
