/*
 * Service contract for RmatNoticeSupplierEntity that adds one state update keyed by a notice id
 * and returning a Boolean.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatNoticeSupplierService extends IBaseService<RmatNoticeSupplierEntity> {

    public Boolean updateState(Long noticeId);

}
