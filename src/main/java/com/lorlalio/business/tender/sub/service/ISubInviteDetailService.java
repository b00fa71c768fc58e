/*
 * Declares the sub-package invite detail service and adds a removal keyed by the invite id.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包招标采购计划明细服务类
 *
 */
public interface ISubInviteDetailService extends IBaseService<SubInviteDetailEntity> {

    void delByInviteId(Long id);
}
