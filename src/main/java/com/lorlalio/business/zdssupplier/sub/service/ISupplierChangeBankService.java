/*
 * Declares the service contract for SupplierChangeBankEntity records and adds nothing beyond
 * IBaseService.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierChangeBankService extends IBaseService<SupplierChangeBankEntity> {
}
