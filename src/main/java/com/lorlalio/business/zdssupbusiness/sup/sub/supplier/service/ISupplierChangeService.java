package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商信息变更 服务类
 */
public interface ISupplierChangeService extends IBaseService<SupplierChangeEntity> {

    /**
     * The company side's subcontract supplier archive of the supplier tenant supplierId, null when it has none.
     */
    SupplierVO querySupplier(Long supplierId);

    /**
     * Pushes the approved change bill to the company side; the bill's id, null when the push failed.
     */
    Long pushBillToSupCenter(SupplierChangeEntity changeEntity);
}
