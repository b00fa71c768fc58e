package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierVO;

/**
 * 分包供应商信息变更 服务类
 */
public interface ISupplierChangeService {

    /**
     * The company side's subcontract supplier archive of the supplier tenant supplierId, null when it has none.
     */
    SupplierVO querySupplier(Long supplierId);
}
