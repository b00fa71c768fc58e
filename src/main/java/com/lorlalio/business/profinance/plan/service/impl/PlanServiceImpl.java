/*
 * Supports project fund plans in three ways: it prepares a plan's child rows before saving, it
 * looks up a project's figures, and it stops the same source data from being used by two plans
 * that are still in progress. The lookups read three sources: this service's own plan table,
 * receipt registers through the receipt service, and accumulated output value through the settle
 * pool API. "Effective" here always means a bill state of committed or passed. The lookups count
 * only effective bills, while the reference check and the uniqueness check look for bills outside
 * those two states. Every failed check throws BusinessException, which stops the caller's
 * operation.
 */
package com.lorlalio.business.profinance.plan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.profinance.plan.bean.PlanContractEntity;
import com.lorlalio.business.profinance.plan.bean.PlanEntity;
import com.lorlalio.business.profinance.plan.bean.PlanFeeEntity;
import com.lorlalio.business.profinance.plan.bean.PlanMaterialEntity;
import com.lorlalio.business.profinance.plan.bean.PlanTemporaryEntity;
import com.lorlalio.business.profinance.plan.enums.CloseStateEnum;
import com.lorlalio.business.profinance.plan.mapper.PlanMapper;
import com.lorlalio.business.profinance.plan.service.IPlanContractService;
import com.lorlalio.business.profinance.plan.service.IPlanFeeService;
import com.lorlalio.business.profinance.plan.service.IPlanMaterialService;
import com.lorlalio.business.profinance.plan.service.IPlanService;
import com.lorlalio.business.profinance.plan.service.IPlanTemporaryService;
import com.lorlalio.business.receipt.bean.ReceiptRegisterEntity;
import com.lorlalio.business.receipt.service.IReceiptRegisterService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Spring bean registered under the name "planService". The mapper and the plan entity type come
 * from BaseServiceImpl, so calls to super.list run against the plan table.
 */
@Service("planService")
public class PlanServiceImpl extends BaseServiceImpl<PlanMapper, PlanEntity> implements IPlanService {

    /**
     * Used only to sum received amounts of receipt registers, through getMap with a raw column
     * query.
     */
    private final IReceiptRegisterService receiptRegisterService;

    /**
     * Remote settle pool API that supplies the accumulated output value, tax included, for a
     * project.
     */
    private final ISettlePoolApi settlePoolApi;

    /**
     * Child-row services. checkReferQuote queries each of them for rows that already reference the
     * same source ids.
     */
    private final IPlanContractService planContractService;

    private final IPlanMaterialService planMaterialService;

    private final IPlanTemporaryService planTemporaryService;

    private final IPlanFeeService planFeeService;

    public PlanServiceImpl(IReceiptRegisterService receiptRegisterService, ISettlePoolApi settlePoolApi, IPlanContractService planContractService, IPlanMaterialService planMaterialService, IPlanTemporaryService planTemporaryService, IPlanFeeService planFeeService) {
        this.receiptRegisterService = receiptRegisterService;
        this.settlePoolApi = settlePoolApi;
        this.planContractService = planContractService;
        this.planMaterialService = planMaterialService;
        this.planTemporaryService = planTemporaryService;
        this.planFeeService = planFeeService;
    }

    /**
     * Prepares the child lists before saving. Contract rows go through resetPid, which assigns ids
     * and builds parent links. Material, temporary and fee rows each get the NOT_CLOSED name as
     * their close state, whatever their row state. A null or empty list is skipped.
     */
    @Override
    public void setSubDefaultValue(PlanEntity entity) {
        List<PlanContractEntity> planContractList = entity.getPlanContractList();
        List<PlanMaterialEntity> planMaterialList = entity.getPlanMaterialList();
        List<PlanTemporaryEntity> planTemporaryList = entity.getPlanTemporaryList();
        List<PlanFeeEntity> planFeeList = entity.getPlanFeeList();
        resetPid(planContractList);
        if (CollectionUtils.isNotEmpty(planMaterialList)) {
            for (PlanMaterialEntity planMaterialEntity : planMaterialList) {
                //设置默认关闭状态：未关闭
                planMaterialEntity.setCloseState(CloseStateEnum.NOT_CLOSED.getName());
            }
        }
        if (CollectionUtils.isNotEmpty(planTemporaryList)) {
            for (PlanTemporaryEntity planTemporaryEntity : planTemporaryList) {
                //设置默认关闭状态：未关闭
                planTemporaryEntity.setCloseState(CloseStateEnum.NOT_CLOSED.getName());
            }
        }
        if (CollectionUtils.isNotEmpty(planFeeList)) {
            for (PlanFeeEntity planFeeEntity : planFeeList) {
                //设置默认关闭状态：未关闭
                planFeeEntity.setCloseState(CloseStateEnum.NOT_CLOSED.getName());
            }
        }
    }

