/*
 * Service contract for use records: generic CRUD inherited from IBaseService plus three
 * supplier-facing operations, sending a record out, asking the supplier to void its copy, and
 * storing the supplier's signature callback read from an HTTP request.
 */
package com.lorlalio.business.proequipmentcorprent.userecord.service;

import com.lorlalio.business.proequipmentcorprent.userecord.bean.UseRecordEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IUseRecordService extends IBaseService<UseRecordEntity> {

    /**
     * 推送给供应商
     */
    boolean pushBillToSupCenter(UseRecordEntity entity, String billTypeCode);

    /**
     * 通知供应商单据作废
     * @param entity
     * @param billTypeCode
     * @return
     */
    CommonResponse<String> updatePushBill(UseRecordEntity entity, String billTypeCode);

    /**
     * 更新单据签字信息
     * @param req
     */
    String updateBillSupSignSyncInfo(HttpServletRequest req);

}
