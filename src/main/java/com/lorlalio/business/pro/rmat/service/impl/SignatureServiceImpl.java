/*
 * Updates the signature status of a main contract or a change contract, with the refcode string
 * choosing which. When a main contract reaches the signed code, it is also moved to the performing
 * and filed states and pushed through contractService, and the push outcome is recorded in its
 * push flag. A parameter lookup can then reset the sign date. The contract is saved, and only
 * after that is the signed file info fetched. When a change contract reaches signed, all work is
 * handed to changeService. Any other status is saved on the change and copied onto its main
 * contract. An unknown refcode returns an error and writes nothing.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.pro.rmat.bean.ChangeEntity;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.pro.rmat.service.IChangeService;
import com.lorlalio.business.pro.rmat.service.IContractFileService;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.service.ISignatureService;
import com.lorlalio.business.pro.rmat.vo.ContractVO;
import com.lorlalio.business.signaturemanage.consts.SignatureStatusEnum;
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

/**
 * 签章状态修改
 */
@Service("signatureService")
public class SignatureServiceImpl implements  ISignatureService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    private final String CONTRACT_REFCODE = "prormat_contract"; //主合同
    private final String CONTRACT_REFCODE_CHANGE = "prormat_contract_change";    //变更合同
    private final String CONTRACT_RECORD_REFCODE = "prormat_contract_record"; //备案合同
    /**
     * Parameter code read only when a main contract is signed; only the value "1" moves the sign
     * date to the current date.
     */
    private final String UPDATE_CON_SIGN_DATE_PARAM_NAME = "P-U9uddl0182";//获取默认参数配置修改合同签订日期
    @Autowired
    private IContractService contractService;
    @Autowired
    private IChangeService changeService;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private IContractFileService contractFileService;
    @Override
    public CommonResponse<String> changeStatus(Long id, int status,String refcode) {
        logger.info("进入签章状态修改流程------------->");
        if(CONTRACT_REFCODE.equals(refcode)){
            ContractEntity contractEntity = contractService.selectById(id);
            if(contractEntity == null){
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            //如果签章状态变成电子已签章状态,则把合同状态变成-履约状态
            if(status==SignatureStatusEnum.已签章.getCode()) {
                contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                //归档状态
                contractEntity.setFilingStatus(FilingStatusEnum.已归档.getTypeCode());
                contractEntity.setFilingRef(0);
                //签章状态修改为已签章 推送
                Boolean result = contractService.pushContract(BeanMapper.map(contractEntity, ContractVO.class));
                if (result) {
                    contractEntity.setPushPoolFlag(BillPushStatusEnum.推送成功.getStatus());
                } else {
                    contractEntity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
                }

            }else{
                // Any other status changes only the signature status; the performance, filing and
                // push fields keep their stored values.
                contractEntity.setSignatureStatus(status);
            }
            /**
             * 参数值为1时,合同签订日期变为当前的签章完成日期
             */
            if(status==SignatureStatusEnum.已签章.getCode()){
                CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(UPDATE_CON_SIGN_DATE_PARAM_NAME);
                // A failed lookup is only logged and the method goes on. The date changes only
                // when the data is non-null and its value is "1"; for example, "0" or null data
                // leaves signDate as it was.
                if(!response.isSuccess()){
                    logger.error("查询电中签章合同-【id-{}】是否更新合同签订日期参数失败，暂不更新合同签订日期: {}", id,JSONObject.toJSONString(response));
                }
                if(null!=response.getData() &&  "1".equals(response.getData().getValueData())){
                    // The formatter is used only for the log text; signDate itself gets the full
                    // current Date, time of day included.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    logger.info("合同【id-{}，原签订日期：{}, 根据电子签章合同更新合同签订日期参数:{}，将合同签订日期改为当前签章完成日期:{}】",id,contractEntity.getSignDate() == null ? null : sdf.format(contractEntity.getSignDate()),JSONObject.toJSONString(response.getData()), sdf.format(new Date()));
                    contractEntity.setSignDate(new Date());
                }
            }
            contractService.saveOrUpdate(contractEntity,false);
            // The signed file info is fetched only after the save, for the same id, with the
            // literal "contract".
            if(status==SignatureStatusEnum.已签章.getCode()) {
                //获取签章后的文件信息
                contractFileService.getSignedFileInfo(id,"contract");
            }
            logger.info("主合同签章状态已修改---------------->");
        }else if(CONTRACT_REFCODE_CHANGE.equals(refcode)){
            ChangeEntity changeEntity = changeService.selectById(id);
            if(changeEntity == null){
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            if(status==SignatureStatusEnum.已签章.getCode()) {
                // On signed, changeService's response is returned as is. This branch then neither
                // sets the change's status nor writes back to the main contract, and the success
                // message below is not returned.
                return changeService.effectiveSaveWriteContract(id,changeEntity.getBillCode(),false);
            }
            changeEntity.setSignatureStatus(status);
            changeService.saveOrUpdate(changeEntity);
            logger.info("变更合同签章状态已修改---------------->");
            // The update is filtered by the change's contractId and sets only the main contract's
            // change-contract signature status, to the value just saved on the change.
            LambdaUpdateWrapper<ContractEntity> cUpdateWrapper = new LambdaUpdateWrapper<>();
            cUpdateWrapper.eq(BaseEntity::getId,changeEntity.getContractId());
            cUpdateWrapper.set(ContractEntity::getChangeContractSignatureStatus,changeEntity.getSignatureStatus());//变更合同签章状态
            contractService.update(contractService.selectById(changeEntity.getContractId()),cUpdateWrapper,false);
            logger.info("签章状态为已签章，回写主合同签章状态---------------->");
        }else {
            // Reached for any refcode other than the two above, including null, because equals is
            // called on the constants.
            return CommonResponse.error("请检查refCode值是否正确！");
        }

        return CommonResponse.success("签章状态修改成功！");

    }


}
