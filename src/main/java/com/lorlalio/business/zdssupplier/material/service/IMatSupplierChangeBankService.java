/*
 * Service contract for MatSupplierChangeBankEntity records; it declares nothing beyond
 * IBaseService.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;


public interface IMatSupplierChangeBankService extends IBaseService<MatSupplierChangeBankEntity> {
}
