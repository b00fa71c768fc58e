/*
 * Declares two operations with no shown behaviour: a sync that reports its outcome as a boolean,
 * and a resend that returns nothing, each taking its own parameter object.
 */
package com.lorlalio.business.zdssupplier.common.service;

import com.lorlalio.business.zdssupplier.material.vo.SupplierSyncParam;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;

public interface ISupplierSyncErpService {

    boolean supplierSync(SupplierSyncParam supplierSyncParam);

    void supplierReSendToErp(SupplierSyncErpParamVO paramVO);

}
