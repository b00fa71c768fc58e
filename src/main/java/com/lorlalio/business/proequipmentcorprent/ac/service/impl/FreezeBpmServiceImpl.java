/*
 * Handles workflow callbacks for contract freeze and unfreeze bills, keeping each bill and its
 * contract's performance status in step. Submission callbacks stamp the bill with the current
 * session user and time. Final approval stamps an effective date, sets the contract's status from
 * the bill's status and pushes the contract onward. Withdrawal runs bpmBackCheck, which allows it
 * only for the newest bill of its contract that downstream bills do not reference, and then resets
 * the contract's status; abstaining is always refused.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.FreezeEntity;
import com.lorlalio.business.proequipmentcorprent.ac.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IFreezeService;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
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
 * The bean name "freeze" is what tells this implementation apart from other ICommonBusinessService
 * beans in the Spring context.
 */
@Service("freeze")
public class FreezeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IFreezeService service;
    @Autowired
    private IContractService contractService;
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Loads the bill by id, stamps the commit date and committing user from the current session,
     * and saves it back; state and billTypeCode are not read.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        FreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    /**
     * Same steps as beforeSubmitProcessor, so when both run, the commit date ends up as the time
     * of this later call.
     */
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        FreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    /**
     * Withdrawal goes through bpmBackCheck: only the newest bill of its contract that nothing
     * downstream references may go back, and the contract then gets its status before the bill.
     */
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("afterApprovalProcessor 终审审核完回调 触发");
        FreezeEntity entity = service.selectById(billId);
        // A missing bill skips every update, yet the method still reports success.
        if (entity != null){
            entity.setEffectiveDate(new Date());
            service.saveOrUpdate(entity,false);
            QueryParam param=new QueryParam();
            // Filters contracts on id equal to the bill's contractId, so only the one linked
            // contract should match; the code reads the first element of the result.
            param.getParams().put("id",new Parameter("eq",entity.getContractId()));

            logger.error("合同查询参数"+ JSONObject.toJSONString(param));
            List<ContractEntity> contractEntities = contractService.queryList(param,false);
            // 修改合同状态
            if (entity.getPerformanceStatus() == 5){
                contractEntities.get(0).setPerformanceStatus(PerformanceStatusEnum.已冻结.getCode());
            }else if (entity.getPerformanceStatus() == 2) {
                contractEntities.get(0).setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            }

            logger.error("终审审核完回调" + JSONObject.toJSONString(contractEntities.get(0)));
            contractService.saveOrUpdate(contractEntities.get(0),false);
            // The detail fetched here only feeds the last log line; the pushed VO is mapped from
            // the saved entity instead.
            ContractVO contractVO = contractService.queryDetail(contractEntities.get(0).getId());
            contractService.pushContract(BeanMapper.map(contractEntities.get(0),ContractVO.class));
            logger.info("终审审核完，合同信息：{}", JSONObject.toJSONString(contractEntities.get(0)));
            logger.error("终审审核完回调 contractVO:" + JSONObject.toJSONString(contractVO));
        }
        return CommonResponse.success("合同冻结/解冻 终审审核完回调处理成功!！");
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Refuses abstaining unconditionally, whatever the bill, state or bill type.
        return CommonResponse.error("合同冻结/解冻不允许撤回！");
    }


    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        FreezeEntity entity = service.selectById(billId);
        if (null != entity && null != entity.getContractId()) {
            // Newest bill of the same contract, compared with this bill by createTime below.
            FreezeEntity freezeEntity = service.selectMaxDateFreeze(entity.getContractId());
            logger.info("当前审批中的冻结单结果：entity-->{}", JSONObject.toJSONString(entity, SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue));

            logger.info("查询最新的冻结单结果：freezeEntity-->{}", JSONObject.toJSONString(freezeEntity, SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue));

            // Only a strictly later bill blocks the withdrawal. If the newest bill is this one, or
            // has the same createTime, the check passes. For example, this bill created at T1 and
            // another created at T2 > T1 means rejection.
            if (null != freezeEntity && freezeEntity.getCreateTime().compareTo(entity.getCreateTime()) >0) {
                return CommonResponse.error("当前单据不是最新单据，不能撤回或弃审！");
            }
        }
        // The reference check runs even when the bill or its contract id is missing; a failed
        // response blocks the withdrawal before any contract change.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+ "----"+res.getMsg());
        if(!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！" );
        }else{
            // 撤回时合同状态恢复为履约中，解冻单撤回时恢复为已冻结
            if (null != entity && null != entity.getContractId()) {
                ContractEntity contractEntity = this.contractService.selectById(entity.getContractId());
                // The mapping is the reverse of the one in afterApprovalProcessor. Bill status 2
                // restores 已冻结, and any other value, null included, restores 履约中.
                contractEntity.setPerformanceStatus(Integer.valueOf(2).equals(entity.getPerformanceStatus()) ? PerformanceStatusEnum.已冻结.getCode() : PerformanceStatusEnum.履约中.getCode());
                logger.info("撤回时修改合同状态"+JSONObject.toJSONString(contractEntity, SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
                this.contractService.saveOrUpdate(contractEntity, false);
            }
            return CommonResponse.success("弃审/撤回前校验回调成功！");
        }
    }


}
