/*
 * Declares the service contract for SupplierHistoryBankEntity records and adds nothing beyond what
 * IBaseService declares.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierHistoryBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierHistoryBankService extends IBaseService<SupplierHistoryBankEntity> {

}
