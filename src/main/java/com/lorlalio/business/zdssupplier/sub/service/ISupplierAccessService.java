/*
 * Declares the operations on SupplierAccessEntity records that go beyond IBaseService. A
 * SupplierAccessVO is saved directly, or a raw HttpServletRequest is turned into a saved record
 * identified by a Long. Detail lookups run either by keyword within a tenantId or by id, and
 * validateUnique checks a name and credit code against an id.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierAccessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ISupplierAccessService extends IBaseService<SupplierAccessEntity> {

    public SupplierAccessVO saveOrUpdate(SupplierAccessVO supplierAccess);

    public Long saveSyncBill(HttpServletRequest httpRequest);


    SupplierAccessVO TYCDetail(String keyword, Long tenantId);

    Boolean validateUnique(String name, String creditCode, Long id);

    SupplierAccessVO syncDetailBill(Long id);
}
