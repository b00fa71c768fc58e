/*
 * Declares the operations on SupplierChangeEntity records that go beyond IBaseService. Data moves
 * as SupplierChangeVO objects, as fastjson JSONObject or JSONArray results, and, for saveSyncBill,
 * as a raw HttpServletRequest. Callers pick records by Long ids, supplierId or tenantId, and the
 * contract itself fixes no call order or shared state.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ISupplierChangeService extends IBaseService<SupplierChangeEntity> {


    public SupplierChangeVO saveOrUpdate(SupplierChangeVO supplierChange);

    public SupplierChangeVO saveChangeBySupplierId(Long supplierId);

    SupplierChangeVO TYCDetail(String creditCode, Long id, Long supplierId);

    Boolean validateRunning(Long supplierId, Long id);

    Long saveSyncBill(HttpServletRequest httpRequest);

    String updateBillStatus(SupplierChangeVO supplierChangeVO);

    /**
     * Has the same String result as the one-argument overload, plus a Boolean revoke flag. The
     * implementing class decides what that flag changes.
     */
    String updateBillStatus(SupplierChangeVO supplierChangeVO, Boolean revoke);

    JSONObject contrast(Long id);


    Boolean pushToHistory(Long id, Long tenantId);

    JSONArray getSupplierApprList(Long supplierId);

    /**
     * Returns the same JSONArray type as the supplierId overload, but the caller passes a whole
     * SupplierChangeEntity instead of a bare id.
     */
    JSONArray getSupplierApprList(SupplierChangeEntity vo);
}
