/*
 * Declares the service contract for SupplierInviteFlowEntity records, adding a saveOrUpdate that
 * takes and returns a SupplierInviteFlowVO.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierInviteFlowEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierInviteFlowVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierInviteFlowService extends IBaseService<SupplierInviteFlowEntity> {
    public SupplierInviteFlowVO saveOrUpdate(SupplierInviteFlowVO supplierInviteFlow);


}
