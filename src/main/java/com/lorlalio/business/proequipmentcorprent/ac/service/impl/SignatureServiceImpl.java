/*
 * Records an e-signature status change for either a main contract or a change contract, chosen by
 * refCode. For a main contract marked signed, it also puts the contract into performance, stamps
 * the effective date, marks it filed and pushes a mapped view of it onward before saving. For a
 * signed change contract it hands off to the change service and returns that result. For any other
 * status on a change contract, it saves the status and copies it into the parent contract's
 * change-contract signature column.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangeService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractService;
import com.lorlalio.business.proequipmentcorprent.ac.service.ISignatureService;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("signatureService")
public class SignatureServiceImpl implements ISignatureService {

    @Autowired
    private IContractService contractService;
    @Autowired
    private IChangeService changeService;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IContractPoolApi contractPoolApi;

    @Value("${contract.changeContract}")
    private String changeContract;

    @Override
    public CommonResponse<String> changeStatus(Long id,int signatureStatus,String refCode) {
        logger.info("进入签章状态修改流程------------->");
        logger.info("refCode:{}",refCode);
        if ("contractAC".equals(refCode)){
            ContractEntity contractEntity = contractService.selectById(id);
            if (contractEntity == null){
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            // The enum code is a string, so it is parsed to compare it with the int argument.
            if (signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())){
                contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                contractEntity.setEffectiveDate(new Date());
                contractEntity.setFilingStatus(FilingStatusEnum.已归档.getTypeCode());
                contractEntity.setFilingRef(0);
                // Mapping happens after the status fields are set, so the pushed view already
                // carries the signed, performing and filed values; the push runs before the entity
                // is saved.
                ContractVO contractVO = BeanMapper.map(contractEntity,ContractVO.class);
                contractService.pushContract(contractVO);
            }else {
                // Any non-signed status is stored as its decimal string, for example 2 becomes
                // "2".
                contractEntity.setSignatureStatus(String.valueOf(signatureStatus));
            }
            contractService.saveOrUpdate(contractEntity, false);
            logger.info("主合同签章状态已修改---------------->");
        }else if ("changeContractAC".equals(refCode)){
            ChangeEntity changeEntity = changeService.selectById(id);
            if (changeEntity == null){
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            if (signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())) {
                // Returning here skips the save and the parent write-back below, so only
                // non-signed statuses reach them.
                return changeService.effectiveSaveWriteContract(id,changeEntity.getBillCode(),false,true);
            }else {
                changeEntity.setSignatureStatus(String.valueOf(signatureStatus));
            }
            changeService.saveOrUpdate(changeEntity);
            logger.info("变更合同签章状态已修改---------------->");
            //将签章回写到主合同中
            LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, changeEntity.getContractId());
            // The status was just set from the int argument, so parsing it back always succeeds,
            // for example "3" gives 3.
            updateWrapper.set(ContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureStatus()));
            // The parent row is loaded by the change's contractId, and the wrapper's eq and set
            // clauses choose the column written.
            contractService.update(contractService.selectById(changeEntity.getContractId()),updateWrapper,false);
            logger.info("签章状态为已签章，回写主合同签章状态---------------->");
        }else {
            return CommonResponse.error("请检查refCode值是否正确！");
        }
        return CommonResponse.success("签章状态修改成功！");
    }
}
