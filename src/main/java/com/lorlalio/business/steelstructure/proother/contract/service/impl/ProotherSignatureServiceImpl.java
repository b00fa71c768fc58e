/*
 * Records an electronic-signature status change for either a main contract or a change contract,
 * chosen by the reference code. For a main contract that is now signed, it marks the contract as
 * performing and filed, may reset the sign date according to a parameter setting, pushes the
 * contract out and saves the push outcome. For a change contract that is now signed, it hands the
 * whole job to the change service. Any other status is stored as given, and for change contracts
 * it is also copied onto the parent contract.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherChangeEntity;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherChangeService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherSignatureService;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.steelstructure.proother.enums.SignatureStatusEnum;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("prootherSignatureService")
public class ProotherSignatureServiceImpl implements IProotherSignatureService {

    @Autowired
    private IProotherContractService contractService;

    @Autowired
    private IProotherChangeService changeService;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Reference code that routes a call to the main-contract branch; compared against refCode in
     * changeStatus.
     */
    private String mainContarct = "prootherContract";

    /**
     * Reference code that routes a call to the change-contract branch.
     */
    private String changeContract = "prootherChangeContract";

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Parameter code looked up to decide whether signing also overwrites the contract's sign date.
     */
    private final String UPDATE_CON_SIGN_DATE_PARAM_NAME = "P-U9uddl0182";

    @Override
    public CommonResponse<String> changeStatus(Long id, int signatureStatus, String refCode) {
        logger.info("进入签章状态修改流程------------->");
        // The string constant is the receiver, so a null refCode fails both checks and reaches the
        // error branch instead of throwing.
        if(mainContarct.equals(refCode)){
            ProotherContractEntity prootherContractEntity = contractService.selectById(id);
            if(prootherContractEntity == null){
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            // The enum code is a String, so it is parsed to an int to compare with the incoming
            // status.
            if(signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())){
                prootherContractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                prootherContractEntity.setPerformanceStatus(ContractPerformanceStateEnum.履约中.getStateCode());
                prootherContractEntity.setFilingStatus(FilingStatusEnum.已归档.getTypeCode());
                // Filing reference is cleared to 0 whenever the contract is marked filed through
                // signing.
                prootherContractEntity.setFilingRef(0);
                // 设置生效日期
                prootherContractEntity.setEffectiveDate(new Date());
                // 查询参数设置，是否根据电子签章实际签署时间更新合同签订时间
                CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(UPDATE_CON_SIGN_DATE_PARAM_NAME);
                // A failed lookup is only logged and does not stop processing; the check below
                // still decides from whatever data came back.
                if(!response.isSuccess()){
                    logger.error("查询电中签章合同-【id-{}】是否更新合同签订日期参数失败，暂不更新合同签订日期: {}",
                            id, JSONObject.toJSONString(response));
                }
                // Only the exact value "1" resets the sign date to today; a null data object or
                // any other value keeps the existing date.
                if(null != response.getData() && "1".equals(response.getData().getValueData())){
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    logger.info("合同【id-{}，原签订日期：{}, 根据电子签章合同更新合同签订日期参数:{}，将合同签订日期改为当前签章完成日期:{}】",
                            id, prootherContractEntity.getSignDate() == null ? null : sdf.format(prootherContractEntity.getSignDate()), JSONObject.toJSONString(response.getData()), sdf.format(new Date()));
                    prootherContractEntity.setSignDate(new Date());
                }

                // The push happens after all field updates, so the mapped ContractVO carries the
                // new status, dates and filing values.
                boolean pushResult = contractService.pushContract(BeanMapper.map(prootherContractEntity, ContractVO.class));
                if (pushResult) {
                    // The outcome is recorded in a flag rather than failing the call, and the
                    // entity is saved either way.
                    prootherContractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
                } else {
                    prootherContractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                }
            } else {
                // Any status other than signed is stored as its decimal string, for example 3
                // becomes "3".
                prootherContractEntity.setSignatureStatus(String.valueOf(signatureStatus));
            }
            contractService.saveOrUpdate(prootherContractEntity,false);
            logger.info("主合同签章状态已修改---------------->");
        } else if(changeContract.equals(refCode)){
            ProotherChangeEntity prootherChangeEntity = changeService.selectById(id);
            if(prootherChangeEntity == null){
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            if(signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())){
                // Signed change contracts return straight from the service call, so the save and
                // parent write-back below run only for other statuses.
                return changeService.effectiveSaveWriteContract(id, prootherChangeEntity.getBillCode(), false, true);
            } else {
                prootherChangeEntity.setSignatureStatus(String.valueOf(signatureStatus));
            }
            changeService.saveOrUpdate(prootherChangeEntity);
            logger.info("变更合同签章状态已修改---------------->");
            LambdaUpdateWrapper<ProotherContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(ProotherContractEntity::getId, prootherChangeEntity.getContractId());
            // The stored status string was built from the int by String.valueOf, so parsing it
            // back yields the same status number.
            updateWrapper.set(ProotherContractEntity::getChangeContractSignatureStatus, Integer.valueOf(prootherChangeEntity.getSignatureStatus()));
            // Writes the change contract's status onto its parent contract, matched by the change
            // entity's contractId.
            contractService.update(contractService.selectById(prootherChangeEntity.getContractId()), updateWrapper, false);
            logger.info("签章状态为已签章，回写主合同签章状态---------------->");
        }else{
            // Neither known reference code matched, so nothing is loaded or saved.
            return CommonResponse.error("请检查refCode值是否正确！");
        }

        return CommonResponse.success("签章状态修改成功！");
    }
}
