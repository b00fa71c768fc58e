/*
 * Applies a signature-status callback to a contract-relieve bill when the reference code is
 * "prootherContractRelieve". It loads the bill and its contract, throws BusinessException if
 * either is absent, and writes the new signature status onto the bill. If the bill becomes signed
 * while the contract is in 履约中, the contract is set to 已终止 and the bill gets its effective date.
 * The bill is then pushed to target cost. In every accepted call the bill is saved last.
 */
package com.lorlalio.business.steelstructure.proother.relieve.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.steelstructure.proother.enums.SignatureStatusEnum;
import com.lorlalio.business.proother.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.steelstructure.proother.relieve.service.IProotherContractRelieveService;
import com.lorlalio.business.steelstructure.proother.relieve.service.IProotherRelieveSignatureService;
import com.lorlalio.business.proother.relieve.vo.ContractRelieveVO;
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

/**
 * @Description 合同解除电子签章 实现类
 */
@Service("prootherRelieveSignatureService")
public class ProotherProotherRelieveSignatureServiceImpl implements IProotherRelieveSignatureService {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Equals the bean name of the workflow callback service; it is the only refCode this method
     * accepts.
     */
    private String relieveContract = "prootherContractRelieve";
    @Autowired
    private IProotherContractRelieveService service;

    @Autowired
    private IProotherContractService contractService;

    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IExecutionApi executionApi;

    @Override
    public CommonResponse<String> relieveContract(Long id, String signatureStatus,String refCode) {

        logger.info("更新合同解除单据签章状态和合同状态，入参--id；{}，signatureStatus：{}，refCode：{}", id, signatureStatus, refCode);
        //合同解除
        if (refCode.equals(relieveContract)) {

            ContractRelieveEntity prootherContractRelieveEntity = service.selectById(id);
            if (prootherContractRelieveEntity == null) {
                throw new BusinessException("查询不到可修改状态的合同解除单据！");
            }
            // The new status is set here but persisted only at the final save, so an exception
            // thrown below leaves nothing saved by this method.
            prootherContractRelieveEntity.setSignatureStatus(signatureStatus);
            ProotherContractEntity prootherContractEntity = contractService.selectById(prootherContractRelieveEntity.getContractId());
            if (prootherContractEntity == null) {
                throw new BusinessException("查询不到可修改状态的合同！");
            }
            logger.info("即将修改的合同信息--{}", JSONObject.toJSONString(prootherContractEntity));
            // Both conditions must hold. Example: a signed status on a contract already in 已终止
            // skips termination, and the bill is saved with only the new status.
            if (SignatureStatusEnum.已签章.getCode().equals(signatureStatus) && ContractPerformanceStateEnum.履约中.getStateCode().equals(prootherContractEntity.getPerformanceStatus())) {
                // The effective date is set before the mapping below, so the VO pushed to target
                // cost carries it.
                prootherContractRelieveEntity.setEffectiveDate(new Date());
                prootherContractEntity.setPerformanceStatus(ContractPerformanceStateEnum.已终止.getStateCode());
                // The contract is saved and target cost pushed before the bill itself is saved.
                contractService.saveOrUpdate(prootherContractEntity, false);
                logger.info("合同已作废！");
                //推送到目标成本
                String linkUrl = BaseHost+"ejc-proother-frontend/#/contractRelieve/Card?id=" + prootherContractRelieveEntity.getId();
                ExecutionVO executionVO = service.targetCost(BeanMapper.map(prootherContractRelieveEntity, ContractRelieveVO.class),linkUrl);
                logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
            }
            // Runs for both outcomes of the termination check above.
            service.saveOrUpdate(prootherContractRelieveEntity, false);
            return CommonResponse.success("合同解除单据签章状态更新成功！");
        } else {
            return CommonResponse.error("合同解除单据签章状态更新失败！");
        }
    }
}
