/*
 * Workflow callbacks for settlement bills that the bill-state framework resolves under the bean
 * name "settle": each hook receives the bill id, its state and the bill type code, loads the
 * SettleEntity through ISettleService and returns a CommonResponse or throws BusinessException to
 * stop the step. The submit, withdraw, in-approval-return and final-approval pre-checks refuse to
 * proceed while the linked contract is 已冻结 or 已作废. Final approval stamps dates, pushes the bill to
 * the settlement pool, the cost center and the contract cover, and for settle type 1 also marks
 * the contract 已终止 and pushes target cost. Withdraw and abstain pre-checks share bpmBackCheck,
 * which validates first and then undoes those pushes, while the matching after-hooks remove the
 * target-cost data for settle type 1.
 */
package com.lorlalio.business.proequipmentcorprent.settle.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractService;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractVO;
import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleEntity;
import com.lorlalio.business.proequipmentcorprent.settle.enums.SettleTypeEnum;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleService;
import com.lorlalio.business.proequipmentcorprent.settle.vo.SettleVO;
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

    /**
     * Base host used to build the card link sent to target cost when the frontend host is not
     * configured.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * Defaults to the literal text "null" when refer.base-host is absent, which is why
     * afterApprovalProcessor compares against that string rather than only checking for blank.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    /**
     * Receives target-cost pushes on final approval (aggPush) and deletions after withdraw or
     * abstain (aggDel).
     */
    @Autowired
    private IExecutionApi executionApi;

    /**
     * Used only by bpmBackCheck to delete the bill's cost-center subject.
     */
    @Autowired
    private ICostDetailApi costDetailApi;

    /**
     * 编辑后提交前校验
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // 对应合同为冻结或作废状态，不允许提交
        SettleEntity entity = service.selectById(billId);
        // Bills without a contract skip the status check and are always allowed to submit.
        if (entity.getContractId() != null) {
            ContractEntity contractEntity = contractService.selectById(entity.getContractId());
            if (PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getPerformanceStatus()) ||
                    PerformanceStatusEnum.已作废.getCode().equals(contractEntity.getPerformanceStatus())) {
                // The message joins the contract name with the status description looked up from
                // the stored performance status code.
                throw new BusinessException("合同{" + contractEntity.getContractName() + "},状态为：" + PerformanceStatusEnum.getEnumByCode(contractEntity.getPerformanceStatus()).getDescription() + "不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }


    /**
     * 编辑后提交后操作
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No post-submit work is done; success is returned unconditionally.
        return CommonResponse.success();
    }

    /**
     * 编辑后弃审/撤回前校验
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // 对应合同为冻结或作废状态，不允许操作
        SettleEntity entity = service.selectById(billId);
        if (entity.getContractId() != null) {
            ContractEntity contractEntity = contractService.selectById(entity.getContractId());
            if (PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getPerformanceStatus()) ||
                    PerformanceStatusEnum.已作废.getCode().equals(contractEntity.getPerformanceStatus())) {
                throw new BusinessException("合同{" + contractEntity.getContractName() + "},状态为：" + PerformanceStatusEnum.getEnumByCode(contractEntity.getPerformanceStatus()).getDescription() + "不可进行此操作！");
            }
        }
        // The contract status check runs first and throws, while bpmBackCheck reports its own
        // refusals as error responses instead of exceptions.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 编辑后弃审/撤回后操作
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // 完工结算撤回后删除目标成本数据
        SettleEntity settleEntity = service.selectById(billId);
        // Only settle type 1 in bill state 1 or 3 has target-cost data removed; other bills pass
        // straight to success.
        if (settleEntity.getSettleType() == 1) {
            if (settleEntity.getBillState()==1||settleEntity.getBillState()==3) {
                List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
                // The target-cost payload is rebuilt from the current entity with an empty link
                // URL, and only its total part is sent for deletion.
                ExecutionVO executionVO = service.targetCost(BeanMapper.map(settleEntity, SettleVO.class), "");
                totalExecutionVOList.add(executionVO.getTotalVO());
                logger.info("目标成本删除数据"+JSON.toJSONString(totalExecutionVOList));
                CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
                // A failed deletion throws, so the caller sees the withdrawal step fail even
                // though bpmBackCheck has already run its side effects.
                if (!response.isSuccess()) {
                    throw new BusinessException("目标成本推送失败," + response.getMsg());
                }
            }
        }
        return CommonResponse.success();
    }


    /**
     * Unlike beforeHasBpmBack, returning a bill during approval only checks the contract status
     * and does not run bpmBackCheck.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // 对应合同为冻结或作废状态，不允许操作
        SettleEntity entity = service.selectById(billId);
        if (entity.getContractId() != null) {
            ContractEntity contractEntity = contractService.selectById(entity.getContractId());
            if (PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getPerformanceStatus()) ||
                    PerformanceStatusEnum.已作废.getCode().equals(contractEntity.getPerformanceStatus())) {
                throw new BusinessException("合同{" + contractEntity.getContractName() + "},状态为：" + PerformanceStatusEnum.getEnumByCode(contractEntity.getPerformanceStatus()).getDescription() + "不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * 终审审核前校验
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 对应合同为冻结或作废状态，不允许操作
        SettleEntity entity = service.selectById(billId);
        if (entity.getContractId() != null) {
            ContractEntity contractEntity = contractService.selectById(entity.getContractId());
            if (PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getPerformanceStatus()) ||
                    PerformanceStatusEnum.已作废.getCode().equals(contractEntity.getPerformanceStatus())) {
                throw new BusinessException("合同{" + contractEntity.getContractName() + "},状态为：" + PerformanceStatusEnum.getEnumByCode(contractEntity.getPerformanceStatus()).getDescription() + "不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * 终审审核完回调
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The effective date is set on every final approval, and commit data only when the
        // incoming state equals COMMITED_STATE.
        SettleEntity settleEntity = service.selectById(billId);

        // 设置生效日期
        if (settleEntity != null) {
            settleEntity.setEffectiveDate(new Date());
        }

        // 提交完成 记录提交人信息
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            settleEntity.setCommitDate(new Date());
            settleEntity.setCommitUserCode(userContext.getUserCode());
            settleEntity.setCommitUserName(userContext.getUserName());
        }
        // The pool push result is recorded on the entity as 推送成功 or 未成功推送 rather than failing the
        // approval.
        boolean poolRes = service.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
        // 单据推送状态
        settleEntity.setPushPoolFlag(poolRes ? BillPushStatusEnum.推送成功.getStatus() : BillPushStatusEnum.未成功推送.getStatus());
        // The entity is saved before the cost-center and contract-cover pushes, so those calls
        // work from the stored dates and push flag.
        service.saveOrUpdate(settleEntity, false);
        // 推送成本中心
        service.costPush(settleEntity);

        // 推送合同封面
        service.updateContractPoolSettle(BeanMapper.map(settleEntity, SettleVO.class), true);

        // 修改造价-合同库信息
        if (settleEntity.getSettleType() == 1) {
            // The contract is fetched by matching its id to the bill's contract id, so the first
            // result is the linked contract.
            QueryParam param = new QueryParam();
            param.getParams().put("id", new Parameter("eq", settleEntity.getContractId()));
            List<ContractEntity> contractEntities = contractService.queryList(param, false);
            // A final settlement of type 1 closes the contract by setting its performance status
            // to 已终止.
            contractEntities.get(0).setPerformanceStatus(PerformanceStatusEnum.已终止.getCode());
            logger.info("======完工结算终审审核完回调,已终止======,{}", JSONObject.toJSONString(contractEntities.get(0)));
            contractService.saveOrUpdate(contractEntities.get(0), false);

            // 结算推送到目标成本
            String frontendBaseHost = "";
            // Example: with refer.base-host unset the field holds "null", so BaseHost is used and
            // the link becomes BaseHost + "ejc-proequipment-frontend/#/settleList/card?id=" + the
            // bill id.
            if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
                frontendBaseHost = BASE_HOST_FRONTEND;
            } else {
                frontendBaseHost = BaseHost;
            }
            String linkUrl = frontendBaseHost + "ejc-proequipment-frontend/#/settleList/card?id=" + settleEntity.getId();
            ExecutionVO executionVO = service.targetCost(BeanMapper.map(settleEntity, SettleVO.class), linkUrl);
            logger.info("目标成本推送数据"+JSON.toJSONString(executionVO));
            // A rejected target-cost push throws after the bill and contract have already been
            // updated above.
            CommonResponse<String> response = executionApi.aggPush(executionVO);
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败," + response.getMsg());
            }
            return CommonResponse.success("完工结算终审回调成功！");
        }
        // Settlements of any type other than 1 end here with only the pool, cost-center and cover
        // pushes done.
        return CommonResponse.success("过程结算终审回调成功！");
    }

    /**
     * 弃审前校验
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining uses the same validation and rollback of pushes as withdrawal, but without
        // the contract status check.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        SettleEntity settleEntity = service.selectById(billId);
        if (settleEntity.getSettleType() == 1) {
            // Same target-cost deletion as afterHasBpmBack for settle type 1 in bill state 1 or 3,
            // followed by reopening the contract.
            if (settleEntity.getBillState()==1||settleEntity.getBillState()==3) {
                List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
                ExecutionVO executionVO = service.targetCost(BeanMapper.map(settleEntity, SettleVO.class), "");
                totalExecutionVOList.add(executionVO.getTotalVO());
                logger.info("最终结算弃审后目标成本删除数据"+JSON.toJSONString(totalExecutionVOList));
                CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
                if (!response.isSuccess()) {
                    throw new BusinessException("目标成本推送失败," + response.getMsg());
                }
                ContractEntity contractEntity = contractService.selectById(settleEntity.getContractId());
                // The contract goes back to 履约中 and is re-pushed with its completion settlement
                // date cleared, undoing the closure made on final approval.
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                contractService.saveOrUpdate(contractEntity);
                ContractVO vo = BeanMapper.map(contractEntity, ContractVO.class);
                vo.setFinishSettleDate(null);
                contractService.pushContract(vo);
                logger.info("修改合同状态！" + JSONObject.toJSONString(contractEntity));
            }
        }
        return CommonResponse.success();
    }

    /**
     * 弃审/撤回前校验
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        // Validation steps come before any write, so a refused withdraw or abstain leaves the
        // bill, pool and contract unchanged.
        logger.info("完工单据billId-{}, state-{}, billTypeCode-{}撤回前校验", billId, state, billTypeCode);
        SettleEntity settleEntity = service.selectById(billId);
        if (settleEntity == null) {
            return CommonResponse.error("查询不到该单据信息！");
        }

        // 1. 判断当前单据是否被下游单据引用
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审/撤回！");
        }

        // 3. 判断合同下是否有其他未审批的结算，当前单据单据合同下
        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<>();
        // Looks for other settlements on the same contract whose bill state is neither
        // PASSED_STATE nor COMMITED_STATE; any hit blocks the rollback.
        settleLambda.eq(SettleEntity::getContractId, settleEntity.getContractId());
        settleLambda.ne(BaseEntity::getId, billId);
        settleLambda.and(wrapper -> wrapper.notIn(SettleEntity::getBillState,
                BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<SettleEntity> resultList = service.list(settleLambda);
        if (resultList.size() > 0 && null != resultList.get(0)) {
            // The error names the settle type of the first such bill, or leaves it blank when that
            // bill has no type.
            String settleTypeName = null != resultList.get(0).getSettleType() ? SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription() : "";
            return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，不能弃审/撤回!");
        }

        // 4. 如果最新结算不是当前单据不能弃审/撤回
        QueryParam param = new QueryParam();
        param.getParams().put("contract_id", new Parameter("eq", settleEntity.getContractId()));
        // Sorting by create_time descending makes the first row the newest settlement; example:
        // with settlements A then B on one contract, withdrawing A fails because B comes first.
        param.getOrderMap().put("create_time", "desc");
        List<SettleEntity> settleList = service.queryList(param);
        logger.info("查询过程结算信息：contractId-" + settleEntity.getContractId());
        if (CollectionUtils.isNotEmpty(settleList) && null != settleList.get(0)) {
            logger.info("查询最新的过程结算结果：{}", JSONObject.toJSONString(settleList.get(0),
                    SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

            SettleEntity processSettle = settleList.get(0);
            logger.info("nodeSettle.id-" + processSettle.getId());
            logger.info("billId-" + billId);

            if (!processSettle.getId().equals(billId)) {
                return CommonResponse.error("当前单据已有新的结算单，不能弃审/撤回！");
            }
        }

        // A settlement of a type other than 1 cannot be rolled back once any settlement of type 完工
        // exists on the same contract.
        if (settleEntity.getSettleType() != 1) {
            // 只判断过程结算单
            LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
            lambda.eq(SettleEntity::getContractId, settleEntity.getContractId());
            lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
            // The count is narrowed to int before comparison.
            int resultCount = (int) service.count(lambda);

            logger.info("查询最终结算信息：contractId-" + settleEntity.getContractId());
            logger.info("查询最终结算结果：resultCount-" + resultCount);
            if (resultCount > 0) {
                return CommonResponse.error("当前单据所用合同已被完工结算引用，不能弃审/撤回！");
            }
        }

        // 从结算池删除
        boolean unPushRes = service.delSettleFromPool(settleEntity.getId());
        if (unPushRes) {
            settleEntity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
        } else {
            logger.error("将过程结算单-{}从结算池删除失败！", settleEntity);
        }
        // 推送合同封面接口
        service.updateContractPoolSettle(BeanMapper.map(settleEntity, SettleVO.class), false);

        // 修改造价-合同库信息
        if (settleEntity.getSettleType() == 1) {
            logger.info("完工结算弃审/撤回前回调结算实体信息为：{}", JSONObject.toJSONString(settleEntity,
                    SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

            QueryParam qq = new QueryParam();
            qq.getParams().put("id", new Parameter("eq", settleEntity.getContractId()));
            List<ContractEntity> contractEntities = contractService.queryList(qq, false);
            // For settle type 1 the contract is reopened as 履约中 before the bill itself is saved.
            contractEntities.get(0).setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());

            logger.info("======完工结算弃审前回调,修改合同状态为履约中======,{}", JSONObject.toJSONString(contractEntities.get(0)));
            contractService.saveOrUpdate(contractEntities.get(0), false);
        }

        service.saveOrUpdate(settleEntity, false);

        logger.info("弃审推送成本---");
        logger.info("删除成本中心之前的数据-Id---{}", settleEntity.getId());
        // A failed cost-center deletion throws, after the bill and contract saves above have
        // already been issued.
        CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(settleEntity.getId());
        logger.info("结果" + JSONObject.toJSONString(stringCommonResponse));
        if (!stringCommonResponse.isSuccess()) {
            throw new BusinessException(stringCommonResponse.getMsg());
        }
        // 重置关联标识与推送状态
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // The in clause with a single id acts as an equality match, so only this bill has its
        // relation flag set to "0" and its bill push flag reset.
        updateWrapper.in(BaseEntity::getId, settleEntity.getId());
        updateWrapper.set(SettleEntity::getRelationFlag, "0");
        updateWrapper.set(SettleEntity::getBillPushFlag, BillPushStatusEnum.未成功推送.getStatus());
        service.update(updateWrapper);

        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

}
