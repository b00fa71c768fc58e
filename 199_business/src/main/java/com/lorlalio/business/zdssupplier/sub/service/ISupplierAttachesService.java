/*
 * Service contract for supplier attachment rows. Beyond the generic IBaseService operations, it
 * adds two bulk lookups keyed by a list of supplier ids.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierAttachesService extends IBaseService<SupplierAttachesEntity> {
    /**
     * 根据供应商id集合获取对应的从表数据
     * @param supplierIds
     * @return
     */
    public List<SupplierAttachesEntity> getAllBySupplierIds(List<Long> supplierIds);

    /**
     * Returns string sids rather than entities, the same List<String> shape that
     * ISupplierAsyncReqService.delErpSubData accepts as its sids.
     */
    List<String> getAllDelSidsBySupplierIds(List<Long> supplierIds);
}
