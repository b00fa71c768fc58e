/*
 * Applies an approved year plan change bill to its year plan, as the Spring bean yearPlanChange.
 * Approval first copies the plan header and detail rows into history tables under fresh ids, then
 * gives the header the change bill's version, reason and description and replaces the plan's
 * detail rows with the change rows. A change row with a positive yearBid reuses that original
 * detail id, originals no row refers to are deleted, and both copies rebuild parent links through
 * an old-to-new id map. Attachments are then copied to the plan and an execution plan pushed;
 * withdrawal is always refused.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.plan.bean.YearPlanChangeEntity;
import com.lorlalio.business.plan.bean.YearPlanDetailChangeEntity;
import com.lorlalio.business.plan.bean.YearPlanDetailEntity;
import com.lorlalio.business.plan.bean.YearPlanDetailHistoryEntity;
import com.lorlalio.business.plan.bean.YearPlanEntity;
import com.lorlalio.business.plan.bean.YearPlanHistoryEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.handler.CommonHelper;
import com.lorlalio.business.plan.handler.TreeUtils;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IYearPlanChangeService;
import com.lorlalio.business.plan.service.IYearPlanDetailChangeService;
import com.lorlalio.business.plan.service.IYearPlanDetailHistoryService;
import com.lorlalio.business.plan.service.IYearPlanDetailService;
import com.lorlalio.business.plan.service.IYearPlanHistoryService;
import com.lorlalio.business.plan.service.IYearPlanService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 年计划变更审批
 *
 */
