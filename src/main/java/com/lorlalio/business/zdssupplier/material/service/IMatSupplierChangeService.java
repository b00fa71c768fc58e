package com.lorlalio.business.zdssupplier.material.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * 供应商变更接口
 */
public interface IMatSupplierChangeService extends IBaseService<MatSupplierChangeEntity> {

    MatSupplierChangeVO saveOrUpdate(MatSupplierChangeVO matSupplierChangeVO);

    MatSupplierChangeVO saveChangeBySupplierId(Long supId);

    MatSupplierChangeVO TYCDetail(String currTables, Long supplierId, Long tenantId);

    /**
     * Takes a supplier id plus paramId, the same shape as the single-entity uniqueness check in
     * the linker service.
     */
    Boolean validateRunning(Long supplierId, Long paramId);

    Long saveSyncBill(HttpServletRequest request);

    String updateBillStatus(MatSupplierChangeVO changeVO);

    /**
     * Overload with a reject flag; the one-argument form above carries no such flag.
     */
    String updateBillStatus(MatSupplierChangeVO changeVO, Boolean reject);

    JSONObject contrast(Long id);

    /**
     * result is a Long, so it can carry more than a yes/no outcome.
     */
    Boolean pushToHistory(Long changeId, Long result);

    JSONArray getApprUserList(Long supplierId);

    void sendMsg(MatSupplierChangeEntity changeEntity, String templateName);
}
