/*
 * Service contract for supplier change records, layered on IBaseService operations for
 * MatSupplierChangeEntity, with methods working in VOs, a change entity and a raw
 * HttpServletRequest.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierChangeVO;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 供应商信息变更主表 服务类
 * </p>
 *
 */
public interface IMatSupplierChangeService extends IBaseService<MatSupplierChangeEntity> {


    /**
     * Returns MatSupplierVO rather than a change VO.
     */
    MatSupplierVO querySupplier(Long supplierId);

    /**
     * saveChangeBySupplierId below yields the same result type from only a supplier id.
     */
    MatSupplierChangeVO saveOrUpdate(MatSupplierChangeVO changeVO);

    MatSupplierChangeVO saveChangeBySupplierId(Long supplierId);

    /**
     * Takes three keys: a String code, a Long tempId and a Long supplierId.
     */
    MatSupplierChangeVO TYCDetail(String code, Long tempId, Long supplierId);

    /**
     * Returns a Long, whereas IMatSupplierAccessService.pushBill returns a String.
     */
    Long pushBillToSupCenter(MatSupplierChangeEntity changeEntity);

    /**
     * Takes the whole HttpServletRequest rather than typed parameters and returns a String.
     */
    String syncBillStatus(HttpServletRequest request);
}