@Service("yearPlanChange")
public class YearPlanChangeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IYearPlanService service;
    @Autowired
    private IYearPlanDetailService detailService;
    @Autowired
    private IYearPlanChangeService changeService;
    @Autowired
    private IYearPlanDetailChangeService detailChangeService;
    @Autowired
    private IYearPlanHistoryService historyService;
    @Autowired
    private IYearPlanDetailHistoryService detailHistoryService;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IExecPlanService execPlanService;
    @Autowired

    private CommonHelper commonHelper;

    /**
     * Before submission only the change bill's detail rows, found by progress_id equal to billId,
     * are validated; nothing is written.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        List<YearPlanDetailChangeEntity> detailList = detailChangeService.list(new QueryWrapper<YearPlanDetailChangeEntity>().eq("progress_id", billId));
        commonHelper.validateEmployeeEntity(detailList);
        return CommonResponse.success();
    }

    /**
     * No work is done after submission, on a return from the flow, or before approval.
     */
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
     * The steps run in a fixed order: snapshot to history, update the header, replace details,
     * stamp the change bill, copy attachments, push. The snapshot must come before the detail rows
     * are deleted or overwritten.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        List<YearPlanDetailChangeEntity> detailList1 = detailChangeService.list(new QueryWrapper<YearPlanDetailChangeEntity>().eq("progress_id", billId));
        commonHelper.validateEmployeeEntity(detailList1);
        //年计划变更审批通过，
        /* 1.同步年计划到记录表
         * 2.同步变更到原计划表
         */
        logger.info("--------------变更审批通过，处理业务");

        // The change bill points at its year plan through yearId.
        YearPlanChangeEntity changeEntity = changeService.selectById(billId);

        // Change rows are read in ascending tid order, the order in which they become plan rows.
        QueryWrapper<YearPlanDetailChangeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("progress_id", billId);
        queryWrapper.orderByAsc("tid");
        List<YearPlanDetailChangeEntity> detailChangeList = detailChangeService.list(queryWrapper);
        logger.info("--------------同步原始计划到记录表");

        YearPlanEntity entity = service.selectById(changeEntity.getYearId());
        QueryWrapper<YearPlanDetailEntity> queryWrapper1 = new QueryWrapper<>();
        queryWrapper1.eq("progress_id", entity.getId());
        queryWrapper1.orderByAsc("tid");
        List<YearPlanDetailEntity> detailList = detailService.list(queryWrapper1);
        // Collectors.toMap throws IllegalStateException if two detail rows share an id; the map
        // later supplies stored versions.
        Map<Long, YearPlanDetailEntity> detailMap = detailList.stream().collect(Collectors.toMap(YearPlanDetailEntity::getId, x -> x));
        // detailIds starts with every current detail id and ends holding only those that no change
        // row refers to, which are then deleted.
        List<Long> detailIds = new ArrayList<>();
        for (YearPlanDetailEntity pde : detailList) {
            detailIds.add(pde.getId());
        }

        // The history header is a mapped copy of the plan; yearId must take the plan id before id
        // is replaced by the new history id, so these two calls cannot swap.
        YearPlanHistoryEntity historyEntity = BeanMapper.map(entity, YearPlanHistoryEntity.class);
        Long historyId = IdWorker.getId();
        historyEntity.setYearId(historyEntity.getId());
        historyEntity.setId(historyId);
        historyService.save(historyEntity);

        // First pass: every history detail gets a new id, keeps its original id in yearBid, points
        // to the history header through progressId, and pmap records original id to new id.
        List<YearPlanDetailHistoryEntity> historyDetailEntity = BeanMapper.mapList(detailList, YearPlanDetailHistoryEntity.class);
        Map<Long, Long> pmap = new HashMap();
        for (YearPlanDetailHistoryEntity pdh : historyDetailEntity) {
            Long historyDetailId = IdWorker.getId();
            pdh.setYearId(entity.getId());
            pdh.setYearBid(pdh.getId());
            pdh.setProgressId(historyId);
            pdh.setId(historyDetailId);
            pmap.put(pdh.getYearBid(), pdh.getId());
        }
        // Second pass, after all ids exist, so a parent listed after its child still resolves: if
        // 5 became 105 and 10 became 110, row 110's parent 5 becomes 105, and a parent outside the
        // map becomes -1. TreeUtils.resetProjectClomn receives the same map.
        for (YearPlanDetailHistoryEntity pdh : historyDetailEntity) {
            pdh.setParentId(pmap.containsKey(pdh.getParentId()) ? pmap.get(pdh.getParentId()) : -1L);
            TreeUtils.resetProjectClomn(pdh, pmap);
        }
        detailHistoryService.saveBatch(historyDetailEntity);

        logger.info("--------------同步变更到原计划表");
        // The plan is marked CHANGE_OVER and takes the change bill's version, reason and
        // description, with the current time as change approval time.
        entity.setChangeStatus(PlanConstant.CHANGE_OVER);
        entity.setChangeVersion(changeEntity.getChangeVersion());
        entity.setChangeApprovedTime(new Date());
        entity.setChangeReason(changeEntity.getChangeReason());
        entity.setChangeDescription(changeEntity.getChangeDescription());
        service.updateById(entity);

        List<YearPlanDetailEntity> newDetail = new ArrayList<>();
        Map<Long, Long> idmap = new HashMap();
        // A fresh id is drawn for each change row but kept only when yearBid is null or not
        // positive; such rows become new plan rows. A row with yearBid 3 takes id 3, idmap maps
        // its change id to 3, and 3 leaves detailIds.
        for (YearPlanDetailChangeEntity pdc : detailChangeList) {
            Long detailId = IdWorker.getId();
            if (pdc.getYearBid() == null || pdc.getYearBid() <= 0) {
                idmap.put(pdc.getId(), detailId);
                pdc.setId(detailId);
            } else {
                idmap.put(pdc.getId(), pdc.getYearBid());
                pdc.setId(pdc.getYearBid());
                // getYearBid returns a Long, as the null check shows, so List.remove(Object)
                // removes by value, not by index.
                detailIds.remove(pdc.getYearBid());  //从列表中删除
            }
            // Every resulting row belongs to the plan through progressId.
            pdc.setProgressId(entity.getId());
            // Rows reusing an original id take that row's stored version; new rows keep whatever
            // version the change row carries.
            if (detailMap.containsKey(pdc.getId())) {
                pdc.setVersion(detailMap.get(pdc.getId()).getVersion());
            }
            newDetail.add(BeanMapper.map(pdc, YearPlanDetailEntity.class));
        }
        // Originals missing from the change list are deleted before the new rows are written.
        if (detailIds != null && detailIds.size() > 0) {	 //删除未在变更列表中的数据
            detailService.deleteDetailByIds(detailIds);
        }
        // Parent ids on change rows name change row ids, so each is mapped through idmap to the
        // final detail id, with -1 for a parent outside the change list.
        for (YearPlanDetailEntity pde : newDetail) {
            pde.setParentId(idmap.containsKey(pde.getParentId()) ? idmap.get(pde.getParentId()) : -1L);
            TreeUtils.resetProjectClomn(pde, idmap);
        }
        // All rows go through saveOrUpdateBatch, with the list size as batch size.
        detailService.saveOrUpdateBatch(newDetail, newDetail.size(),false);

        logger.info("--------------变更审批通过时间");
        // Approval time is stamped on the change bill itself, matched by billId.
        LambdaUpdateWrapper<YearPlanChangeEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(YearPlanChangeEntity::getApprovedTime, new Date());
        updateWrapper.eq(YearPlanChangeEntity::getId, billId);
        changeService.update(updateWrapper);

        logger.info("--------------处理变更附件");
        // Attachments are copied from the change bill, keyed by billId, to the year plan, keyed by
        // its id; the other string arguments are passed as given.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "EJCBT202206000021", "zjkjYearPlanChange", String.valueOf(entity.getId()), "EJCBT202206000014", "zjkjYearPlan");

        // The push uses the year plan id, not the change bill id.
        execPlanService.pushExecPlan(entity.getId(), PlanConstant.YEAR_PLAN);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Withdrawal of a change bill is always refused with an error.
        return CommonResponse.error("变更单暂不支持回退功能!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
