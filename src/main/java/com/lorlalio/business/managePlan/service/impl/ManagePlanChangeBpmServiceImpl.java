/*
 * Handles workflow callbacks for plan change bills, and all but three hooks return success with no
 * work. On approval, afterApprovalProcessor first copies the current plan and its rows into a
 * history record with old and new totals, their difference and a percentage. It then maps the
 * change bill onto the plan, keeps the plan's identity, drops rows queued for removal and relinks
 * parents. On abandoning, afterAbstainingProcessor restores the plan's totals and rows only when
 * approval left such a history record for the same bill, and beforeAbstainingProcessor lets only a
 * bill in the committed state through.
 */
package com.lorlalio.business.managePlan.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.managePlan.bean.ManagePlanChangeEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanChangeHisEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanDetailChangeEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanDetailChangeHisEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanDetailEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanEntity;
import com.lorlalio.business.managePlan.service.IManagePlanChangeHisService;
import com.lorlalio.business.managePlan.service.IManagePlanChangeService;
import com.lorlalio.business.managePlan.service.IManagePlanDetailChangeHisService;
import com.lorlalio.business.managePlan.service.IManagePlanDetailService;
import com.lorlalio.business.managePlan.service.IManagePlanService;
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

@Service("managePlanChange")
public class ManagePlanChangeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IManagePlanService masterPlanService;
    @Autowired
    private IManagePlanDetailService masterPlanDetailService;
    @Autowired
    private IManagePlanChangeService masterPlanChangeService;
    @Autowired
    private IManagePlanChangeHisService masterPlanChangeHisService;
    @Autowired
    private IManagePlanDetailChangeHisService planDetailChangeHisService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更审批完成回调处理：billId: {}, state: {}", billId, state);
        // The change bill holds the edited values and points at the plan it changes through
        // sourcePlanId; that plan is read before any save, so oldPlan holds the values from before
        // this approval.
        ManagePlanChangeEntity planChange = masterPlanChangeService.selectById(billId);
        ManagePlanEntity newPlanEntity = null;
        ManagePlanEntity oldPlan = this.masterPlanService.selectById(planChange.getSourcePlanId());

        // The effective date is stamped once here and reaches the history record, the saved change
        // bill and, through the later mapping, the plan.
        planChange.setEffectiveDate(new Date());
        // The history record starts as a copy of the plan as it stands now, and clearing its id
        // keeps the plan's own id off the new record.
        ManagePlanChangeHisEntity recordEntity = BeanMapper.map(oldPlan, ManagePlanChangeHisEntity.class);
        logger.info("总计划变更审批完成回调, 总计划变更信息：【{}】, 变更前总计划信息: 【{}】",JSON.toJSONString(planChange), JSON.toJSONString(oldPlan));
        recordEntity.setSourcePlanId(oldPlan.getId());
        recordEntity.setId(null);
        if (CollectionUtils.isNotEmpty(recordEntity.getPlanDetailList())){
            // Each copied row moves the id of the plan row it came from into targetId and loses
            // its own id; the parent relinking below and the abandon path both look rows up by
            // that targetId.
            recordEntity.getPlanDetailList().stream().forEach(detail -> {
                detail.setTargetId(detail.getId());
                detail.setId(null);
            });
        }
        // Audit fields come from the change bill, so the history shows who made the change and
        // when, not who made the plan.
        recordEntity.setCreateUserCode(planChange.getCreateUserCode());
        recordEntity.setCreateTime(planChange.getCreateTime());
        recordEntity.setCreateUserName(planChange.getCreateUserName());
        recordEntity.setModifyUserName(planChange.getModifyUserName());
        recordEntity.setUpdateTime(planChange.getUpdateTime());
        recordEntity.setUpdateUserCode(planChange.getUpdateUserCode());
        recordEntity.setEffectiveDate(planChange.getEffectiveDate());
        // Original amounts are the plan's current totals, and the new amounts are the change
        // bill's totals.
        recordEntity.setOriginalPlanTaxMny(oldPlan.getTotalPlanTaxMny());
        recordEntity.setOriginalPlanMny(oldPlan.getTotalPlanMny());
        recordEntity.setTotalPlanTaxMny(planChange.getTotalPlanTaxMny());
        recordEntity.setTotalPlanMny(planChange.getTotalPlanMny());
        // change_plan_id is filled from the plan's changeId, and the abandon path finds this
        // record by that column using the bill id, so the two must agree.
        recordEntity.setChangePlanId(oldPlan.getChangeId());
        recordEntity.setChangeUserName(planChange.getChangeUserName());
        recordEntity.setChangeReason(planChange.getChangeReason());

        // Any missing amount becomes zero at scale 8, so the subtraction and the ratio below never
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
        // The change is the tax-inclusive difference, new minus original: from 200 to 250 it is
        // 50, and a cut from 200 to 150 gives -50.
        recordEntity.setChangeMny(recordEntity.getTotalPlanTaxMny().subtract(recordEntity.getOriginalPlanTaxMny()));

        // 变更比例（百分比），原含税金额为0时记为0
        if(recordEntity.getOriginalPlanTaxMny().compareTo(BigDecimal.ZERO) == 0){
            recordEntity.setChangeRatio(new BigDecimal("0"));
        } else {
            // Rounding mode 4 is half-up: 50 / 200 gives 0.25000000 at scale 8, times 100 that is
            // 25.00000000, stored as 25.00.
            recordEntity.setChangeRatio(recordEntity.getChangeMny().divide(recordEntity.getOriginalPlanTaxMny(), 8, 4).multiply(new BigDecimal(100)).setScale(2, 4));
        }

        // The first save writes the history record with its rows, the loop after it looks those
        // written rows up, and the second save stores the corrected parents.
        masterPlanChangeHisService.saveOrUpdate(recordEntity, false);
        recordEntity.getPlanDetailList().forEach(item -> {
            // A row's parentId still holds a plan row id; it is swapped for the id of the history
            // row whose target_id is that plan row within the same plan_id, and it is left as is
            // when none is found.
            if(item.getParentId() != null){
                QueryWrapper<ManagePlanDetailChangeHisEntity> query = new QueryWrapper<>();
                query.eq("target_id", item.getParentId());
                query.eq("plan_id", item.getPlanId());
                ManagePlanDetailChangeHisEntity one = planDetailChangeHisService.getOne(query);
                if(one != null){
                    item.setParentId(one.getId());
                }
            }
        });
        masterPlanChangeHisService.saveOrUpdate(recordEntity, false);

        // The change bill is saved with its new effective date before it is mapped onto the plan.
        masterPlanChangeService.saveOrUpdate(planChange, false);
        // The new plan is the change bill's data under the existing plan's id, version and
        // creation fields, with changeId cleared and the change state set to changed.
        newPlanEntity = BeanMapper.map(planChange, ManagePlanEntity.class);
        newPlanEntity.setChangeState(PlanVO.PLAN_CHANGE_STATE_CHANGED);

        newPlanEntity.setChangeId(null);
        newPlanEntity.setCreateUserName(oldPlan.getCreateUserName());
        newPlanEntity.setCreateUserCode(oldPlan.getCreateUserCode());
        newPlanEntity.setCreateTime(oldPlan.getCreateTime());
        newPlanEntity.setId(oldPlan.getId());
        newPlanEntity.setVersion(oldPlan.getVersion());
        // The change version comes from the bill; the abandon path later sets it one lower.
        newPlanEntity.setChangeVersion(planChange.getChangeVersion());

        List<Long> delDetailIds = new ArrayList<>();
        List<Long> notDelDetailIds = new ArrayList<>();
        // 转换类型
        if (CollectionUtils.isNotEmpty(planChange.getPlanDetailList())) {
            List<ManagePlanDetailEntity> list = new ArrayList<>();
            ManagePlanDetailEntity tmp = null;
            // Old rows indexed by id supply each edited row's version, so the map needs distinct
            // ids and every targetId on the bill must name a row here.
            Map<Long, ManagePlanDetailEntity> map = oldPlan.getPlanDetailList().stream().collect(Collectors.toMap(BaseEntity::getId, e -> e));
            List<ManagePlanDetailEntity> oldList = oldPlan.getPlanDetailList();
            for (ManagePlanDetailChangeEntity detail : planChange.getPlanDetailList()) {
                notDelDetailIds.add(detail.getTargetId());
                tmp = BeanMapper.map(detail, ManagePlanDetailEntity.class);
                // A row with a targetId edits or removes an existing plan row, and a row without
                // one is new.
                if (null != detail.getTargetId()){
                    tmp.setId(detail.getTargetId());
                    tmp.setVersion(map.get(detail.getTargetId()).getVersion());
                    // A row whose change type reads "5" is only queued for deletion and left out
                    // of the new row list.
                    if("5".equals(detail.getChangeType().toString())){
                        delDetailIds.add(detail.getTargetId());
                        continue;
                    }
                    tmp.setRowState("edit");
                    tmp.setId(tmp.getTargetId());
                    // An edited row keeps the parent its plan row already had.
                    for(ManagePlanDetailEntity planDetail : oldList){
                        if(planDetail.getId().equals(tmp.getTargetId())){
                            tmp.setParentId(planDetail.getParentId());
                        }
                    }
                    list.add(tmp);
                }else {
                    tmp.setRowState("add");
                    // A new row takes as parent the old row whose sourceId equals its
                    // docCategoryId; if several match the last wins, and if none does, parentId
                    // and targetId stay as mapped.
                    for(ManagePlanDetailEntity planDetail : oldList){
                        if(planDetail.getSourceId().equals(tmp.getDocCategoryId())){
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
        // Queued rows are removed from the detail table before the plan save, limited to this
        // plan's id; when no row was queued no delete runs.
        if (CollectionUtils.isNotEmpty(delDetailIds) && oldPlan.getId() != null ){
            QueryWrapper<ManagePlanDetailEntity> removeWrapper = new QueryWrapper<>();
            removeWrapper.eq("plan_id", oldPlan.getId());
            removeWrapper.in("id", delDetailIds);
            masterPlanDetailService.remove(removeWrapper);
        }

        List<ManagePlanDetailEntity> masterPlanDetailList = newPlanEntity.getPlanDetailList();
        Map<String, Long> idMap = new HashMap<>();
        // Parents are resolved again by tid and tpid, which overrides the parent set above for any
        // row with a tpid: each row's tid maps to its id, and a row with a tpid gets the id of the
        // row with that tid, or null if none matches. With duplicate tids the last id wins.
        masterPlanDetailList.forEach(cdEntity -> idMap.put(cdEntity.getTid(),cdEntity.getId()));
        masterPlanDetailList.forEach(cdEntity -> {
            if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
            }
        });
        newPlanEntity.setPlanDetailList(masterPlanDetailList);
        // The response reflects this plan save's result alone.
        if (masterPlanService.saveOrUpdate(newPlanEntity, false)) {
            return CommonResponse.success("回调业务处理成功！");
        } else {
            return CommonResponse.error("回调业务处理失败！");
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abandoning is allowed only when the state equals the committed state code, and any other
        // state returns an error.
        if (state != BillStateEnum.COMMITED_STATE.getBillStateCode()) {
            return CommonResponse.error("有审批流程的变更总计划无法执行该操作！");
        }
        return  CommonResponse.success("总计划变更弃审回调处理成功！");
    }

    /**
     * Reverses an approval when a history record for this bill exists. It restores the original
     * totals and the rows as the history kept them, marks the plan as changing, lowers the change
     * version and removes rows the change added. The change bill is saved in every case.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更弃审回调处理：billId: {}, state: {}", billId, state);
        ManagePlanChangeEntity planChange = this.masterPlanChangeService.selectById(billId);
        QueryWrapper<ManagePlanChangeHisEntity> hisQuery = new QueryWrapper<>();
        // The record is looked up by the bill id in change_plan_id, the column that approval
        // filled from the plan's changeId.
        hisQuery.eq("change_plan_id", billId);
        ManagePlanChangeHisEntity hisEntity = masterPlanChangeHisService.getOne(hisQuery);
        if(null != hisEntity) {
            ManagePlanEntity newPlanEntity = null;
            // oldPlan here is the plan as approval left it, so its rows are the ones the change
            // produced.
            ManagePlanEntity oldPlan = this.masterPlanService.selectById(planChange.getSourcePlanId());
            logger.info("总计划执行弃审数据恢复逻辑，当前数据【{}】，待恢复数据【{}】", oldPlan, hisEntity);
            newPlanEntity = BeanMapper.map(hisEntity, ManagePlanEntity.class);
            // Setting changeId to the bill id puts back the link that approval cleared.
            newPlanEntity.setChangeId(hisEntity.getChangePlanId());
            newPlanEntity.setCreateUserName(oldPlan.getCreateUserName());
            newPlanEntity.setCreateUserCode(oldPlan.getCreateUserCode());
            newPlanEntity.setCreateTime(oldPlan.getCreateTime());
            newPlanEntity.setId(oldPlan.getId());
            newPlanEntity.setVersion(oldPlan.getVersion());
            newPlanEntity.setChangeVersion(planChange.getChangeVersion());
            // The plan goes back to the changing state with the original totals recorded in
            // history.
            newPlanEntity.setChangeState(PlanVO.PLAN_CHANGE_STATE_CHANGING);
            newPlanEntity.setTotalPlanTaxMny(hisEntity.getOriginalPlanTaxMny());
            newPlanEntity.setTotalPlanMny(hisEntity.getOriginalPlanMny());
            // This overrides the change version set just above: a bill at version 3 leaves the
            // plan at 2.
            newPlanEntity.setChangeVersion(planChange.getChangeVersion() - 1);
            List<Long> delDetailIds = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(planChange.getPlanDetailList())) {
                List<ManagePlanDetailEntity> list = new ArrayList<>();
                ManagePlanDetailEntity tmp = null;
                // Current plan rows map id to version, and a history row whose target is missing
                // here gets a null version.
                Map<Long, Integer> map = oldPlan.getPlanDetailList().stream().collect(Collectors.toMap(BaseEntity::getId, BaseEntity::getVersion));
                // The history rows hold the plan's rows as they were before the change; each parentId
                // names a history row, whose targetId is the plan row.
                List<ManagePlanDetailChangeHisEntity> hisDetails = masterPlanChangeHisService.selectById(hisEntity.getId()).getPlanDetailList();
                // Maps each history row id to its targetId, used to turn a history parent id back
                // into a plan row id.
                Map<Long, Long> hisTargetIds = hisDetails.stream().collect(Collectors.toMap(BaseEntity::getId, ManagePlanDetailChangeHisEntity::getTargetId));
                List<Long> hisDetailIds = new ArrayList<>();
                // Rows the change terminated are marked deleted; they are made live again before
                // the history is written back onto them.
                List<Long> endedDetailIds = new ArrayList<>();
                for (ManagePlanDetailChangeHisEntity detail : hisDetails) {
                    tmp = BeanMapper.map(detail, ManagePlanDetailEntity.class);
                    // Each history row goes back to the plan row it copied, with that row's
                    // version.
                    tmp.setVersion(map.get(detail.getTargetId()));
                    tmp.setId(detail.getTargetId());
                    // A parentId that is not a history row id, such as null, is kept unchanged.
                    tmp.setParentId(hisTargetIds.getOrDefault(detail.getParentId(), detail.getParentId()));
                    hisDetailIds.add(detail.getTargetId());
                    // A target missing from the current rows is one the change removed, so it is
                    // queued for restoring.
                    if (!map.containsKey(detail.getTargetId())) {
                        endedDetailIds.add(detail.getTargetId());
                    }
                    list.add(tmp);
                }
                // Plan rows the history does not hold were added by the change and are deleted.
                for (ManagePlanDetailEntity detail : oldPlan.getPlanDetailList()) {
                    if (!hisDetailIds.contains(detail.getId())) {
                        delDetailIds.add(detail.getId());
                    }
                }
                newPlanEntity.setPlanDetailList(list);
                // Restoring runs only when the bill has rows, before the plan save, and is limited
                // to this plan's id.
                masterPlanDetailService.restoreByPlanIdAndDetailIds(endedDetailIds, oldPlan.getId());
            }
            // Rows queued above are deleted by plan id; when the bill has no rows nothing is
            // queued.
            if (CollectionUtils.isNotEmpty(delDetailIds)) {
                masterPlanDetailService.delByPlanIdAndDetailIds(delDetailIds, oldPlan.getId());
            }
            // Once the history record is removed, abandoning again finds none and leaves the plan
            // alone.
            masterPlanChangeHisService.removeById(hisEntity.getId(), false);
            masterPlanService.saveOrUpdate(newPlanEntity, false);
        }
        // The response follows this bill save alone.
        if (this.masterPlanChangeService.saveOrUpdate(planChange, false)) {
            return CommonResponse.success("回调业务处理成功！");
        } else {
            return CommonResponse.error("回调业务处理失败！");
        }
    }

}
