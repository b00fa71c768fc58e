/*
 * Pushes a daily progress fill into the project's execution plan, and rolls one back, under a
 * per-project lock from PlanLockUtil. Both paths read fill detail rows and load the project's plan
 * with its detail rows ordered by tid. They then copy progress fields onto plan rows whose
 * structCode matches, batch-save the changed rows, and save the plan with a new fillVersion and
 * fillTime. The lock is released in finally. Any failure inside the locked block is logged with
 * both ids and rethrown as a BusinessException that carries the original message.
 */
package com.lorlalio.business.plan.handler;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.fill.bean.DayFillDetailEntity;
import com.lorlalio.business.fill.bean.DayFillEntity;
import com.lorlalio.business.fill.service.IDayFillDetailService;
import com.lorlalio.business.fill.service.IDayFillService;
import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DayFillHandler implements IPlanHandler {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IDayFillService service;

    @Autowired
    private IDayFillDetailService detailService;

    @Autowired
    private IExecPlanService execService;

    @Autowired
    private IExecPlanDetailService execDetailService;

    /**
     * 处理执行计划进度反馈
     * @param id
     * @return
     */
    @Override
    public ExecPlanEntity handle(Long id) {
        //查询日进度反馈
        DayFillEntity source = service.selectById(id);
        if(source == null) {
            throw new BusinessException("未查询到日进度反馈！");
        }
        // Fill detail rows are linked to the fill through progress_id and are read before the
        // lock, so only plan data is read and written while it is held.
        QueryWrapper<DayFillDetailEntity> ew = new QueryWrapper<DayFillDetailEntity>()
                .eq("progress_id", id).orderByAsc("tid");
        List<DayFillDetailEntity> sourceList = detailService.list(ew);
        //获取执行计划锁
        Boolean lock = PlanLockUtil.getLock(source.getProjectId());
        // A false lock result throws here, before the try, so the finally block never releases a
        // lock this call does not hold.
        if(!lock) {
            throw new BusinessException("获取执行计划锁网络异常，请刷新重试！");
        }
        ExecPlanEntity data = null;
        try {
            //查询执行计划
            data = execService.getOne(new QueryWrapper<ExecPlanEntity>()
                    .eq("project_id", source.getProjectId()));
            if(data == null) {
                throw new BusinessException("未查询到项目下生效总计划！");
            }
            // Plan rows are read and written while holding the lock.
            List<ExecPlanDetailEntity> detailList = execDetailService.list(new QueryWrapper<ExecPlanDetailEntity>()
                    .eq("progress_id", data.getId()).orderByAsc("tid"));
            // Plan rows are changed in place, so detailList already holds the new values when it
            // is attached to the plan below.
            List<ExecPlanDetailEntity> saveList = transferSaveList(sourceList, detailList, source.getFillDate());
            if(CollectionUtils.isNotEmpty(saveList)) {
                execDetailService.saveOrUpdateBatch(saveList);
            }
            data.setAllList(detailList);
            // Each push raises the plan's fillVersion by one and starts it at 1 when it was never
            // set; rollback lowers it again.
            Integer fillVersion = data.getFillVersion() == null ? 1 : data.getFillVersion() + 1;
            data.setFillVersion(fillVersion);
            data.setFillTime(new Date());
            execService.saveOrUpdate(data);
        } catch(Exception e) {
            logger.error("推送日进度反馈id-{}给执行计划id-{} 异常，", id, data == null ? null : data.getId(), e);
            // Only the message is kept, so callers get the same BusinessException type whatever
            // failed, including the not-found check above.
            throw new BusinessException(e.getMessage());
        }finally {
            //释放执行计划锁
            if (lock) {
                PlanLockUtil.releaseLock(source.getProjectId());
            }
        }
        return data;
    }

    /**
     * Copies dates, deviation data, resource counts and percentages from each fill row onto the
     * plan row with the same structCode. Returns only the plan rows that matched and leaves
     * unmatched rows unchanged. Fill rows with an empty structCode are ignored, and two fill rows
     * sharing a structCode make Collectors.toMap throw IllegalStateException.
     */
    private List<ExecPlanDetailEntity> transferSaveList(List<DayFillDetailEntity> sourceList, List<ExecPlanDetailEntity> detailList, Date fillDate) {
        List<ExecPlanDetailEntity> saveList = new ArrayList<>();
        Map<String, DayFillDetailEntity> sourceMap = sourceList.stream().filter(x -> StringUtils.isNotEmpty(x.getStructCode()))
                .collect(Collectors.toMap(ProgressDetailEntity::getStructCode, x -> x));
        detailList.forEach(vo -> {
            if(sourceMap.containsKey(vo.getStructCode())) {
                DayFillDetailEntity source = sourceMap.get(vo.getStructCode());
                vo.setActualStart(source.getActualStart());
                vo.setActualFinish(source.getActualFinish());
                //100%
                if(vo.getActualFinish() != null) {
                    vo.setEstimateFinish(null);
                } else {
                    vo.setEstimateFinish(source.getEstimateFinish());
                }
                vo.setPredictStart(source.getStart());
                vo.setPredictFinish(source.getFinish());
                vo.setPredictDuration(source.getDuration());
                vo.setDiffType(source.getDiffType());
                vo.setDiffResson(source.getDiffResson());
                vo.setResourceNum(source.getResourceNum());
                vo.setDiffValue(source.getDiffValue());
                // diffNum is the reported resource count minus the plan row's needed count,
                // computed through ComputeUtil.
                vo.setDiffNum(ComputeUtil.safeSub(source.getResourceNum(), vo.getNeedNum()));
                vo.setPercentComplete(source.getPercentComplete());
                // finishNum is the plan quantity scaled by percentComplete divided by 100, using
                // the ComputeUtil helpers.
                BigDecimal finishNum = ComputeUtil.safeMultiply(
                        ComputeUtil.safeDiv(new BigDecimal(vo.getPercentComplete()), new BigDecimal("100")), vo.getPlanNum());
                vo.setFinishNum(finishNum);
                //实际完成状态(=0 未开始 =1 已完成 =2 进行中）
                Integer finishState = 0;
                // State follows the actual dates copied above: no actual start gives 0, a start
                // without a finish gives 2, and both give 1.
                if(vo.getActualStart() != null) {
                    if(vo.getActualFinish() == null) {
                        finishState = 2;
                    } else {
                        finishState = 1;
                    }
                }
                vo.setFinishState(finishState);
                vo.setNextPlanNum(source.getNextPlanNum());
                vo.setThisPercentComplete(source.getThisPercentComplete());
                vo.setThisPlanNum(source.getThisPlanNum());
                vo.setThisFinishNum(source.getThisFinishNum());
                vo.setType(source.getType());
                saveList.add(vo);
            }
        });
        return saveList;
    }

    @Override
    public ExecPlanEntity handleRollback(Long id) {
        //查询日进度反馈
        DayFillEntity entity = service.selectById(id);
        //获取执行计划锁
        Boolean lock = PlanLockUtil.getLock(entity.getProjectId());
        if(!lock) {
            throw new BusinessException("获取执行计划锁网络异常，请刷新重试！");
        }
        ExecPlanEntity data = null;
        try {
            // Finds the project's other fills with bill_state 1 or 3, highest fill_version first;
            // the first of them is the state the plan falls back to.
            QueryWrapper wrapper = new QueryWrapper();
            wrapper.eq("project_id",entity.getProjectId());
            wrapper.in("bill_state",new Object[]{1,3});
            wrapper.ne("id",id);
            wrapper.orderByDesc("fill_version");
            List<DayFillEntity> list = service.list(wrapper);
            //查询版本号 > 当前信息的版本号，不允许撤回
            DayFillEntity source = list.stream().findFirst().orElse(null);
            if(source != null){
                // Rollback is refused when another such fill has a higher version, while equal
                // versions pass: this fill at 5 against another at 5 is allowed, but 5 against 6
                // is not.
                if(entity.getFillVersion() < source.getFillVersion()){
                    throw new BusinessException("非该项目下最新生效日进度反馈【"+source.getBillCode()+"】，不允许撤回！");
                }
            }
            List<DayFillDetailEntity> sourceList = new ArrayList<>();
            if(source != null) {
                QueryWrapper<DayFillDetailEntity> ew = new QueryWrapper<DayFillDetailEntity>()
                        .eq("progress_id", source.getId()).orderByAsc("tid");
                sourceList = detailService.list(ew);
            }
            //查询执行计划
            data = execService.getOne(new QueryWrapper<ExecPlanEntity>()
                    .eq("project_id", entity.getProjectId()));
            if(data == null) {
                throw new BusinessException("未查询到项目下生效总计划！");
            }
            List<ExecPlanDetailEntity> detailList = execDetailService.list(new QueryWrapper<ExecPlanDetailEntity>()
                    .eq("progress_id", data.getId()).orderByAsc("tid"));
            // With no other fill, a blank fill row is built for each plan row, with 0 percent and
            // the plan start and finish as predicted dates. Every other copied field is empty, so
            // the copy below resets each plan row to not started.
            if(source == null) {
                for(ExecPlanDetailEntity detail : detailList) {
                    DayFillDetailEntity vo = new DayFillDetailEntity();
                    vo.setStructCode(detail.getStructCode());
                    vo.setPercentComplete(0);
                    vo.setStart(detail.getPlanStart());
                    vo.setFinish(detail.getPlanFinish());
                    sourceList.add(vo);
                }
            }
            List<ExecPlanDetailEntity> saveList = transferSaveList(sourceList, detailList, null);
            if(CollectionUtils.isNotEmpty(saveList)) {
                execDetailService.saveOrUpdateBatch(saveList);
            }
            data.setAllList(detailList);
            // Rollback lowers the version by one, so 5 becomes 4, and sets 0 when it was never
            // set.
            Integer fillVersion = data.getFillVersion() == null ? 0 : data.getFillVersion() - 1;
            data.setFillVersion(fillVersion);
            data.setFillTime(new Date());
            execService.saveOrUpdate(data);
        } catch(Exception e) {
            logger.error("推送日进度反馈id-{}给执行计划id-{} 异常，", id, data == null ? null : data.getId(), e);
            throw new BusinessException(e.getMessage());
        }finally {
            //释放执行计划锁
            if (lock) {
                PlanLockUtil.releaseLock(entity.getProjectId());
            }
        }
        return data;
    }

    @Override
    public ExecPlanEntity handleUpdate(Long id) {
        return null;
    }
}
