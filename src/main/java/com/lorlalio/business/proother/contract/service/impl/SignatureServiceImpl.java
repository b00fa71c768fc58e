/*
 * Records an e-signature result against either a main contract or a change contract, picked by
 * matching refCode against two configured codes. For a main contract, a signed result marks it as
 * performing and filed and stamps its effective date. A parameter lookup decides whether the sign
 * date is also reset to today. The contract is then pushed, and the push outcome is stored before
 * one save. For a change contract, a signed result is handed to the change service's
 * effective-save path; any other status is saved on the change and copied onto its parent
 * contract.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.proother.contract.bean.ChangeEntity;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.service.IChangeService;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.contract.service.ISignatureService;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.proother.enums.SignatureStatusEnum;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.text.SimpleDateFormat;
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

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Compared with equals on this field, so a null refCode matches neither branch and ends in the
     * error response.
     */
    @Value(value="${contract.mainContract}")
    private String mainContarct;

    @Value(value="${contract.changeContract}")
    private String changeContract;

	@Autowired
	private IParamConfigApi paramConfigApi;
	/**
	 * 更新合同签订时间参数
	 */
	private final String UPDATE_CON_SIGN_DATE_PARAM_NAME = "P-U9uddl0182";
    @Override
    public CommonResponse<String> changeStatus(Long id, int signatureStatus, String refCode) {
        logger.info("进入签章状态修改流程------------->");
        if(mainContarct.equals(refCode)){
            ContractEntity contractEntity = contractService.selectById(id);
            if(contractEntity==null){
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            // The signed code is held as a String, so it is parsed to compare with the int
            // argument.
            if(signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode()).intValue()){
                contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                contractEntity.setPerformanceStatus(ContractPerformanceStateEnum.履约中.getStateCode());
                contractEntity.setFilingStatus(FilingStatusEnum.已归档.getTypeCode());
                contractEntity.setFilingRef(0);
                contractEntity.setEffectiveDate(new Date());
            	// 查询参数是否为，电中签章调取更新其合同的签订日期
				CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(UPDATE_CON_SIGN_DATE_PARAM_NAME);
				if(!response.isSuccess()){
					logger.error("查询电中签章合同-【id-{}】是否更新合同签订日期参数失败，暂不更新合同签订日期: {}", id, JSONObject.toJSONString(response));
				}
				if (null != response.getData() && "1".equals(response.getData().getValueData())) {
					// Used only to format dates for the log line below.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					logger.info("合同【id-{}，原签订日期：{}, 根据电子签章合同更新合同签订日期参数:{}，将合同签订日期改为当前签章完成日期:{}】",
							id, contractEntity.getSignDate() == null ? null : sdf.format(contractEntity.getSignDate()), JSONObject.toJSONString(response.getData()), sdf.format(new Date()));
					contractEntity.setSignDate(new Date());
				}
                // Mapping happens after the status, effective-date and sign-date changes, so the
                // pushed copy carries them; the push flag is set afterwards and is not in the
                // payload. A failed push still lets the save go ahead.
                boolean pushResult = this.contractService.pushContract(BeanMapper.map(contractEntity,ContractVO.class));
                if (pushResult){
                    contractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
                }else {
                    contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                }
            }else{
                // Any status other than signed just stores the number as text, for example 2
                // becomes "2"; performance, filing and dates stay unchanged.
                contractEntity.setSignatureStatus(String.valueOf(signatureStatus));
            }
            contractService.saveOrUpdate(contractEntity,false);
            logger.info("主合同签章状态已修改---------------->");
        }else if(changeContract.equals(refCode)){
            ChangeEntity changeEntity = changeService.selectById(id);
            if(changeEntity==null){
                return CommonResponse.error("找不到合同，请检查合同主键！");
            }
            if(signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode()).intValue()) {
                //生效
                return changeService.effectiveSaveWriteContract(id,changeEntity.getBillCode(),false,true);
            }else {
                changeEntity.setSignatureStatus(String.valueOf(signatureStatus));
                changeService.saveOrUpdate(changeEntity);
                logger.info("变更合同签章状态已修改---------------->");
                // Copies the change's status onto the parent contract row, matched by the change's
                // contractId; the value is parsed back from the text just stored.
                LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.eq(BaseEntity::getId, changeEntity.getContractId());
                updateWrapper.set(ContractEntity::getChangeContractSignatureStatus,Integer.valueOf(changeEntity.getSignatureStatus()));
                contractService.update(contractService.selectById(changeEntity.getContractId()), updateWrapper,false);
                logger.info("签章状态为已签章，回写主合同签章状态---------------->");
            }
        }else{
            // Nothing is read or written when refCode matches neither configured code.
            return CommonResponse.error("请检查refCode值是否正确！");
        }
        return CommonResponse.success("签章状态修改成功！");
    }
}
