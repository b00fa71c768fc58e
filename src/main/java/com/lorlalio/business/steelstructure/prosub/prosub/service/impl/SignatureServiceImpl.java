/*
 * Applies an electronic signature status update to either a main contract or a change contract,
 * chosen by comparing refCode with two string fields. For a main contract that reaches the signed
 * status, it marks the contract filed, in performance and effective today, optionally resets its
 * sign date from a configuration parameter, pushes it through the contract service and records the
 * push outcome, then saves it and fetches signed file info. For a change contract, the signed
 * status is handed to the change service, while any other status is saved on the change and copied
 * onto its parent contract. The whole call runs in one transaction that rolls back on any
 * exception.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangeService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractFileService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.ISignatureService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("signatureService")
public class SignatureServiceImpl implements ISignatureService {

    @Autowired
    private IContractService contractService;

    @Autowired
    private IContractFileService contractFileService;

    @Autowired
    private IChangeService changeService;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * 是否更新合同签订日期参数
     */
    private final String UPDATE_CON_SIGN_DATE_PARAM_NAME = "P-U9uddl0182";

    private String mainContract = "";

    private String changeContract = "";

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> changeStatus(Long id, int signatureStatus, String refCode) {
        logger.info("\u8fdb\u5165\u7b7e\u7ae0\u72b6\u6001\u4fee\u6539\u6d41\u7a0b------------->");
        // The two fields mainContract and changeContract are the refCode values that select the
        // branch; the main contract branch is tested first.
        if(mainContract.equals(refCode)){
            //主合同
            ContractEntity contractEntity = contractService.selectById(id);
            if (contractEntity == null) {
                return CommonResponse.error("\u627e\u4e0d\u5230\u5408\u540c\uff0c\u8bf7\u68c0\u67e5\u5408\u540c\u4e3b\u952e\uff01");
            }
            // The enum code is parsed with Integer.valueOf and unboxed so it can be compared with
            // the int signatureStatus; the same test is repeated after the save to decide whether
            // signed file info is fetched.
            if (signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())) {
                contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                contractEntity.setFilingStatus(FilingStatusEnum.已归档.getTypeCode());
                contractEntity.setFilingRef(0);
                // 增加合同的履约状态
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                // 生效日期取签章完成的当前日期
                contractEntity.setEffectiveDate(new Date());
                // 是否更新合同签订日期参数获取
                CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(UPDATE_CON_SIGN_DATE_PARAM_NAME);
                // A failed parameter lookup is only logged and execution continues, so the sign
                // date is still changed if the response happens to carry data whose value is "1".
                if(!response.isSuccess()){
                    logger.error("\u67e5\u8be2\u7535\u4e2d\u7b7e\u7ae0\u5408\u540c-\u3010id-{}\u3011\u662f\u5426\u66f4\u65b0\u5408\u540c\u7b7e\u8ba2\u65e5\u671f\u53c2\u6570\u5931\u8d25\uff0c\u6682\u4e0d\u66f4\u65b0\u5408\u540c\u7b7e\u8ba2\u65e5\u671f: {}",id, JSONObject.toJSONString(response));
                }
                // Only the exact string "1" triggers the update; any other value, or null data,
                // leaves signDate as it was.
                if(null != response.getData() && "1".equals(response.getData().getValueData())){
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // The old sign date is formatted only when present, so a contract without one
                    // logs null instead of failing.
                    logger.info("\u5408\u540c\u3010id-{}\uff0c\u539f\u7b7e\u8ba2\u65e5\u671f\uff1a{}, \u6839\u636e\u7535\u5b50\u7b7e\u7ae0\u5408\u540c\u66f4\u65b0\u5408\u540c\u7b7e\u8ba2\u65e5\u671f\u53c2\u6570:{}\uff0c\u5c06\u5408\u540c\u7b7e\u8ba2\u65e5\u671f\u6539\u4e3a\u5f53\u524d\u7b7e\u7ae0\u5b8c\u6210\u65e5\u671f:{}\u3011", id, contractEntity.getSignDate() == null ? null : sdf.format(contractEntity.getSignDate()), JSONObject.toJSONString(response.getData()), sdf.format(new Date()));
                    contractEntity.setSignDate(new Date());
                }
                // 推送合同
                boolean pushResult = contractService.pushContract(BeanMapper.map(contractEntity, ContractVO.class));
                // The push happens before the save, so the push flag set here is persisted by the
                // saveOrUpdate below; a failed push does not stop the status change or roll
                // anything back.
                if(pushResult) {
                    contractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
                } else {
                    contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                }
            }else{
                // Any status other than signed is stored as its decimal string, with no filing,
                // performance, date or push changes.
                contractEntity.setSignatureStatus(String.valueOf(signatureStatus));
            }
            contractService.saveOrUpdate(contractEntity,false);
            if (signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())) {
                // Signed file info is fetched only for the signed status, and only after the
                // contract row has been saved with its new state.
                contractFileService.getSignedFileInfo(id,"contract");
            }
        }else if(changeContract.equals(refCode)){
            //变更合同
            ChangeEntity changeEntity = changeService.selectById(id);
            if(changeEntity==null){
                return CommonResponse.error("\u627e\u4e0d\u5230\u5408\u540c\uff0c\u8bf7\u68c0\u67e5\u5408\u540c\u4e3b\u952e\uff01");
            }
            // For the signed status the method returns the change service's response directly, so
            // the parent contract write-back below runs only for other statuses.
            if (signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())) {
                //已生效的处理
                return changeService.effectiveSaveWriteContract(id, changeEntity.getBillCode(),false,true);
            }else {
                changeEntity.setSignatureStatus(String.valueOf(signatureStatus));
                changeService.saveOrUpdate(changeEntity);
            }

            logger.info("\u53d8\u66f4\u5408\u540c\u7b7e\u7ae0\u72b6\u6001\u5df2\u4fee\u6539---------------->");
            LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(ContractEntity::getId, changeEntity.getContractId());
            // The status just stored on the change as a string is parsed back to an integer for
            // the parent's change-contract signature field; for example status 2 is saved on the
            // change as "2" and written to the parent as 2.
            updateWrapper.set(ContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureStatus()));
            // The parent is reloaded by contractId and passed together with the wrapper, whose eq
            // condition limits the update to that single contract id.
            contractService.update(contractService.selectById(changeEntity.getContractId()), updateWrapper, false);
            logger.info("\u7b7e\u7ae0\u72b6\u6001\u4e3a\u5df2\u7b7e\u7ae0\uff0c\u56de\u5199\u4e3b\u5408\u540c\u7b7e\u7ae0\u72b6\u6001---------------->");
        }else{
            // Reached when refCode matches neither field, including a null refCode, because
            // String.equals returns false for null.
            return CommonResponse.error("\u8bf7\u68c0\u67e5refCode\u503c\u662f\u5426\u6b63\u786e\uff01");
        }

        return CommonResponse.success("\u7b7e\u7ae0\u72b6\u6001\u4fee\u6539\u6210\u529f\uff01");
    }


}
