/*
 * Handles workflow callbacks for settlement bills, registered as the "settle" bean behind the
 * ICommonBusinessService hooks. On final approval it stamps the bill and pushes it to the
 * settlement pool and to cost. For settle type 1 it also pushes a target-cost execution record.
 * Withdraw and abstain both run bpmBackCheck, which either refuses with an error response or
 * undoes those pushes. Abstain then also clears cost detail and the relation flag. The other hooks
 * return success without doing anything.
 */
package com.lorlalio.business.proother.settle.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.api.ITemplateCategoryApi;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.settle.bean.SettleEntity;
import com.lorlalio.business.proother.settle.service.ISettleService;
import com.lorlalio.business.proother.settle.vo.SettleVO;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("settle")
public class SettleBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ISettleService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IContractService contractService;

    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * With no refer.base-host property, the placeholder default yields the literal string "null"
     * rather than a Java null, which is why afterApprovalProcessor compares against "null" before
     * falling back to BaseHost.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    @Autowired
    private ITemplateCategoryApi templateCategoryApi;

    @Autowired
    private IExecutionApi executionApi;

    @Autowired
    private ICostDetailApi costDetailApi;

    /**
     * The submit-time hooks have no settlement-specific work and return success unconditionally.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Withdraw runs the same guard as abstain, so it can be refused by any of bpmBackCheck's
     * checks, and once those pass the pool, cost, contract and target-cost changes are made inside
     * that call.
     */
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * Runs in one transaction rolled back on any exception, so a failed target-cost push (the
     * BusinessException below) also rolls back the saveOrUpdate of the bill and its pool flag.
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The effective date is set on every call whatever the state; the commit date and user are
        // added only when the state passed in is the committed code.
        SettleEntity settleEntity = service.selectById(billId);
        if (settleEntity != null) {
            settleEntity.setEffectiveDate(new Date());
        }
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            settleEntity.setCommitDate(new Date());
            settleEntity.setCommitUserCode(userContext.getUserCode());
            settleEntity.setCommitUserName(userContext.getUserName());
        }
        //推送至结算池
        boolean poolRes = service.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
        // The pool push result is recorded on the bill: true gives the 推送成功 status and false the
        // 未成功推送 status, and a failed pool push does not stop approval.
        settleEntity.setPushPoolFlag(poolRes ? BillPushStatusEnum.推送成功.getStatus() : BillPushStatusEnum.未成功推送.getStatus());
        // Persisted before the cost and target-cost pushes, so an exception thrown later rolls
        // this save back with the transaction.
        service.saveOrUpdate(settleEntity, false);
        //推送至成本
        service.costPush(settleEntity);
        // Settle type 1 bills push target cost, and only when the state is committed or passed;
        // any other type returns the process-settlement message once the pool and cost pushes are
        // done.
        if (settleEntity.getSettleType() == 1) {
            if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode()) || state.equals(BillStateEnum.PASSED_STATE.getBillStateCode())) {
                //推送目标成本
                String frontendBaseHost = "";
                //设置了refer地址
                if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
                    frontendBaseHost = BASE_HOST_FRONTEND;
                } else {
                    //没有设定refer地址，使用默认地址
                    frontendBaseHost = BaseHost;
                }
                // No separator is inserted, so the chosen host must end with "/"; for host H/ and
                // bill id 42 the link is H/ejc-proother-frontend/#/settleList/card?id=42.
                String linkUrl = frontendBaseHost + "ejc-proother-frontend/#/settleList/card?id=" + settleEntity.getId();
                // targetCost builds the execution record from a SettleVO mapped from the bill plus
                // this link; the withdraw path calls the same method with an empty link to get the
                // record it deletes.
                ExecutionVO executionVO = service.targetCost(BeanMapper.map(settleEntity, SettleVO.class), linkUrl);
                logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
                CommonResponse<String> response = executionApi.aggPush(executionVO);
                // A failed aggPush throws instead of returning an error response so that the
                // transaction rolls back the dates and pool flag saved above.
                if (!response.isSuccess()) {
                    throw new BusinessException("目标成本推送失败," + response.getMsg());
                }
            }
            return CommonResponse.success("完工结算终审回调成功！");
        }
        return CommonResponse.success("过程结算终审回调成功！");
    }

    /**
     * Abstain shares bpmBackCheck with withdraw, so it gets the same refusals and the same pool,
     * cost, contract and target-cost removal.
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * updateCostDetail must succeed before the flag update runs; on failure the BusinessException
     * leaves relationFlag as it was.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // 删除成本中心之前的数据
        SettleEntity settleEntity = service.selectById(billId);
        logger.info("弃审推送成本---");
        logger.info("删除成本中心之前的数据-其他支出合同结算单Id---{}", settleEntity.getId());
        CommonResponse<String> stringCommonResponse = costDetailApi.updateCostDetail(settleEntity.getId(), 0);
        logger.info("结果" + JSONObject.toJSONString(stringCommonResponse));
        if (!stringCommonResponse.isSuccess()) {
            throw new BusinessException(stringCommonResponse.getMsg());
        }
        // Resetting relationFlag to "0" matters because bpmBackCheck calls costDeletePush only
        // when the flag is "1", so a later withdraw or abstain of this bill does not remove cost a
        // second time.
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, billId);
        updateWrapper.set(SettleEntity::getRelationFlag, "0");
        service.update(updateWrapper);

        return CommonResponse.success();
    }


    /**
     * Shared guard for withdraw and abstain. Checks up to the completion-reference check return an
     * error with nothing changed. After that it removes the bill from the pool and cost, adjusts
     * the contract for a completion settlement, saves, and voids target cost execution.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        // The decision on pool removal further down uses the bill's stored billState, not the
        // state argument supplied by the workflow.
        logger.info("完工单据billId-{}, state-{}, billTypeCode-{}撤回前校验", billId, state, billTypeCode);
        SettleEntity settleEntity = service.selectById(billId);
        if (settleEntity == null) {
            return CommonResponse.error("查询不到该单据信息！");
        }

        //检查是否被平台其他业务引用
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);

        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // Any non-success reply from checkQuote is treated as a downstream reference, whatever
        // reason its message gives.
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审/撤回！");
        }

        //检查同一合同下是否有其他未审批的结算单
        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<>();
        settleLambda.eq(SettleEntity::getContractId, settleEntity.getContractId());
        settleLambda.ne(SettleEntity::getId, billId);
        // Another bill on the same contract whose state is neither passed nor committed blocks the
        // withdraw. Example: a draft settlement on the contract causes a refusal that names its
        // type from SettleTypeEnum; when there are several, only the first in the list is
        // reported.
        settleLambda.and(wrapper -> wrapper.notIn(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<SettleEntity> resultList = service.list(settleLambda);
        if (resultList.size() > 0 && null != resultList.get(0)) {
            // If the blocking bill has no settle type, the message uses an empty type name.
            String settleTypeName = null != resultList.get(0).getSettleType() ? SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription() : "";
            return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，不能弃审/撤回!");
        }

        //查询最新的结算单做比对
        QueryParam param = new QueryParam();
        param.getParams().put("contract_id", new Parameter("eq", settleEntity.getContractId()));
        // Bills are ordered newest first by create_time, so only the latest bill on a contract can
        // be withdrawn. Example: with bills A then B created on one contract, withdrawing A fails
        // because settleList.get(0) is B, while withdrawing B passes.
        param.getOrderMap().put("create_time", "desc");
        List<SettleEntity> settleList = service.queryList(param);
        logger.info("查询过程结算信息：contractId-" + settleEntity.getContractId());
        if (CollectionUtils.isNotEmpty(settleList) && null != settleList.get(0)) {
            logger.info("查询最新的过程结算结果：{}", JSONObject.toJSONString(settleList.get(0), SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            SettleEntity processSettle = settleList.get(0);
            logger.info("nodeSettle.id-" + processSettle.getId());
            logger.info("billId-" + billId);
            if (!processSettle.getId().equals(billId)) {
                return CommonResponse.error("当前单据已有新的结算单，不能弃审/撤回！");
            }
        }

        if (settleEntity.getSettleType() != 1) {
            //检查是否被最终结算引用
            LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
            // A process settlement cannot be withdrawn once any completion settlement exists on
            // the contract, whatever its state. This check runs before the pool and cost removal
            // below.
            lambda.eq(SettleEntity::getContractId, settleEntity.getContractId());
            lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
            long resultCount = service.count(lambda);
            logger.info("查询最终结算信息：contractId-" + settleEntity.getContractId());
            logger.info("查询最终结算结果：resultCount-" + resultCount);

            if (resultCount > 0) {
                return CommonResponse.error("当前单据所用合同已被完工结算引用，不能弃审/撤回！");
            }
        }

        // Pool removal is tried only when the stored state is passed or committed. A non-blank
        // reply from delSettleFromPool is taken as the failure reason and returns an error before
        // anything is saved.
        if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(settleEntity.getBillState()) || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(settleEntity.getBillState())) {
            //从结算池移除
            String unPushRes = service.delSettleFromPool(settleEntity.getId());
            if (!StringUtils.isBlank(unPushRes)) {
                logger.error("将过程结算单-{}从结算池删除失败！", JSONObject.toJSONString(settleEntity));
                return CommonResponse.error("操作失败，单据从结算池删除失败，原因：" + unPushRes);
            }
            // The cleared flag reaches the database only through the saveOrUpdate further down.
            settleEntity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        //从成本中心移除
        if ("1".equals(settleEntity.getRelationFlag())) {
            // Only bills whose relationFlag is "1" get costDeletePush, and that is the flag
            // afterAbstainingProcessor resets to "0".
            service.costDeletePush(settleEntity);
        }

        //结算类型判断
        if (settleEntity.getSettleType() == 1) {
            logger.info("完工结算弃审/撤回前回调结算实体信息为：{}", JSONObject.toJSONString(settleEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            QueryParam qq = new QueryParam();
            qq.getParams().put("id", new Parameter("eq", settleEntity.getContractId()));
            // The contract is looked up by the bill's contractId, and get(0) requires that it
            // exist; its performance status is set back to 履约中.
            List<ContractEntity> contractEntities = contractService.queryList(qq, false);
            contractEntities.get(0).setPerformanceStatus(ContractPerformanceStateEnum.履约中.getStateCode());
            logger.info("======完工结算弃审前回调,修改合同状态为履约中======,{}", JSONObject.toJSONString(contractEntities.get(0)));
            contractService.saveOrUpdate(contractEntities.get(0), false);
        }
        // Saved after pool and cost removal so that the stored pool flag matches the removal just
        // done.
        service.saveOrUpdate(settleEntity, false);
        // 作废执行表
        List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
        // The execution record is rebuilt from the bill with an empty link, and only its total
        // part is sent to aggDel.
        ExecutionVO executionVO = service.targetCost(BeanMapper.map(settleEntity, SettleVO.class), "");
        totalExecutionVOList.add(executionVO.getTotalVO());
        logger.info("目标成本删除数据" + JSON.toJSONString(totalExecutionVOList));
        CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
        // Unlike the earlier checks, a failed delete throws BusinessException rather than
        // returning an error response, and it does so after the pool, cost, contract and bill
        // changes above have already been made.
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本删除失败," + response.getMsg());
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

}
