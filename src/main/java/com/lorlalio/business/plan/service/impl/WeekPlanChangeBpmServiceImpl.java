/*
 * Runs the workflow hooks for a week plan change bill; most of the work happens once the bill is
 * approved. On submit and on approval, the change bill's detail rows are passed to
 * commonHelper.validateEmployeeEntity. afterApprovalProcessor copies the current week plan and its
 * detail tree into the history tables. It then rewrites the plan header and its detail rows from
 * the change bill, deletes plan rows the bill no longer carries, stamps the bill's approval time,
 * copies attachments and calls pushExecPlan. beforeAbstainingProcessor returns an error, and the
 * other hooks return success without doing any work.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.plan.bean.WeekPlanChangeDetailEntity;
import com.lorlalio.business.plan.bean.WeekPlanChangeEntity;
import com.lorlalio.business.plan.bean.WeekPlanDetailEntity;
import com.lorlalio.business.plan.bean.WeekPlanEntity;
import com.lorlalio.business.plan.bean.WeekPlanHistoryDetailEntity;
import com.lorlalio.business.plan.bean.WeekPlanHistoryEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.handler.CommonHelper;
import com.lorlalio.business.plan.handler.TreeUtils;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IWeekPlanChangeDetailService;
import com.lorlalio.business.plan.service.IWeekPlanChangeService;
import com.lorlalio.business.plan.service.IWeekPlanDetailService;
import com.lorlalio.business.plan.service.IWeekPlanHistoryDetailService;
import com.lorlalio.business.plan.service.IWeekPlanHistoryService;
import com.lorlalio.business.plan.service.IWeekPlanService;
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
 * Registered under the bean name weekPlanChange. Each hook receives the bill id, the state and the
 * bill type code.
 */
