/*
 * Service contract for supplier invites that adds saving through a VO, a pushBillToSupCenter call
 * returning a primitive boolean, and status updates in two overloads that both return a String.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierInviteEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierInviteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatSupplierInviteService extends IBaseService<MatSupplierInviteEntity> {
    MatSupplierInviteVO saveOrUpdate(MatSupplierInviteVO matSupplierInvite);

    boolean pushBillToSupCenter(MatSupplierInviteEntity matSupplierInviteEntity);

    String updateBillStatus(MatSupplierInviteVO matSupplierInviteVO);
    
    /**
     * The onlyStatusFlag is a boxed Boolean, so null is a possible argument.
     */
    String updateBillStatus(MatSupplierInviteVO matSupplierInviteVO, Boolean onlyStatusFlag);
}
