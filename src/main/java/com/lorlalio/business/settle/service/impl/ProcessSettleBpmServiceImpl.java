/*
 * Spring bean named "processSettle" that hooks the workflow callbacks of a process settlement bill
 * to enforce business rules. Before submission it blocks bills whose contract guarantee is
 * expiring, undated or has no uploaded guarantee file. After final approval it stamps dates and
 * the submitter, saves the bill, then pushes it to the collaboration center (only when isFlag
 * allows), the cost module and the contract pool. Withdrawal and abstain both run bpmBackCheck,
 * which runs read-only rule checks first and only then undoes the pool, cost and collaboration
 * pushes. isFlag reads a system parameter on every call, so each callback picks up its current
 * value.
 */
package com.lorlalio.business.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.enums.SignatureStatusEnum;
import com.lorlalio.business.settle.service.IProcessSettleService;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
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
import com.lorlalio.ztpcdata.api.IExternalApi;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("processSettle")
public class ProcessSettleBpmServiceImpl implements ICommonBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Reads and saves the bill itself; every save here passes false as the second argument.
     */
    @Autowired
    private IProcessSettleService service;

    /**
     * Holds the downstream operations (collaboration push and delete, cost push and release,
     * contract pool push, delete and totals), plus count and list queries over all settlement
     * bills.
     */
    @Autowired
    private ISettleService settleService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    /**
     * System parameter code read by isFlag to decide whether bills are synchronised with the
     * collaboration service.
     */
    private final String COLLABORATE = "P-Q95b3h60";

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private IContractService contractService;
    @Autowired
    private IDefdocApi defdocApi;
    // 附件查询
    @Autowired
    private IExternalApi externalApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is dereferenced without a null check, so an unknown billId fails here rather
        // than returning an error response.
        SettleEntity processSettleEntity = service.selectById(billId);
        // 所属合同
        Long contractId = processSettleEntity.getContractId();
        // A bill without a contract, or whose contract is missing or not marked dr = 0, skips both
        // guarantee checks and passes.
        if (contractId != null) {
            ContractEntity contract = contractService.getOne(new QueryWrapper<ContractEntity>().lambda()
                                                                     .eq(BaseEntity::getId, contractId)
                                                                     .eq(BaseEntity::getDr, 0));
            if (contract != null) {
                Long guaranteeId = contract.getGuaranteeId();
                CommonResponse<DefdocDetailVO> defDocById = defdocApi.getDefDocById(guaranteeId);
                // 名字包含"保函"，且不是无保函、无担保时，判断保函有效期
                if (defDocById.isSuccess() && null != defDocById.getData()) {
                    // "无保函" itself contains "保函", so it must be excluded explicitly, otherwise
                    // bills marked as having no guarantee would need a validity date.
                    if ((defDocById.getData().getName().contains("保函")) && !"无保函".equals(defDocById.getData().getName()) && !"无担保".equals(defDocById.getData().getName())) {
                        // 判断保函有效期：为空或10天内到期均不允许提交
                        Date validityOfGuarantee = contract.getValidityOfGuarantee();
                        // The guarantee must expire strictly later than ten days from now.
                        // Example: checked on the 1st at 09:00, a validity of the 11th at 09:00 is
                        // not after the 1st + 10 days and is rejected, while the 12th passes.
                        if (validityOfGuarantee == null || !DateUtils.addDays(new Date(), 10).before(validityOfGuarantee)) {
                            throw new BusinessException("当前合同将过保函有效期或已过保函有效期");
                        }
                    }
                }
                // 判断保函附件上传
                if (defDocById.isSuccess() && null != defDocById.getData()) {
                    // Every guarantee type other than the two "none" names needs an attachment,
                    // including types whose name lacks "保函" and so skipped the date check.
                    if ("无保函".equals(defDocById.getData().getName()) || "无担保".equals(defDocById.getData().getName())) {
                        // 无保函，不判断，继续
                    } else {
                        // 不是无保函，判断附件是否上传
                        CommonResponse<List<Map<String, Object>>> attachment = externalApi.getAttachmentBySourceIdAndSourceType(contract.getId(), "guaranteeFileId");
                        // 查询附件失败
                        if (!attachment.isSuccess()) {
                            throw new BusinessException(attachment.getMsg());
                        }
                        // 附件列表为空
                        if(attachment.getData() == null || attachment.getData().size() == 0){
                            throw new BusinessException("合同未上传保函文件");
                        }
                    }
                }
            }
        }

        return CommonResponse.success("过程结算-提交前回调成功！");
    }

    /**
     * Any exception from the save or the pushes below rolls back the whole callback, but a pool
     * push failure reported as a message does not, because it is only logged.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 查询单据数据
        SettleEntity processSettleEntity = service.selectById(billId);
        logger.info("提交前单据数据：{}", JSONObject.toJSONString(processSettleEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        if (processSettleEntity != null) {
            processSettleEntity.setEffectiveDate(new Date());
        }

        // Commit date and submitter are taken from the current session only when the callback
        // reports the committed state; other states keep the stored values.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {// 流程提交成功
            UserContext userContext = sessionManager.getUserContext();
            processSettleEntity.setCommitDate(new Date());
            processSettleEntity.setCommitUserCode(userContext.getUserCode());
            processSettleEntity.setCommitUserName(userContext.getUserName());
        }

        CommonResponse<CooperateVO> cooperateResp = null;
        // flag is read once and reused, so the push decision below matches the query made here.
        boolean flag = isFlag();
        // 根据单据类型查询协同配置信息
        if (flag) {
            cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
            if (!cooperateResp.isSuccess()) {
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
                processSettleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            }
        }
        // Saved before any push so the stored record already carries the effective date and any
        // "not pushed" flag set above.
        service.saveOrUpdate(processSettleEntity, false);
        // cooperateResp is only assigned when flag is true, which the && ordering relies on to
        // avoid touching a null response.
        if (flag && cooperateResp.isSuccess()) {
            settleService.pushBillToSupCenter(BeanMapper.map(processSettleEntity, SettleEntity.class), billTypeCode,
                                        cooperateResp.getData());
        }
        settleService.costPush(processSettleEntity);
        // 过程结算审批-推送合同池
        String msg = settleService.pushSettleToPool(BeanMapper.map(processSettleEntity, SettleVO.class));
        // A non-blank return means the pool push failed; the approval still succeeds.
        if (StringUtils.isNotBlank(msg)) {
            logger.error("过程结算单-【{}】推送合同池失败, {}", JSONObject.toJSONString(processSettleEntity), msg);
        }
        // 结算审批通过后更新合同池结算金额和结算税额
        updateContractPoolTotalSettleMnyAfterSettle(processSettleEntity,"approve");
        logger.info("提交后单据数据：{}", JSONObject.toJSONString(processSettleEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

        return CommonResponse.success("过程结算终审回调成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal and abstain share the same rules, so both delegate to bpmBackCheck.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Checks run cheapest first and return an error at the first failing rule: supplier signature,
     * signature status, completion settlement, other unapproved bills, newest bill, downstream
     * quotes. Only after all pass does it modify data, undoing the pool, cost and collaboration
     * pushes in that order.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        SettleEntity processSettleEntity = service.selectById(billId);
        if (processSettleEntity == null) {
            return CommonResponse.error("查询不到该单据信息！");
        }
        logger.info("过程结算弃审/撤回前回调结算实体信息为：{}", JSONObject.toJSONString(processSettleEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        if (SupplierSignStatusEnum.乙方已签字.getCode().equals(processSettleEntity.getSupplierSignStatus())) {
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        // 单据签章调用
        ArrayList<Integer> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        // Only bills whose signature flow never started or ended as returned, withdrawn or expired
        // may be reverted.
        if (!statusList.contains(processSettleEntity.getSignatureStatus())) {
            return CommonResponse.error("当前单据已走签章流程，不能弃审/撤回！");
        }

        /*单据撤销/弃审时，增加对关联单据的提示 start*/
        //单据撤销，单据有存在完工结算，不允许撤销

        // 根据合同ID查询是否有完工结算单，有的话不允许弃审/撤回
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleEntity::getContractId, processSettleEntity.getContractId());
        lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
        // Counts completion settlements on the same contract with no bill state filter, so even a
        // draft completion bill blocks the revert.
        int resultCount = (int) settleService.count(lambda);
        logger.info("查询完工结算信息：contractId-" + processSettleEntity.getContractId());
        logger.info("查询完工结算结果：resultCount-" + resultCount);

        if (resultCount > 0) {
            return CommonResponse.error("当前单据所用合同已被完工结算引用，不能弃审/撤回！");
        }

        // 同一合同下存在其他未审批的结算单时不允许弃审/撤回
        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<>();
        settleLambda.eq(SettleEntity::getContractId, processSettleEntity.getContractId());
        settleLambda.ne(SettleEntity::getId, billId);
        // Matches other bills on the contract whose state is neither passed nor committed; the
        // error names the settlement type of the first match, or none if its type is null.
        settleLambda.and(wrapper -> wrapper.notIn(SettleEntity::getBillState, new Object[]{
                BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode()
        }));
        List<SettleEntity> resultList = settleService.list(settleLambda);
        if (resultList.size() > 0 && null != resultList.get(0)) {
            // 结算类型转换
            String settleTypeName = null != resultList.get(0).getSettleType()?
                    SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription() : "";

            return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，不能弃审/撤回!");
        }


        // Orders the contract's settlements by create_time descending so the first entry is the
        // newest one; only that bill may be reverted, which keeps reverts in reverse creation
        // order.
        QueryParam param = new QueryParam();
        param.getParams().put("contract_id", new Parameter("eq", processSettleEntity.getContractId()));
        param.getOrderMap().put("create_time", "desc");
        List<SettleEntity> settleList = settleService.queryList(param);
        logger.info("查询过程结算信息：contractId-" + processSettleEntity.getContractId());
        if (CollectionUtils.isNotEmpty(settleList) && null != settleList.get(0)) {
            logger.info("查询最新的过程结算结果：{}", JSONObject.toJSONString(settleList.get(0),
                    SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue));
            SettleEntity processSettle = settleList.get(0);
            logger.info("nodeSettle.id-" + processSettle.getId());
            logger.info("billId-" + billId);
            if (!processSettle.getId().equals(billId)) {
                return CommonResponse.error("当前单据已有新的结算单，不能弃审/撤回！");
            }
        }


        // 当前单据引用弃审撤回
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            // 不能被引用
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审/撤回！");
        }
        /*单据撤销/弃审时，增加对关联单据的提示 end*/


        // 单据已审批/流程中，推送合同池数据在此删除
        if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(processSettleEntity.getBillState()) ||
                BillStateEnum.COMMITED_STATE.getBillStateCode().equals(processSettleEntity.getBillState())) {
            String unPushRes = settleService.delSettleFromPool(processSettleEntity.getId());
            // A non-blank result is the failure reason; the bill is then left untouched and the
            // error returned.
            if (!StringUtils.isBlank(unPushRes)) {
                logger.error("将过程结算单-{}从结算池删除失败！", processSettleEntity);
                return CommonResponse.error("操作失败，单据从结算池删除失败，原因：" + unPushRes);
            } else {
                // 重新置推送标志为未成功推送
                processSettleEntity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
                service.saveOrUpdate(processSettleEntity, false);
                // 合同池（单条合同）结算单金额统计更新
                updateContractPoolTotalSettleMnyAfterSettle(processSettleEntity,"back");
            }
        }

        // 目标成本占用释放
        if ("1".equals(processSettleEntity.getRelationFlag())) {
            settleService.costDeletePush(processSettleEntity);
        }

        // 协同推送业务中心服务：启用协同且单据已推送成功时，删除协同服务中的单据
        boolean flag = isFlag();
        if (flag) {
            // 推送成功
            if (BillPushStatusEnum.推送成功.getStatus().equals(processSettleEntity.getBillPushFlag())) {
                // 推送协同服务，删除对应的结算单数据
                boolean pushResult = settleService.delPushBill(processSettleEntity, billTypeCode);
                if (pushResult) {
                    processSettleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                    service.saveOrUpdate(processSettleEntity, false);
                } else {
                    // By this point the pool removal and cost release above have already run.
                    return CommonResponse.error("过程结算审批回调失败，删除协同服务单据失败！");
                }
            }
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    /**
     * 结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）
     */
    private void updateContractPoolTotalSettleMnyAfterSettle(SettleEntity processSettleEntity, String type) {

        // The result is only logged, so callers continue even when the totals update fails.
        boolean updateRes = settleService.updateContractPoolTotalSettleMnyAfterSettle(processSettleEntity, type);
        if (updateRes) {
            logger.info("结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）成功");
        } else {
            logger.error("结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）失败");
        }
    }

    /**
     * 根据系统参数判断是否走协同，查询失败时默认走协同
     *
     * @return true: 走协同 false: 不走协同
     */

    private boolean isFlag() {
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(COLLABORATE);
        if (!response.isSuccess() || response.getData() == null) {
            logger.error("根据系统参数编码-{}，查询系统参数（分包合同月度结算是否推送协同）配置信息，失败原因：{}", COLLABORATE, response.getMsg());
            return true;
        }
        // Collaboration is on only when the parameter value is exactly "0"; any other value,
        // including null, turns it off.
        return "0".equals(response.getData().getValueData());
    }
}
