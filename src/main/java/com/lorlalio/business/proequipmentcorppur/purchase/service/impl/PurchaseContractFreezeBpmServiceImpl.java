/*
 * Handles the approval-workflow callbacks for contract freeze and unfreeze bills and keeps the
 * linked purchase contract's performance state in step with them. The submit and pre-approval
 * hooks stamp the bill with the current time and the session user as committer. Final approval
 * stamps the effective date, copies the bill's status onto the contract, saves it and pushes it
 * onward. Backing a bill out first requires that it is the newest bill for its contract and has no
 * downstream references, and then reverts the contract state. Withdrawal is always refused.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractFreezeEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractFreezeService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractVO;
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

@Service("purchaseContractFreeze")
public class PurchaseContractFreezeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPurchaseContractFreezeService service;

    @Autowired
    private IPurchaseContractService contractService;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseContractFreezeEntity entity = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(entity));
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseContractFreezeEntity entity = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(entity));
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Returns the check result directly. When the checks pass, this call has already saved the
        // reverted contract state.
        return bpmBackCheck(billId, state, billTypeCode);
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
        // Stamps the commit fields again, so the user in the session at the final-approval step
        // replaces the user recorded at submit.
        PurchaseContractFreezeEntity entity = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        logger.info("======终审前回调======,{}", JSONObject.toJSONString(entity));
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("afterApprovalProcessor 终审审核完回调 触发");
        PurchaseContractFreezeEntity entity = service.selectById(billId);
        // If no bill is found, nothing is updated, but success is still returned.
        if (entity != null){
            entity.setEffectiveDate(new Date());
            service.saveOrUpdate(entity,false);
            //按冻结单的履约状态更新对应合同的履约状态
            QueryParam param = new QueryParam();
            // Queries contracts by the bill's contractId with an "eq" match; only the first result
            // is used from here on.
            param.getParams().put("id", new Parameter("eq", entity.getContractId()));
            logger.error("合同查询参数"+JSONObject.toJSONString(param));
            List<PurchaseContractEntity> contractEntities= contractService.queryList(param,false);
            // Status 5 sets the contract to 已冻结 and status 2 sets it to 履约中. Any other value
            // leaves the state unchanged, but the contract is still saved and pushed.
            if(entity.getPerformanceStatus()==5) {
                contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.已冻结.getCode());
            }else if(entity.getPerformanceStatus()==2){
                contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
            }
            logger.error("终审审核完回调"+JSONObject.toJSONString(contractEntities.get(0)));
            contractService.saveOrUpdate(contractEntities.get(0),false);
            // Runs after the save so that the pushed copy carries the updated performance state.
            contractService.pushContract(BeanMapper.map(contractEntities.get(0),PurchaseContractVO.class));
            // The reloaded detail is only logged and does not change the response.
            PurchaseContractVO contractVO =  contractService.queryDetail(contractEntities.get(0).getId());
            logger.error("终审审核完回调 contractVO:" +JSONObject.toJSONString(contractVO));
        }
        return CommonResponse.success("合同冻结/解冻 终审审核完回调处理成功!！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Fails unconditionally, whatever the bill's state or type.
        return CommonResponse.error("合同冻结已生效，不允许撤回!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审/撤回前校验
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode){
        PurchaseContractFreezeEntity entity = service.selectById(billId);
        if(null != entity && null != entity.getContractId()){
            //可撤回或弃审的，必须是单据链的最后一次审批单据
            PurchaseContractFreezeEntity freezeEntity = service.selectMaxDateFreeze(entity.getContractId());
            logger.info("当前审批中的冻结单结果：entity-->{}", JSONObject.toJSONString(entity,
                    SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue));
            logger.info("查询最新的冻结单结果：freezeEntity-->{}", JSONObject.toJSONString(freezeEntity,
                    SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue));
            // Rejects the request only when another bill was created strictly later. For example,
            // if bill A was created at 10:00 and bill B at 11:00, backing out A fails while
            // backing out B passes. Equal creation times also pass.
            if(null != freezeEntity && freezeEntity.getCreateTime().compareTo(entity.getCreateTime())>0){
                return CommonResponse.error("当前单据不是最新单据，不能撤回或弃审！");
            }
        }

        //下游是否被引用（直接下游）
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        // A non-success reply from the reference check blocks the back-out before the contract is
        // touched.
        if(!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        // Backing out a freeze bill returns the contract to 履约中, backing out an unfreeze bill to 已冻结.
        if(null != entity && null != entity.getContractId()){
            // Status 2 maps back to 已冻结, and every other value, including null, maps to 履约中.
            // Calling Integer.valueOf(2).equals avoids unboxing a null status.
            PurchaseContractEntity contractEntity = contractService.selectById(entity.getContractId());
            contractEntity.setContractPerformanceState(Integer.valueOf(2).equals(entity.getPerformanceStatus()) ? PerformanceStatusEnum.已冻结.getCode() : PerformanceStatusEnum.履约中.getCode());
            logger.info("撤回时修改合同状态"+JSONObject.toJSONString(contractEntity, SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
            contractService.saveOrUpdate(contractEntity, false);
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
