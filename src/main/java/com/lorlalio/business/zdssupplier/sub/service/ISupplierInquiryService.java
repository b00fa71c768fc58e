/*
 * Service contract for SupplierInquiryEntity records. It adds pushErp, which returns a String, and
 * setLevelState, which returns nothing.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierInquiryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierInquiryService  extends IBaseService<SupplierInquiryEntity> {
    /**
     * Same one-entity, String-returning pushErp shape as the level and state services.
     */
    String pushErp(SupplierInquiryEntity inquiryEntity);

    /**
     * 拿到拆分好的字段集合对等级状态--等级类型-的id赋值
     * @param inquiryEntity
     */
    void setLevelState(SupplierInquiryEntity inquiryEntity);
}
