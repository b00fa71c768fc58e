/*
 * Handles workflow callbacks for contract freeze and unfreeze bills. The submit and pre-approval
 * hooks stamp the bill with the current user and time. Final approval sets the bill's effective
 * date, sets the linked contract's performance state to frozen or in performance according to the
 * bill, saves the contract and pushes the bill with the add operation type. beforeHasBpmBack and
 * beforeAbstainingProcessor refuse outright. afterAbstainingProcessor lets only the contract's
 * newest bill in state 1 or 3 be undone, flips the contract's state back and pushes a delete.
 * afterHasBpmBack delegates to bpmBackCheck, which rejects the action when the bill is referenced
 * downstream.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.proequipmentcorpout.constants.OutRentConstants;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractFreezeEntity;
import com.lorlalio.business.proequipmentcorpout.contract.enums.ContractStatusEnum;
import com.lorlalio.business.proequipmentcorpout.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractFreezeService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description 合同冻结审批回调
 */
@Service("outRentContractFreeze")
public class OutRentContractFreezeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IOutRentContractFreezeService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IOutRentContractService outRentContractService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    //微服务节点
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // beforeSubmitProcessor, afterSubmitProcessor and beforeApprovalProcessor repeat the same
        // stamping steps. Each re-reads the bill, which must exist for billId, because a null
        // entity makes the first setter throw.
        OutRentContractFreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======终审前回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        OutRentContractFreezeEntity e = service.selectById(billId);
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
        return CommonResponse.error("合同冻结不支持撤回");
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        //撤回前校验单据引用情况
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // Returns success without reading or changing the bill, so this hook does not block
        // in-approval withdrawal.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        OutRentContractFreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======终审前回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");

    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("afterApprovalProcessor 终审审核完回调 触发");
        // 流程审批结束，处理业务
        OutRentContractFreezeEntity entity = service.selectById(billId);
        if(entity != null){
            // The effective date is the moment of final approval, and it is saved before the
            // contract is touched.
            entity.setEffectiveDate(new Date());//生效时间
            service.saveOrUpdate(entity, false);
            QueryParam param = new QueryParam();
            // Looks up the bill's contract by id equality. Only the first result is used, so an
            // empty list makes get(0) throw.
            param.getParams().put("id", new Parameter("eq", entity.getContractId()));
            logger.error("合同查询参数" + JSONObject.toJSONString(param));
            List<OutRentContractEntity> contractEntities = outRentContractService.queryList(param,false);
            // The bill's performance state picks the contract's new state: 5 sets it to frozen,
            // and 2 sets it back to in performance. Any other value leaves the loaded state as it
            // is, but the contract is still saved and the push still runs.
            if(entity.getContractPerformanceState().intValue() == 5){//合同冻结 ---已冻结
                contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.已冻结.getCode());
            }  else if(entity.getContractPerformanceState().intValue() == 2){//合同解冻 ---履约中
                contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
            }
            logger.error("终审审核完回调" + JSONObject.toJSONString(contractEntities.get(0)));
            outRentContractService.saveOrUpdate(contractEntities.get(0),false);
            //推送
            outRentContractService.pushContractToRent(JSONObject.toJSONString(entity),OutRentConstants.PUSH_RENT_OPT_TYPE_ADD,"contractFreeze");
        }
        return CommonResponse.success("合同冻结/解冻 终审审核完回调处理成功!！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("合同冻结不支持撤回");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //只有合同最新的冻结单据支持撤回和弃审，存在更晚的单据则不支持
        OutRentContractFreezeEntity entity = service.selectById(billId);
        // Lists the contract's bills in state 1 or 3, newest by creation time first. Undoing is
        // allowed only when the bill being undone is first in that list.
        LambdaQueryWrapper<OutRentContractFreezeEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(OutRentContractFreezeEntity::getContractId, entity.getContractId());
        wrapper.in(OutRentContractFreezeEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(OutRentContractFreezeEntity::getCreateTime);
        List<OutRentContractFreezeEntity> list = service.list(wrapper);
        // When no bill matches, the contract is left unchanged and nothing is pushed, yet success
        // is still returned.
        if(ListUtil.isNotEmpty(list)){
            OutRentContractFreezeEntity freezeEntity = list.get(0);
            if(!freezeEntity.getId().equals(billId)){
                throw new BusinessException("存在更晚的冻结单，不允许撤回/弃审！");
            }
            OutRentContractEntity contractEntity = outRentContractService.getById(entity.getContractId());
            // The undo flips the contract's current state instead of reading the bill: in
            // performance becomes frozen and frozen becomes in performance. So undoing a freeze
            // unfreezes the contract, undoing an unfreeze refreezes it, and any other state is
            // saved unchanged.
            if(PerformanceStatusEnum.履约中.getCode().equals(contractEntity.getContractPerformanceState())){
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.已冻结.getCode());
            }else if(PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getContractPerformanceState())){
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
            }
            outRentContractService.saveOrUpdate(contractEntity, false);
            //推送
            outRentContractService.pushContractToRent(JSONObject.toJSONString(entity), OutRentConstants.PUSH_RENT_OPT_TYPE_DEL, "contractFreeze");
        }
        return CommonResponse.success();
    }

    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode){
        //查询当前单据是否被引用，被引用的单据不可弃审撤回
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
