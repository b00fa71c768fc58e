/*
 * Handles a signature-status update for a contract relieve record. When the reference code matches
 * the configured relieve code, it loads the relieve record and its linked contract and writes the
 * new signature status onto the record. Only if that status is the signed code and the contract is
 * in the performing state does it stamp the record's effective date and move the contract to the
 * relieved state. The contract is saved before the record; any other reference code returns an
 * error response without loading anything.
 */
package com.lorlalio.business.contract.relieve.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contract.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.contract.relieve.service.IContractRelieveService;
import com.lorlalio.business.contract.relieve.service.IRelieveSignatureService;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description 合同解除
 */
@Service("relieveSignatureService")
public class RelieveSignatureServiceImpl implements IRelieveSignatureService{

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Configured reference code that refCode must equal for any update to run.
     */
    @Value("${contract.relieveContract}")
    private String relieveContract;

    @Autowired
    private IContractRelieveService service;
    @Autowired
    private IContractService contractService;

    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IExecutionApi executionApi;

    @Override
    public CommonResponse<String> relieveContract(Long id, String signatureStatus, String refCode) {
        logger.info("更新合同解除单据签章状态和合同状态，入参--id；{}，signatureStatus：{}，refCode：{}",id,signatureStatus,refCode);
        // equals is called on refCode, so a null refCode throws a NullPointerException instead of
        // reaching the error branch.
        if (refCode.equals(relieveContract)){

            ContractRelieveEntity contractRelieveEntity = service.selectById(id);
            if(contractRelieveEntity == null){
                // A missing relieve record aborts with a BusinessException before anything is
                // saved.
                throw new BusinessException("查询不到可修改状态的合同解除单据！");
            }
            // Set in memory only; it is persisted by the final save whether or not the contract
            // changes state.
            contractRelieveEntity.setSignatureStatus(signatureStatus);

            // 查询解除合同信息
            ContractEntity contractEntity = contractService.selectById(contractRelieveEntity.getContractId());
            if(contractEntity == null){
                throw new BusinessException("查询不到可修改状态的合同！");
            }
            logger.info("即将修改的合同信息--{}", JSONObject.toJSONString(contractEntity));

            // 签章状态为已签章，合同状态为履约中，修改合同状态为已解除
            if (SignatureStatusEnum.已签章.getCode().equals(signatureStatus) && PerformanceStatusEnum.履约中.getCode().equals(contractEntity.getPerformanceStatus())){
                // For example, a signed status on a performing contract gets today's effective
                // date, but a signed status on an already relieved contract leaves the date and
                // contract untouched.
                contractRelieveEntity.setEffectiveDate(new Date());
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.已解除.getCode());
                contractService.saveOrUpdate(contractEntity,false);
                logger.info("合同已解除！");
            }


            // Runs last so the record is saved with both the new status and any effective date set
            // above.
            service.saveOrUpdate(contractRelieveEntity,false);
            return CommonResponse.success("合同解除单据签章状态更新成功！");
        }else {
            // Reached for any refCode other than the configured relieve code.
            return CommonResponse.error("合同解除单据签章状态更新失败！");
        }
    }
}
