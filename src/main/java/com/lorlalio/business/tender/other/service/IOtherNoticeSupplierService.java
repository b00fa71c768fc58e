/*
 * Declares a state update for OtherNoticeSupplierEntity, keyed by one notice-supplier id, on top
 * of the IBaseService operations.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料招标公告投标供应商 服务类
 * </p>
 *
 */
public interface IOtherNoticeSupplierService extends IBaseService<OtherNoticeSupplierEntity> {

    /**
     * Returns a boxed Boolean, which may be null.
     */
    Boolean updateState(Long noticeSupplierId);

}