    /**
     * Turns tree links made from client-side keys (tid/tpid) into database ids. This takes two
     * passes because a child row may come before its parent in the list. Example: rows A (tid "1")
     * and B (tid "2", tpid "1"). Pass one gives A id 100 and B id 101, and the map becomes
     * {"1":100, "2":101}. Pass two sets B's parentId to 100. If two rows share a tid, the later
     * row wins.
     */
    private void resetPid(List<PlanContractEntity> planContractList) {
        if (CollectionUtils.isNotEmpty(planContractList)) {
            Map<String, Long> idMap = new HashMap<>();
            // 给子表id赋值
            for (PlanContractEntity cdEntity : planContractList) {
                // Rows marked "del" keep their existing id and parentId. They are also left out of
                // idMap, so a child that points at a deleted row gets a null parentId.
                if (!"del".equals(cdEntity.getRowState())) {
                    if (cdEntity.getId() == null) {
                        // Only new rows get a generated id. Rows already stored keep their id, so
                        // their children link to the same key as before.
                        cdEntity.setId(IdWorker.getId());
                    }
                    idMap.put(cdEntity.getTid(), cdEntity.getId());
                    // Cleared here so that a row without a tpid ends up as a root with a null
                    // parentId, not with a stale value. Rows with a tpid are reassigned in the
                    // second pass.
                    cdEntity.setParentId(null);
                }
            }
            // 给子表的pid赋值
            for (PlanContractEntity cdEntity : planContractList) {
                if (!"del".equals(cdEntity.getRowState()) && StringUtils.isNotEmpty(cdEntity.getTpid())) {
                    // Only rows that have a parent tid get the default close state here. Root
                    // contract rows keep whatever close state they already had.
                    cdEntity.setCloseState(CloseStateEnum.NOT_CLOSED.getName());//设置默认关闭状态：未关闭
                    // Returns null when the tpid matches no non-deleted row's tid, which leaves
                    // that row without a parent.
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
        }
    }

    /**
     * Returns the effective plan with the latest planDate for the project, or null if there is
     * none. All matching plans are loaded and only the first is used. The query sets no order
     * among plans that share a date.
     */
    @Override
    public PlanEntity fetchLastPlan(Long projectId) {
        LambdaQueryWrapper<PlanEntity> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.in(PlanEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        queryWrapper.eq(PlanEntity::getProjectId, projectId);
        queryWrapper.orderByDesc(PlanEntity::getPlanDate);
        List<PlanEntity> plans = super.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(plans)) {
            // 最近一天的日期
            return plans.get(0);
        }
        return null;
    }

    /**
     * Sums sum_received_mny over the project's effective receipt registers. ifnull turns the SQL
     * NULL from an empty sum into 0, so a project with no receipts yields 0. The value is read
     * through the alias "total" and parsed from its string form into BigDecimal.
     */
    @Override
    public BigDecimal fetchTotalReceiptRegister(Long projectId) {
        QueryWrapper<ReceiptRegisterEntity> queryWrapper = Wrappers.query();
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        queryWrapper.eq("project_id", projectId);
        queryWrapper.select("ifnull(sum(sum_received_mny), 0) as total");
        Map<String, Object> resultMap = receiptRegisterService.getMap(queryWrapper);
        return new BigDecimal(resultMap.get("total").toString());
    }

    /**
     * Accumulated output value from the settle pool. An unsuccessful response and a success with
     * null data both end in a BusinessException.
     */
    @Override
    public BigDecimal fetchTotalProductValue(Long projectId) {
        CommonResponse<BigDecimal> res = settlePoolApi.fetchTotalProductValueTaxMny(projectId);
        if (res.isSuccess() && res.getData() != null) {
            return res.getData();
        } else {
            throw new BusinessException("根据项目id：" + projectId + "查询结算池中结算类型为产值报量的累计产值金额，调用结算池接口异常！");
        }
    }

    /**
     * Runs the same three lookups as the methods above, but collects them into one map.
     * lastPlanDate is added only when an effective plan exists. lastTotalProjectReceipt falls back
     * to zero. lastTotalOutputValueTaxMny stores the settle pool data as it comes back, so a
     * successful response with null data puts null here instead of throwing.
     */
    @Override
    public Map<String, Object> fetchValue(Long projectId) {
        HashMap<String, Object> resultMap = new HashMap<>();
        LambdaQueryWrapper<PlanEntity> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.in(PlanEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        queryWrapper.eq(PlanEntity::getProjectId, projectId);
        queryWrapper.orderByDesc(PlanEntity::getPlanDate);
        List<PlanEntity> plans = super.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(plans)) {
            // 最近一天的日期
            resultMap.put("lastPlanDate", plans.get(0).getPlanDate());
        }
        QueryWrapper<ReceiptRegisterEntity> queryWrapper1 = Wrappers.query();
        queryWrapper1.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        queryWrapper1.eq("project_id", projectId);
        queryWrapper1.select("ifnull(sum(sum_received_mny), 0) as total");
        Map<String, Object> resultMap1 = receiptRegisterService.getMap(queryWrapper1);
        // Guards against an empty result map, so a missing row gives zero instead of a failed
        // lookup on "total".
        if (resultMap1.isEmpty()) {
            resultMap.put("lastTotalProjectReceipt", BigDecimal.ZERO);
        } else {
            resultMap.put("lastTotalProjectReceipt", new BigDecimal(resultMap1.get("total").toString()));
        }

        CommonResponse<BigDecimal> res = settlePoolApi.fetchTotalProductValueTaxMny(projectId);
        if (res.isSuccess()) {
            resultMap.put("lastTotalOutputValueTaxMny", res.getData());
        } else {
            throw new BusinessException("根据项目id：" + projectId + "查询结算池中结算类型为产值报量的累计产值金额，调用结算池接口异常！");
        }
        return resultMap;
    }

    /**
     * referMap may contain the keys contract, material, temporary and fee, each holding source
     * ids, plus an optional excludePlanId. Each key present is checked on its own, in that order.
     * An empty id collection is rejected. The check then looks for child rows of bills that are
     * not yet effective and that already reference any of the ids, and the first match's code goes
     * into the error. The first failing key stops the check.
     */
    @Override
    public void checkReferQuote(JSONObject referMap) {
        // An empty map has nothing to check, so it is rejected outright instead of passing
        // silently.
        if (referMap.isEmpty()) {
            throw new BusinessException("参照数据为空！");
        }

        if (referMap.containsKey("contract")) {
            Collection<Long> contractIds = (Collection<Long>) referMap.get("contract");
            if (CollectionUtils.isEmpty(contractIds)) {
                throw new BusinessException("参照的合同数据为空！");
            }
            LambdaQueryWrapper<PlanContractEntity> queryWrapper = Wrappers.lambdaQuery();
            // Matches rows whose bill state is neither committed nor passed, that is, rows held by
            // a plan still in progress. Rows of effective plans do not block reuse.
            queryWrapper.notIn(PlanContractEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
            queryWrapper.in(PlanContractEntity::getContractId, contractIds);
            if (referMap.containsKey("excludePlanId")) {
                // Lets the plan being edited leave out its own rows. Otherwise re-saving a draft
                // would collide with its own references.
                queryWrapper.ne(PlanContractEntity::getPlanId, referMap.get("excludePlanId"));
            }
            List<PlanContractEntity> entityList = planContractService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(entityList)) {
                throw new BusinessException("操作失败！编号【" + entityList.get(0).getContractCode() + "】的数据已被未生效的【项目资金计划】引用，暂不允许使用该数据。");
            }
        }

        if (referMap.containsKey("material")) {
            // Material ids are matched against materialSettleId, not against the row id.
            Collection<Long> settleIds = (Collection<Long>) referMap.get("material");
            if (CollectionUtils.isEmpty(settleIds)) {
                throw new BusinessException("参照的零星材料采购数据为空！");
            }
            LambdaQueryWrapper<PlanMaterialEntity> queryWrapper = Wrappers.lambdaQuery();
            queryWrapper.notIn(PlanMaterialEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
            queryWrapper.in(PlanMaterialEntity::getMaterialSettleId, settleIds);
            if (referMap.containsKey("excludePlanId")) {
                queryWrapper.ne(PlanMaterialEntity::getPlanId, referMap.get("excludePlanId"));
            }
            List<PlanMaterialEntity> entityList = planMaterialService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(entityList)) {
                throw new BusinessException("操作失败！编号【" + entityList.get(0).getMaterialSettleCode() + "】的数据已被未生效的【项目资金计划】引用，暂不允许使用该数据。");
            }
        }

        if (referMap.containsKey("temporary")) {
            // Temporary ids are matched against temporarySettleId.
            Collection<Long> settleIds = (Collection<Long>) referMap.get("temporary");
            if (CollectionUtils.isEmpty(settleIds)) {
                throw new BusinessException("参照的临时机械租赁数据为空！");
            }
            LambdaQueryWrapper<PlanTemporaryEntity> queryWrapper = Wrappers.lambdaQuery();
            queryWrapper.notIn(PlanTemporaryEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
            queryWrapper.in(PlanTemporaryEntity::getTemporarySettleId, settleIds);
            if (referMap.containsKey("excludePlanId")) {
                queryWrapper.ne(PlanTemporaryEntity::getPlanId, referMap.get("excludePlanId"));
            }
            List<PlanTemporaryEntity> entityList = planTemporaryService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(entityList)) {
                throw new BusinessException("操作失败！编号【" + entityList.get(0).getTemporarySettleCode() + "】的数据已被未生效的【项目资金计划】引用，暂不允许使用该数据。");
            }
        }

        if (referMap.containsKey("fee")) {
            // Fee ids are matched against feeId, and the error shows the fee code.
            Collection<Long> feeIds = (Collection<Long>) referMap.get("fee");
            if (CollectionUtils.isEmpty(feeIds)) {
                throw new BusinessException("参照的其他零星费用数据为空！");
            }
            LambdaQueryWrapper<PlanFeeEntity> queryWrapper = Wrappers.lambdaQuery();
            queryWrapper.notIn(PlanFeeEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
            queryWrapper.in(PlanFeeEntity::getFeeId, feeIds);
            if (referMap.containsKey("excludePlanId")) {
                queryWrapper.ne(PlanFeeEntity::getPlanId, referMap.get("excludePlanId"));
            }
            List<PlanFeeEntity> entityList = planFeeService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(entityList)) {
                throw new BusinessException("操作失败！编号【" + entityList.get(0).getFeeCode() + "】的数据已被未生效的【项目资金计划】引用，暂不允许使用该数据。");
            }
        }
    }

    /**
     * Allows at most one non-effective plan per project. Any plan of the project whose bill state
     * is not committed or passed blocks a new one. No plan id is excluded, so the project's own
     * existing draft also counts.
     */
    @Override
    public void checkOnlyOne(Long projectId) {
        QueryWrapper<PlanEntity> queryWrapper = new QueryWrapper();
        queryWrapper.eq("project_id", projectId);
        queryWrapper.notIn("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<PlanEntity> entities = super.list(queryWrapper);

        if (CollectionUtils.isNotEmpty(entities)) {
            throw new BusinessException("当前项目已存在未生效的单据！");
        }
    }
}
