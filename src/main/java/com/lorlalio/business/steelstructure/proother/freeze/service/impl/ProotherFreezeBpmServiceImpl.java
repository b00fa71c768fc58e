/*
 * Handles workflow callbacks for contract freeze and unfreeze bills through the framework's
 * ICommonBusinessService hooks. The submit hooks stamp the committing user and time on the bill.
 * Final approval stamps the effective date and moves the linked contract's performance status.
 * Withdrawal and abandonment share one check, which rejects the call unless the bill is the
 * contract's newest and is not quoted downstream, and then puts the contract back to its earlier
 * status. The bill and contract are read and saved through the freeze and contract services, and
 * the user comes from the session.
 */
package com.lorlalio.business.steelstructure.proother.freeze.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.proother.freeze.bean.FreezeEntity;
import com.lorlalio.business.steelstructure.proother.freeze.service.IProotherFreezeService;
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

@Service("prootherFreeze")
public class ProotherFreezeBpmServiceImpl  implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IProotherFreezeService service;
    @Autowired
    private IProotherContractService contractService;
    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Both submit hooks do the same work, so when both fire, the commit date and user written
        // here are overwritten by the after-submit hook.
        FreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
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
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal is handled by the same rules as abandonment.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("afterApprovalProcessor 终审审核完回调 触发");
        FreezeEntity entity = service.selectById(billId);
        //流程结束回调  修改冻结解冻生效日期【审批流的时间\终审审核通过时间】
        if (entity != null) {
            // The effective date is the moment this callback runs, which is the time of final
            // approval.
            entity.setEffectiveDate(new Date());
            service.saveOrUpdate(entity, false);

            //查询合同进行履约状态的修改
            QueryParam param = new QueryParam();
            // The contract is looked up by an equality match on the bill's contract id, and only
            // the first result is used.
            param.getParams().put("id", new Parameter("eq", entity.getContractId()));
            logger.error("合同查询参数" + JSONObject.toJSONString(param));
            List<ProotherContractEntity> contractEntities = contractService.queryList(param, false);
            // Bill status 5 sets the contract to frozen and status 2 sets it to performing. Any
            // other value leaves the status as it was, but the contract is still saved.
            if (entity.getPerformanceStatus() == 5) {
                //如果是冻结就修改合同状态为 已冻结
                contractEntities.get(0).setPerformanceStatus(ContractPerformanceStateEnum.已冻结.getStateCode());
            } else if (entity.getPerformanceStatus() == 2) {
                //如果是解冻就修改合同状态为 履约中
                contractEntities.get(0).setPerformanceStatus(ContractPerformanceStateEnum.履约中.getStateCode());
            }
            logger.error("终审审核完回调" + JSONObject.toJSONString(contractEntities.get(0)));
            contractService.saveOrUpdate(contractEntities.get(0), false);
            // The reloaded detail is only logged and has no effect on the result.
            ContractVO contractVO = contractService.queryDetail(contractEntities.get(0).getId());
            logger.error("终审审核完回调 contractVO:" + JSONObject.toJSONString(contractVO));
        }
        // Success is returned even when no bill was found for the id, in which case nothing is
        // changed.
        return CommonResponse.success("合同冻结/解冻 终审审核完回调处理成功!！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 撤回/弃审前校验：仅最新且未被下游引用的冻结单可撤回或弃审，通过后合同恢复单据生效前的履约状态
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        // The steps run in this order so that the contract's status changes only after both the
        // newest-bill check and the quote check pass. A rejected call leaves the contract
        // untouched.
        FreezeEntity entity = service.selectById(billId);
        if (null != entity && null != entity.getContractId()) {
            //查询最新冻结结果,如果不是才支持弃审和撤回
            FreezeEntity prootherFreezeEntity = service.selectMaxDateFreeze(entity.getContractId());
            logger.info("当前审批中的冻结单结果：entity-->{}",JSONObject.toJSONString(entity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            logger.info("查询最新的冻结单结果：freezeEntity-->{}",JSONObject.toJSONString(prootherFreezeEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            // For example, if another freeze bill for the same contract was created later than
            // this one, the comparison is positive and the call is rejected. Equal creation times,
            // such as when this bill is itself the newest, pass.
            if(null != prootherFreezeEntity && prootherFreezeEntity.getCreateTime().compareTo(entity.getCreateTime()) > 0){
                return CommonResponse.error("当前单据不是最新单据，不能撤回或弃审！");
            }
        }
        // The quote check runs even when the bill or its contract id is missing. Only the
        // newest-bill check and the status reset are skipped in that case.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }

        if (null != entity && null != entity.getContractId()) {
            ProotherContractEntity prootherContractEntity = contractService.selectById(entity.getContractId());
            //冻结单撤回后履约状态为履约中，解冻单撤回后为已冻结
            prootherContractEntity.setPerformanceStatus(Integer.valueOf(2).equals(entity.getPerformanceStatus()) ? ContractPerformanceStateEnum.已冻结.getStateCode() : ContractPerformanceStateEnum.履约中.getStateCode());
            logger.info("撤回时修改合同状态" + JSONObject.toJSONString(prootherContractEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            contractService.saveOrUpdate(prootherContractEntity, false);
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
