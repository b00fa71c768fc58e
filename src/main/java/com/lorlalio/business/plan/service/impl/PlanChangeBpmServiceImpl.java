/*
 * Keeps a plan and its change bill in step with the bill's workflow. When a change is approved,
 * the current plan and its detail rows are copied into a history snapshot, the change amount and
 * ratio are computed, and the plan is rewritten from the bill: each detail row is edited, added
 * under a matching parent, or deleted. When the approval is withdrawn, a snapshot whose change
 * plan id equals the bill id is written back onto the plan. Rows the change added are then
 * deleted, rows it ended are restored, and the snapshot header is removed. Both paths share the
 * plan, its detail rows, the bill and the history tables, so withdrawal depends on the snapshot
 * that approval wrote.
 */
package com.lorlalio.business.plan.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.PlanChangeEntity;
import com.lorlalio.business.plan.bean.PlanChangeHisEntity;
import com.lorlalio.business.plan.bean.PlanDetailChangeEntity;
import com.lorlalio.business.plan.bean.PlanDetailChangeHisEntity;
import com.lorlalio.business.plan.bean.PlanDetailEntity;
import com.lorlalio.business.plan.bean.PlanEntity;
import com.lorlalio.business.plan.service.IPlanChangeHisService;
import com.lorlalio.business.plan.service.IPlanChangeService;
import com.lorlalio.business.plan.service.IPlanDetailChangeHisService;
import com.lorlalio.business.plan.service.IPlanDetailService;
import com.lorlalio.business.plan.service.IPlanService;
import com.lorlalio.business.plan.vo.PlanVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name planChange. Of the nine callbacks of ICommonBusinessService, only
 * the withdrawal check, the approval and the withdrawal do work; the other six just return
 * success.
 */
