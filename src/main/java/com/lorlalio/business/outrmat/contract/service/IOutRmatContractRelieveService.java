/*
 * Extends the generic IBaseService template for OutRmatContractRelieveEntity. It adds a
 * save-or-update that takes and returns a value object, a flag operation and a record query keyed
 * by a Long contract id, and a calculation over the entity.
 */
package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRelieveEntity;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractRelieveVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractRelieveRecordVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同解约服务类
 */
public interface IOutRmatContractRelieveService extends IBaseService<OutRmatContractRelieveEntity> {

    /**
     * 保存 修改 获取
     * @param contractPushCTRL
     * @return
     */
    OutRmatContractRelieveVO saveOrUpdate(OutRmatContractRelieveVO contractPushCTRL);

    /**
     * 合同变更和删除时，对解约标识进行处理
     * @param contractId 合同id
     * @return
     */
    Boolean addRelieveFlag(Long contractId);


    /**
     * 记录解约
     *
     * @param contractId 合同id
     * @return
     */
    OutRmatContractRelieveRecordVO queryRelieveRecord(Long contractId);

    /**
     * Takes the entity rather than a value object and returns an ExecutionVO from the targetcost
     * package.
     */
    ExecutionVO targetCost(OutRmatContractRelieveEntity contract);
}
