/*
 * Extends the generic base service for supplier change entities with a running check keyed by
 * supplier id, a bill save, status updates, approver lookup and message sending.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * 供应商变更接口
 */
public interface IMatSupplierChangeService extends IBaseService<MatSupplierChangeEntity> {

    Boolean validateRunning(Long supplierId, Long paramId);

    /**
     * Reads its input straight from the servlet request and returns a Long.
     */
    Long saveSyncBill(HttpServletRequest request);

    String updateBillStatus(MatSupplierChangeVO changeVO);

    JSONArray getApprUserList(Long changeId);

    /**
     * Takes a change entity and a template name.
     */
    void sendMsg(MatSupplierChangeEntity changeEntity, String templateName);
}