@Service("planChange")
public class PlanChangeBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IPlanService masterPlanService;

    @Autowired
    private IPlanDetailService masterPlanDetailService;

    @Autowired
    private IPlanChangeService masterPlanChangeService;

    /**
     * History headers, each holding a snapshot of a plan before one approved change, together with
     * its detail rows.
     */
    @Autowired
    private IPlanChangeHisService masterPlanChangeHisService;
    /**
     * Looks up single history detail rows so that a snapshot row's parent can point at another
     * snapshot row.
     */
    @Autowired
    private IPlanDetailChangeHisService planDetailChangeHisService;


    /**
     * No check before submission; it returns success so the workflow goes on, as the other hooks
     * that only return success do for their own step.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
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
        return CommonResponse.success();
    }

    /**
     * Runs after the change bill is approved. It reads the bill and the plan the bill came from,
     * saves a snapshot of that plan, and then overwrites the plan with the bill's values.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更审批完成回调处理：billId: {}, state: {}", billId, state);
        //获取总计划 变更后的 数据
        PlanChangeEntity planChange = masterPlanChangeService.selectById(billId);
        PlanEntity newPlanEntity = null;
        //原始数据
        PlanEntity oldPlan = masterPlanService.selectById(planChange.getSourcePlanId());
        // Set before the snapshot is filled so the snapshot's effective date matches the bill's;
        // the bill is saved with this date further down.
        planChange.setEffectiveDate(new Date());
        //记录 变更前原始 计划 信息
        PlanChangeHisEntity recordEntity = BeanMapper.map(oldPlan, PlanChangeHisEntity.class);
        logger.info("总计划变更审批完成回调, 总计划变更信息：【{}】, 变更前总计划信息: 【{}】", JSON.toJSONString(planChange), JSON.toJSONString(oldPlan));
        recordEntity.setSourcePlanId(oldPlan.getId());
        // Cleared so the save creates a new history row, while sourcePlanId keeps the link to the
        // plan.
        recordEntity.setId(null);
        // Each snapshot detail keeps its plan row id in targetId and drops its own id, so it is
        // stored as a new row that still points at its plan row.
        if (CollectionUtils.isNotEmpty(recordEntity.getPlanDetailList())) {
            recordEntity.getPlanDetailList().stream().forEach(detail -> {
                detail.setTargetId(detail.getId());
                detail.setId(null);
            });
        }
        // Audit fields come from the change bill, not from the old plan.
        recordEntity.setCreateUserCode(planChange.getCreateUserCode());
        recordEntity.setCreateTime(planChange.getCreateTime());
        recordEntity.setCreateUserName(planChange.getCreateUserName());
        recordEntity.setModifyUserName(planChange.getModifyUserName());
        recordEntity.setUpdateTime(planChange.getUpdateTime());
        recordEntity.setUpdateUserCode(planChange.getUpdateUserCode());
        recordEntity.setEffectiveDate(planChange.getEffectiveDate());
        // The original amounts are the plan's totals before the change; the new totals are the
        // bill's.
        recordEntity.setOriginalPlanTaxMny(oldPlan.getTotalPlanTaxMny());
        recordEntity.setOriginalPlanMny(oldPlan.getTotalPlanMny());
        recordEntity.setTotalPlanTaxMny(planChange.getTotalPlanTaxMny());
        recordEntity.setTotalPlanMny(planChange.getTotalPlanMny());
        // Links the snapshot to the plan's change id; the withdrawal path finds a snapshot by
        // matching this column against its bill id.
        recordEntity.setChangePlanId(oldPlan.getChangeId());
        recordEntity.setChangeUserName(planChange.getChangeUserName());
        recordEntity.setChangeReason(planChange.getChangeReason());
        // A missing amount counts as zero at scale 8, so the subtraction and division below never
        // meet null.
        if (null == recordEntity.getTotalPlanTaxMny()) {
            recordEntity.setTotalPlanTaxMny(BigDecimal.ZERO.setScale(8));
        }
        if (null == recordEntity.getTotalPlanMny()) {
            recordEntity.setTotalPlanMny(BigDecimal.ZERO.setScale(8));
        }
        if (null == recordEntity.getOriginalPlanTaxMny()) {
            recordEntity.setOriginalPlanTaxMny(BigDecimal.ZERO.setScale(8));
        }
        if (null == recordEntity.getOriginalPlanMny()) {
            recordEntity.setOriginalPlanMny(BigDecimal.ZERO.setScale(8));
        }
        // The change amount and ratio use the tax-inclusive totals only. Example: original 200 and
        // new 250 give 50; 50 / 200 = 0.25000000 at scale 8, times 100 and rounded half up to two
        // places, gives 25.00.
        recordEntity.setChangeMny(recordEntity.getTotalPlanTaxMny().subtract(recordEntity.getOriginalPlanTaxMny()));
        // A zero original amount, at any scale, gives a ratio of 0 instead of dividing by zero.
        if (recordEntity.getOriginalPlanTaxMny().compareTo(BigDecimal.ZERO) == 0) {
            recordEntity.setChangeRatio(new BigDecimal("0"));
        } else {
            recordEntity.setChangeRatio(recordEntity.getChangeMny().divide(recordEntity.getOriginalPlanTaxMny(), 8, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        // 保存历史
        masterPlanChangeHisService.saveOrUpdate(recordEntity, false);
        //修改历史记录变更明细id
        recordEntity.getPlanDetailList().forEach(item->{
            // The first save gave each snapshot row an id. A row whose parentId is a plan row id
            // is pointed at the snapshot row for that plan row in the same plan, found by
            // target_id. If none is found the plan row id stays, and the second save writes the
            // new parents.
            if (item.getParentId() != null) {
                //查询id变更id的历史数据
                QueryWrapper<PlanDetailChangeHisEntity> query = new QueryWrapper<>();
                query.eq("target_id", item.getParentId());
                query.eq("plan_id", item.getPlanId());
                PlanDetailChangeHisEntity one = planDetailChangeHisService.getOne(query);
                if (one != null) {
                    item.setParentId(one.getId());
                }
            }
        });
        // 保存修改之后的历史 目的是为了更新对应的主子信息的id
        masterPlanChangeHisService.saveOrUpdate(recordEntity, false);
        //更新总计划 变更表
        masterPlanChangeService.saveOrUpdate(planChange, false);
        //更新总计划
        newPlanEntity = BeanMapper.map(planChange, PlanEntity.class);
        // The plan is rebuilt from the bill but keeps the old plan's id, version and creation
        // fields, so the save updates the existing plan row; changeId is cleared and the state is
        // set to changed.
        newPlanEntity.setChangeState(PlanVO.PLAN_CHANGE_STATE_CHANGED);
        newPlanEntity.setChangeId(null);
        newPlanEntity.setCreateUserName(oldPlan.getCreateUserName());
        newPlanEntity.setCreateUserCode(oldPlan.getCreateUserCode());
        newPlanEntity.setCreateTime(oldPlan.getCreateTime());
        newPlanEntity.setId(oldPlan.getId());
        newPlanEntity.setVersion(oldPlan.getVersion());
        newPlanEntity.setChangeVersion(planChange.getChangeVersion());
        //待删除的 记录 id
        List<Long> delDetailIds = new ArrayList<>();
        List<Long> notDelDetailIds = new ArrayList<>();
        //详情信息记录修改
        if (CollectionUtils.isNotEmpty(planChange.getPlanDetailList())) {
            List<PlanDetailEntity> list = new ArrayList<>();
            PlanDetailEntity tmp = null;
            //原从表 id-实体 Map
            Map<Long, PlanDetailEntity> map = oldPlan.getPlanDetailList().stream().collect(Collectors.toMap(BaseEntity::getId, e -> e));
            List<PlanDetailEntity> oldList =  oldPlan.getPlanDetailList();
            for (PlanDetailChangeEntity detail : planChange.getPlanDetailList()) {
                notDelDetailIds.add(detail.getTargetId());
                tmp = BeanMapper.map(detail, PlanDetailEntity.class);
                //变更原数据的 从表信息
                if (null != detail.getTargetId()) {
                    // A bill row with a targetId changes an existing plan row. Its version is read
                    // from the old row, so the targetId must name a row of the old plan.
                    tmp.setId(detail.getTargetId());
                    tmp.setVersion(map.get(detail.getTargetId()).getVersion());
                    // Change type 5 removes the row: its id is queued for deletion and the row is
                    // left out of the new list. Any other type updates the row and keeps the
                    // parent of the old row with that id.
                    if ("5".equals(detail.getChangeType().toString())) {
                        //记录 需要删除的 步骤
                        delDetailIds.add(detail.getTargetId());
                    } else {
                        tmp.setRowState("edit");
                        tmp.setId(tmp.getTargetId());
                        for (PlanDetailEntity planDetail : oldList) {
                            if (planDetail.getId().equals(tmp.getTargetId())) {
                                tmp.setParentId(planDetail.getParentId());
                            }
                        }
                        list.add(tmp);
                    }
                } else {
                    //新增的 数据
                    tmp.setRowState("add");
                    //遍历旧明细  如果旧明细的来源id等于新增记录的分类id 则新增记录挂在该旧明细之下
                    for (PlanDetailEntity planDetail : oldList) {
                        // A new row that matches no old row keeps whatever parent came from the
                        // bill; when several old rows match, the last one in the list sets the
                        // parent.
                        if (planDetail.getSourceId().equals(tmp.getDocCategoryId())) {
                            tmp.setParentId(planDetail.getId());
                            tmp.setTargetId(tmp.getId());
                        }
                    }
                    list.add(tmp);
                }
            }
            newPlanEntity.setPlanDetailList(list);
        }
        logger.info("计划变更单审批通过，待删除终止项：detailIds-{}", JSONObject.toJSONString(delDetailIds));
        // Deletion is restricted to this plan's rows and happens before the plan itself is saved.
        if (CollectionUtils.isNotEmpty(delDetailIds) && oldPlan.getId() != null) {
            QueryWrapper<PlanDetailEntity> removeWrapper = new QueryWrapper<>();
            removeWrapper.eq("plan_id", oldPlan.getId());
            removeWrapper.in("id", delDetailIds);
            masterPlanDetailService.remove(removeWrapper);
        }
        List<PlanDetailEntity> masterPlanDetailList = newPlanEntity.getPlanDetailList();
        // A second pass links parents by tid and tpid and overrides the parents set above. Each
        // row's tid maps to its id, and a row with a non-empty tpid takes the id of the row with
        // that tid. Example: row A with tid t1 and id 7, and row B with tpid t1, give B the parent
        // 7. An unmatched tpid sets the parent to null, and a duplicate tid keeps the last row's
        // id.
        Map<String,Long> idMap = new HashMap<>();
        masterPlanDetailList.forEach(cdEntity -> {
            idMap.put(cdEntity.getTid(),cdEntity.getId());
        });
        masterPlanDetailList.forEach(cdEntity -> {
            if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
            }
        });

        newPlanEntity.setPlanDetailList(masterPlanDetailList);
        // Success depends only on this save; the results of the history and bill saves above are
        // not checked.
        boolean updatRes = masterPlanService.saveOrUpdate(newPlanEntity, false);
        if (updatRes) {
            return CommonResponse.success("回调业务处理成功！");
        }else {
            return CommonResponse.error("回调业务处理失败！");
        }
    }


    /**
     * Refuses withdrawal while the source plan is in the changing state, or when the bill's state
     * is not the committed state. Otherwise it allows it; a plan that is not found passes the
     * first check.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PlanChangeEntity changeEntity = masterPlanChangeService.selectById(billId);
        PlanEntity planEntity = masterPlanService.selectById(changeEntity.getSourcePlanId());
        if(planEntity != null && planEntity.getChangeState() == PlanVO.PLAN_CHANGE_STATE_CHANGING){
            return CommonResponse.error("有变更中单据无法撤回");
        }
        if (state != BillStateEnum.COMMITED_STATE.getBillStateCode()) {
            return CommonResponse.error("有审批流程的变更总计划无法执行该操作！");
        }
        return CommonResponse.success("总计划变更弃审回调处理成功！");
    }

    /**
     * Undoes an approved change. Without a snapshot, only the bill is saved again. In every case
     * the bill is saved as read, and that save alone decides the response.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更弃审回调处理：billId: {}, state: {}", billId, state);
        //获取总计划 变更后的 数据
        PlanChangeEntity planChange = masterPlanChangeService.selectById(billId);
        QueryWrapper<PlanChangeHisEntity> hisQuery = new QueryWrapper<>();
        hisQuery.eq("change_plan_id", billId);
        PlanChangeHisEntity hisEntity = masterPlanChangeHisService.getOne(hisQuery);
        if (null != hisEntity) {
            PlanEntity newPlanEntity = null;
            //原始数据
            PlanEntity oldPlan = masterPlanService.selectById(planChange.getSourcePlanId());
            logger.info("总计划执行弃审数据恢复逻辑，当前数据【{}】，待恢复数据【{}】", oldPlan, hisEntity);
            // The plan is rebuilt from the snapshot and keeps the current plan's id, version and
            // creation fields. Its totals are reset to the original amounts and its state is set
            // back to changing.
            newPlanEntity = BeanMapper.map(hisEntity, PlanEntity.class);
            newPlanEntity.setChangeId(hisEntity.getChangePlanId());
            newPlanEntity.setCreateUserName(oldPlan.getCreateUserName());
            newPlanEntity.setCreateUserCode(oldPlan.getCreateUserCode());
            newPlanEntity.setCreateTime(oldPlan.getCreateTime());
            newPlanEntity.setId(oldPlan.getId());
            newPlanEntity.setVersion(oldPlan.getVersion());
            newPlanEntity.setChangeVersion(planChange.getChangeVersion());
            newPlanEntity.setChangeState(PlanVO.PLAN_CHANGE_STATE_CHANGING);
            newPlanEntity.setTotalPlanTaxMny(hisEntity.getOriginalPlanTaxMny());
            newPlanEntity.setTotalPlanMny(hisEntity.getOriginalPlanMny());
            // Overrides the value set above: the change version goes back by one, so a bill at
            // version 3 leaves the plan at 2.
            newPlanEntity.setChangeVersion(planChange.getChangeVersion() - 1);
            //待删除的 记录 id
            List<Long> delDetailIds = new ArrayList<>();

            // Detail rows are rebuilt from the snapshot only when the bill has rows of its own.
            if (CollectionUtils.isNotEmpty(planChange.getPlanDetailList())) {
                List<PlanDetailEntity> list = new ArrayList<>();
                PlanDetailEntity tmp = null;
                //原从表 id-version Map
                Map<Long, Integer> map = oldPlan.getPlanDetailList().stream().collect(Collectors.toMap(BaseEntity::getId, BaseEntity::getVersion));
                // The history rows hold the plan's rows as they were before the change; each parentId
                // names a history row, whose targetId is the plan row.
                List<PlanDetailChangeHisEntity> hisDetails = masterPlanChangeHisService.selectById(hisEntity.getId()).getPlanDetailList();
                Map<Long, Long> hisTargetIds = hisDetails.stream().collect(Collectors.toMap(BaseEntity::getId, PlanDetailChangeHisEntity::getTargetId));
                List<Long> hisDetailIds = new ArrayList<>();
                // Rows the change terminated are marked deleted; they are made live again before
                // the history is written back onto them.
                List<Long> endedDetailIds = new ArrayList<>();
                for (PlanDetailChangeHisEntity detail : hisDetails) {
                    tmp = BeanMapper.map(detail, PlanDetailEntity.class);
                    //变更原数据的 从表信息
                    tmp.setVersion(map.get(detail.getTargetId()));
                    tmp.setId(detail.getTargetId());
                    // Example: snapshot row 50 has parentId 40, and snapshot row 40 has targetId
                    // 10, so the restored row gets parent 10. A parentId that is not a snapshot
                    // id, such as a plan id left by the approval path or null, is kept as it is.
                    tmp.setParentId(hisTargetIds.getOrDefault(detail.getParentId(), detail.getParentId()));
                    hisDetailIds.add(detail.getTargetId());
                    // A plan row missing from the current plan was ended by the change, so it goes
                    // into the restore list.
                    if (!map.containsKey(detail.getTargetId())) {
                        endedDetailIds.add(detail.getTargetId());
                    }
                    list.add(tmp);
                }
                for (PlanDetailEntity detail : oldPlan.getPlanDetailList()) {
                    //新增的 数据记录 删除
                    if (!hisDetailIds.contains(detail.getId())) {
                        delDetailIds.add(detail.getId());
                    }
                }
                newPlanEntity.setPlanDetailList(list);
                masterPlanDetailService.restoreByPlanIdAndDetailIds(endedDetailIds, oldPlan.getId());
            }

            if (CollectionUtils.isNotEmpty(delDetailIds)) {
                masterPlanDetailService.delByPlanIdAndDetailIds(delDetailIds, oldPlan.getId());
            }
            //删除原历史数据 表头
            masterPlanChangeHisService.removeById(hisEntity.getId(), false);
            // The snapshot header is removed before the plan is saved, so a later withdrawal of
            // the same bill finds no snapshot and leaves the plan as it is.
            masterPlanService.saveOrUpdate(newPlanEntity, false);
        }
        if (masterPlanChangeService.saveOrUpdate(planChange, false)) {
            return CommonResponse.success("回调业务处理成功！");
        } else {
            return CommonResponse.error("回调业务处理失败！");
        }
    }


}
