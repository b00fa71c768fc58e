/*
 * Manages daily progress fill bills for a project, where each bill is a header row plus a tree of
 * detail tasks stored as flat rows with parent ids. The service saves bills, reads them back as
 * trees, builds a new bill's task tree from the project's execution plan, resets a saved bill
 * against the current plan, and reports difference-type counts per project. saveOrUpdate and the
 * two plan loaders apply similar gates: no other bill in a state other than 1 or 3 may exist, and
 * the fill date must be later than that of the newest bill in state 1 or 3. The plan loaders and
 * resetExecPlan all derive task dates from actual, estimated and predicted values, and number
 * tasks in depth-first tid order through sort for predecessor strings. They then call
 * dealParentTask to roll child dates and percentages up into parents.
 */
package com.lorlalio.business.fill.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.fill.bean.DayFillDetailEntity;
import com.lorlalio.business.fill.bean.DayFillEntity;
import com.lorlalio.business.fill.mapper.DayFillDetailMapper;
import com.lorlalio.business.fill.mapper.DayFillMapper;
import com.lorlalio.business.fill.service.IDayFillDetailService;
import com.lorlalio.business.fill.service.IDayFillService;
import com.lorlalio.business.fill.util.PageUtil;
import com.lorlalio.business.fill.util.WarnFeignUtil;
import com.lorlalio.business.fill.vo.DayFillDetailVO;
import com.lorlalio.business.fill.vo.DayFillVO;
import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.handler.DurationUtil;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.business.plan.utils.OrgUtil;
import com.lorlalio.business.plan.vo.BaseDetailVO;
import com.lorlalio.business.plan.vo.ExecPlanDetailVO;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;
import com.lorlalio.business.progress.utils.TreeHelper2;
import com.lorlalio.business.progress.utils.WarnDateUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.Utils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 填报
 *
 */
@Service("dayFillService")
public class DayFillServiceImpl extends BaseServiceImpl<DayFillMapper, DayFillEntity> implements IDayFillService {

    /**
     * Rule code passed with the tenant id to billCodeApi when an inserted bill arrives without a
     * bill code of its own.
     */
    private static final String BILL_CODE = "ZJKJ_DAY_FILL";         //填报编码
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private DayFillMapper dayFillMapper;
    @Autowired
    private DayFillDetailMapper dayFillDetailMapper;
    /**
     * detailService handles batch detail inserts, updates, deletes by header and list queries,
     * while dayFillDetailMapper is used only for single-row deletes by uid.
     */
    @Autowired
    private IDayFillDetailService detailService;
    @Autowired
    private SessionManager sessionManager;
    /**
     * feignUtil supplies the difference-type doc list whose names are attached to mobile tasks.
     */
    @Autowired
    private WarnFeignUtil feignUtil;
    /**
     * orgUtil resolves org ids to OrgVO records so projectDiffTypeList can show a corp name per
     * project.
     */
    @Autowired
    private OrgUtil orgUtil;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IExecPlanService execPlanService;
    /**
     * The execution plan header and detail services supply the plan that new and reset bills are
     * built from.
     */
    @Autowired
    private IExecPlanDetailService execPlanDetailService;
    //差异原因
    private static final List<Long> diffTypes = new ArrayList<>(Arrays.asList(1607284873290158082L, 1607284911340883970L, 1607285065540276225L, 1607285101045059585L, 1607285151582228482L, 1607285189104472066L, 1607285573499850754L));


