/*
 * Service contract for supplier bank rows. It extends IBaseService with two bulk lookups that both
 * take a list of supplier ids: one returns entities and one returns string sids.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierBankService extends IBaseService<SupplierBankEntity> {
    List<SupplierBankEntity> getAllBySupplierIds(List<Long> supplierIds);

    List<String> getAllDelSidsBySupplierIds(List<Long> supplierIds);
}
