/*
 * Service contract for MatSupplierAccessBankEntity records; it declares nothing beyond
 * IBaseService.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatSupplierAccessBankService extends IBaseService<MatSupplierAccessBankEntity> {
}