@Service("weekPlanChange")
public class WeekPlanChangeBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IWeekPlanService service;

    @Autowired
    private IWeekPlanDetailService detailService;

    @Autowired
    private IWeekPlanChangeService changeService;
    @Autowired
    private IWeekPlanChangeDetailService detailChangeService;

    @Autowired
    private IWeekPlanHistoryService historyService;

    @Autowired
    private IWeekPlanHistoryDetailService detailHistoryService;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IExecPlanService execPlanService;
    @Autowired
    private CommonHelper commonHelper;
    /**
     * These are the target (plan) and source (change bill) bill type codes and source type strings
     * passed to copyFilesFromSourceBillToTargetBill once approval is complete.
     */
    public final static String WEEK_PLAN_BILL_TYPE = "EJCBT202206000013";
    public final static String WEEK_PLAN_CHANGE_BILL_TYPE = "EJCBT202206000023";
    public final static String WEEK_PLAN_SOURCE_TYPE = "zjkjWeekPlan";
    public final static String WEEK_PLAN_CHANGE_SOURCE_TYPE = "zjkjWeekPlanChange";
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // A change bill's detail rows are those whose progress_id equals billId. The whole list is
        // checked before success is returned.
        List<WeekPlanChangeDetailEntity> detailList = detailChangeService.list(new QueryWrapper<WeekPlanChangeDetailEntity>().eq("progress_id",billId));
        commonHelper.validateEmployeeEntity(detailList);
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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        // This repeats the submit-time check before any write in this method, so if the helper
        // throws, nothing here has been saved yet.
        List<WeekPlanChangeDetailEntity> detailList1 = detailChangeService.list(new QueryWrapper<WeekPlanChangeDetailEntity>().eq("progress_id",billId));
        commonHelper.validateEmployeeEntity(detailList1);
        logger.info("--------------变更审批通过，处理业务");

        // The change bill's weekId names the week plan that is being changed. Both detail lists
        // are read in ascending tid order, so later lists keep that order.
        WeekPlanChangeEntity changeEntity = changeService.selectById(billId);
        QueryWrapper<WeekPlanChangeDetailEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.eq("progress_id",billId);
        queryWrapper.orderByAsc("tid");
        List<WeekPlanChangeDetailEntity> detailChangeList = detailChangeService.list(queryWrapper);
        logger.info("--------------同步原始计划到记录表");
        WeekPlanEntity entity=service.selectById(changeEntity.getWeekId());
        QueryWrapper<WeekPlanDetailEntity> queryWrapper1=new QueryWrapper<>();
        queryWrapper1.eq("progress_id",entity.getId());
        queryWrapper1.orderByAsc("tid");
        List<WeekPlanDetailEntity> detailList = detailService.list(queryWrapper1);
        // Maps each current plan detail id to its row so its version can be looked up later.
        // Collectors.toMap throws IllegalStateException if two rows share an id.
        Map<Long,WeekPlanDetailEntity> detailMap = detailList.stream().collect(Collectors.toMap(WeekPlanDetailEntity::getId, x -> x));

        // Starts with every current detail id. Ids referenced by a change row's weekBid are
        // removed further down, and whatever remains is deleted.
        List<Long> detailIds=new ArrayList<>();
        for(WeekPlanDetailEntity pde:detailList){
            detailIds.add(pde.getId());
        }
        // setWeekId must run before setId: it reads the id copied from the plan and keeps it as
        // weekId before the history row gets its own generated id.
        WeekPlanHistoryEntity historyEntity = BeanMapper.map(entity,WeekPlanHistoryEntity.class);
        Long historyId = IdWorker.getId();
        historyEntity.setWeekId(historyEntity.getId());
        historyEntity.setId(historyId);
        historyService.save(historyEntity);
        // Runs in two passes. The first pass gives each history detail a new id, keeps the old
        // detail id in weekBid and fills pmap with old id to new id. The second pass rewrites
        // parentId only after pmap is complete, because a parent may come after its child in the
        // list. Example: rows 10 and 11 (parent 10) get ids 500 and 501, and 501's parent becomes
        // 500. A parent id missing from pmap becomes -1L.
        List<WeekPlanHistoryDetailEntity> historyDetailEntity = BeanMapper.mapList(detailList,WeekPlanHistoryDetailEntity.class);
        Map<Long, Long> pmap=new HashMap<>();
        for(WeekPlanHistoryDetailEntity pdh:historyDetailEntity){
            Long historyDetailId = IdWorker.getId();
            pdh.setWeekId(entity.getId());
            pdh.setWeekBid(pdh.getId());
            pdh.setProgressId(historyId);
            pdh.setId(historyDetailId);
            pmap.put(pdh.getWeekBid(), pdh.getId());
        }
        for(WeekPlanHistoryDetailEntity pdh:historyDetailEntity){
            pdh.setParentId(pmap.containsKey(pdh.getParentId()) ? pmap.get(pdh.getParentId()) : -1L);
            // Receives the same old-to-new id map used for parentId.
            TreeUtils.resetProjectClomn(pdh, pmap);
        }
        detailHistoryService.saveBatch(historyDetailEntity);
        logger.info("--------------同步变更到原计划表");
        // The plan header takes the version, reason and description from the change bill, along
        // with the CHANGE_OVER status and the current time as its change approval time.
        entity.setChangeStatus(PlanConstant.CHANGE_OVER);
        entity.setChangeVersion(changeEntity.getChangeVersion());
        entity.setChangeApprovedTime(new Date());
        entity.setChangeReason(changeEntity.getChangeReason());
        entity.setChangeDescription(changeEntity.getChangeDescription());
        service.updateById(entity);

        // 已有明细沿用原计划明细id，新增明细生成新id
        Map<Long, Long> idmap=new HashMap<>();
        // idmap maps each change detail id to the id its plan row will have. Example: change row
        // 900 with weekBid 11 becomes plan row 11, and row 901 with no weekBid gets a freshly
        // generated id.
        List<WeekPlanDetailEntity> newDetail=new ArrayList<>();
        for(WeekPlanChangeDetailEntity pdc:detailChangeList){
            Long detailId = IdWorker.getId();
            if(pdc.getWeekBid()!=null&&pdc.getWeekBid()>0){
                idmap.put(pdc.getId(), pdc.getWeekBid() );
                pdc.setId(pdc.getWeekBid());
                // getWeekBid() is a Long, so remove(Object) is chosen and the id is removed by
                // value, not by index.
                detailIds.remove(pdc.getWeekBid());
            }else{
                idmap.put(pdc.getId(), detailId );
                pdc.setId(detailId);
            }
            pdc.setProgressId(entity.getId());
            // For a row that reuses an existing plan detail id, the stored row's version is copied
            // in. Rows with new ids keep the version from the change row.
            if(detailMap.containsKey(pdc.getId())){
                pdc.setVersion(detailMap.get(pdc.getId()).getVersion());
            }
            // parentId in these copies still holds change detail ids. The loop after the delete
            // translates them through idmap.
            newDetail.add(BeanMapper.map(pdc, WeekPlanDetailEntity.class));
        }
        //删除被删除的数据
        if(detailIds!=null&&detailIds.size()>0){
            // Deletes the original plan rows that no change row pointed to through weekBid.
            detailService.deleteDetailByIds(detailIds);
        }
        for(WeekPlanDetailEntity pde:newDetail){
            // Same translation as for the history tree: a parent not found in idmap becomes -1L.
            pde.setParentId(idmap.containsKey(pde.getParentId()) ? idmap.get(pde.getParentId()) : -1L);
            TreeUtils.resetProjectClomn(pde, idmap);
        }
        // The batch size equals the list size, so all rows are passed as a single batch.
        detailService.saveOrUpdateBatch(newDetail,newDetail.size(),false);

        logger.info("--------------变更审批通过时间");
        // Only the approved time column is updated, on the change bill row whose id is billId.
        LambdaUpdateWrapper<WeekPlanChangeEntity> lambd = new LambdaUpdateWrapper<>();
        lambd.set(WeekPlanChangeEntity::getApprovedTime, new Date());
        lambd.eq(WeekPlanChangeEntity::getId, billId);
        changeService.update(lambd);
        logger.info("--------------处理变更附件");
        // Attachments move from the change bill (billId with the change codes) to the week plan
        // (its id with the plan codes).
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId),WEEK_PLAN_CHANGE_BILL_TYPE,WEEK_PLAN_CHANGE_SOURCE_TYPE,
                String.valueOf(entity.getId()),WEEK_PLAN_BILL_TYPE,WEEK_PLAN_SOURCE_TYPE);
        // This runs last, after the plan header and details have been rewritten.
        execPlanService.pushExecPlan(entity.getId(),PlanConstant.WEEK_PLAN);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The message says change bills do not support rollback yet. Unlike the other hooks here,
        // this one returns an error.
        return CommonResponse.error("变更单暂不支持回退功能!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
