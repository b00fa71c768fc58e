/*
 * Handles workflow callbacks for freeze and unfreeze bills, registered as the
 * ICommonBusinessService bean named "freeze". The submit callbacks stamp the bill with the current
 * session user and time. The final-approval callback stamps the bill's effective date and copies
 * its requested status onto the linked contract. The withdraw and abstain callbacks share
 * bpmBackCheck, which refuses unless the bill is its contract's newest and is not referenced
 * downstream, and then puts the contract back to its earlier status. Each callback reloads the
 * bill by id through IFreezeService and writes changes with saveOrUpdate(entity, false).
 */
package com.lorlalio.business.proother.freeze.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.proother.freeze.bean.FreezeEntity;
import com.lorlalio.business.proother.freeze.service.IFreezeService;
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

@Service(value = "freeze")
public class FreezeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the user context whose code and name are stamped on the bill at submission.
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
     * Records who submitted and when. afterSubmitProcessor does the same stamping, so if both run,
     * the second call's user and time are the ones kept.
     */
    @Override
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

    /**
     * Withdrawing goes through the same newest-bill, downstream-reference and contract-restore
     * steps as abstaining.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("afterApprovalProcessor 终审审核完回调 触发");
            // A missing bill skips every update, yet the callback still reports success.
            FreezeEntity entity = service.selectById(billId);
            if(entity!=null){
                entity.setEffectiveDate(new Date());
                service.saveOrUpdate(entity,false);
                QueryParam param = new QueryParam();
                // Filters contracts by primary key equal to the bill's contractId, so at most the
                // bill's own contract is expected back.
                param.getParams().put("id",new Parameter("eq",entity.getContractId()));
                logger.error("合同查询参数"+JSONObject.toJSONString(param));
                // The first returned contract is treated as the bill's contract. A bill status of
                // 5 sets it to 已冻结 and 2 sets it to 履约中; any other value leaves the loaded status
                // as it is, but the contract is still saved below.
                List<ContractEntity> contractEntities = contractService.queryList(param,false);
                //判断冻结解冻单据的状态
                if(entity.getPerformanceStatus() == 5){
                    //合同状态为已冻结
                    contractEntities.get(0).setPerformanceStatus(ContractPerformanceStateEnum.已冻结.getStateCode());
                }else if(entity.getPerformanceStatus() == 2){
                    //合同状态为履约中
                    contractEntities.get(0).setPerformanceStatus(ContractPerformanceStateEnum.履约中.getStateCode());
                }

                logger.error("终审审核完回调"+JSONObject.toJSONString(contractEntities.get(0)));
                contractService.saveOrUpdate(contractEntities.get(0),false);
                // The reloaded detail is used only for the log line that follows.
                ContractVO contractVO = contractService.queryDetail(contractEntities.get(0).getId());
                logger.error("终审审核完回调 contractVO:"+JSONObject.toJSONString(contractVO));
            }

        return CommonResponse.success("合同冻结/解冻 终审审核完回调处理成功!！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId,state,billTypeCode);
    }

    /**
     * Runs the two refusal checks before any write, so a refused withdraw or abstain leaves the
     * contract untouched; only when both pass is the contract status reverted.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        // 查询是否有更新的冻结单
        FreezeEntity entity = service.selectById(billId);
        // A bill with no contract skips the newest-bill check and the contract restore, but it
        // still has to pass the downstream-reference check.
        if (null != entity && null != entity.getContractId()) {
            FreezeEntity freezeEntity = service.selectMaxDateFreeze(entity.getContractId());
            logger.info("当前审批中的冻结单结果：entity-->{}", JSONObject.toJSONString(entity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            logger.info("查询最新的冻结单结果：freezeEntity-->{}", JSONObject.toJSONString(freezeEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            // Only a strictly later createTime blocks the action. For example, a bill created at
            // 10:00 is blocked when the newest freeze for the contract was created at 10:05, but
            // passes when the newest is itself or has the same time. No newer bill found also
            // passes.
            if (null != freezeEntity && freezeEntity.getCreateTime().compareTo(entity.getCreateTime()) > 0) {
                return CommonResponse.error("当前单据不是最新单据，不能撤回或弃审！");
            }
        }
        //校验能否弃审
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        // Any unsuccessful checkQuote response is reported as a downstream reference, whatever its
        // message says.
        if(!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        //恢复合同状态
        if (null != entity && null != entity.getContractId()) {
            // Reverting a freeze bill returns the contract to in performance, reverting an unfreeze bill to frozen.
            ContractEntity contractEntity = contractService.selectById(entity.getContractId());
            // Integer.valueOf(2).equals avoids unboxing a null status. Any value other than 2,
            // null included, sends the contract to 履约中.
            contractEntity.setPerformanceStatus(Integer.valueOf(2).equals(entity.getPerformanceStatus()) ? ContractPerformanceStateEnum.已冻结.getStateCode() : ContractPerformanceStateEnum.履约中.getStateCode());
            logger.info("撤回时修改合同状态" + JSONObject.toJSONString(contractEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            contractService.saveOrUpdate(contractEntity, false);
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
