/*
 * Handles a signature-status update for a contract-termination bill, identified by id. When the
 * new status is 已签章 and the contract is 履约中, it also sets the bill's effective date, seals the
 * contract as 已封账 and pushes target-cost data. A refCode other than the configured
 * contract.relieveContract value returns an error and touches no data. A missing bill or contract
 * throws BusinessException before anything is saved. On the sealing path the contract is saved
 * only after the push succeeds, and the bill is saved last.
 */
package com.lorlalio.business.contract.relieve.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contract.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.contract.relieve.service.IContractRelieveService;
import com.lorlalio.business.contract.relieve.service.IRelieveSignatureService;
import com.lorlalio.business.contract.relieve.vo.ContractRelieveVO;
import com.lorlalio.business.proother.bean.ContractEntity;
import com.lorlalio.business.proother.enums.PerformanceStatusEnum;
import com.lorlalio.business.proother.enums.SignatureStatusEnum;
import com.lorlalio.business.proother.service.IContractService;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("relieveSignatureService")
public class RelieveSignatureServiceImpl implements IRelieveSignatureService {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Bill reference code this service accepts; each incoming refCode is compared with it.
     */
    @Value("${contract.relieveContract}")
    private String relieveContract;

    @Autowired
    private IContractRelieveService service;
    @Autowired
    private IContractService contractService;

    /**
     * URL prefix for the link to the bill's card page that is sent with the target-cost push.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IExecutionApi executionApi;

    @Override
    public CommonResponse<String> relieveContract(Long id, String signatureStatus, String refCode) {
        logger.info("更新合同解除单据签章状态和合同状态，入参--id；{}，signatureStatus：{}，refCode：{}",id,signatureStatus,refCode);
        if (refCode.equals(relieveContract)) {
            //修改信息
            ContractRelieveEntity contractRelieveEntity = service.selectById(id);
            if(contractRelieveEntity==null){
                throw new BusinessException("查询不到可修改状态的合同解除单据！");
            }
            //修改状态
            contractRelieveEntity.setSignatureStatus(signatureStatus);
            ContractEntity contractEntity = contractService.selectById(contractRelieveEntity.getContractId());
            if(contractEntity==null){
                throw new BusinessException("查询不到可修改状态的合同！");
            }
            logger.info("即将修改的合同信息--{}", JSONObject.toJSONString(contractEntity));
            // Both conditions must hold. For example, a 已签章 update on a contract that is already
            // 已封账 saves only the new signature status: no effective date, no contract change and
            // no push. The equals calls are made on the enum codes, so a null signatureStatus
            // fails the check.
            if(SignatureStatusEnum.已签章.getCode().equals(signatureStatus) && PerformanceStatusEnum.履约中.getCode().equals(contractEntity.getPerformanceStatus())){
                //已签章状态,解除单生效日期设置为当天，合同封账
                contractRelieveEntity.setEffectiveDate(new Date());
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.已封账.getCode());
                // The contract and the bill are saved only after the target-cost push succeeds.
                // BaseHost is joined without a separator, so it needs a trailing slash. The link
                // opens this bill's card page.
                String linkUrl = BaseHost + "ejc-proother-frontend/#/contractRelieve/Card?id="+contractRelieveEntity.getId();
                //目标成本推送
                ExecutionVO executionVO = service.targetCost(BeanMapper.map(contractRelieveEntity,ContractRelieveVO.class),linkUrl);
                logger.info("目标成本推送数据"+ JSON.toJSONString(executionVO));
                // If the push fails, BusinessException is thrown with the platform's message
                // before either save, so neither the contract nor the bill is written.
                CommonResponse<String> response = executionApi.aggPush(executionVO);
                if(!response.isSuccess()){
                    throw new BusinessException("目标成本推送失败,"+response.getMsg());
                }
                contractService.saveOrUpdate(contractEntity, false);
                logger.info("合同已作废！");
            }
            // Reached on every path that passes the two lookups without a failed push. On the
            // non-sealing path, this save persists only the new signature status.
            service.saveOrUpdate(contractRelieveEntity, false);
            return CommonResponse.success("合同解除单据签章状态更新成功！");
        }else{
            // An unrecognised refCode produces an error response rather than an exception, and
            // nothing is loaded or saved.
            return CommonResponse.error("合同解除单据签章状态更新失败！");
        }
    }
}
