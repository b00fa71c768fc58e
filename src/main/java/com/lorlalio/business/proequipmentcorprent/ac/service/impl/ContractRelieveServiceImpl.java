/*
 * Records the signature status that the signature service reports for a relieve agreement. When
 * that status is 已签章, it also marks the relieved contract 已终止 through ContractMapper before saving
 * the agreement. relieveContract is the one member that does work, and the injected contract
 * mapper is the only state the class holds.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import org.springframework.beans.factory.annotation.Autowired;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ContractMapper;
import com.lorlalio.business.proequipmentcorprent.ac.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractRelieveEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ContractRelieveMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractRelieveService;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * The service of ContractRelieveEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("contractRelieveService")
public class ContractRelieveServiceImpl extends BaseServiceImpl<ContractRelieveMapper, ContractRelieveEntity> implements IContractRelieveService {

    /**
     * Reached only from relieveContract, which loads and updates the contract named by the
     * agreement's contractId.
     */
    @Autowired
    private ContractMapper contractMapper;

    @Override
    public Boolean isCanRelieve(Long id) {
        throw new UnsupportedOperationException("IContractRelieveService.isCanRelieve");
    }

    @Override
    public ExecutionVO targetCost(ContractRelieveVO vo, String billTypeCode, Integer state) {
        throw new UnsupportedOperationException("IContractRelieveService.targetCost");
    }

    @Override
    public CommonResponse<String> relieveContract(String id, String validDate, String validDate1) {
        // The signature service answers with the relieve bill's id and its signature status.
        ContractRelieveEntity relieveEntity = selectById(Long.valueOf(id));
        // Long.valueOf above throws NumberFormatException for a null or non-numeric id, so only a
        // well-formed id that matches no row reaches this error response.
        if (relieveEntity == null) {
            return CommonResponse.error("找不到解除协议，请检查单据主键！");
        }
        // validDate carries the new signature status and is stored whatever its value; only the
        // 已签章 code goes on to touch the contract.
        relieveEntity.setSignatureState(validDate);
        if (SignatureStatusEnum.已签章.getCode().equals(validDate)) {
            // A signed relieve agreement ends the contract it relieves.
            ContractEntity contractEntity = contractMapper.selectById(relieveEntity.getContractId());
            // A missing contract is skipped without error, and the agreement is still saved with
            // its new status.
            if (contractEntity != null) {
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.已终止.getCode());
                contractMapper.updateById(contractEntity);
            }
        }
        // This save runs for every status: for 已签章 it follows the contract update, and for any
        // other status it is the only write.
        saveOrUpdate(relieveEntity, false);
        return CommonResponse.success("签章状态修改成功！");
    }
}
