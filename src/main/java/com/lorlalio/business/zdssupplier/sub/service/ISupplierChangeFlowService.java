package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeFlowEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeFlowVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierChangeFlowService extends IBaseService<SupplierChangeFlowEntity> {
    /**
     * Save and update share one entry point, and the stored state comes back as a VO.
     */
    public SupplierChangeFlowVO saveOrUpdate(SupplierChangeFlowVO supplierChangeFlow);
}
