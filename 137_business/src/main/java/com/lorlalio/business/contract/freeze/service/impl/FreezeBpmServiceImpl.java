/*
 * Workflow callbacks for freeze and unfreeze bills, registered under the bean name "freeze" as an
 * ICommonBusinessService. Submission records the current session user and the current time on the
 * bill. Final approval sets the bill's effective date and moves the linked contract's performance
 * status according to the bill's own status. Rejection and abstaining share one guard: it refuses
 * the request if a later bill exists for the same contract or if the bill is referenced
 * downstream, and otherwise restores the contract's status. Each callback reloads the bill by id,
 * so it acts on the stored record rather than on anything the caller holds.
 */
package com.lorlalio.business.contract.freeze.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.contract.freeze.bean.FreezeEntity;
import com.lorlalio.business.contract.freeze.service.IFreezeService;
import com.lorlalio.business.proother.bean.ContractEntity;
import com.lorlalio.business.proother.enums.PerformanceStatusEnum;
import com.lorlalio.business.proother.service.IContractService;
import com.lorlalio.business.proother.vo.ContractVO;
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

@Service("freeze")
public class FreezeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Supplies the user whose code and name are recorded as the bill's last submitter.
     */
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IFreezeService service;

    @Autowired
    private IContractService contractService;

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Reloads the bill, sets the commit time to now and the commit user from the session, and
     * saves it. afterSubmitProcessor runs the same steps, so the last submitter is recorded
     * whichever of the two hooks the framework calls.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        FreezeEntity e = (FreezeEntity) service.selectById(billId);


        UserContext userContext = sessionManager.getUserContext();
        //冻结解冻中登记的最后一次提交人为单据最后提交人
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e,false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    /**
     * Same steps as beforeSubmitProcessor. Calling it again after submission overwrites the commit
     * time with a later one.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        FreezeEntity e = (FreezeEntity) service.selectById(billId);


        UserContext userContext = sessionManager.getUserContext();
        //冻结解冻中登记的最后一次提交人为单据最后提交人
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e,false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    /**
     * Returns bpmBackCheck's error or success response unchanged.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        //当前认为驳回与弃审的处理过程相同
        return bpmBackCheck(billId,state,billTypeCode);
    }

    /**
     * Saves the bill with today's effective date before changing the contract. The contract is
     * then found with an id-equality query, and index 0 is taken as that contract. Bill status 5
     * sets the contract to 已冻结 and 2 sets it to 履约中. Any other value leaves the loaded status as
     * it is, but the contract is still saved.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("afterApprovalProcessor 终审审核完回调 触发");
        FreezeEntity entity = ( FreezeEntity )service.selectById(billId);
        if( entity != null){
            //单据生效后自动生效日期设置为当天
            entity.setEffectiveDate(new Date());
            service.saveOrUpdate(entity, false);
            QueryParam param = new QueryParam();
            param.getParams().put("id", new Parameter("eq", entity.getContractId()));
            logger.error("合同查询参数" + JSONObject.toJSONString(param));
            List<ContractEntity> contractEntities  = contractService.queryList(param, false);
            //审批完的单据，若履约状态是履约冻结，则合同履约状态修改为已冻结
            //若为解除冻结的，则解冻变为履约中状态
            if( entity.getPerformanceStatus().intValue() == 5){
                contractEntities.get(0).setPerformanceStatus(PerformanceStatusEnum.已冻结.getCode());
            }else if( entity.getPerformanceStatus().intValue() == 2 ){
                contractEntities.get(0).setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            }
            logger.error("终审审核完回调" + JSONObject.toJSONString(contractEntities.get(0)));
            contractService.saveOrUpdate(contractEntities.get(0), false);
            // The reloaded detail is only logged, as a check of the state that was just saved.
            ContractVO contractVO = contractService.queryDetail(contractEntities.get(0).getId());
            logger.error("终审审核完回调 contractVO:" + JSONObject.toJSONString(contractVO));
        }
        return CommonResponse.success("合同冻结/解冻 终审审核完回调处理成功!！");

    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //当前认为驳回与弃审的处理过程相同
        return bpmBackCheck(billId,state,billTypeCode);
    }

    /**
     * Both checks run before the contract is touched, so a refused request leaves the contract
     * unchanged. A bill with no contract id skips the latest-bill check and the status restore,
     * but it still goes through the reference check.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        FreezeEntity entity = (FreezeEntity) service.selectById(billId);
        if (null != entity&&null!= entity.getContractId()) {
            //判断当前单据是否为最新单据，不是则不能执行撤回
            FreezeEntity freezeEntity = service.selectMaxDateFreeze(entity.getContractId());
            logger.info("当前审批中的冻结单结果：entity-->{}",JSONObject.toJSONString(entity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            logger.info("查询最新的冻结单结果：freezeEntity-->{}",JSONObject.toJSONString(freezeEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            // The request is refused only when the returned bill was created strictly later than
            // this one. If the returned bill is this same bill, compareTo gives 0 and the check
            // passes.
            if (null != freezeEntity && freezeEntity.getCreateTime().compareTo(entity.getCreateTime()) > 0) {
                return CommonResponse.error("当前单据不是最新单据，不能撤回或弃审！");
            }
        }

        // A failed reference check becomes this method's own error message. The platform's message
        // appears only in the log.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+ res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        //撤回或弃审后合同恢复为履约中，解除冻结的单据则恢复为已冻结
        if( null != entity && null != entity.getContractId() ){
            ContractEntity contractEntity = contractService.selectById(entity.getContractId());
            // Status 2 reverts the contract to 已冻结. Null or any other value, including 5, sets it
            // to 履约中.
            if (null != entity.getPerformanceStatus() && entity.getPerformanceStatus().intValue() == 2) {
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.已冻结.getCode());
            } else {
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            }
            logger.info("撤回时修改合同状态" + JSONObject.toJSONString(contractEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            contractService.saveOrUpdate(contractEntity, false);
        }

        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
