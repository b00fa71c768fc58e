/*
 * Notice-supplier service for ProsubNoticeSupplierEntity that adds a single state update by id.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 公告报名供应商
 */
public interface IProsubNoticeSupplierService extends IBaseService<ProsubNoticeSupplierEntity> {
    /**
     * The result is a boxed Boolean; unboxing a null result throws NullPointerException.
     */
    Boolean updateState(Long id);
}
