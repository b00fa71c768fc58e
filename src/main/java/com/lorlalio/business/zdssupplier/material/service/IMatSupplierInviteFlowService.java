/*
 * Service contract for supplier invite flow records that adds to IBaseService one method to save
 * or update through a MatSupplierInviteFlowVO.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierInviteFlowEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierInviteFlowVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatSupplierInviteFlowService extends IBaseService<MatSupplierInviteFlowEntity> {
    MatSupplierInviteFlowVO saveOrUpdate(MatSupplierInviteFlowVO matSupplierInviteFlow);
}
