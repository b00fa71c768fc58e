/*
 * Only relieveContract does work: it loads a relieve agreement by a string id and stores the
 * signature status code on it. When that code is the signed code, it also sets the linked contract
 * to terminated through contractMapper, and then saves the agreement. isCanRelieve and targetCost
 * throw UnsupportedOperationException.
 */
package com.lorlalio.business.ac.service.impl;

import org.springframework.beans.factory.annotation.Autowired;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.ac.mapper.ContractMapper;
import com.lorlalio.business.ac.bean.ContractEntity;
import com.lorlalio.business.ac.bean.ContractRelieveEntity;
import com.lorlalio.business.ac.mapper.ContractRelieveMapper;
import com.lorlalio.business.ac.service.IContractRelieveService;
import com.lorlalio.business.ac.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of ContractRelieveEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("contractRelieveService")
public class ContractRelieveServiceImpl extends BaseServiceImpl<ContractRelieveMapper, ContractRelieveEntity> implements IContractRelieveService {

    @Autowired
    private ContractMapper contractMapper;

    @Override
    public Boolean isCanRelieve(Long contractId) {
        throw new UnsupportedOperationException("IContractRelieveService.isCanRelieve");
    }

    @Override
    public ExecutionVO targetCost(ContractRelieveVO contractRelieve, String ctrlType, Integer flag) {
        throw new UnsupportedOperationException("IContractRelieveService.targetCost");
    }

    /**
     * Long.valueOf throws NumberFormatException for a null or non-numeric changeId, before any
     * lookup, so no error response is returned then.
     */
    @Override
    public CommonResponse<String> relieveContract(String changeId, String changeCode, String remark) {
        // The signature service answers with the relieve bill's id and its signature status.
        ContractRelieveEntity relieveEntity = selectById(Long.valueOf(changeId));
        // A missing agreement ends the call with an error response and no writes.
        if (relieveEntity == null) {
            return CommonResponse.error("找不到解除协议，请检查单据主键！");
        }
        // Set for every status, not only the signed one, and stored exactly as given.
        relieveEntity.setSignatureState(changeCode);
        // The enum code is the receiver, so a null changeCode just fails the match.
        if (SignatureStatusEnum.已签章.getCode().equals(changeCode)) {
            // A signed relieve agreement ends the contract it relieves.
            ContractEntity contractEntity = contractMapper.selectById(relieveEntity.getContractId());
            // A missing contract is skipped, and the agreement is still saved with its new status.
            if (contractEntity != null) {
                contractEntity.setContractPerformanceState(ContractPerformanceStateEnum.已终止.getStateCode());
                contractMapper.updateById(contractEntity);
            }
        }
        saveOrUpdate(relieveEntity, false);
        // Success is reported even when the linked contract was not found.
        return CommonResponse.success("签章状态修改成功！");
    }
}
