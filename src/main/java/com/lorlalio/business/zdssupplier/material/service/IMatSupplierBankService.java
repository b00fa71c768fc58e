/*
 * Service contract for MatSupplierBankEntity records; it declares nothing beyond IBaseService.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatSupplierBankService extends IBaseService<MatSupplierBankEntity> {
}
