/*
 * Service contract for supplier change bills that extends IBaseService over
 * MatSupplierChangeEntity with saving, creating a change from a supplier id, status updates,
 * comparison, pushing to history and approver lookup. contrast and getApprUserList return fastjson
 * objects rather than typed VOs.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * 采购管理-供应商基本信息-本期变更
 * 服务接口类
 */
public interface IMatSupplierChangeService extends IBaseService<MatSupplierChangeEntity> {
    MatSupplierChangeVO saveOrUpdate(MatSupplierChangeVO changeVO);

    public MatSupplierChangeVO saveChangeBySupplierId(Long id);

    public MatSupplierChangeVO TYCDetail(String creditCode, Long id, Long changeId);

    public Boolean validateRunning(Long id, Long changeId);

    public Long saveSyncBill(HttpServletRequest request);

	public String updateBillStatus(MatSupplierChangeVO changeVO);
    
    /**
     * The flag is a boxed Boolean, so null is a possible argument.
     */
    public String updateBillStatus(MatSupplierChangeVO changeVO, Boolean onlyStatusFlag);

    JSONObject contrast(Long id);

    Boolean pushToHistory(Long id, Long supplierId);

    JSONArray getApprUserList(Long id);
}
