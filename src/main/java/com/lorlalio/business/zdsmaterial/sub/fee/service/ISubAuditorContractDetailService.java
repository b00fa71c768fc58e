/*
 * Service contract for contract-level auditor detail rows, adding a lookup by one contract id that
 * yields a single row and a lookup by a list of contract ids that yields all matching rows.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubAuditorContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISubAuditorContractDetailService extends IBaseService<SubAuditorContractDetailEntity> {

    /**
     * 根据合同id获取对应的审核人信息
     *
     * @param contractId
     * @return
     */
    SubAuditorContractDetailEntity getByContractId(Long contractId);

    /**
     * 根据合同id获取对应的审核人信息
     *
     * @param contractIds
     * @return
     */
    List<SubAuditorContractDetailEntity> getAllByConIds(List<Long> contractIds);

}
