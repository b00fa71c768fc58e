/*
 * Declares the service contract for SupplierBankEntity records, with nothing beyond IBaseService.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;


public interface ISupplierBankService extends IBaseService<SupplierBankEntity> {
}
