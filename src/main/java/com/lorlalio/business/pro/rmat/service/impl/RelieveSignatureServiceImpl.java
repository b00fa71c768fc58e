/*
 * Records a signature result on a contract-termination bill, handling only refCode
 * "prormat_contract_relieve". When the bill is signed and its linked contract is in 履约中, the
 * contract is voided (已作废), the bill gets today's effective date, a target-cost payload built from
 * the bill is pushed, and then the contract is pushed and its push flag saved. All writes share
 * one transaction, so any thrown error undoes them.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.bean.ContractRelieveEntity;
import com.lorlalio.business.pro.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.pro.rmat.service.IContractRelieveService;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.service.IRelieveSignatureService;
import com.lorlalio.business.pro.rmat.vo.ContractVO;
import com.lorlalio.business.signaturemanage.consts.SignatureStatusEnum;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 合同解除单据接收签章结果的接口
 */
@Service("relieveSignatureService")
public class RelieveSignatureServiceImpl implements IRelieveSignatureService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractRelieveService service;

    @Autowired
    private IContractService contractService;


    @Autowired
    private IExecutionApi executionApi;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> relieveContract(Long id, Integer signatureStatus, String refCode) {
        logger.info("更新合同解除单据签章状态和合同状态，入参--id；{}，signatureStatus：{}，refCode：{}",id,signatureStatus,refCode);
        if (refCode.equals("prormat_contract_relieve")){
            ContractRelieveEntity entity =service.selectById(id);
            entity.setSignatureStatus(signatureStatus);
            ContractEntity contractEntity =contractService.selectById(entity.getContractId());
            // Thrown before anything is saved, so the signature status set on the bill just above
            // is discarded too.
            if (contractEntity==null){
                throw new BusinessException("查询不到可修改状态的合同！");
            }
            logger.info("即将修改的合同信息--{}", JSONObject.toJSONString(contractEntity));
            // Both checks must pass. A contract that is not in 履约中 (for example, one already
            // voided) gets no void, no push and no effective date; only the bill's signature
            // status is stored.
            if(SignatureStatusEnum.已签章.getCode().equals(signatureStatus) && PerformanceStatusEnum.履约中.getCode().equals(contractEntity.getPerformanceStatus())){
                entity.setEffectiveDate(new Date());
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.已作废.getCode());
                contractService.saveOrUpdate(contractEntity,false);
                logger.info("合同已作废！");

                // A failed target-cost push throws, so the bill below is not saved and the error
                // message is passed up; the contract saved as 已作废 just above is rolled back with it.
                CommonResponse<String> response=executionApi.aggPush(service.targetCost(entity));
                logger.info("推送目标成本入参："+JSONObject.toJSONString(service.targetCost(entity)));
                if (!response.isSuccess()) {
                    logger.error("推送目标成本失败: , {}",response.getMsg());
                    throw new BusinessException(response.getMsg());
                }
                // Unlike the target-cost push, a failed contract push does not throw. The contract
                // is saved again with the 未成功推送 flag, and the method still reports success.
                boolean pushResult = contractService.pushContract(BeanMapper.map(contractEntity, ContractVO.class));
                if(pushResult){
                    contractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
                }else{
                    contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                }
                contractService.saveOrUpdate(contractEntity,false);

            }
            // Reached for every signature status once refCode matches, so unsigned results are
            // recorded as well.
            service.saveOrUpdate(entity,false);
            return CommonResponse.success("合同解除单据签章状态更新成功！");
        }
        // Any other refCode leaves both the bill and the contract untouched.
        return CommonResponse.error("合同解除单据签章状态更新失败！");
    }
}
