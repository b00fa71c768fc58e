/*
 * Adds one validation step on a contract cancellation entity to the base CRUD service; because it
 * returns void, the check gives no result through a return value.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractCancelEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractCancelService extends IBaseService<ContractCancelEntity> {
    /**
     * 作废校验
     * @param contractCancel
     */
    public void checkCancel(ContractCancelEntity contractCancel);
}
