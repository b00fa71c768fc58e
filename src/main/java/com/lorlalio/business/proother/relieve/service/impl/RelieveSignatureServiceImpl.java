/*
 * Applies a signature-status update to a contract-relieve bill. When the bill is signed while its
 * contract is 履约中, it also terminates the contract and pushes a target-cost execution record.
 * Everything runs in one transaction, so an exception from the push or a lookup undoes the
 * contract save. Calls whose refCode differs from the configured contract.relieveContract value
 * are rejected without touching any data.
 */
package com.lorlalio.business.proother.relieve.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.enums.SignatureStatusEnum;
import com.lorlalio.business.proother.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.proother.relieve.service.IContractRelieveService;
import com.lorlalio.business.proother.relieve.service.IRelieveSignatureService;
import com.lorlalio.business.proother.relieve.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("relieveSignatureService")
public class RelieveSignatureServiceImpl implements IRelieveSignatureService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    //合同解除单据，在PAAS平台标识
    @Value("${contract.relieveContract}")
    private String relieveContract;

    @Autowired
    private IContractRelieveService service;

    @Autowired
    private IContractService contractService;
    
    /**
     * Fallback host for the bill link when refer.base-host is unset.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * The ":null" default injects the four-letter string "null", not a Java null, which is why the
     * host choice below tests for that text.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    /**
     * Receives the aggregated target-cost push; an unsuccessful response aborts the transaction.
     */
    @Autowired
    private IExecutionApi executionApi;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> relieveContract(Long id, String signatureStatus,String refCode) {
        logger.info("更新合同解除单据签章状态和合同状态，入参--id；{}，signatureStatus：{}，refCode：{}", id, signatureStatus, refCode);
        // The refCode must equal the configured bill-type mark exactly; otherwise the error
        // response at the end is returned and nothing is changed.
        if (refCode.equals(relieveContract)) {
            // The new signature status is set in every case, but it is saved only at the end,
            // after the optional termination and push have succeeded.
            ContractRelieveEntity contractRelieveEntity = service.selectById(id);
            contractRelieveEntity.setSignatureStatus(signatureStatus);
            ContractEntity contractEntity = contractService.selectById(contractRelieveEntity.getContractId());
            // A missing contract throws, which rolls back the transaction before anything is
            // written.
            if (contractEntity == null){
                throw new BusinessException("查询不到可修改状态的合同！");
            }
            logger.info("即将修改的合同信息--{}", JSONObject.toJSONString(contractEntity));
            //解除合同
            if (SignatureStatusEnum.已签章.getCode().equals(signatureStatus)&& ContractPerformanceStateEnum.履约中.getStateCode()
                    .equals(contractEntity.getPerformanceStatus())) {
                // Reached only when the status is 已签章 and the contract is 履约中; any other pairing
                // saves just the signature status.
                contractRelieveEntity.setEffectiveDate(new Date());

                contractEntity.setPerformanceStatus(ContractPerformanceStateEnum.已终止.getStateCode());
                // The contract is saved before the push. A failed push throws before the relieve
                // bill is saved, and the contract's save is rolled back.
                contractService.saveOrUpdate(contractEntity,false);
                logger.info("合同已作废！");

                //目标成本推送
                String frontendBaseHost = "";
                // Uses refer.base-host when it has real text; a blank value or the literal "null"
                // falls back to common.env.base-host.
                if(StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)){
                    frontendBaseHost = BASE_HOST_FRONTEND;
                }else {
                    frontendBaseHost = BaseHost;
                }

                String linkUrl = frontendBaseHost +  "ejc-proother-frontend/#/contractRelieve/Card?id=" + contractRelieveEntity.getId();
                // The bill is copied into a ContractRelieveVO, and the service builds the
                // execution record from it together with the card link.
                ExecutionVO executionVO = service.targetCost(BeanMapper.map(contractRelieveEntity, ContractRelieveVO.class),linkUrl);
                logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
                CommonResponse<String> response = executionApi.aggPush(executionVO);
                if (!response.isSuccess()) {
                    throw new BusinessException("目标成本推送失败,"+response.getMsg());
                }
            }
            // Saving the bill last means that a thrown push failure leaves both the bill and the
            // contract unsaved.
            service.saveOrUpdate(contractRelieveEntity, false);
            return CommonResponse.success("合同解除单据签章状态更新成功！");
        }
        return CommonResponse.error("合同解除单据签章状态更新失败！");
    }
}
