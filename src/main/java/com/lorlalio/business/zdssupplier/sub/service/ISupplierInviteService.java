/*
 * Declares the operations on SupplierInviteEntity records that go beyond IBaseService. Saving
 * works on a SupplierInviteVO, and pushing to the supplier center takes the entity and reports
 * success as a primitive boolean. Two updateBillStatus overloads return a String, and only the
 * second takes a Boolean revoke flag.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierInviteEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierInviteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierInviteService extends IBaseService<SupplierInviteEntity> {
    public SupplierInviteVO saveOrUpdate(SupplierInviteVO supplierInvite);
    public boolean pushBillToSupCenter(SupplierInviteEntity supplierInvite);
    public String updateBillStatus(SupplierInviteVO supplierInviteVO);

    public String updateBillStatus(SupplierInviteVO supplierInviteVO, Boolean revoke);

}
