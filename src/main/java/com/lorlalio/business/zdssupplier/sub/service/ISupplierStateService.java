/*
 * Service contract for SupplierStateEntity records. It adds pushErp, which takes one entity and
 * returns a String.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierStateService  extends IBaseService<SupplierStateEntity> {
    String pushErp(SupplierStateEntity stateEntity);
}
