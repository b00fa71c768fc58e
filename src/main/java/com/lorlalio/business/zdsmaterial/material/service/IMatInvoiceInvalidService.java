/*
 * Extends the generic base service for MatInvoiceInvalidEntity with two operations, both keyed by
 * record id. invalidBpmReview also takes a type value string; pushInvalidToErp returns a String
 * result.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceInvalidEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatInvoiceInvalidService extends IBaseService<MatInvoiceInvalidEntity> {

    /**
     * 单据作废审批结束-更新单据作废状态
     *
     * @param id
     * @return void
     */
    void invalidBpmReview(Long id, String invalidTypeValue);

    /**
     * 单据作废，推送作废单到erp
     *
     * @param id
     * @return java.lang.String
     */
    String pushInvalidToErp(Long id);
}
