/*
 * Service contract for ContractPaymentEntity that adds to IBaseService a bulk delete by a list of
 * contract ids.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractPaymentService extends IBaseService<ContractPaymentEntity> {

    /**
     * 根据合同IDS 批量删除数据
     * @param contractIds
     */
    void deleteByIds(List<Long> contractIds);

}
