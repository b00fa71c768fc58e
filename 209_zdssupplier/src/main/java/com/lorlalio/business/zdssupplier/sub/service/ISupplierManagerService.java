package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierManagerService extends IBaseService<SupplierManagerEntity> {
    /**
     * Takes an entity but returns a VO, and the tenant id is passed explicitly.
     */
    public SupplierManagerVO createSupAccount(SupplierManagerEntity supplierManagerVO, Long tenantId);

    /**
     * Returns one flat list for all given supplier ids.
     */
    List<SupplierManagerEntity> getAllBySupplierIds(List<Long> supplierIds);
}
