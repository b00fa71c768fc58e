/*
 * Hooks freeze and unfreeze bills into the approval workflow and keeps the linked contract's
 * performance status in step with it. Both submit hooks stamp the bill with the current session
 * user and time. Final approval stamps the bill's effective date and copies a status derived from
 * the bill onto the contract record and the contract pool. Withdrawal and abstain both go through
 * one shared check, which rejects the request unless the bill is the newest one for its contract
 * and no downstream bill references it. When the check passes, it resets the contract and pool
 * status.
 */
package com.lorlalio.business.contract.freeze.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.contract.freeze.bean.FreezeEntity;
import com.lorlalio.business.contract.freeze.service.IFreezeService;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.vo.ContractVO;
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

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IFreezeService service;

    @Autowired
    private IContractService contractService;

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        FreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        // The commit user code and name come from the session user of the current request, not
        // from the bill's creator.
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);

        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        FreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        // This repeats the stamping done before submit. When both hooks run for one submission,
        // the later write wins, so the stored commit date is the second timestamp.
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);

        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal shares the abstain check, so a withdrawal also rewrites the contract status
        // when it succeeds.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("afterApprovalProcessor 终审审核完回调 触发");
        FreezeEntity entity = service.selectById(billId);
        // If no bill is found, nothing is written and the hook still reports success.
        if (entity != null){
            entity.setEffectiveDate(new Date());
            service.saveOrUpdate(entity, false);
            QueryParam param = new QueryParam();
            // The query matches on the bill's contract id, and only the first returned contract is
            // used after this.
            param.getParams().put("id", new Parameter("eq", entity.getContractId()));
            logger.error("合同查询参数" + JSONObject.toJSONString(param));
            List<ContractEntity> contractEntities = contractService.queryList(param, false);
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            // The pool record is addressed by the contract id as its source id.
            contractPoolVO.setSourceId(contractEntities.get(0).getId());

            // A bill status of 5 sets the contract to 已冻结, and 2 sets it to 履约中. With any other
            // value the contract is saved unchanged, and the pool update gets a VO whose status
            // was never set.
            if(entity.getPerformanceStatus().intValue() == 5){
                contractEntities.get(0).setPerformanceStatus(PerformanceStatusEnum.已冻结.getCode());
                contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.已冻结.getCode());
            }else if (entity.getPerformanceStatus().intValue() == 2){
                contractEntities.get(0).setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            }
            logger.error("终审审核完回调" + JSONObject.toJSONString(contractEntities.get(0)));
            // The contract is written first and the pool afterwards with the same code, so both
            // records end up carrying the same status.
            contractService.saveOrUpdate(contractEntities.get(0),false);
            contractPoolApi.updatePerformanceStatusByContractId(contractPoolVO);
            // The reloaded detail is used only for the log line below.
            ContractVO contractVO = contractService.queryDetail(contractEntities.get(0).getId());
            logger.error("终审审核完回调 contractVO:" + JSONObject.toJSONString(contractVO));
        }

        return CommonResponse.success("合同冻结/解冻 终审审核完回调处理成功!！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Both rejections return before any write, so a refused withdrawal or abstain leaves the
     * contract and pool untouched.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        FreezeEntity entity = service.selectById(billId);
        if (null != entity && null != entity.getContractId()) {
            FreezeEntity freezeEntity = service.selectMaxDateFreeze(entity.getContractId());
            logger.info("当前审批中的冻结单结果：entity-->{}", JSONObject.toJSONString(entity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            logger.info("查询最新的冻结单结果：freezeEntity-->{}", JSONObject.toJSONString(freezeEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            // A strictly newer creation time on the latest bill blocks the request. For example,
            // if this bill was created at 09:00 and the latest at 10:00, the comparison is
            // positive and an error is returned; equal times pass.
            if (null != freezeEntity && freezeEntity.getCreateTime().compareTo(entity.getCreateTime()) > 0) {
                return CommonResponse.error("当前单据不是最新单据，不能撤回或弃审！");
            }
        }

        // The reference check runs even when the bill or its contract id is missing, and in that
        // case it is the only check applied.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        // Reverting a freeze bill returns the contract to 履约中; reverting an unfreeze bill returns it to 已冻结.
        if (null != entity && null != entity.getContractId()) {
            // A null bill status counts as "not 2", so the contract falls back to 履约中.
            String performanceStatus = null != entity.getPerformanceStatus() && entity.getPerformanceStatus().intValue() == 2
                    ? PerformanceStatusEnum.已冻结.getCode() : PerformanceStatusEnum.履约中.getCode();
            // The contract is loaded by id here, whereas final approval finds it through a list
            // query; both paths then write the contract before the pool.
            ContractEntity contractEntity = contractService.selectById(entity.getContractId());
            contractEntity.setPerformanceStatus(performanceStatus);
            logger.info("撤回时修改合同状态" + JSONObject.toJSONString(contractEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            contractService.saveOrUpdate(contractEntity, false);
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            contractPoolVO.setPerformanceStatus(performanceStatus);
            contractPoolVO.setSourceId(entity.getContractId());
            contractPoolApi.updatePerformanceStatusByContractId(contractPoolVO);
        }

        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
