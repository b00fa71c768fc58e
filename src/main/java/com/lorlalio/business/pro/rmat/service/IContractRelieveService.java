/*
 * Extends the ContractRelieveEntity base service with a save through ContractRelieveVO, a flag
 * call and a record query per contract id, deletion by contract id, and a target-cost computation.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractRelieveEntity;
import com.lorlalio.business.pro.rmat.vo.ContractRelieveVO;
import com.lorlalio.business.pro.rmat.vo.record.RelieveRecordVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 合同解除服务接口类
 *
 */
public interface IContractRelieveService extends IBaseService<ContractRelieveEntity> {

    ContractRelieveVO saveOrUpdate(ContractRelieveVO vo);

    Boolean addRelieveFlag(Long contractId);

    RelieveRecordVO queryRelieveRecord(Long contractId);

    /**
     * Takes the entity itself rather than the view object that saveOrUpdate uses.
     */
    ExecutionVO targetCost(ContractRelieveEntity bean);

    void delById(Long contractId);
}