    /**
     * 保存或更新填报
     *
     * @param saveOrUpdateVO
     * @return 保存后的填报详情
     */
    @Override
    public CommonResponse<DayFillVO> saveOrUpdate(DayFillVO saveOrUpdateVO) {

        // Gate one: any other bill for the same project and filler whose billState is neither 1
        // nor 3 blocks the save.
        LambdaQueryWrapper<DayFillEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(DayFillEntity::getProjectId, saveOrUpdateVO.getProjectId());
        queryWrapper.eq(DayFillEntity::getFillUserId, saveOrUpdateVO.getFillUserId());
        queryWrapper.notIn(DayFillEntity::getBillState, 1, 3);
        // The id exclusion applies only when an id is present, so editing a pending bill does not
        // block itself, while on insert every matching bill counts.
        queryWrapper.ne(null != saveOrUpdateVO.getId(), BaseEntity::getId, saveOrUpdateVO.getId());
        List<DayFillEntity> list = list(queryWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new BusinessException("存在未生效单据，不允许新增");
        }

        // Gate two: the newest bill in state 1 or 3 is at index 0 because of the descending
        // fill-date sort. Its fill date must be earlier, and an equal date is also rejected
        // because the comparison is <=.
        LambdaQueryWrapper<DayFillEntity> queryWrapper2 = new LambdaQueryWrapper<>();
        queryWrapper2.eq(DayFillEntity::getProjectId, saveOrUpdateVO.getProjectId());
        queryWrapper2.eq(DayFillEntity::getFillUserId, saveOrUpdateVO.getFillUserId());
        queryWrapper2.in(DayFillEntity::getBillState, 1, 3);
        queryWrapper2.ne(null != saveOrUpdateVO.getId(), BaseEntity::getId, saveOrUpdateVO.getId());
        queryWrapper2.orderByDesc(DayFillEntity::getFillDate);
        List<DayFillEntity> list2 = list(queryWrapper2);
        if (CollectionUtils.isNotEmpty(list2)) {
            if (saveOrUpdateVO.getFillDate().getTime() <= list2.get(0).getFillDate().getTime()) {
                throw new BusinessException("填报日期不能小于往期填报日期");
            }
        }
        // The tenant id is used only when a bill code has to be generated in the insert branch.
        Long tenantId = InvocationInfoProxy.getTenantid();

        DayFillEntity progressEntity = null;

        // finishFlag is the day count DateUtil.getBetweenDays reports between the fill date and
        // now, plus one, so a count of 2 stores 3. It is set before mapping so both branches
        // persist it.
        saveOrUpdateVO.setFinishFlag(DateUtil.getBetweenDays(saveOrUpdateVO.getFillDate(), new Date()).intValue() + 1);
        // A positive id means update. A null or non-positive id falls to insert with a freshly
        // generated id.
        if (saveOrUpdateVO.getId() != null && saveOrUpdateVO.getId() > 0) {
            //修改
            saveOrUpdateVO.setUpdateUserId(sessionManager.getUserContext().getUserId());
            saveOrUpdateVO.setUpdateUserName(sessionManager.getUserContext().getUserName());
            saveOrUpdateVO.setUpdateDate(new Date());
            // Audit fields are set on the VO first so the mapped entity carries them into
            // updateById.
            progressEntity = BeanMapper.map(saveOrUpdateVO, DayFillEntity.class);
            dayFillMapper.updateById(progressEntity);
            List<DayFillDetailVO> progressDetailList = saveOrUpdateVO.getTasks();
            // getTasks is read without a null check, so the VO must carry a task list, and an
            // empty list is rejected.
            if (progressDetailList.size() <= 0) {
                throw new BusinessException("计划详情不能为空");
            }
            // 把子节点树转化成list保存，设置parentId
            Map<String, Long> pkMap = new HashMap<>();
            List<DayFillDetailVO> saveVOList = new ArrayList<>();
            // tree2List fills saveVOList with the nodes of the submitted tree, using pkMap to link
            // children to parent ids. The import flag is passed through to it.
            TreeHelper2.tree2List(pkMap, saveVOList, progressDetailList, saveOrUpdateVO.getImportFlag());

            // On import the bill's existing detail rows are deleted first, and the loop below then
            // inserts every flattened node. The stored tree is replaced as a whole rather than
            // patched.
            if (saveOrUpdateVO.getImportFlag()) {
                detailService.deleteByProgressId(progressEntity.getId());
            }
            List<DayFillDetailEntity> saveList = new ArrayList<>();
            List<DayFillDetailEntity> updateList = new ArrayList<>();
            // Each node is routed by its _state marker: added rows are inserted, modified rows are
            // updated, and nodes in any other state stay as stored. Start-like dates are pinned to
            // hour 8 and finish-like dates to hour 17.
            for (DayFillDetailVO progressDetailVo : saveVOList) {
                // predictStart is normalized on the VO before conversion and again on the
                // converted entity.
                progressDetailVo.setPredictStart(DateUtil.setHours(progressDetailVo.getPredictStart(), 8));
                if (saveOrUpdateVO.getImportFlag() || "added".equals(progressDetailVo.get_state())) {
                    //保存
                    DayFillDetailEntity progressDetailEntity = DayFillDetailEntity.convertVoToEntity(progressDetailVo);
                    progressDetailEntity.setProgressId(progressEntity.getId());
                    progressDetailEntity.setPlanStart(DateUtil.setHours(progressDetailEntity.getPlanStart(), 8));
                    progressDetailEntity.setPlanFinish(DateUtil.setHours(progressDetailEntity.getPlanFinish(), 17));
                    progressDetailEntity.setActualStart(DateUtil.setHours(progressDetailEntity.getActualStart(), 8));
                    progressDetailEntity.setActualFinish(DateUtil.setHours(progressDetailEntity.getActualFinish(), 17));
                    progressDetailEntity.setEstimateFinish(DateUtil.setHours(progressDetailEntity.getEstimateFinish(), 17));
                    progressDetailEntity.setPredictStart(DateUtil.setHours(progressDetailEntity.getPredictStart(), 8));
                    saveList.add(progressDetailEntity);
                } else if ("modified".equals(progressDetailVo.get_state())) {
                    //修改
                    DayFillDetailEntity progressDetailEntity = DayFillDetailEntity.convertVoToEntity(progressDetailVo);
                    progressDetailEntity.setProgressId(progressEntity.getId());
                    progressDetailEntity.setPlanStart(DateUtil.setHours(progressDetailEntity.getPlanStart(), 8));
                    progressDetailEntity.setPlanFinish(DateUtil.setHours(progressDetailEntity.getPlanFinish(), 17));
                    progressDetailEntity.setActualStart(DateUtil.setHours(progressDetailEntity.getActualStart(), 8));
                    progressDetailEntity.setActualFinish(DateUtil.setHours(progressDetailEntity.getActualFinish(), 17));
                    progressDetailEntity.setEstimateFinish(DateUtil.setHours(progressDetailEntity.getEstimateFinish(), 17));
                    progressDetailEntity.setPredictStart(DateUtil.setHours(progressDetailEntity.getPredictStart(), 8));
                    updateList.add(progressDetailEntity);
                }
            }
            // Inserts run before updates, and each batch call is skipped when nothing was routed
            // to it.
            if (saveList.size() > 0) {
                detailService.saveBatch(saveList);
            }
            if (updateList.size() > 0) {
                detailService.updateBatchById(updateList);
            }


            //删除
            List<DayFillDetailVO> delDetailList = saveOrUpdateVO.getRemovedTasks();
            if (null != delDetailList && delDetailList.size() > 0) {
                for (DayFillDetailVO progressDetailVo : delDetailList) {
                    dayFillDetailMapper.deleteById(progressDetailVo.getUid());
                }
            }
        } else {
            //新增
            Long masterPkId = IdWorker.getId();
            // A code is requested from the bill code rule only when the client sent none. A failed
            // response aborts before anything is written.
            if (StringUtils.isEmpty(saveOrUpdateVO.getBillCode())) {
                CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, tenantId);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                saveOrUpdateVO.setBillCode(billCode.getData());
            }

            progressEntity = BeanMapper.map(saveOrUpdateVO, DayFillEntity.class);
            progressEntity.setId(masterPkId);
            dayFillMapper.insert(progressEntity);
            List<DayFillDetailVO> progressDetailList = saveOrUpdateVO.getTasks();
            if (progressDetailList.size() <= 0) {
                throw new BusinessException("计划详情不能为空");
            }

            // 把子节点树转化成list保存，设置parentId
            Map<String, Long> pkMap = new HashMap<>();
            List<DayFillDetailVO> saveVOList = new ArrayList<>();
            TreeHelper2.tree2List(pkMap, saveVOList, progressDetailList, saveOrUpdateVO.getImportFlag());
            List<DayFillDetailEntity> saveList = new ArrayList<>();
            // Unlike the update branch, every flattened node is inserted whatever its _state, with
            // the same hour-8 and hour-17 date pinning.
            for (DayFillDetailVO progressDetailVo : saveVOList) {
                DayFillDetailEntity progressDetailEntity = DayFillDetailEntity.convertVoToEntity(progressDetailVo);
                progressDetailEntity.setProgressId(masterPkId);
                progressDetailEntity.setPlanStart(DateUtil.setHours(progressDetailEntity.getPlanStart(), 8));
                progressDetailEntity.setPlanFinish(DateUtil.setHours(progressDetailEntity.getPlanFinish(), 17));
                progressDetailEntity.setActualStart(DateUtil.setHours(progressDetailEntity.getActualStart(), 8));
                progressDetailEntity.setActualFinish(DateUtil.setHours(progressDetailEntity.getActualFinish(), 17));
                progressDetailEntity.setEstimateFinish(DateUtil.setHours(progressDetailEntity.getEstimateFinish(), 17));
                progressDetailEntity.setPredictStart(DateUtil.setHours(progressDetailEntity.getPredictStart(), 8));
                saveList.add(progressDetailEntity);
            }
            detailService.saveBatch(saveList);
        }
        // Re-reading through queryDetail returns the tree as stored, including the parent links
        // assigned during flattening.
        return CommonResponse.success(queryDetail(progressEntity.getId()));
    }

    /**
     * 根据id查询填报详情
     *
     * @param id
     * @return 填报详情
     */
    @Override
    public DayFillVO queryDetail(Long id) {

        // Loads the header and its detail rows ordered by tid, converts each row to a VO and
        // rebuilds the tree with list2Tree. When there are no rows, the detail tree is not set
        // here.
        DayFillEntity progressEntity = baseMapper.selectById(id);

        QueryWrapper<DayFillDetailEntity> queryWrapper = new QueryWrapper();
        // The progress_id column links detail rows to the header id.
        queryWrapper.eq("progress_id", id);
        queryWrapper.orderByAsc("tid");
        List<DayFillDetailEntity> progressDetailList = detailService.list(queryWrapper);

        DayFillVO progressVo = BeanMapper.map(progressEntity, DayFillVO.class);

        if (null != progressDetailList && progressDetailList.size() > 0) {
            List<DayFillDetailVO> progressDetailVoList = new ArrayList<>();
            for (DayFillDetailEntity progressDetailEntity : progressDetailList) {
                progressDetailVoList.add(DayFillDetailEntity.convertEntityToVo(progressDetailEntity));
            }
            progressVo.setProgressDetailList(TreeHelper2.list2Tree(progressDetailVoList));
        }
        return progressVo;
    }

    /**
     * Builds the starting task tree for a desktop bill from the project's execution plan after
     * gating like saveOrUpdate. The map carries UID, Calendars, CalendarUID, fillVersion, Tasks,
     * StartDate and FinishDate.
     */
    @Override
    public Map getExecPlan(DayFillVO vo) {
        // Full instants are compared, not days, so a fill date later in the current day than now
        // is rejected as well.
        if (vo.getFillDate().getTime() > new Date().getTime()) {
            throw new BusinessException("填报日期不能大于当前日期");
        }
        Map resMap = new HashMap();
        LambdaQueryWrapper<ExecPlanEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ExecPlanEntity::getProjectId, vo.getProjectId());
        // The project must have an execution plan; getOne reads one plan row per project.
        ExecPlanEntity execPlanEntity = execPlanService.getOne(queryWrapper);
        if (execPlanEntity == null) {
            throw new BusinessException("该项目没有做计划");
        }
        LambdaQueryWrapper<DayFillEntity> queryWrapper1 = new LambdaQueryWrapper<>();
        queryWrapper1.eq(DayFillEntity::getProjectId, vo.getProjectId());
        queryWrapper1.eq(DayFillEntity::getFillUserId, vo.getFillUserId());
        queryWrapper1.notIn(DayFillEntity::getBillState, 1, 3);
        // Excluding the bill's own id lets an existing pending bill reload the plan without
        // tripping its own gate.
        if (vo.getId() != null) {
            queryWrapper1.ne(DayFillEntity::getId, vo.getId());
        }

        List<DayFillEntity> list = list(queryWrapper1);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new BusinessException("该项目存在未生效单据，不允许新增");
        }

        // Unlike saveOrUpdate, this second gate does not exclude the bill's own id.
        LambdaQueryWrapper<DayFillEntity> queryWrapper2 = new LambdaQueryWrapper<>();
        queryWrapper2.eq(DayFillEntity::getProjectId, vo.getProjectId());
        queryWrapper2.eq(DayFillEntity::getFillUserId, vo.getFillUserId());
        queryWrapper2.in(DayFillEntity::getBillState, 1, 3);
        queryWrapper2.orderByDesc(DayFillEntity::getFillDate);
        List<DayFillEntity> list2 = list(queryWrapper2);
        if (CollectionUtils.isNotEmpty(list2)) {
            if (vo.getFillDate().getTime() <= list2.get(0).getFillDate().getTime()) {
                throw new BusinessException("填报日期不能小于往期填报日期");
            }
        }


        resMap.put("UID", execPlanEntity.getId());
        resMap.put("Calendars", execPlanEntity.getCalendars());
        resMap.put("CalendarUID", execPlanEntity.getCalendarUid());
        resMap.put("fillVersion", execPlanEntity.getFillVersion());
        QueryWrapper<ExecPlanDetailEntity> ew = new QueryWrapper<>();
        ew.eq("progress_id", execPlanEntity.getId());
        ew.orderByAsc("tid");
        List<ExecPlanDetailEntity> execPlanDetailEntities = execPlanDetailService.list(ew);
        Date startDate = null;
        Date finishDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The calendar selected from the plan's calendar list by CalendarUID drives every duration
        // computed below.
        JSONObject calender = DurationUtil.getCalender(execPlanEntity.getCalendars(), execPlanEntity.getCalendarUid());

        // A plan with no detail rows yields an empty task list and today's date for both bounds.
        if (execPlanDetailEntities.size() <= 0) {
            resMap.put("Tasks", new ArrayList<>());
            resMap.put("StartDate", sdf.format(new Date()));
            resMap.put("FinishDate", sdf.format(new Date()));
        } else {
            List<ExecPlanDetailVO> detailVOS = new ArrayList<>();
            // This tree of plan VOs is built only so getLeaf can find leaf tasks by structCode.
            if (CollectionUtils.isNotEmpty(execPlanDetailEntities)) {
                List<ExecPlanDetailEntity> epds = BeanMapper.mapList(execPlanDetailEntities, ExecPlanDetailEntity.class);
                List<ExecPlanDetailVO> detailVOList = new ArrayList<>();
                for (ExecPlanDetailEntity detail : epds) {
                    detailVOList.add(ExecPlanDetailEntity.convertEntityToVo(detail));
                }
                detailVOS = TreeHelper2.list2Tree(detailVOList);
            }
            List<String> leafList = new ArrayList<>();
            getLeaf(leafList, detailVOS);

            List<DayFillDetailVO> tasks = new ArrayList<>();
            // sort gives the depth-first order whose 1-based positions name predecessors in
            // planPreLink strings.
            LinkedList<ExecPlanDetailEntity> result = this.sort(execPlanDetailEntities);
            for (ExecPlanDetailEntity epd : execPlanDetailEntities) {
                DayFillDetailEntity dvoEntity = BeanMapper.map(epd, DayFillDetailEntity.class);
                DayFillDetailVO dvo = DayFillDetailEntity.convertEntityToVo(dvoEntity);
                // Display dates prefer actual values. Start falls back to predictStart, and finish
                // falls back to estimateFinish and then predictFinish.
                dvo.setStart(epd.getActualStart() != null? epd.getActualStart() : epd.getPredictStart());
                dvo.setFinish(epd.getActualFinish() != null ? epd.getActualFinish() : (epd.getEstimateFinish() != null? epd.getEstimateFinish() : epd.getPredictFinish()));
                // Duration is recomputed on the plan calendar from the display dates, while
                // planDuration keeps the plan row's own duration.
                dvo.setDuration(DurationUtil.calculateDuration(dvo.getStart(), dvo.getFinish(), calender));
                dvo.setPlanDuration(epd.getDuration());
                dvo.setPredictStart(epd.getPredictStart());
                // startSourceType is 1 when an actual start exists and 0 otherwise.
                dvo.setStartSourceType(dvo.getActualStart() == null ? 0 : 1);
                if(leafList.contains(epd.getStructCode())){
                    dvo.setLeafFlag(true);
                }else {
                    dvo.setLeafFlag(false);
                }
                dvo.setFixedDate(0);
                // A not-yet-started task with constraint type 4 has its constraint date moved to
                // the fill date at 08:00 in two cases. It has predecessors, or it is a leaf whose
                // constraint date is before the fill date. A leaf constrained to a later date
                // keeps that date.
                if (dvo.getActualStart() == null && dvo.getConstraintType() == 4 &&
                        (CollectionUtils.isNotEmpty(dvo.getPredecessorLink())
                                || (dvo.getLeafFlag() && WarnDateUtil.compareDate(dvo.getConstraintDate(), vo.getFillDate()) < 0))) {
                    dvo.setConstraintDate(DateUtil.setHours(vo.getFillDate(), 8));
                }
                dvo.setPlanPreLink(getPlanPreLink(result, dvo.getPredecessorLink()));
                // The plan's next planned quantity becomes this bill's planned quantity, and the
                // current finished quantity is kept as the last finished quantity.
                dvo.setThisPlanNum(dvo.getNextPlanNum());
                dvo.setLastFinishNum(dvo.getFinishNum());
                tasks.add(dvo);
                // Overall bounds come from the plan rows' own start and finish, not from the
                // recomputed display dates. Each row after the first must have both set for the
                // comparison to run.
                if (startDate == null) {
                    startDate = epd.getStart();
                } else {
                    startDate = startDate.getTime() > epd.getStart().getTime() ? epd.getStart() : startDate;
                }
                if (finishDate == null) {
                    finishDate = epd.getFinish();
                } else {
                    finishDate = finishDate.getTime() < epd.getFinish().getTime() ? epd.getFinish() : finishDate;
                }
            }
            // Parents are rolled up only after the flat list becomes a tree, with the fill date as
            // the reference for percent complete.
            tasks = TreeHelper2.list2Tree(tasks);
            dealParentTask(calender, vo.getFillDate(), tasks);
            resMap.put("Tasks", tasks);
            resMap.put("StartDate", sdf.format(startDate));
            resMap.put("FinishDate", sdf.format(finishDate));
        }
        return resMap;
    }

    /**
     * Returns plan rows in depth-first order: roots with parentId -1 ordered by tid, each followed
     * by its subtree. The deep copy leaves the caller's list untouched. Example: root A (tid 1)
     * with children C (tid 3) and B (tid 2), plus root D (tid 4), yields A, B, C, D.
     */
    private static LinkedList<ExecPlanDetailEntity> sort(List<ExecPlanDetailEntity> sourceList){
        if (CollectionUtils.isEmpty(sourceList)) {
            return new LinkedList<>();
        }
        //深复制，不影响原集合
        List<ExecPlanDetailEntity> list = Utils.deepCopy(sourceList);
        LinkedList<ExecPlanDetailEntity>  result = new LinkedList<>();
        toSort(list,result,-1L);
        return result;
    }


    /**
     * Picks the children of parentId and drops them from the list handed to deeper calls so they
     * are not matched again. It then sorts them by tid and appends each before recursing into its
     * own children. Rows whose parent chain never reaches -1 are never appended.
     */
    private static LinkedList<ExecPlanDetailEntity> toSort(List<ExecPlanDetailEntity>  list, LinkedList<ExecPlanDetailEntity>  result,Long parentId){
        if (CollectionUtils.isEmpty(list)) {
            return result;
        }

        // getParentId must be non-null on every row, because equals is called on it.
        List<ExecPlanDetailEntity> temp = list.stream().filter(x->x.getParentId().equals(parentId)).collect(Collectors.toList());
        if (temp.size() < 1) return result;

        list = list.stream().filter(x->!x.getParentId().equals(parentId)).collect(Collectors.toList());

        temp = temp.stream().sorted(Comparator.comparing(ProgressDetailEntity::getTid)).collect(Collectors.toList());

        for(ExecPlanDetailEntity vo : temp){
            result.add(vo);
            toSort(list,result,vo.getId());
        }
        return result;
    }

    /**
     * Turns a task's predecessor JSON into a comma-separated string of 1-based positions in
     * result, each with a link code and signed lag. Type 0 maps to FF, 2 to SF and 3 to SS, and 1
     * maps to FS only when the lag is non-zero. Example: position 3, Type 3, LinkLag 2 gives
     * 3SS+2, while position 5, Type 1, LinkLag 0 gives 5.
     */
    private String getPlanPreLink( LinkedList<ExecPlanDetailEntity> result, JSONArray predecessorLink){
        List<String> strs = new ArrayList<>();
        // An empty or null predecessor array yields null rather than an empty string.
        if(CollectionUtils.isEmpty(predecessorLink)){
            return null;
        }
        for(Object o : predecessorLink){
            JSONObject obj = (JSONObject) o;
            Integer index = -1;
            // The scan does not stop at a match, so the last matching position wins.
            for(int i = 0;i < result.size();i++){
                if(result.get(i).getId().equals(obj.getLong("PredecessorUID"))){
                    index = i+1;
                }
            }
            // Predecessors not present in result are left out of the string instead of failing.
            if(index == -1){
                continue;
            }
            StringBuffer str = new StringBuffer();
            str.append(index);
            if(obj.getInteger("Type") == 0){
                str.append("FF");
            }else if(obj.getInteger("Type") == 1 && obj.getInteger("LinkLag") != 0){
                str.append("FS");
            }else if(obj.getInteger("Type") == 2){
                str.append("SF");
            }else if(obj.getInteger("Type") == 3){
                str.append("SS");
            }
            if(obj.getInteger("LinkLag") > 0){
                str.append("+" + obj.getInteger("LinkLag"));
            }else if(obj.getInteger("LinkLag") < 0){
                str.append(obj.getInteger("LinkLag"));
            }
            strs.add(str.toString());
        }
        return strs.stream().collect(Collectors.joining(","));
    }

    /**
     * Mobile variant of getExecPlan that forces the fill date to now. Besides the full Tasks tree,
     * it returns progressDetailList, a tree of only the leaf tasks this filler can report on.
     */
    @Override
    public Map getExecPlanMobile(DayFillVO vo) {
        vo.setFillDate(new Date());
        Map resMap = new HashMap();
        LambdaQueryWrapper<ExecPlanEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ExecPlanEntity::getProjectId, vo.getProjectId());
        ExecPlanEntity execPlanEntity = execPlanService.getOne(queryWrapper);
        if (execPlanEntity == null) {
            throw new BusinessException("该项目没有做计划");
        }
        // This first gate does not filter by filler, so a pending bill on the project by any user
        // blocks the mobile load.
        LambdaQueryWrapper<DayFillEntity> queryWrapper1 = new LambdaQueryWrapper<>();
        queryWrapper1.eq(DayFillEntity::getProjectId, vo.getProjectId());
        queryWrapper1.notIn(DayFillEntity::getBillState, 1, 3);
        if (vo.getId() != null) {
            queryWrapper1.ne(DayFillEntity::getId, vo.getId());
        }

        List<DayFillEntity> list = list(queryWrapper1);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new BusinessException("该项目存在未生效单据，不允许新增");
        }

        LambdaQueryWrapper<DayFillEntity> queryWrapper2 = new LambdaQueryWrapper<>();
        queryWrapper2.eq(DayFillEntity::getProjectId, vo.getProjectId());
        // For the single fixed user id compared here, the date gate considers every filler's
        // effective bills. For any other filler it considers only their own.
        if(!vo.getFillUserId().equals(303581417601122400L)){
            queryWrapper2.eq(DayFillEntity::getFillUserId, vo.getFillUserId());
        }
        queryWrapper2.in(DayFillEntity::getBillState, 1, 3);
        queryWrapper2.orderByDesc(DayFillEntity::getFillDate);
        List<DayFillEntity> list2 = list(queryWrapper2);
        if (CollectionUtils.isNotEmpty(list2)) {
            if (vo.getFillDate().getTime() <= list2.get(0).getFillDate().getTime()) {
                throw new BusinessException("填报日期不能小于往期填报日期");
            }
        }


        resMap.put("UID", execPlanEntity.getId());
        resMap.put("Calendars", execPlanEntity.getCalendars());
        resMap.put("CalendarUID", execPlanEntity.getCalendarUid());
        resMap.put("fillVersion", execPlanEntity.getFillVersion());
        QueryWrapper<ExecPlanDetailEntity> ew = new QueryWrapper<>();
        ew.eq("progress_id", execPlanEntity.getId());
        ew.orderByAsc("tid");
        List<ExecPlanDetailEntity> execPlanDetailEntities = execPlanDetailService.list(ew);
        Date startDate = null;
        Date finishDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        JSONObject calender = DurationUtil.getCalender(execPlanEntity.getCalendars(), execPlanEntity.getCalendarUid());

        if (execPlanDetailEntities.size() <= 0) {
            resMap.put("Tasks", new ArrayList<>());
            resMap.put("StartDate", sdf.format(new Date()));
            resMap.put("FinishDate", sdf.format(new Date()));
        } else {
            List<ExecPlanDetailVO> detailVOS = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(execPlanDetailEntities)) {
                List<ExecPlanDetailEntity> epds = BeanMapper.mapList(execPlanDetailEntities, ExecPlanDetailEntity.class);
                List<ExecPlanDetailVO> detailVOList = new ArrayList<>();
                for (ExecPlanDetailEntity detail : epds) {
                    detailVOList.add(ExecPlanDetailEntity.convertEntityToVo(detail));
                }
                detailVOS = TreeHelper2.list2Tree(detailVOList);
            }
            List<String> leafList = new ArrayList<>();
            getLeaf(leafList, detailVOS);

            Map<String, String> pmap = new HashMap<>();
            // getParentName maps each non-root structCode to its slash-joined ancestor path, which
            // becomes the task's parentName.
            getParentName(pmap, detailVOS, null);

            List<DayFillDetailVO> tasks = new ArrayList<>();
            List<DayFillDetailVO> detailList = new ArrayList<>();
            LinkedList<ExecPlanDetailEntity> result = this.sort(execPlanDetailEntities);
            // Difference-type names are resolved against a doc list fetched once, by a fixed id,
            // before the loop.
            List<DefdocDetailVO> defDocList = feignUtil.getDefDocListById(662323828479377468L);
            for (ExecPlanDetailEntity epd : execPlanDetailEntities) {
                DayFillDetailEntity dvoEntity = BeanMapper.map(epd, DayFillDetailEntity.class);
                DayFillDetailVO dvo = DayFillDetailEntity.convertEntityToVo(dvoEntity);
                dvo.setStart(epd.getActualStart() != null ? epd.getActualStart() : epd.getPredictStart());
                dvo.setFinish(epd.getActualFinish() != null ? epd.getActualFinish() : (epd.getEstimateFinish() != null? epd.getEstimateFinish() : epd.getPredictFinish()));
                dvo.setDuration(DurationUtil.calculateDuration(dvo.getStart(), dvo.getFinish(), calender));
                dvo.setPlanDuration(epd.getDuration());
                dvo.setPredictStart(epd.getPredictStart());
                dvo.setStartSourceType(dvo.getActualStart() == null ? 0 : 1);
                if(leafList.contains(epd.getStructCode())){
                    dvo.setLeafFlag(true);
                }else {
                    dvo.setLeafFlag(false);
                }
                dvo.setFixedDate(0);
                dvo.setParentName(pmap.get(dvo.getStructCode()));
                dvo.setDiffTypeName(feignUtil.getDefDocDetail(defDocList, dvo.getDiffType()).getName());
                if (dvo.getActualStart() == null && dvo.getConstraintType() == 4 &&
                        (CollectionUtils.isNotEmpty(dvo.getPredecessorLink())
                                || (dvo.getLeafFlag() && WarnDateUtil.compareDate(dvo.getConstraintDate(), vo.getFillDate()) < 0))) {
                    dvo.setConstraintDate(DateUtil.setHours(vo.getFillDate(), 8));
                }
                // showState defaults to false and is set to true only for tasks the filler can
                // report on.
                dvo.setShowState(false);
                dvo.setPlanPreLink(getPlanPreLink(result, dvo.getPredecessorLink()));
                dvo.setThisPlanNum(dvo.getNextPlanNum());
                dvo.setLastFinishNum(dvo.getFinishNum());
                // A task is reportable when it is a leaf with no actual finish and a start on or
                // before now. It must also be assigned to the filler through employeeId, or the
                // filler must be the fixed user id above. finishState is 1 when it has started and
                // 0 when not.
                if (leafList.contains(epd.getStructCode()) && dvo.getActualFinish() == null &&
                        dvo.getStart().getTime() <= vo.getFillDate().getTime() &&
                        ((dvo.getEmployeeId()!= null && dvo.getEmployeeId().equals(vo.getFillUserId())) || vo.getFillUserId().equals(303581417601122400L))) {
                    if (dvo.getActualStart() != null) {
                        dvo.setFinishState(1);
                    } else {
                        dvo.setFinishState(0);
                    }
                    dvo.setShowState(true);
                    // Separate deep copies go into detailList and tasks, so building the two trees
                    // never shares node objects between them.
                    detailList.add(Utils.deepCopy(dvo));
                }
                tasks.add(Utils.deepCopy(dvo));
                if (startDate == null) {
                    startDate = epd.getStart();
                } else {
                    startDate = startDate.getTime() > epd.getStart().getTime() ? epd.getStart() : startDate;
                }
                if (finishDate == null) {
                    finishDate = epd.getFinish();
                } else {
                    finishDate = finishDate.getTime() < epd.getFinish().getTime() ? epd.getFinish() : finishDate;
                }
            }
            tasks = TreeHelper2.list2Tree(tasks);
            dealParentTask(calender, vo.getFillDate(), tasks);
            resMap.put("Tasks", tasks);
            resMap.put("progressDetailList", TreeHelper2.list2Tree(detailList));
            resMap.put("StartDate", sdf.format(startDate));
            resMap.put("FinishDate", sdf.format(finishDate));
        }
        return resMap;
    }

    /**
     * Reports, per project, how many detail rows of bills in state 1 or 3 carry each fixed
     * difference type, with their summed values and each type's share of the total, paged in
     * memory.
     */
    @Override
    public JSONObject projectDiffTypeList(QueryParam param) {
        JSONObject page = new JSONObject();
        param.getSearchText();
        // The bill query itself runs unpaged. current and size are used only to slice the
        // assembled per-project rows.
        int current = param.getPageIndex();
        int size = param.getPageSize();
        page.put("current", current);
        page.put("size", size);
        param.getFuzzyFields().add("projectName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A department org sees only bills with its own orgId. Any other org type sees bills whose
        // parentOrgId is among the child orgs iOrgApi returns for it.
        if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        }else{
            param.getParams().put("parentOrgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        param.getParams().put("bill_state", new Parameter("in", "1,3"));
        List<DayFillEntity> fillList = super.queryList(param);
        // With no matching bills, an empty page with zero total and pages is returned without
        // loading details.
        if (CollectionUtils.isEmpty(fillList)) {
            page.put("records", new ArrayList());
            page.put("total", 0);
            page.put("pages", 0);
            return page;
        }
        List<Long> ids = fillList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("progress_id", new Parameter("in", ids));
        List<DayFillDetailEntity> detailList = detailService.queryList(detailParam);

        // Fills are grouped by project and details by their header id, so each project's counts
        // gather across all of its bills.
        Map<Long, List<DayFillEntity>> fillMap = fillList.stream().collect(Collectors.groupingBy(DayFillEntity::getProjectId));
        Map<Long, List<DayFillDetailEntity>> detailMap = detailList.stream().collect(Collectors.groupingBy(ProgressDetailEntity::getProgressId));
        List<Long> orgIds = fillList.stream().map(DayFillEntity::getOrgId).collect(Collectors.toList());
        Map<Long, OrgVO> corpMap = orgUtil.findListByIds(orgIds);
        JSONArray array = new JSONArray();
        for (Long projectId : fillMap.keySet()) {
            // The most recently created bill of the project supplies the project name and corp
            // name shown.
            DayFillEntity fill = fillMap.get(projectId).stream().max(Comparator.comparing(BaseEntity::getCreateTime)).get();
            JSONObject obj = new JSONObject();
            obj.put("projectId", fill.getProjectId());
            obj.put("corpName",corpMap.containsKey(fill.getOrgId()) ? corpMap.get(fill.getOrgId()).getName() : null);
            obj.put("projectName", fill.getProjectName());
            calculateDiffTypes(fillMap.get(projectId), detailMap, obj);
            array.add(obj);
        }

        // total and pages count projects, not bills, because paging happens after grouping.
        int total = array.size();
        JSONArray records = PageUtil.listToPage(array, current, size);
        int pages = PageUtil.getPages(total, size);
        page.put("records", records);
        page.put("total", total);
        page.put("pages", pages);
        return page;
    }

    /**
     * For each fixed difference type at index i, writes diffType0i, then num0i (detail rows with
     * that type across the project's bills), then value0i (their diffValue summed and truncated to
     * int per bill, so 1.5 in two bills adds 1 + 1 = 2). With seven types the keys run from 00 to
     * 06, and sum holds the total count.
     */
    private void calculateDiffTypes(List<DayFillEntity> fillList, Map<Long, List<DayFillDetailEntity>> detailMap, JSONObject obj) {
        Integer sum = 0;
        for (int i = 0; i < diffTypes.size(); i++) {
            Integer num = 0;
            Integer value = 0;
            Long diffType = diffTypes.get(i);
            for (DayFillEntity vo : fillList) {
                // Bills with no detail rows contribute nothing.
                if (!detailMap.containsKey(vo.getId())) {
                    continue;
                }
                List<DayFillDetailEntity> list = detailMap.get(vo.getId()).stream().filter(x -> x.getDiffType() != null && x.getDiffType().equals(diffType)).collect(Collectors.toList());
                num = num + list.size();
                BigDecimal diffValue = list.stream().map(DayFillDetailEntity::getDiffValue)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                value = value + diffValue.intValue();
            }
            sum = sum + num;
            obj.put("diffType0"+i, diffType);
            obj.put("num0"+i, num);
            obj.put("value0"+i, value);
        }

        obj.put("sum", sum);

        // Rates need the final sum, so a second pass writes rate0i as num0i as a percent of sum to
        // two decimals. Example: counts 2, 3 and 5 with the rest 0 give sum 10 and rates of 20, 30
        // and 50.
        for (int i = 0; i < diffTypes.size(); i++) {
            Integer num = obj.getIntValue("num0"+i);
            obj.put("rate0"+i, ComputeUtil.bigDecimalPercent(ComputeUtil.toBigDecimal(num), ComputeUtil.toBigDecimal(sum), 2));
        }
    }

    /**
     * 重置执行计划
     * @param id
     * @return 按执行计划重置后的填报
     */
    @Override
    public DayFillVO resetExecPlan(Long id) {
        // Rebuilds a saved bill's task tree from the project's current execution plan. It keeps
        // the reported progress of leaf tasks when the caller is the bill's filler. It marks the
        // result as an import so a later saveOrUpdate replaces all stored detail rows.
        DayFillVO fill = queryDetail(id);
        List<DayFillDetailVO> progressDetailList = TreeHelper2.tree2List(fill.getProgressDetailList());
        // Current rows are indexed by structCode. A duplicate structCode makes Collectors.toMap
        // throw IllegalStateException.
        Map<String,DayFillDetailVO> detailMap = progressDetailList.stream().collect(Collectors.toMap(BaseDetailVO::getStructCode, x->x));
        JSONObject calender = DurationUtil.getCalender(fill.getCalendars(), fill.getCalendarUid());
        LambdaQueryWrapper<DayFillEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(DayFillEntity::getProjectId, fill.getProjectId());
        wrapper.in(DayFillEntity::getBillState, 1, 3);
        wrapper.orderByDesc(DayFillEntity::getFillDate);
        List<DayFillEntity> list = super.list(wrapper);
        // maxDate is the later of this bill's fill date and the newest effective fill date on the
        // project, and it serves as the reference date for parent percent complete.
        Date maxDate = !CollectionUtils.isEmpty(list) && fill.getFillDate().getTime() <= list.get(0).getFillDate().getTime() ? list.get(0).getFillDate() : fill.getFillDate();
        //执行计划
        LambdaQueryWrapper<ExecPlanEntity> ew = new LambdaQueryWrapper<>();
        ew.eq(ExecPlanEntity::getProjectId, fill.getProjectId());
        ExecPlanEntity exec = execPlanService.getOne(ew);
        if(exec == null){
            throw new BusinessException("该项目没有做计划");
        }
        fill.setImportFlag(true);
        // The bill takes the plan's current fillVersion.
        fill.setFillVersion(exec.getFillVersion());
        QueryWrapper<ExecPlanDetailEntity> ew2 = new QueryWrapper();
        ew2.eq("progress_id", exec.getId());
        ew2.orderByAsc("tid");
        List<ExecPlanDetailEntity> detailList = execPlanDetailService.list(ew2);
        // With an empty plan, the tree is cleared and every current row is listed as removed.
        if (detailList.size() <= 0) {
            fill.setProgressDetailList(null);
            fill.setRemovedTasks(progressDetailList);
        } else {
            List<ExecPlanDetailVO> detailVOList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(detailList)) {
                for (ExecPlanDetailEntity detail : detailList) {
                    detailVOList.add(ExecPlanDetailEntity.convertEntityToVo(detail));
                }
                detailVOList = TreeHelper2.list2Tree(detailVOList);
            }
            List<String> leafList = new ArrayList<>();
            getLeaf(leafList, detailVOList);
            List<DayFillDetailVO> tasks = new ArrayList<>();
            LinkedList<ExecPlanDetailEntity> result = this.sort(detailList);
            for (ExecPlanDetailEntity detail : detailList) {
                // Only plan rows whose structCode already exists in the bill are kept. Rows new to
                // the plan are skipped, and bill rows absent from the plan do not appear in the
                // result.
                if (!detailMap.containsKey(detail.getStructCode())) {
                    continue;
                }
                DayFillDetailVO vo = DayFillDetailEntity.convertEntityToVo(BeanMapper.map(detail, DayFillDetailEntity.class));
                vo.setStart(detail.getActualStart() != null ? detail.getActualStart() : detail.getPredictStart());
                vo.setFinish(detail.getActualFinish() != null ? detail.getActualFinish() : (detail.getEstimateFinish() != null? detail.getEstimateFinish() : detail.getPredictFinish()));
                if(leafList.contains(detail.getStructCode())){
                    vo.setLeafFlag(true);
                }else {
                    vo.setLeafFlag(false);
                }
                vo.setFixedDate(0);
                vo.setPlanPreLink(getPlanPreLink(result, vo.getPredecessorLink()));
                vo.setShowState(true);
                DayFillDetailVO old = detailMap.get(vo.getStructCode());
                // Leaf progress is carried over only when the old row has an actual start and the
                // caller is the bill's filler; otherwise the plan's values stand. diffValue
                // becomes the day count between the carried finish and the planned finish.
                if (vo.getLeafFlag() && old.getActualStart() != null && fill.getFillUserId().equals(InvocationInfoProxy.getUserid())) {
                    vo.setActualStart(old.getActualStart());
                    vo.setActualFinish(old.getActualFinish());
                    vo.setEstimateFinish(old.getEstimateFinish());
                    vo.setStart(old.getActualStart() != null? old.getActualStart() : detail.getPredictStart());
                    vo.setFinish(old.getActualFinish() != null ? old.getActualFinish() : (old.getEstimateFinish() != null? old.getEstimateFinish() : detail.getPredictFinish()));
                    vo.setPercentComplete(old.getPercentComplete());
                    vo.setFinishNum(old.getFinishNum());
                    vo.setDiffValue(new BigDecimal(DateUtil.getBetweenDays(vo.getFinish(), vo.getPlanFinish()).intValue()));
                    vo.setDiffType(old.getDiffType());
                    vo.setDiffResson(old.getDiffResson());
                    vo.setResourceNum(old.getResourceNum());
                    vo.setDiffNum(old.getDiffNum());
                    // In this branch actualStart holds the old non-null value, so predecessor
                    // links are always dropped for carried-over tasks.
                    if(vo.getActualStart() != null){
                        vo.setPredecessorLink(null);
                    }
                }
                vo.setDuration(DurationUtil.calculateDuration(vo.getStart(), vo.getFinish(), calender));

                // An unstarted leaf whose start day falls before the fill date is moved to the
                // fill date at 08:00 and pinned there with constraint type 4.
                if (vo.getLeafFlag() && DateUtil.compareDay(vo.getStart(), fill.getFillDate()) < 0 && vo.getActualStart() == null) {
                    vo.setStart(DateUtil.setHours(fill.getFillDate(), 8));
                    vo.setConstraintType(4);
                    vo.setConstraintDate(vo.getStart());
                }
                // Same constraint-date rule as in getExecPlan: an unstarted type-4 task moves to
                // the fill date when it has predecessors or is a leaf constrained before that
                // date.
                if (vo.getActualStart() == null && vo.getConstraintType() == 4
                        && (CollectionUtils.isNotEmpty(vo.getPredecessorLink())
                        || (vo.getLeafFlag() && WarnDateUtil.compareDate(vo.getConstraintDate(), fill.getFillDate()) < 0))) {
                    vo.setConstraintDate(DateUtil.setHours(fill.getFillDate(), 8));
                }
                // Display state and this-period quantities and percentages come from the old row.
                // lastFinishNum takes the finish quantity after any carry-over.
                vo.setShowState(old.getShowState());
                vo.setPlanDuration(detail.getDuration());
                vo.setStartSourceType(vo.getActualStart() == null?0:1);
                vo.setThisPlanNum(old.getThisPlanNum());
                vo.setThisFinishNum(old.getThisFinishNum());
                vo.setThisPercentComplete(old.getThisPercentComplete());
                vo.setPercentComplete(old.getPercentComplete());
                vo.setLastFinishNum(vo.getFinishNum());
                tasks.add(vo);
            }
            tasks = TreeHelper2.list2Tree(tasks);
            // Parents are rolled up against maxDate rather than the bill's own fill date.
            dealParentTask(calender, maxDate, tasks);
            fill.setProgressDetailList(tasks);
        }
        return fill;
    }

    /**
     * Rolls child values up into each parent depth first, so nested parents are complete before
     * their own parent reads them. A parent's start is its children's earliest start and its
     * finish their latest, with duration recomputed on the calendar. It counts as started when any
     * child has an actual start, and as finished only when every child has an actual finish.
     */
    private void dealParentTask(JSONObject calender, Date maxDate, List<DayFillDetailVO> tasks) {
        for (DayFillDetailVO task : tasks) {
            if (CollectionUtils.isEmpty(task.getChildren())) {
                continue;
            }
            dealParentTask(calender,maxDate,task.getChildren());
            List<DayFillDetailVO> childList = Utils.deepCopy(task.getChildren());
            task.getFinish();
            task.setStart(childList.stream().map(BaseDetailVO::getStart).filter(Objects::nonNull).min(Comparator.comparing(x -> x)).orElse(null));
            task.setFinish(childList.stream().map(BaseDetailVO::getFinish).filter(Objects::nonNull).max(Comparator.comparing(x-> x)).orElse(null));
            task.setDuration(DurationUtil.calculateDuration(task.getStart(), task.getFinish(), calender));
            task.setActualStart(task.getStart());
            if (task.getChildren().stream().filter(x -> x.getActualStart() != null).count() == 0) {
                task.setActualStart(null);
            }
            // fixedDate is set from the parent's own actualFinish as it stands before the child
            // check below rewrites it.
            if (task.getActualFinish() != null) {
                task.setFixedDate(1);
            }
            // This zero is replaced a few lines later by the value from calculatePercentComplete.
            if (task.getChildren().stream().filter(x -> x.getPercentComplete() != null && x.getPercentComplete() > 0).count() == 0) {
                task.setPercentComplete(0);
            }
            // When every child is finished, the rolled-up finish becomes the actual finish.
            // Otherwise it becomes the estimate and the actual finish is cleared.
            if (task.getChildren().stream().filter(x -> x.getActualFinish() == null).count() == 0) {
                task.setActualFinish(task.getFinish());
                task.setEstimateFinish(null);
            } else {
                task.setEstimateFinish(task.getFinish());
                task.setActualFinish(null);
            }
            // diffValue is the whole-day count DateUtil.getBetweenDays reports between the
            // rolled-up finish and the planned finish.
            task.setDiffValue(new BigDecimal(DateUtil.getBetweenDays(task.getFinish() , task.getPlanFinish()).intValue()));
            BigDecimal percentComplete = calculatePercentComplete(maxDate, task);
            task.setPercentComplete(percentComplete.intValue());

            // finishNum is planNum scaled by the percent, so 40 percent of a planNum of 250 gives
            // 100.
            BigDecimal finishNum = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(task.getPercentComplete()), new BigDecimal("100")), task.getPlanNum());
            task.setFinishNum(finishNum);
            // A parent that has not started or stands at 0 percent keeps no finish dates and no
            // finished quantity.
            if (task.getActualStart() == null || task.getPercentComplete() == 0) {
                task.setActualFinish(null);
                task.setEstimateFinish(null);
                task.setFinishNum(null);
            }
        }
    }

    /**
     * Starts from the ratio of getSubDay(fillDate, actualStart) to getSubDay(finish, actualStart)
     * as a whole-number percent, then overrides it. The result is 100 when both actual start and
     * finish exist and 0 when there is no actual start, actual finish or estimate, then it is
     * clamped into 0 to 100. Example: gaps of 5 and 10 days give 50, while gaps of 12 and 10 give
     * 120, clamped to 100.
     */
    private BigDecimal calculatePercentComplete(Date fillDate, DayFillDetailVO task) {
        BigDecimal percentComplete = ComputeUtil.bigDecimalPercent(ComputeUtil.toBigDecimal(DateUtil.getSubDay(fillDate, task.getActualStart())), ComputeUtil.toBigDecimal(DateUtil.getSubDay(task.getFinish(), task.getActualStart())), 0);
        if (task.getActualStart() != null && task.getActualFinish() != null) {
            percentComplete = new BigDecimal("100");
        }
        if (task.getActualStart() == null && task.getActualFinish() == null && task.getEstimateFinish() == null) {
            percentComplete = BigDecimal.ZERO;
        }
        if (ComputeUtil.isGreaterThan(percentComplete, new BigDecimal("100"))) {
            percentComplete = new BigDecimal("100");
        }
        if (ComputeUtil.isLessThan(percentComplete, new BigDecimal("0"))) {
            percentComplete = new BigDecimal("0");
        }
        return percentComplete;
    }

    /**
     * Collects into res the row whose id is pid and then, following parentId, each of its
     * ancestors, stopping when a parentId of -1 is reached.
     */
    private void getParents(Map<Long, ExecPlanDetailEntity> res, List<ExecPlanDetailEntity> list, Long pid) {
        if (pid != -1) {
            for (ExecPlanDetailEntity epd : list) {
                if (pid == epd.getId()) {
                    res.put(epd.getId(), epd);
                    if (epd.getParentId() != -1) {
                        getParents(res, list, epd.getParentId());
                    }
                }
            }
        }
    }

    /**
     * Adds the structCode of every node without children, descending into subtrees first, so the
     * result holds only leaf tasks.
     */
    private void getLeaf(List<String> res, List<ExecPlanDetailVO> detailVOS) {
        for (ExecPlanDetailVO epd : detailVOS) {
            if (CollectionUtils.isNotEmpty(epd.getChildren())) {
                getLeaf(res, epd.getChildren());
            } else {
                res.add(epd.getStructCode());
            }
        }
    }

    /**
     * Maps each non-root node's structCode to the slash-joined names of its ancestors. Example: A
     * > B > C gives B the value A and C the value A/B. When a parent name is blank, its children
     * get no entry and the path restarts from their own names.
     */
    private void getParentName(Map<String, String> pmap, List<ExecPlanDetailVO> detailVOS, String pname) {
        for (ExecPlanDetailVO epd : detailVOS) {
            String name = epd.getName();
            if (StringUtils.isNotBlank(pname)) {
                pmap.put(epd.getStructCode(), pname);
                name = pname + "/" + name;
            }
            if (CollectionUtils.isNotEmpty(epd.getChildren())) {
                getParentName(pmap, epd.getChildren(), name);
            }
        }
    }

}
