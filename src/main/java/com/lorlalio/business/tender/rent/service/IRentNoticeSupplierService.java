/*
 * Binds IBaseService to RentNoticeSupplierEntity and adds a state update keyed by a notice id that
 * returns a Boolean.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentNoticeSupplierService extends IBaseService<RentNoticeSupplierEntity> {

    public Boolean updateState(Long noticeId);
}
