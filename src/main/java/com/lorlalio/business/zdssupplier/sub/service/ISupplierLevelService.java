/*
 * Service contract for SupplierLevelEntity records. It adds pushErp, which takes one entity and
 * returns a String.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierLevelEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierLevelService  extends IBaseService<SupplierLevelEntity> {
   String pushErp(SupplierLevelEntity levelEntity);
}
