/*
 * Workflow callbacks for contract freeze and unfreeze bills, registered under the bean name
 * "rentContractFreeze". The submit and pre-approval hooks stamp the bill with the current time and
 * the session user, then save it. After final approval, the bill gets an effective date and the
 * linked contract's performance state is set from the bill's requested state, then saved and
 * pushed. Withdrawal is refused before it starts, and its after-hook only checks downstream
 * references. The after-abstain hook swaps the contract's state back, but only when this bill is
 * the newest matching bill for that contract.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractFreezeEntity;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractFreezeService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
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

@Service("rentContractFreeze")
public class RentContractFreezeBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IRentContractFreezeService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IRentContractService rentContractService;


    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Injected from the property common.env.base-host when the bean is created; startup fails if
     * the property is missing and has no default.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill must exist, because a null result fails on the next setter call, unlike
        // afterApprovalProcessor, which checks for null.
        RentContractFreezeEntity e = service.selectById(billId);
        // The commit user comes from the session of whoever triggers the callback, so it is
        // recorded per request rather than taken from the bill.
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======终审前回调======,{}",JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }




    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        RentContractFreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}",JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Returning an error blocks withdrawal of a submitted freeze bill at the workflow level.
        return CommonResponse.error("合同冻结不支持撤回");
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {

        // Only consulted once withdrawal has gone ahead. The result depends solely on whether the
        // bill is referenced downstream.
        return this.bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // Imposes no condition, so in-approval send-back is always allowed.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Repeats the submit stamping, so the commit date and user are overwritten with the
        // approver's session and time.
        RentContractFreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======终审前回调======,{}",JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        logger.info("afterApprovalProcessor 终审审核完回调 触发");
        RentContractFreezeEntity entity = service.selectById(billId);
        // A missing bill is skipped silently and still reported as success.
        if (entity != null) {
            entity.setEffectiveDate(new Date());
            service.saveOrUpdate(entity,false);
                QueryParam param = new QueryParam();
                // Looks up the contract by primary key, so at most one row matches. The list must
                // not be empty, or get(0) below throws.
                param.getParams().put("id", new Parameter("eq", entity.getContractId()));
                logger.error("合同查询参数"+JSONObject.toJSONString(param));
                List<RentContractEntity> contractEntities = rentContractService.queryList(param, false);

                // The bill's state must be non-null for intValue(). A value of 5 maps to 已冻结 and 2
                // maps to 履约中. Any other value leaves the contract state as loaded, but the
                // contract is still saved and pushed.
                if(entity.getContractPerformanceState().intValue()==5){//冻结
                    contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.已冻结.getCode());
                }else if(entity.getContractPerformanceState().intValue()==2){//履约中
                    contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
                }
                logger.error("终审审核完回调"+JSONObject.toJSONString(contractEntities.get(0)));

                rentContractService.saveOrUpdate(contractEntities.get(0),false);
                // Mapping happens after the state is set and saved, so the pushed VO carries the
                // new performance state.
                rentContractService.pushContract(BeanMapper.map(contractEntities.get(0), RentContractVO.class));

        }
        return CommonResponse.success("合同冻结/解冻 终审审核完回调处理成功!！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Blocks abstaining before it runs, in the same way as the withdraw pre-hook.
        return CommonResponse.error("合同冻结不支持撤回");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //若审批的为最后一次合同冻结或解冻，且此次审批不通过，撤回或弃审操作后，冻结状态需要更新为执行中，或解冻状态需要更新为已冻结
        RentContractFreezeEntity entity = service.selectById(billId);
        // Collects this contract's freeze bills in bill state 1 or 3, newest creation time first,
        // to find the latest one.
        LambdaQueryWrapper<RentContractFreezeEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RentContractFreezeEntity::getContractId, entity.getContractId());
        wrapper.in(RentContractFreezeEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(RentContractFreezeEntity::getCreateTime);

        List<RentContractFreezeEntity> list = service.list(wrapper);
        // With no matching bills, nothing is reverted and success is returned.
        if (ListUtil.isNotEmpty(list)) {
            RentContractFreezeEntity freezeEntity = list.get(0);
            // This bill may itself be absent from the list if its state is not 1 or 3; then any
            // newest bill blocks. For example, bills A (older) and B (newer) both in state 3:
            // abstaining A throws, abstaining B reverts.
            if(!freezeEntity.getId().equals(billId))
                throw new BusinessException("存在更晚的冻结单，不允许撤回/弃审！");
            // Loaded directly by id, unlike afterApprovalProcessor, which uses a query list. A
            // missing contract fails at the state comparison.
            RentContractEntity contractEntity = rentContractService.getById(entity.getContractId());
            // Swaps the performance state set at final approval: 履约中 becomes 已冻结 and 已冻结 becomes
            // 履约中. Any other state is saved unchanged.
            if(PerformanceStatusEnum.履约中.getCode().equals(contractEntity.getContractPerformanceState())){
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.已冻结.getCode());
            }else if(PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getContractPerformanceState())){
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
            }
            rentContractService.saveOrUpdate(contractEntity, false);
        }
        return CommonResponse.success();
    }

    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        // Asks the bill-type service whether other bills reference this one. Any unsuccessful
        // response, whatever its message, becomes a fixed refusal.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        // Logs the platform's raw success flag and message before they are replaced by the fixed
        // responses below.
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
