package com.lorlalio.business.zdssupplier.common.service;

import com.lorlalio.business.zdssupplier.material.vo.SupplierSyncParam;

public interface ISupplierSyncErpService {

    /**
     * 将供应商信息同步到ERP
     *
     * @param param  同步供应商关联参数
     * @return boolean 同步供应商处理结果，true 同步成功，false 同步失败
     */
    boolean supplierSync(SupplierSyncParam param);
}
