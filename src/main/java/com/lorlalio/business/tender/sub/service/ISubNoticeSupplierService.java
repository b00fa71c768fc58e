/*
 * Declares the bid opening supplier service and adds one state update by id.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包开标供应商服务类
 *
 */
public interface ISubNoticeSupplierService extends IBaseService<SubNoticeSupplierEntity> {

    /**
     * Reports its outcome as a boxed Boolean, not a primitive.
     */
    Boolean updateState(Long id);
}
