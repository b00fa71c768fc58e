/*
 * Applies an e-signature status callback to either a main temporary contract or a change contract,
 * chosen by comparing refCode with two configured values. For a main contract, it stores the
 * status. When that status equals the 已签章 code, it also marks the contract 履约中 and stamps its
 * effective date. For a change contract, a 已签章 status is handed to the change service's
 * effectiveSaveWriteContract. Any other status is saved on the change record and copied onto its
 * parent contract's change-signature field. An unmatched refCode or an id with no record yields an
 * error response.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractChangeService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporarySignatureService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("temporarySignatureService")
public class TemporarySignatureServiceImpl implements ITemporarySignatureService {

    @Autowired
    private ITemporaryContractService contractService;

    @Autowired
    private ITemporaryContractChangeService changeService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Configured reference codes. refCode must equal one of them exactly, or the call falls
     * through to the error at the end.
     */
    @Value("${contract.mainContract}")
    private String mainContarct;
    @Value("${contract.changeContract}")
    private String changeContract;

    @Override
    public CommonResponse<String> changeStatus(Long id, int signatureStatus, String refCode) {
        logger.info("进入签章状态修改流程------------->{}", refCode);
        if (mainContarct.equals(refCode)) {
            TemporaryContractEntity entity = contractService.selectById(id);
            if (entity == null) {
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            // The enum code is a string, parsed here so it can be compared with the int status.
            if (signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())) {
                entity.setSignatureState(SignatureStatusEnum.已签章.getCode());
                entity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
                entity.setEffectiveDate(new Date());
            } else {
                // Statuses other than signed are stored as their decimal string, so 2 becomes "2".
                entity.setSignatureState(String.valueOf(signatureStatus));
            }
            contractService.saveOrUpdate(entity, false);
            logger.info("主合同签章状态已修改---------------->");
        } else if (changeContract.equals(refCode)) {
            TemporaryContractChangeEntity changeEntity = changeService.selectById(id);
            if (changeEntity == null) {
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            if (signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())) {
                // 变更合同生效并回写合同
                return changeService.effectiveSaveWriteContract(id, changeEntity.getCode(), false);
            } else {
                changeEntity.setSignatureState(String.valueOf(signatureStatus));
            }
            changeService.saveOrUpdate(changeEntity);
            logger.info("变更合同签章状态已修改---------------->");
            LambdaUpdateWrapper<TemporaryContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, changeEntity.getContractId());
            // Parses back the state assigned above from signatureStatus, so the parent receives
            // the number the caller passed.
            updateWrapper.set(TemporaryContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureState()));
            // The parent is reloaded by contractId. The wrapper matches that id and sets its
            // change-signature status column.
            contractService.update(contractService.selectById(changeEntity.getContractId()), updateWrapper, false);
            logger.info("签章状态为已签章，回写主合同签章状态---------------->");

        } else {
            return CommonResponse.error("请检查refCode值是否正确！");
        }
        return CommonResponse.success("签章状态修改成功！");
    }
}
