/*
 * Carries out the workflow callbacks for contract-release bills, which the workflow framework
 * reaches through the ICommonBusinessService hooks. Most hooks do nothing and return success;
 * three do real work. After submit, the bill is stamped with the commit time and the current
 * session user. Before a withdrawal, bpmBackCheck refuses if the bill is referenced downstream or
 * its signature status is "4". After final approval, draftType 2 sets that "4", voids the release,
 * and voids the linked contract; draftType 1 resets the signature status to "1". Once a draftType
 * 2 bill is approved, it therefore can no longer be withdrawn.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractRelieveEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractRelieveService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name "temporaryContractRelieve" is what tells this ICommonBusinessService
 * implementation apart from others of the same interface, so it must stay in step with whatever
 * name is used to look it up.
 */
@Service("temporaryContractRelieve")
public class TemporaryContractRelieveBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only after final approval, to load and void the contract the release points at.
     */
    @Autowired
    private ITemporaryContractService contractService;

    /**
     * Used only by bpmBackCheck, to ask the platform whether other bills reference this one.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Supplies the user whose code and name are stamped on the bill when it is submitted.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Loads and saves the release records by bill id in every hook that does work.
     */
    @Autowired
    private ITemporaryContractRelieveService service;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * No pre-submit validation is done, so submission is never blocked here.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Reloads the bill, copies the current time and the session user onto it, and writes it
        // back, so the stamp reflects who submitted and when.
        TemporaryContractRelieveEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e,false);
        return CommonResponse.success("合同解除审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // An error response from bpmBackCheck is what stops the withdrawal; a success lets it go
        // ahead.
        return bpmBackCheck(billId,state,billTypeCode);
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // When no record exists for billId, nothing is changed, but success is still returned.
        TemporaryContractRelieveEntity entity = service.selectById(billId);
        if (entity != null) {
            if (entity.getDraftType().equals(2)) {
                // "4" is the value bpmBackCheck rejects, so from here on the release cannot be
                // withdrawn.
                entity.setSignatureStatus("4");
                entity.setPerformanceStatus(PerformanceStatusEnum.已作废.getCode());
                entity.setEffectiveDate(new Date());
                service.saveOrUpdate(entity,false);
                // Finds the linked contract by an "eq" match on its id and updates the first row
                // returned.
                QueryParam param = new QueryParam();
                param.getParams().put("id",new Parameter("eq",entity.getContractId()));
                List<TemporaryContractEntity> contractEntities = contractService.queryList(param,false);
                // The contract gets the same voided performance code as the release record.
                contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.已作废.getCode());
                logger.info("======终审审核完回调,已签章======,{}",JSONObject.toJSONString(contractEntities.get(0)));
                contractService.saveOrUpdate(contractEntities.get(0),false);
            }else if(entity.getDraftType() == 1){
                entity.setSignatureStatus("1");
                logger.info("======终审审核完回调,初始化成未签章======,{}",JSONObject.toJSONString(entity));
                service.saveOrUpdate(entity,false);
            }
        }
        return CommonResponse.success("合同解除终审审核完回调处理成功!");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 撤回前校验
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode){
        TemporaryContractRelieveEntity entity = service.selectById(billId);
        // A non-success answer from checkQuote means the bill is referenced downstream; its
        // message is logged, then replaced with a fixed error.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" +res.isSuccess() +"----"+res.getMsg());
        if (!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能撤回！");
        }

        // For example, a draftType 2 release that has passed final approval holds "4", so a later
        // withdrawal request gets this error.
        if ("4".equals(entity.getSignatureStatus())){
            return CommonResponse.error("合同解除已生效，不允许弃审!");
        }
        return  CommonResponse.success("撤回前校验回调成功！");
    }
}
