/*
 * Handles an electronic-signature callback for purchase contracts, using refCode, compared with
 * two configured values, to decide whether id refers to a main contract or a change contract. For
 * a main contract, a signed status marks it as in performance, filed and effective today, may
 * reset its sign date depending on a system parameter, then saves and pushes the contract. For a
 * change contract, a signed status is handed to the change service's effective process, while any
 * other status is stored on the change record and copied to its parent main contract. A missing
 * record or an unmatched refCode yields an error response.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangePurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.ISignatureService;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 功能描述：采购合同签章回调接口实现
 */
@Service("purchaseSignatureService")
public class SignatureServiceImpl implements ISignatureService {

    @Autowired
    private IPurchaseContractService contractService;
    @Autowired
    private IChangePurchaseContractService changeService;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Configured refCode for main contracts; refCode is compared against it with equals, so a null
     * refCode falls through to the error branch.
     */
    @Value("${contract.mainContract}")
    private String mainContarct;
    @Value("${contract.changeContract}")
    private String changeContract;

    @Autowired
    private IPurchaseContractService purchaseContractService;

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * 合同修改签章时间参数编码
     */
    private static final String UPDATE_CON_SIGN_DATE_PARAM_NAME = "P-U9uddl0182";

    @Override
    public CommonResponse<String> changeStatus(Long id, int signatureStatus, String refCode){
        logger.info("进入签章状态修改流程------------->");

        if (mainContarct.equals(refCode)) {
            PurchaseContractEntity contractEntity = contractService.selectById(id);
            if(contractEntity == null){
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            // The enum code is a numeric string, so it is parsed and compared as an int; every
            // other status is stored verbatim as its string form.
            if(signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())){
                contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                //履约中
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
                // 已归档
                contractEntity.setFilingStatus(FilingStatusEnum.已归档.getTypeCode());
                // Filing, performance state and effective date are set only on the signed path;
                // other statuses change nothing but the signature status.
                contractEntity.setFilingRef(0);
                // 生效日期
                contractEntity.setEffectiveDate(new Date());

                // 查询电中签章合同回写数据-更新合同签订日期是否为生效
                CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(UPDATE_CON_SIGN_DATE_PARAM_NAME);
                // A failed lookup is only logged and does not abort the update; the sign date is
                // replaced only when data is present and its value equals "1".
                if (!response.isSuccess()) {
                    logger.error("查询电中签章合同-【id-{}】是否更新合同签订日期参数失败，暂不更新合同签订日期: {}", id, JSONObject.toJSONString(response));
                }
                if (null != response.getData() && "1".equals(response.getData().getValueData())) {
                    // The date format is used solely for the log line, so the stored sign date
                    // keeps the full current timestamp.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    logger.info("合同【id-{}，原签订日期：{}, 根据电子签章合同更新合同签订日期参数:{}，将合同签订日期改为当前签章完成日期:{}】",
                            id, contractEntity.getSignDate() == null ? null : sdf.format(contractEntity.getSignDate()), JSONObject.toJSONString(response.getData()), sdf.format(new Date()));
                    contractEntity.setSignDate(new Date());
                }
            } else{
                contractEntity.setSignatureStatus(String.valueOf(signatureStatus));
            }
            // Persisting happens before pushing, so the pushed view reflects the saved state.
            contractService.saveOrUpdate(contractEntity,false);
            // 推送采购合同数据
            purchaseContractService.pushContract(BeanMapper.map(contractEntity, PurchaseContractVO.class));
            logger.info("主合同签章状态已修改---------------->");
        } else if(changeContract.equals(refCode)){
            ChangePurchaseContractEntity changeEntity = changeService.selectById(id);
            if(changeEntity == null){
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }

            if (signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())) {
                // 已签章-进入变更合同生效流程
                return changeService.effectiveSaveWriteContract(id, changeEntity.getBillCode(), false, true);
            } else {
                changeEntity.setSignatureStatus(String.valueOf(signatureStatus));
            }

            changeService.saveOrUpdate(changeEntity);
            logger.info("变更合同签章状态已修改---------------->");

            //回写主合同的签章状态
            LambdaUpdateWrapper<PurchaseContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(PurchaseContractEntity::getId, changeEntity.getContractId());
            // The status was stored as String.valueOf(signatureStatus) just above, so parsing it
            // back is consistent; for example, 2 becomes "2" and is written back as 2 to the
            // parent contract's change-signature field.
            updateWrapper.set(PurchaseContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureStatus()));
            // The parent contract is loaded by the change record's contractId and updated through
            // the wrapper, which sets only the change-signature status on that id.
            contractService.update(contractService.selectById(changeEntity.getContractId()), updateWrapper, false);
            logger.info("签章状态为已签章，回写主合同签章状态---------------->");
        } else {
            return CommonResponse.error("请检查refCode值是否正确！");
        }

        return CommonResponse.success("签章状态修改成功！");
    }
}
