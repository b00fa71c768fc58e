/*
 * Manages change requests against subcontracting plans: saving a change with its detail rows and
 * marking the source plan as under change, deleting changes and resetting their plans, reading a
 * change's detail tree, and exporting a change or plan as ExecutionVO records for target-cost use.
 * A change's detail rows share ids with the source plan's detail rows, so saving and deleting also
 * write planTaxMny back to the plan details. The read methods can merge change rows with
 * source-plan rows, drop rows of ChangeTypeEnum.中止 and mark rows referenced elsewhere. An Excel
 * import validates sheet rows against the client's current grid and reference lists, then rebuilds
 * the tree and sums it.
 */
package com.lorlalio.business.plan.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.plan.bean.PlanChangeEntity;
import com.lorlalio.business.plan.bean.PlanChangeHisEntity;
import com.lorlalio.business.plan.bean.PlanDetailChangeEntity;
import com.lorlalio.business.plan.bean.PlanDetailEntity;
import com.lorlalio.business.plan.bean.PlanEntity;
import com.lorlalio.business.plan.enums.UseStateEnum;
import com.lorlalio.business.plan.mapper.PlanChangeHisMapper;
import com.lorlalio.business.plan.mapper.PlanChangeMapper;
import com.lorlalio.business.plan.mapper.PlanDetailChangeMapper;
import com.lorlalio.business.plan.service.IPlanChangeService;
import com.lorlalio.business.plan.service.IPlanDetailChangeService;
import com.lorlalio.business.plan.service.IPlanDetailService;
import com.lorlalio.business.plan.service.IPlanService;
import com.lorlalio.business.plan.vo.PlanChangeHisVO;
import com.lorlalio.business.plan.vo.PlanChangeVO;
import com.lorlalio.business.plan.vo.PlanDetailChangeVO;
import com.lorlalio.business.plan.vo.PlanVO;
import com.lorlalio.business.enums.ChangeTypeEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.util.UpSumUtil;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.share.api.IShareLabsubApi;
import com.lorlalio.foundation.share.vo.LabsubCategoryVO;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Registered as the planChangeService bean; the base class supplies the list, selectById and
 * removeByIds calls on PlanChangeEntity used below.
 */
@Service("planChangeService")
public class PlanChangeServiceImpl extends BaseServiceImpl<PlanChangeMapper, PlanChangeEntity> implements IPlanChangeService {

    /**
     * Per-instance logger, used for failed category lookups and for unmatched reference names
     * during import.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used to read the source plan and to write its changeState and changeId when a change is
     * saved or deleted.
     */
    @Autowired
    private IPlanService masterPlanService;

    /**
     * Direct mapper access for the open-change lookup and for the batch read of changes being
     * deleted.
     */
    @Autowired
    private PlanChangeMapper planChangeMapper;
    /**
     * The service's own interface, injected so that the header saveOrUpdate and the queryList in
     * queryCondition go through the bean rather than a plain this call.
     */
    @Autowired
    private IPlanChangeService planChangeService;

    /**
     * Reads and batch-writes source plan detail rows whose planTaxMny is synced from change rows.
     */
    @Autowired
    private IPlanDetailService planDetailService;

    /**
     * Mapper for change detail rows: id-list reads, plain selects by plan_id, and the
     * referenced-row query behind selectUsefulByIds.
     */
    @Autowired
    private PlanDetailChangeMapper masterPlanDetailChangeMapper;

    /**
     * Counts history rows per source plan so that deletion can tell whether a plan had earlier
     * changes.
     */
    @Autowired
    private PlanChangeHisMapper masterPlanChangeHisMapper;

    /**
     * Service for change detail rows: deletes by id, batch inserts and updates, and parameterised
     * queries by planId.
     */
    @Autowired
    private IPlanDetailChangeService masterPlanDetailChangeService;

    /**
     * Remote lookups of labour and major subcontract category data by category id, made once per
     * exported row in targetCostWithAllLeafData.
     */
    @Autowired
    private IShareLabsubApi shareLabsubApi;

    /**
     * Second handle on the plan service, used for the plan fallback when a plan has no change and
     * for listing the plans of a project.
     */
    @Autowired
    private IPlanService planService;

    /**
     * Host prefix from the common.env.base-host property; a front-end card route and the record id
     * are appended to it to form each linkUrl.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * Supplies the seven reference lists, looked up by code, against which import cells are
     * matched by name.
     */
    @Autowired
    private IDefdocApi iDefdocApi;


    /**
     * Finds, through selectOne, the change of sourcePlanId whose bill_state is one of the four
     * listed open states; returns null when no row matches.
     */
    @Override
    public PlanChangeEntity getUnFinishedChange(Long sourcePlanId) {
        QueryWrapper<PlanChangeEntity> query = new QueryWrapper<PlanChangeEntity>();
        query.eq("source_plan_id", sourcePlanId);
        List<Integer> billStates = new ArrayList<>();
        billStates.add(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        billStates.add(BillStateEnum.APPROVING_HAS_STATE.getBillStateCode());
        billStates.add(BillStateEnum.UNAPPROVED.getBillStateCode());
        billStates.add(BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode());
        query.in("bill_state", billStates);
        return planChangeMapper.selectOne(query);
    }

    /**
     * 保存或更新计划变更及其明细，并同步源计划的变更状态
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PlanChangeEntity saveOrUpdatePlanChange(PlanChangeEntity saveEntity, Boolean isControl) {
        // Only a false isControl does any work; null or true returns saveEntity untouched. The
        // method runs in one transaction, so a failure in any step rolls back the detail deletes,
        // the source plan edits and the header save together.
        if (Boolean.FALSE.equals(isControl)) {
            // Counts source plan rows whose planTaxMny was overwritten; the batch save below runs
            // only when it is above zero.
            int nums=0;
            if (CollectionUtils.isNotEmpty(saveEntity.getPlanDetailList())) {
                 List<PlanDetailChangeEntity> planDetailList = saveEntity.getPlanDetailList();
                 // Removes rows marked "del" from the incoming list in place and deletes their
                 // stored change rows by id; the i-- keeps the index on the element that shifted
                 // into slot i, so two adjacent "del" rows are both removed.
                 for (int i=0; i<planDetailList.size(); i++) {
                    PlanDetailChangeEntity entity = planDetailList.get(i);
                     if ("del".equals(entity.getRowState())){
                        planDetailList.remove(i);
                        masterPlanDetailChangeService.removeById(entity.getId());
                        i--;
                     }
                 }
                 // Ids of the remaining rows; the same ids are looked up among source plan details
                 // because a change row and its source plan row share an id.
                 List<Long> list = saveEntity.getPlanDetailList().stream().map(PlanDetailChangeEntity::getId).collect(Collectors.toList());
                 QueryParam queryParam = new QueryParam();
                 queryParam.getParams().put("id", new Parameter("in", list));
                List<PlanDetailEntity> planDetailEntities = planDetailService.queryList(queryParam);
                if (CollectionUtils.isNotEmpty(planDetailEntities)) {
                    // For each remaining change row with a matching source plan row, copies the
                    // change's planTaxMny onto that plan row. Example: change rows {7: 500, 9: 80}
                    // against plan rows {7} give plan row 7 planTaxMny 500 and nums 1; row 9 has
                    // no plan row and is skipped.
                    for (PlanDetailChangeEntity planDetailChange : saveEntity.getPlanDetailList()) {
                        for (PlanDetailEntity planDetail : planDetailEntities) {
                            if (planDetailChange.getId().equals(planDetail.getId())) {
                                planDetail.setPlanTaxMny(planDetailChange.getPlanTaxMny());
                                nums++;
                            }
                        }
                    }
                    // Plan rows are written only if at least one matched; with no match the batch
                    // save is skipped.
                    if (nums > 0 ){
                        planDetailService.saveOrUpdateBatch(planDetailEntities);
                    }
                }
                List<Long> collect = saveEntity.getPlanDetailList().stream().map(PlanDetailChangeEntity::getId).collect(Collectors.toList());
                // Splits the incoming rows by whether a change row with that id is already stored:
                // stored ones are updated from the incoming object, the rest inserted. Example:
                // incoming ids {1, 2, 3} with stored {1, 3} yields updateBatchById on rows 1 and 3
                // and saveBatch on row 2.
                List<PlanDetailChangeVO> planDetailChanges = masterPlanDetailChangeMapper.selectByIdList(collect);
                List<PlanDetailChangeEntity> planDetailChangeEntities = BeanMapper.mapList(planDetailChanges, PlanDetailChangeEntity.class);
                List<PlanDetailChangeEntity> update = new ArrayList<>();
                // Incoming rows keyed by id; on a duplicate id the later row wins.
                Map<Long, PlanDetailChangeEntity> collect1 = saveEntity.getPlanDetailList().stream().collect(Collectors.toMap(PlanDetailChangeEntity::getId, Function.identity(), (k1, k2) -> k2));
                if (planDetailChangeEntities.size() > 0) {
                    for (PlanDetailChangeEntity planDetailChange : planDetailChangeEntities) {
                        update.add(collect1.get(planDetailChange.getId()));
                    }
                    masterPlanDetailChangeService.updateBatchById(update);
                }

                List<PlanDetailChangeEntity> save = new ArrayList<>();
                if (saveEntity.getPlanDetailList() != null && saveEntity.getPlanDetailList().size() > 0) {
                    for (PlanDetailChangeEntity entity : saveEntity.getPlanDetailList()) {
                        boolean saveFlag =  true  ;
                        // Linear scan of the stored rows; any id match turns the row into an
                        // update instead of an insert.
                        for (PlanDetailChangeEntity planDetailChange : planDetailChangeEntities) {
                            if (planDetailChange.getId().equals(entity.getId())) {
                                saveFlag = false;
                            }
                        }
                        if (saveFlag) {
                            save.add(entity);
                        }
                    }
                    masterPlanDetailChangeService.saveBatch(save);
                }


            }
            //如果传了detail，需要先置空，保存主子表时才能做到不保存子表信息，相当于控制了级联
            List<PlanDetailChangeEntity> planDetailList = saveEntity.getPlanDetailList();
            saveEntity.setPlanDetailList(null);
            planChangeService.saveOrUpdate(saveEntity);
            // Restores the detail list so the caller gets back the rows it passed in, minus those
            // marked "del".
            saveEntity.setPlanDetailList(planDetailList);
            // The source plan must exist and carry a non-null changeState, since both are
            // dereferenced. It is given changeState 1 and this change's id only when it is not
            // already at 1; a plan already at 1 keeps its existing changeId.
            PlanEntity planEntity = masterPlanService.selectById(saveEntity.getSourcePlanId());
            //修改源头计划的变更状态
            if (1 != planEntity.getChangeState().intValue()) {
                planEntity.setChangeState(1);
                planEntity.setChangeId(saveEntity.getId());
                masterPlanService.saveOrUpdate(planEntity, false);
            }
        }

        return saveEntity;
    }

    /**
     * Deletes the given changes, resets the change state of their source plans, then re-rolls
     * planTaxMny up each plan's detail tree by level and writes the totals to both plan and change
     * detail rows. Everything runs in one transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deleteChangePlan(List<Long> changeIds) {
        // Ids that match no stored change are simply absent here, so their source plans are not
        // touched.
        List<PlanChangeEntity> changeList = planChangeMapper.selectBatchIds(changeIds);

        // One source plan id per change; two changes on the same plan give a duplicate id, which
        // the IN queries below tolerate.
        List<Long> planIds = changeList.stream().map(PlanChangeEntity::getSourcePlanId).collect(Collectors.toList());
        QueryWrapper<PlanEntity> planQuery = new QueryWrapper<>();
        planQuery.in("id", planIds);
        // The plans are loaded before anything changes so their states can be reset below.
        List<PlanEntity> planList = masterPlanService.list(planQuery);

        // 计划是多版本数据，因此可能有历史数据
        QueryWrapper<PlanChangeHisEntity> query = new QueryWrapper<>();
        // One row per source plan with its count of undeleted history rows, aliased hisNum and
        // planId; plans without history produce no row and so are missing from the map.
        query.select("ifnull(count(1), 0) as hisNum, source_plan_id as planId");
        query.in("source_plan_id", planIds);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.groupBy("source_plan_id");
        List<Map<String, Object>> queryResult = masterPlanChangeHisMapper.selectMaps(query);
        Map<Long, Integer> hisCountNumMap = new HashMap<>();
        queryResult.stream().forEach(m -> {
            // Both values are converted through toString, so any numeric type the query returns is
            // accepted.
            hisCountNumMap.put(Long.valueOf(m.get("planId").toString()), Integer.valueOf(m.get("hisNum").toString()));
        });

        // 有历史变更记录的计划置为2，否则置为0，并清空变更id
        planList.forEach(p -> {
            // Example: a plan with 2 history rows gets changeState 2, a plan absent from the map
            // gets 0; both lose their changeId.
            p.setChangeState(null != hisCountNumMap.get(p.getId()) && hisCountNumMap.get(p.getId()) > 0 ?
                    2 : 0);
            p.setChangeId(null);
        });

        // Plans are saved before the change headers are removed; both steps share the transaction.
        masterPlanService.saveOrUpdateBatch(planList, planList.size());
        super.removeByIds(changeList.stream().map(BaseEntity::getId).collect(Collectors.toList()), false);

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("planId", new Parameter("in", changeIds));
        // Change detail rows of the deleted changes, read after the headers are removed; their
        // planTaxMny is overwritten below with the recomputed totals.
        List<PlanDetailChangeEntity> planDetailChangeEntities = masterPlanDetailChangeService.queryList(queryParam);


        QueryParam queryParams = new QueryParam();
        queryParams.getParams().put("planId", new Parameter("in", planIds));
        // Source plan detail rows of every affected plan; when there are none, no amounts are
        // recalculated.
        List<PlanDetailEntity> planDetailEntityList = planDetailService.queryList(queryParams);
        if (CollectionUtils.isNotEmpty(planDetailEntityList)) {
            // Each plan is rolled up separately, with its rows grouped by planId.
            Map<Long, List<PlanDetailEntity>> collect = planDetailEntityList.stream().collect(Collectors.groupingBy(PlanDetailEntity::getPlanId));
            //按层级逐级向上汇总金额
            for (Map.Entry<Long, List<PlanDetailEntity>> maping : collect.entrySet()) {


                List<PlanDetailEntity> planDetailChangeEntitie = maping.getValue();

                // Roots are picked by a null parentId, while levels two to four are picked by
                // treeIndex length 3, 5 and 7, so every row needs a non-null treeIndex. Within
                // each map a duplicate id keeps the later row.
                Map<Long, PlanDetailEntity> collectOne = planDetailChangeEntitie.stream().filter(a -> (null == a.getParentId())).collect(Collectors.toMap(PlanDetailEntity::getId, Function.identity(), (dto1, dto2) -> dto2));
                Map<Long, PlanDetailEntity> collectTwo = planDetailChangeEntitie.stream().filter(a -> (3 == a.getTreeIndex().length())).collect(Collectors.toMap(PlanDetailEntity::getId, Function.identity(), (dto1, dto2) -> dto2));
                Map<Long, PlanDetailEntity> collectThree = planDetailChangeEntitie.stream().filter(a -> (5 == a.getTreeIndex().length())).collect(Collectors.toMap(PlanDetailEntity::getId, Function.identity(), (dto1, dto2) -> dto2));
                // Level-four rows are keyed by their own id and matched to their level-three
                // parent through their parent id.
                Map<Long, PlanDetailEntity> collectFourParentId = planDetailChangeEntitie.stream().filter(a -> (7 == a.getTreeIndex().length())).collect(Collectors.toMap(PlanDetailEntity::getId, Function.identity(), (dto1, dto2) -> dto2));
                // Sums level-four planTaxMny per level-three parent id. Example: level-three row
                // 10 with children 20 (100) and 21 (50) gives threeMap {10: 150}; a level-three
                // row without children gets no entry. Each summed row needs a non-null planTaxMny.
                Map<Long, BigDecimal> threeMap = new HashMap<>();
                for (Map.Entry<Long, PlanDetailEntity> map : collectThree.entrySet()) {
                    for (Map.Entry<Long, PlanDetailEntity> maps : collectFourParentId.entrySet()) {
                        if (map.getKey().equals(maps.getValue().getParentId())) {
                            if (threeMap.containsKey(map.getKey())) {
                                BigDecimal bigDecimal = threeMap.get(map.getKey());
                                BigDecimal add = maps.getValue().getPlanTaxMny().add(bigDecimal);
                                threeMap.put(map.getKey(), add);
                            } else {
                                threeMap.put(map.getKey(), maps.getValue().getPlanTaxMny());
                            }
                        }
                    }
                }
                // Writes the totals into the level-three rows. These are the same objects held in
                // planDetailEntityList, so the next level's sums see the new values; level-three
                // rows without children keep their own amount.
                for (Map.Entry<Long, PlanDetailEntity> maps : collectThree.entrySet()) {
                    for (Map.Entry<Long, BigDecimal> map : threeMap.entrySet()) {
                        if (map.getKey().equals(maps.getValue().getId())) {
                            PlanDetailEntity value = maps.getValue();
                            value.setPlanTaxMny(map.getValue());
                            maps.setValue(value);
                        }

                    }

                }

                // Sums the already updated level-three amounts per level-two parent. Continuing
                // the example: if row 10 (150) and a childless row 11 (30) both sit under row 5,
                // twoMap becomes {5: 180}. Level-three rows need a non-null parentId.
                Map<Long, BigDecimal> twoMap = new HashMap<>();
                for (Map.Entry<Long, PlanDetailEntity> map : collectTwo.entrySet()) {
                    for (Map.Entry<Long, PlanDetailEntity> maps : collectThree.entrySet()) {
                        if (maps.getValue().getParentId().equals(map.getKey())) {
                            if (twoMap.containsKey(map.getKey())) {
                                BigDecimal bigDecimal = twoMap.get(map.getKey());
                                BigDecimal add = maps.getValue().getPlanTaxMny().add(bigDecimal);
                                twoMap.put(map.getKey(), add);
                            } else {
                                twoMap.put(map.getKey(), maps.getValue().getPlanTaxMny());
                            }

                        }

                    }
                }
                // Stores those sums on the level-two rows in place, as for level three.
                for (Map.Entry<Long, PlanDetailEntity> maps : collectTwo.entrySet()) {
                    for (Map.Entry<Long, BigDecimal> map : twoMap.entrySet()) {
                        if (map.getKey().equals(maps.getValue().getId())) {
                            PlanDetailEntity value = maps.getValue();
                            value.setPlanTaxMny(map.getValue());
                            maps.setValue(value);
                        }

                    }

                }
                // Sums level-two amounts per root id. Example: root 1 with level-two children 5
                // (180) and 6 (20) gives oneMap {1: 200}. Unlike the lower levels, these totals
                // are not stored on collectOne but only applied by id further down.
                Map<Long, BigDecimal> oneMap = new HashMap<>();
                for (Map.Entry<Long, PlanDetailEntity> map : collectOne.entrySet()) {
                    for (Map.Entry<Long, PlanDetailEntity> maps : collectTwo.entrySet()) {

                        if (maps.getValue().getParentId().equals(map.getKey())) {
                            if (oneMap.containsKey(map.getKey())) {
                                BigDecimal bigDecimal = oneMap.get(map.getKey());
                                BigDecimal add = maps.getValue().getPlanTaxMny().add(bigDecimal);
                                oneMap.put(map.getKey(), add);
                            } else {
                                oneMap.put(map.getKey(), maps.getValue().getPlanTaxMny());
                            }
                        }
                    }


                }
                // Applies the totals to change detail rows with the same id, since change rows
                // share ids with plan rows; level-four rows are never rewritten. This runs once
                // per plan over all change rows, but only ids present in that plan's maps match.
                if (CollectionUtils.isNotEmpty(planDetailChangeEntities)) {
                    List<PlanDetailChangeEntity> list = new ArrayList<>();
                    for (PlanDetailChangeEntity planDetailChange : planDetailChangeEntities) {
                        for (Map.Entry<Long, BigDecimal> maps : oneMap.entrySet()) {

                            // treeIndex length 1 takes the root total, 3 the level-two total and 5
                            // the level-three total; a row only takes a total from the map of its
                            // own level, and break stops after the first match.
                            if (maps.getKey().equals(planDetailChange.getId()) && planDetailChange.getTreeIndex().length() == 1) {
                                planDetailChange.setPlanTaxMny(maps.getValue());
                                list.add(planDetailChange);
                                break;
                            }

                        }
                        for (Map.Entry<Long, BigDecimal> maps : twoMap.entrySet()) {
                            if (maps.getKey().equals(planDetailChange.getId()) && planDetailChange.getTreeIndex().length() == 3) {
                                planDetailChange.setPlanTaxMny(maps.getValue());
                                list.add(planDetailChange);
                                break;
                            }

                        }
                        for (Map.Entry<Long, BigDecimal> maps : threeMap.entrySet()) {
                            if (maps.getKey().equals(planDetailChange.getId()) && planDetailChange.getTreeIndex().length() == 5) {
                                planDetailChange.setPlanTaxMny(maps.getValue());
                                list.add(planDetailChange);
                                break;
                            }

                        }
                    }
                    // Only rows that received a total are saved.
                    if (list.size() > 0) {
                        masterPlanDetailChangeService.saveOrUpdateBatch(list);
                    }

                }
                // Same write-back for the source plan detail rows, walking the full list each
                // iteration; only rows of the plan being processed have ids in its maps. Root
                // totals reach these objects only here, since they were never stored through
                // collectOne.
                List<PlanDetailEntity> lists = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(planDetailEntityList)) {
                    for (PlanDetailEntity planDetail : planDetailEntityList) {
                        for (Map.Entry<Long, BigDecimal> maps : oneMap.entrySet()) {

                            if (maps.getKey().equals(planDetail.getId()) && planDetail.getTreeIndex().length() == 1) {
                                planDetail.setPlanTaxMny(maps.getValue());
                                lists.add(planDetail);
                                break;
                            }

                        }
                        for (Map.Entry<Long, BigDecimal> maps : twoMap.entrySet()) {
                            if (maps.getKey().equals(planDetail.getId()) && planDetail.getTreeIndex().length() == 3) {
                                planDetail.setPlanTaxMny(maps.getValue());
                                lists.add(planDetail);
                                break;
                            }

                        }
                        for (Map.Entry<Long, BigDecimal> maps : threeMap.entrySet()) {
                            if (maps.getKey().equals(planDetail.getId()) && planDetail.getTreeIndex().length() == 5) {
                                planDetail.setPlanTaxMny(maps.getValue());
                                lists.add(planDetail);
                                break;
                            }

                        }
                    }
                    if (lists.size() > 0) {
                        planDetailService.saveOrUpdateBatch(lists);
                    }

                }

            }


        }

    }

    /**
     * Lists the plan's passed or committed changes as history records; other states are excluded.
     * Each gets a historyCode of billCode, a dash and the version padded to two digits: version 3
     * gives "-03", version 12 gives "-12". changeVersion must be non-null, since it is compared as
     * a number.
     */
    @Override
    public List<PlanChangeHisVO> queryDetailRecord(Long id) {
        LambdaQueryWrapper<PlanChangeEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PlanChangeEntity::getSourcePlanId, id);
        lambda.in(PlanChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode());
        List<PlanChangeEntity> lists = super.list(lambda);
        List<PlanChangeHisVO> recordVOList = BeanMapper.mapList(lists, PlanChangeHisVO.class);
        recordVOList.forEach(recordVO -> {
            if (recordVO.getChangeVersion() < 10) {
                recordVO.setHistoryCode(recordVO.getBillCode() + "-0" + recordVO.getChangeVersion());
            } else {
                recordVO.setHistoryCode(recordVO.getBillCode() + "-" + recordVO.getChangeVersion());
            }
        });
        return recordVOList;
    }

    @Override
    public PlanChangeVO queryDetailByPlan(Long id,Long sourcePlanId, boolean detailHasChildren) {
        PlanChangeEntity masterPlanChangeEntity = super.selectById(id);
        // The header is mapped to a VO first; its detail list is filled below.
        PlanChangeVO masterPlanChangeVO = BeanMapper.map(masterPlanChangeEntity, PlanChangeVO.class);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("planId", new Parameter("eq", id));
        queryParam.getOrderMap().put("treeIndex", "asc");
        List<PlanDetailChangeEntity> masterPlanDetailChangeEntities = new ArrayList<>();
        masterPlanDetailChangeEntities = masterPlanDetailChangeService.queryList(queryParam, false);

        //合并源计划的明细数据
        List<PlanDetailEntity> listBySourceIdsAndInnerCode = planDetailService.getListBySourceIdsAndInnerCode(sourcePlanId, null, null);

        // Plan rows become PlanDetailChangeEntity objects so that both sources pass through the
        // same filter and tree code; they are appended after the change rows, which come in
        // treeIndex order.
        List<PlanDetailChangeEntity> masterPlanDetailChange = BeanMapper.mapList(listBySourceIdsAndInnerCode, PlanDetailChangeEntity.class);
        if (CollectionUtils.isNotEmpty(masterPlanDetailChange)) {
            masterPlanDetailChangeEntities.addAll(masterPlanDetailChange);
        }



        List<PlanDetailChangeEntity> detailEntityList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(masterPlanDetailChangeEntities)) {
            // Keeps rows with no changeType or any type other than ChangeTypeEnum.中止; rows of that
            // type are hidden from the result.
            masterPlanDetailChangeEntities.forEach(entity -> {
                if (null == entity.getChangeType() || ChangeTypeEnum.中止.getCode() != entity.getChangeType()) {
                    detailEntityList.add(entity);
                }
            });
        }
        if (CollectionUtils.isNotEmpty(detailEntityList)) {
            // tid and tpid are string forms of id and parentId for the tree builder; a null or
            // non-positive parentId gives an empty tpid.
            for (PlanDetailChangeEntity cdEntity: detailEntityList) {
                cdEntity.setTid(cdEntity.getId().toString());
                cdEntity.setTpid(cdEntity.getParentId() != null && cdEntity.getParentId() > 0 ? cdEntity.getParentId().toString() : "");
            }
            List<PlanDetailChangeVO> resultMapList = BeanMapper.mapList(detailEntityList, PlanDetailChangeVO.class);
            //引用状态
            List<PlanDetailChangeVO> usefulDetailList = selectUsefulByIds(resultMapList.stream().map(PlanDetailChangeVO::getTargetId).collect(Collectors.toList()));
            // Referenced rows come back keyed by their id and are matched against each row's
            // targetId; a hit sets useNum to 1 and rowState to "edit", a miss sets useNum to null.
            // The count the mapper reports is not carried over, only the fact of a hit.
            LinkedHashMap<Long, Integer> usefulDetailMap = new LinkedHashMap<>();
            if (CollectionUtils.isNotEmpty(usefulDetailList)) {
                for (PlanDetailChangeVO c : usefulDetailList) {
                    usefulDetailMap.put(c.getId(), c.getUseNum());
                }
            }
            for (PlanDetailChangeVO c: resultMapList) {
                if (null != usefulDetailMap.get(c.getTargetId())) {
                   c.setUseNum(1);
                   c.setRowState("edit");
                } else {
                    c.setUseNum(null);
                }
            }
            // With detailHasChildren the flat list is nested by TreeNodeBUtil.buildTree; otherwise
            // it is returned flat in the order built above.
            if (detailHasChildren) {
                masterPlanChangeVO.setPlanDetailList(TreeNodeBUtil.buildTree(resultMapList));
            } else {
                masterPlanChangeVO.setPlanDetailList(resultMapList);
            }
        } else {
            // Reached only when no row survived the filter; yields an empty detail list rather
            // than null.
            masterPlanChangeVO.setPlanDetailList(BeanMapper.mapList(detailEntityList, PlanDetailChangeVO.class));
        }
        return masterPlanChangeVO;
    }


    /**
     * Same as queryDetailByPlan but uses only the change's own detail rows, without merging any
     * source plan rows.
     */
    @Override
    public PlanChangeVO queryDetail(Long id, boolean detailHasChildren) {
        PlanChangeEntity masterPlanChangeEntity = super.selectById(id);
        PlanChangeVO masterPlanChangeVO = BeanMapper.map(masterPlanChangeEntity, PlanChangeVO.class);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("planId", new Parameter("eq", id));
        queryParam.getOrderMap().put("treeIndex", "asc");
        List<PlanDetailChangeEntity> masterPlanDetailChangeEntities = masterPlanDetailChangeService.queryList(queryParam, false);
        List<PlanDetailChangeEntity> detailEntityList = new ArrayList<>();
        // Same ChangeTypeEnum.中止 filter, tid/tpid setup and reference marking as
        // queryDetailByPlan.
        if (CollectionUtils.isNotEmpty(masterPlanDetailChangeEntities)) {
            masterPlanDetailChangeEntities.forEach(entity -> {
                if (null == entity.getChangeType() || ChangeTypeEnum.中止.getCode() != entity.getChangeType()) {
                    detailEntityList.add(entity);
                }
            });
        }
        if (CollectionUtils.isNotEmpty(detailEntityList)) {
            for (PlanDetailChangeEntity cdEntity: detailEntityList) {
                cdEntity.setTid(cdEntity.getId().toString());
                cdEntity.setTpid(cdEntity.getParentId() != null && cdEntity.getParentId() > 0 ? cdEntity.getParentId().toString() : "");
            }
            List<PlanDetailChangeVO> resultMapList = BeanMapper.mapList(detailEntityList, PlanDetailChangeVO.class);
            //引用状态
            List<PlanDetailChangeVO> usefulDetailList = selectUsefulByIds(resultMapList.stream().map(PlanDetailChangeVO::getTargetId).collect(Collectors.toList()));
            LinkedHashMap<Long, Integer> usefulDetailMap = new LinkedHashMap<>();
            if (CollectionUtils.isNotEmpty(usefulDetailList)) {
                for (PlanDetailChangeVO c : usefulDetailList) {
                    usefulDetailMap.put(c.getId(), c.getUseNum());
                }
            }
            for (PlanDetailChangeVO c: resultMapList) {
                if (null != usefulDetailMap.get(c.getTargetId())) {
                    c.setUseNum(1);
                    c.setRowState("edit");
                } else {
                    c.setUseNum(null);
                }
            }
            if (detailHasChildren) {
                masterPlanChangeVO.setPlanDetailList(TreeNodeBUtil.buildTree(resultMapList));
            } else {
                masterPlanChangeVO.setPlanDetailList(resultMapList);
            }
        } else {
            masterPlanChangeVO.setPlanDetailList(BeanMapper.mapList(detailEntityList, PlanDetailChangeVO.class));
        }
        return masterPlanChangeVO;
    }

    /**
     * Like queryDetailByPlan, but finds the source plan from the change itself: it queries the
     * change by id through the service bean and, if found, appends every detail row of that
     * change's sourcePlanId.
     */
    @Override
    public PlanChangeVO queryCondition(Long id, boolean detailHasChildren) {
        PlanChangeEntity masterPlanChangeEntity = super.selectById(id);
        PlanChangeVO masterPlanChangeVO = BeanMapper.map(masterPlanChangeEntity, PlanChangeVO.class);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("planId", new Parameter("eq", id));
        queryParam.getOrderMap().put("treeIndex", "asc");
        List<PlanDetailChangeEntity> masterPlanDetailChangeEntities = new ArrayList<>();
        masterPlanDetailChangeEntities = masterPlanDetailChangeService.queryList(queryParam, false);

        //合并源计划的明细数据
        QueryParam queryParams = new QueryParam();
        // Matches the change with this id; only its sourcePlanId is used, and when no change is
        // found only the change's own rows are shown.
        queryParams.getParams().put("id", new Parameter("eq", id));
        List<PlanChangeEntity> planChangeEntities = planChangeService.queryList(queryParams);
        if (CollectionUtils.isNotEmpty(planChangeEntities)) {
            // Both remaining filters are passed as null, as in queryDetailByPlan.
            List<PlanDetailEntity> listBySourceIdsAndInnerCode = planDetailService.getListBySourceIdsAndInnerCode(planChangeEntities.get(0).getSourcePlanId(), null, null);
            List<PlanDetailChangeEntity> masterPlanDetailChange = BeanMapper.mapList(listBySourceIdsAndInnerCode, PlanDetailChangeEntity.class);

            if (CollectionUtils.isNotEmpty(masterPlanDetailChange)) {
                masterPlanDetailChangeEntities.addAll(masterPlanDetailChange);
            }
        }
        List<PlanDetailChangeEntity> detailEntityList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(masterPlanDetailChangeEntities)) {
            masterPlanDetailChangeEntities.forEach(entity -> {
                if (null == entity.getChangeType() || ChangeTypeEnum.中止.getCode() != entity.getChangeType()) {
                    detailEntityList.add(entity);
                }
            });
        }
        if (CollectionUtils.isNotEmpty(detailEntityList)) {
            for (PlanDetailChangeEntity cdEntity: detailEntityList) {
                cdEntity.setTid(cdEntity.getId().toString());
                cdEntity.setTpid(cdEntity.getParentId() != null && cdEntity.getParentId() > 0 ? cdEntity.getParentId().toString() : "");
            }
            List<PlanDetailChangeVO> resultMapList = BeanMapper.mapList(detailEntityList, PlanDetailChangeVO.class);
            //引用状态
            List<PlanDetailChangeVO> usefulDetailList = selectUsefulByIds(resultMapList.stream().map(PlanDetailChangeVO::getTargetId).collect(Collectors.toList()));
            LinkedHashMap<Long, Integer> usefulDetailMap = new LinkedHashMap<>();
            if (CollectionUtils.isNotEmpty(usefulDetailList)) {
                for (PlanDetailChangeVO c : usefulDetailList) {
                    usefulDetailMap.put(c.getId(), c.getUseNum());
                }
            }
            for (PlanDetailChangeVO c: resultMapList) {
                if (null != usefulDetailMap.get(c.getTargetId())) {
                    c.setUseNum(1);
                    c.setRowState("edit");
                } else {
                    c.setUseNum(null);
                }
            }
            if (detailHasChildren) {
                masterPlanChangeVO.setPlanDetailList(TreeNodeBUtil.buildTree(resultMapList));
            } else {
                masterPlanChangeVO.setPlanDetailList(resultMapList);
            }
        } else {
            masterPlanChangeVO.setPlanDetailList(BeanMapper.mapList(detailEntityList, PlanDetailChangeVO.class));
        }
        return masterPlanChangeVO;
    }
    /**
     * Delegates to the detail-change mapper; the query methods pass targetIds here and key the
     * returned rows by id.
     */
    @Override
    public List<PlanDetailChangeVO> selectUsefulByIds(List<Long> planIdList) {
        return masterPlanDetailChangeMapper.selectUsefulByIds(planIdList);
    }

    /**
     * Converts a change into one ExecutionVO: a TotalExecutionVO header with bill type, business
     * type, totals, link and reason, plus one DetailExecutionVO per leaf row. Rows marked "del" or
     * with changeType 5 are left out. A null or empty detail list gives no detail records; a
     * non-empty list that filters to nothing makes Assert.notEmpty throw IllegalArgumentException.
     */
    @Override
    public ExecutionVO targetCost(PlanChangeVO planChangeVO, String linkUrl, Integer subType, String billTypeCode, boolean lastSourceId) {
        ExecutionVO executionVO = new ExecutionVO();
        // A new formatter per call; dates go out as "yyyy-MM-dd HH:mm:ss" strings, and a null
        // createTime leaves billDate unset.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();

        totalVO.setSourceId(planChangeVO.getId());
        totalVO.setTenantId(planChangeVO.getTenantId());
        totalVO.setBillCode(planChangeVO.getBillCode());
        totalVO.setOrgId(planChangeVO.getOrgId());
        totalVO.setBillType(billTypeCode);
        // lastSourceId is filled only when requested and the change is not yet stored (no id, or
        // an id selectById cannot find). It then takes the sourceId of getLastExecutionVO for the
        // source plan, so the newest stored change or, with none, whatever planService.targetCost
        // sets. A stored change leaves it null.
        if (lastSourceId) {
            if (null == planChangeVO.getId()) {
                totalVO.setLastSourceId(getLastExecutionVO(planChangeVO.getSourcePlanId()).getTotalVO().getSourceId());
            } else {
                PlanChangeEntity change = super.selectById(planChangeVO.getId());
                if (null == change) {
                    totalVO.setLastSourceId(getLastExecutionVO(planChangeVO.getSourcePlanId()).getTotalVO().getSourceId());
                }
            }
        }
        // subType 0 selects 劳务分包总计划 and any other value 专业分包总计划; subType must be non-null because
        // it is unboxed for the comparison.
        if (subType == 0) {
            totalVO.setBussinessType(BussinessTypeEnum.劳务分包总计划.getCode());
        } else {
            totalVO.setBussinessType(BussinessTypeEnum.专业分包总计划.getCode());
        }

        totalVO.setBillCategory(BillCategoryEnum.计划.getCode());
        totalVO.setProjectId(planChangeVO.getProjectId());
        totalVO.setOrgId(planChangeVO.getOrgId());
        // Header money and tax money come from the change's stored totals, not from the detail
        // rows exported below.
        totalVO.setMoney(planChangeVO.getTotalPlanMny());
        totalVO.setTaxMoney(planChangeVO.getTotalPlanTaxMny());
        totalVO.setLinkUrl(linkUrl);
        if (null != planChangeVO.getCreateTime()) {
            totalVO.setBillDate(sdf.format(planChangeVO.getCreateTime()));
        }
        totalVO.setMemo(planChangeVO.getChangeReason());
        if (CollectionUtils.isNotEmpty(planChangeVO.getPlanDetailList())) {
            // Leaf rows only; getLeafFlag is unboxed in the filter, so each row needs a non-null
            // leafFlag.
            List<PlanDetailChangeVO> planDetailChangeVOS = planChangeVO.getPlanDetailList().stream()
                    .filter(item -> item.getLeafFlag() && !"del".equals(item.getRowState()) && (null == item.getChangeType() || !item.getChangeType().equals(5)))
                    .collect(Collectors.toList());
            Assert.notEmpty(planDetailChangeVOS, "清单数据不能为空");
            // One detail record per kept row; sourceId is the row id and sourceBillId its planId,
            // which for rows stored under a change is the change's id.
            for (PlanDetailChangeVO planDetailVO : planDetailChangeVOS) {
                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(planDetailVO.getId());
                detailExecutionVO.setSourceBillId(planDetailVO.getPlanId());
                detailExecutionVO.setCategoryId(planDetailVO.getDocCategoryId());
                // categoryFlag is true exactly when the row has no docId.
                if (planDetailVO.getDocId() == null) {
                    detailExecutionVO.setCategoryFlag(true);
                } else {
                    detailExecutionVO.setCategoryFlag(false);
                }
                detailExecutionVO.setCode(planDetailVO.getDetailCode());
                detailExecutionVO.setCategoryContainFlag(false);
                detailExecutionVO.setDocId(planDetailVO.getDocId());
                if (subType == 0) {
                    detailExecutionVO.setDocType(DocTypeEnum.劳务分包档案.getCode());
                } else {
                    detailExecutionVO.setDocType(DocTypeEnum.专业分包档案.getCode());
                }
                detailExecutionVO.setCode(planDetailVO.getDetailCode());
                detailExecutionVO.setName(planDetailVO.getDetailName());
                detailExecutionVO.setPrice(planDetailVO.getPlanPrice());
                detailExecutionVO.setTaxPrice(planDetailVO.getPlanTaxPrice());
                detailExecutionVO.setTaxRate(planDetailVO.getTaxRate());
                if (null != planDetailVO.getCreateTime()) {
                    detailExecutionVO.setBillDate(sdf.format(planDetailVO.getCreateTime()));
                }
                detailExecutionVO.setMemo(planDetailVO.getMemo());
                detailExecutionVO.setSpec(planDetailVO.getDetailMeasureRules());
                detailExecutionVO.setUnitName(planDetailVO.getUnit());
                detailExecutionVO.setNum(planDetailVO.getPlanNum());
                detailExecutionVO.setMoney(planDetailVO.getPlanMny());
                detailExecutionVO.setTaxMoney(planDetailVO.getPlanTaxMny());
                detailList.add(detailExecutionVO);
            }
        }
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * Produces the target-cost record of a plan's newest change by create_time, with its detail
     * rows read straight from the mapper; with no change it falls back to the plan itself through
     * planService.targetCost. The change path passes false for lastSourceId, so targetCost does
     * not call back into this method. In the fallback the plan must exist.
     */
    @Override
    public ExecutionVO getLastExecutionVO(Long sourcePlanId) {
        QueryWrapper<PlanChangeEntity> wrapper = new QueryWrapper<PlanChangeEntity>();
        (wrapper.eq("source_plan_id", sourcePlanId)).orderByDesc("create_time");
        List<PlanChangeEntity> list = super.list(wrapper);
        // tmp and linkUrl are only set inside the branch that runs.
        PlanChangeEntity tmp = null;
        String linkUrl = null;
        if (!list.isEmpty()) {
            tmp = list.get(0);
            QueryWrapper<PlanDetailChangeEntity> detailWrapper = new QueryWrapper<PlanDetailChangeEntity>();
            detailWrapper.eq("plan_id", tmp.getId());
            tmp.setPlanDetailList(masterPlanDetailChangeMapper.selectList(detailWrapper));
            // subType 0 picks the labSubPlan route and any other value the proSubPlan route; the
            // change id is appended as the id value of the changeCard page.
            if (tmp.getSubType().intValue() == 0) {
                linkUrl = this.BaseHost + "ejc-prosub-frontend/#/labSubPlan/changeCard?id=" + tmp.getId();
            } else {
                linkUrl = this.BaseHost + "ejc-prosub-frontend/#/proSubPlan/changeCard?id=" + tmp.getId();
            }
            // The bill type follows subType: 0 gives the labour change type, any other value the
            // professional change type.
            return targetCost(BeanMapper.map(tmp, PlanChangeVO.class),
                    linkUrl,
                    tmp.getSubType(),
                    tmp.getSubType().equals(0) ? ProsubBillTypeEnum.劳务分包总计划变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包总计划变更.getBillTypeCode(),
                    false);
        } else {
            PlanEntity planEntity = planService.selectById(sourcePlanId);
            if (planEntity.getSubType().intValue() == 0) {
                linkUrl = this.BaseHost + "ejc-prosub-frontend/#/labSubPlan/card?id=" + planEntity.getId();
            } else {
                linkUrl = this.BaseHost + "ejc-prosub-frontend/#/proSubPlan/card?id=" + planEntity.getId();
            }
            // The plan's own export through the plan service, linked to the plan card page instead
            // of a change card.
            return planService.targetCost(BeanMapper.map(planEntity, PlanVO.class), linkUrl, planEntity.getSubType());
        }
    }

    /**
     * Returns one ExecutionVO per plan of the project, in the order planService.queryByProjectId
     * lists them. Each plan uses its newest change if it has one, exported with all rows through
     * targetCostWithAllLeafData, or else the plan itself through planService.targetCostWithLeaf;
     * lastSourceId is never filled here.
     */
    @Override
    public List<ExecutionVO> getDetailsByProjectId(Long projectId) {
        List<PlanVO> plans = planService.queryByProjectId(projectId);
        List<ExecutionVO> datas = new ArrayList<>();
        for (int i = 0; i < plans.size(); i++) {
            PlanVO plan = plans.get(i);
            // Same newest-change lookup as getLastExecutionVO, repeated per plan, so a project
            // with n plans costs up to n change queries plus n detail queries.
            QueryWrapper<PlanChangeEntity> wrapper = new QueryWrapper<PlanChangeEntity>();
            (wrapper.eq("source_plan_id", plan.getId())).orderByDesc("create_time");
            List<PlanChangeEntity> list = super.list(wrapper);
            PlanChangeEntity tmp = null;
            String linkUrl = null;
            if (!list.isEmpty()) {
                tmp = list.get(0);
                QueryWrapper<PlanDetailChangeEntity> detailWrapper = new QueryWrapper<PlanDetailChangeEntity>();
                detailWrapper.eq("plan_id", tmp.getId());
                tmp.setPlanDetailList(masterPlanDetailChangeMapper.selectList(detailWrapper));
                if (tmp.getSubType().intValue() == 0) {
                    linkUrl = this.BaseHost + "ejc-prosub-frontend/#/labSubPlan/changeCard?id=" + tmp.getId();
                } else {
                    linkUrl = this.BaseHost + "ejc-prosub-frontend/#/proSubPlan/changeCard?id=" + tmp.getId();
                }
                // Same link and bill-type rules as getLastExecutionVO; only the export variant
                // differs.
                datas.add(targetCostWithAllLeafData(BeanMapper.map(tmp, PlanChangeVO.class),
                        linkUrl,
                        tmp.getSubType(),
                        tmp.getSubType().equals(0) ? ProsubBillTypeEnum.劳务分包总计划变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包总计划变更.getBillTypeCode(),
                        false));
            } else {
                PlanEntity planEntity = planService.selectById(plan.getId());
                if (planEntity.getSubType().intValue() == 0) {
                    linkUrl = this.BaseHost + "ejc-prosub-frontend/#/labSubPlan/card?id=" + planEntity.getId();
                } else {
                    linkUrl = this.BaseHost + "ejc-prosub-frontend/#/proSubPlan/card?id=" + planEntity.getId();
                }
                datas.add(planService.targetCostWithLeaf(BeanMapper.map(planEntity, PlanVO.class), linkUrl, planEntity.getSubType()));
            }
        }
        return datas;
    }

    /**
     * Variant of targetCost that exports non-leaf rows too, tagging each with version 0 for a leaf
     * and 1 otherwise, and enriches every row with category inner code, code and name from a
     * remote call. Unlike targetCost it requires docCategoryId and docId on every exported row,
     * failing with IllegalArgumentException from Assert otherwise.
     */
    private ExecutionVO targetCostWithAllLeafData(PlanChangeVO planChangeVO,
                          String linkUrl,
                          Integer subType,
                          String billTypeCode,
                          boolean lastSourceId) {
        ExecutionVO executionVO = new ExecutionVO();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();

        totalVO.setSourceId(planChangeVO.getId());
        totalVO.setTenantId(planChangeVO.getTenantId());
        totalVO.setBillCode(planChangeVO.getBillCode());
        totalVO.setOrgId(planChangeVO.getOrgId());
        totalVO.setBillType(billTypeCode);
        if (lastSourceId) {
            if (null == planChangeVO.getId()) {
                totalVO.setLastSourceId(getLastExecutionVO(planChangeVO.getSourcePlanId()).getTotalVO().getSourceId());
            } else {
                PlanChangeEntity change = super.selectById(planChangeVO.getId());
                if (null == change) {
                    totalVO.setLastSourceId(getLastExecutionVO(planChangeVO.getSourcePlanId()).getTotalVO().getSourceId());
                }
            }
        }
        if (subType == 0) {
            totalVO.setBussinessType(BussinessTypeEnum.劳务分包总计划.getCode());
        } else {
            totalVO.setBussinessType(BussinessTypeEnum.专业分包总计划.getCode());
        }

        totalVO.setBillCategory(BillCategoryEnum.计划.getCode());
        totalVO.setProjectId(planChangeVO.getProjectId());
        totalVO.setOrgId(planChangeVO.getOrgId());
        totalVO.setMoney(planChangeVO.getTotalPlanMny());
        totalVO.setTaxMoney(planChangeVO.getTotalPlanTaxMny());
        totalVO.setLinkUrl(linkUrl);
        if (null != planChangeVO.getCreateTime()) {
            totalVO.setBillDate(sdf.format(planChangeVO.getCreateTime()));
        }
        totalVO.setMemo(planChangeVO.getChangeReason());
        if (CollectionUtils.isNotEmpty(planChangeVO.getPlanDetailList())) {
            // Unlike targetCost there is no leaf filter; only "del" rows and changeType 5 are
            // dropped.
            List<PlanDetailChangeVO> planDetailChangeVOS = planChangeVO.getPlanDetailList().stream()
                    .filter(item -> !"del".equals(item.getRowState()) && (null == item.getChangeType() || !item.getChangeType().equals(5)))
                    .collect(Collectors.toList());
            Assert.notEmpty(planDetailChangeVOS, "清单数据不能为空");
            for (PlanDetailChangeVO planDetailVO : planDetailChangeVOS) {
                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(planDetailVO.getId());
                // getLeafFlag is unboxed here, so every exported row needs a non-null leafFlag.
                if(planDetailVO.getLeafFlag()){
                    detailExecutionVO.setVersion(0);
                }else{
                    detailExecutionVO.setVersion(1);
                }
                detailExecutionVO.setSourceBillId(planDetailVO.getPlanId());
                detailExecutionVO.setCategoryId(planDetailVO.getDocCategoryId());
                if (planDetailVO.getDocId() == null) {
                    detailExecutionVO.setCategoryFlag(true);
                } else {
                    detailExecutionVO.setCategoryFlag(false);
                }
                detailExecutionVO.setCode(planDetailVO.getDetailCode());
                detailExecutionVO.setCategoryContainFlag(false);
                // Checked before the remote call, whose only argument is the category id.
                Assert.notNull(planDetailVO.getDocCategoryId(), "档案分类id不能为空");
                // One remote call per row, chosen by subType: 0 uses the labour category API,
                // other values the major-subcontract one. A failed response or null data logs the
                // category id and throws BusinessException, abandoning the whole export.
                if (0 == subType) {
                    //如果是劳务分包
                    CommonResponse<LabsubCategoryVO> res = shareLabsubApi.queryLabSubByCategoryId(planDetailVO.getDocCategoryId());
                    if (!res.isSuccess() || res.getData() == null) {
                        logger.error("根据档案分类id查询劳务分包档案分类信息失败,档案分类ID:{}", planDetailVO.getDocCategoryId());
                        throw new BusinessException("根据分类ID查询劳务分包档案分类信息失败!");
                    }
                    LabsubCategoryVO categoryVO = res.getData();
                    if (categoryVO == null) {
                        detailExecutionVO.setCategoryInnerCode(null);
                        detailExecutionVO.setCategoryCode(null);
                    } else {
                        detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                        detailExecutionVO.setCategoryName(categoryVO.getCategoryName());
                    }
                } else {
                    //专业分包
                    CommonResponse<ProsubCategoryVO> res = shareLabsubApi.queryMajorSubByCategoryId(planDetailVO.getDocCategoryId());
                    if (!res.isSuccess() || res.getData() == null) {
                        logger.error("根据档案分类id查询专业分包档案分类信息失败,档案分类ID:{}", planDetailVO.getDocCategoryId());
                        throw new BusinessException("根据分类ID查询专业分包档案分类信息失败!");
                    }
                    ProsubCategoryVO categoryVO = res.getData();
                    if (categoryVO == null) {
                        detailExecutionVO.setCategoryInnerCode(null);
                        detailExecutionVO.setCategoryCode(null);
                    } else {
                        detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                        detailExecutionVO.setCategoryName(categoryVO.getCategoryName());
                    }
                }
                // docId is checked only after the category lookup for the row has succeeded.
                Assert.notNull(planDetailVO.getDocId(), "档案id不能为空");
                detailExecutionVO.setDocId(planDetailVO.getDocId());
                if (subType == 0) {
                    detailExecutionVO.setDocType(DocTypeEnum.劳务分包档案.getCode());
                } else {
                    detailExecutionVO.setDocType(DocTypeEnum.专业分包档案.getCode());
                }
                detailExecutionVO.setCode(planDetailVO.getDetailCode());
                detailExecutionVO.setName(planDetailVO.getDetailName());
                detailExecutionVO.setPrice(planDetailVO.getPlanPrice());
                detailExecutionVO.setTaxPrice(planDetailVO.getPlanTaxPrice());
                detailExecutionVO.setTaxRate(planDetailVO.getTaxRate());
                if (null != planDetailVO.getCreateTime()) {
                    detailExecutionVO.setBillDate(sdf.format(planDetailVO.getCreateTime()));
                }
                detailExecutionVO.setMemo(planDetailVO.getMemo());
                detailExecutionVO.setSpec(planDetailVO.getDetailMeasureRules());
                detailExecutionVO.setUnitName(planDetailVO.getUnit());
                detailExecutionVO.setNum(planDetailVO.getPlanNum());
                detailExecutionVO.setMoney(planDetailVO.getPlanMny());
                detailExecutionVO.setTaxMoney(planDetailVO.getPlanTaxMny());
                detailList.add(detailExecutionVO);
            }
        }

        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * Reads an uploaded Excel sheet of plan detail rows and merges it with the rows currently on
     * the client, passed as the JSON array detailList. Each sheet row is validated into a new
     * PlanDetailChangeVO with a fresh id; rows with any warning go to errorList, while clean rows
     * are merged with the client rows they do not replace, rebuilt as a tree and summed. The
     * outcome is returned as JSON with both lists and their counts.
     */
    @Override
    public CommonResponse<JSONObject> planDetailChangeImport(HttpServletRequest request, HttpServletResponse response, String detailList) {
        Integer successNum = 0;
        List<PlanDetailChangeVO> planDetailList = new LinkedList<>();
        List<PlanDetailChangeVO> planDetailNoDelList = new LinkedList<>();
        Map<String, String> detailCodeListMap = new HashMap<>();
        Map<String, Long> detailIdListMap = new HashMap<>();
        // A blank detailList leaves both lookup maps empty, so only sheet rows can serve as
        // parents.
        if (StringUtils.isNotBlank(detailList)) {
            planDetailList = JSONArray.parseArray(detailList).toJavaList(PlanDetailChangeVO.class);
            //赋值行的parent_id
            resetVOPid(planDetailList);
            for (PlanDetailChangeVO detail : planDetailList) {
                if (!"del".equals(detail.getRowState())) {
                    planDetailNoDelList.add(detail);
                }
            }
            if (CollectionUtils.isNotEmpty(planDetailNoDelList)) {
                // Both maps are keyed by detailCode of the non-deleted client rows, one giving the
                // row's tid and the other its id; with duplicate codes the first row wins.
                // Collectors.toMap rejects null values, so each such row needs a non-null tid and
                // id.
                detailCodeListMap = planDetailNoDelList.stream().collect(Collectors.toMap(PlanDetailChangeVO::getDetailCode, PlanDetailChangeVO::getTid, (e1, n) -> e1));
                detailIdListMap = planDetailNoDelList.stream().collect(Collectors.toMap(PlanDetailChangeVO::getDetailCode, PlanDetailChangeVO::getId, (e1, n) -> e1));
            }
        }
        // The seven reference lists are fetched once per import, before any row is read; each
        // column is later matched against an entry's name.
        CommonResponse<List<DefdocDetailVO>> purchaseFormDefdoc = iDefdocApi.getDefDocByDefCode("prosub_plan_purchase_form");//采购形式
        CommonResponse<List<DefdocDetailVO>> purchaseWayDefdoc = iDefdocApi.getDefDocByDefCode("prosub_plan_purchase_way");//采购方式
        CommonResponse<List<DefdocDetailVO>> subWayDefdoc = iDefdocApi.getDefDocByDefCode("prosub_plan_sub_way");//分包方式
        CommonResponse<List<DefdocDetailVO>> priceWayDefdoc = iDefdocApi.getDefDocByDefCode("prosub_plan_price_way");//计价方式
        CommonResponse<List<DefdocDetailVO>> paymentWayDefdoc = iDefdocApi.getDefDocByDefCode("prousb_plan_payment_way");//结算支付方式
        CommonResponse<List<DefdocDetailVO>> purchaseObjectDefdoc = iDefdocApi.getDefDocByDefCode("prosub_plan_purchase_object");//采购对象
        CommonResponse<List<DefdocDetailVO>> mainEconomicResponsibilityDefdoc = iDefdocApi.getDefDocByDefCode("prosub_plan_main_responsibility");//经济责任主体

        // The request must be multipart, otherwise this cast throws ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Every uploaded file must end in xls or xlsx; the first one that does not stops the loop
        // and fails the import. When all pass, mf holds the last file iterated, and only that file
        // is read.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            // 上传文件名
            mf = entity.getValue();
            // The original name then has slashes, pipes, colons, question marks, asterisks, double
            // quotes, angle brackets and control characters replaced with underscores before its
            // extension is taken.
            String originalFileName = mf.getOriginalFilename();
            // 上传文件扩展名
            String extName = null;
            // 去除无效的文件名内容
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        //读取数据进行导入
        List<List<String>> result = new ArrayList<>();
        // Each inner list is one sheet row, read by position below.
        result = ExcelReader.readExcel(mf);
        List<PlanDetailChangeVO> successList = new LinkedList<>();
        List<PlanDetailChangeVO> errorList = new LinkedList<>();
        if (result != null && result.size() > 0) {
            // 10000 or more rows abort the import with BusinessException instead of returning a
            // partial result.
            if (result.size() >= 10000) {
                throw new BusinessException("文件数据不能超过10000行，超过请分批次多次导入");
            }
            // importFlag records whether the current row passed; it is reset to true after each
            // row.
            boolean importFlag = true;
            for (int i = 0; i < result.size(); i++) {
                // Columns are read by position 0 to 22, so each row must hold at least 23 cells;
                // column 0 is the parent code and column 1 the row's own detail code.
                List<String> datas = result.get(i);
                PlanDetailChangeVO vo = new PlanDetailChangeVO();
                String warnType = "";
                String parentCode = datas.get(0);         //父级编码
                String detailCode = datas.get(1);         //标段编码
                String detailName = datas.get(2);         //标段名称
                String purchaseCode = datas.get(3);         //采购包编码
                String mainProjectScope = datas.get(4);   //主要工程范围
                String planNum = datas.get(5);   //主要工程量
                String planTaxMny = datas.get(6);   //暂估合同金额
                String machinerySupplyMode = datas.get(7);   //机械供应方式
                String materialSupplyMode = datas.get(8);   //材料供应方式
                String purchaseFormId = datas.get(9);   //采购形式
                String purchaseWayId = datas.get(10);   //采购方式
                String subWayId = datas.get(11);   //分包方式
                String priceWayId = datas.get(12);   //计价方式
                String paymentWayId = datas.get(13);   //结算支付方式
                String purchaseObjectId = datas.get(14);   //采购对象
                String mainEconomicResponsibilityId = datas.get(15);   //经济责任主体
                String predictStartDate = datas.get(16);   //预计开工时间
                String predictEndDate = datas.get(17);   //预计竣工时间
                String biddingDate = datas.get(18);   //招标时间
                String supplierQualificationRequirement = datas.get(19);   //供方资质要求
                String demandAndKeyPoint = datas.get(20);
                String status = datas.get(21);   //状态
                String memo = datas.get(22);        //备注
                // Every sheet row gets a new id and starts with changeType 1 and the 未引用 use
                // state.
                Long id = IdWorker.getId();
                vo.setId(id);
                vo.setUseState(UseStateEnum.未引用.getCode());
                vo.setChangeType(1);
                // Without a parent code the row gets a null parent and its own id as tid; leafFlag
                // and rowState stay unset for such rows.
                if (StringUtils.isEmpty(parentCode)) {
                    vo.setParentId(null);
                    vo.setTid(String.valueOf(vo.getId()));
                } else {
                    // The parent is looked up by code among client rows and sheet rows registered
                    // earlier. Example: sheet row A with code "01" and no parent, then row B with
                    // parent "01", gives B the id of A as parentId and tpid; with B above A, B is
                    // flagged as parent not found.
                    if (detailCodeListMap.containsKey(parentCode)) {
                        vo.setTpid(detailCodeListMap.get(parentCode));
                        vo.setParentId(detailIdListMap.get(parentCode));
                    } else {
                        warnType = warnType + "[父级编码未找到]";
                        importFlag = false;
                    }
                    vo.setTid(String.valueOf(vo.getId()));
                    vo.setLeafFlag(true);
                    vo.setRowState("add");
                }
                if (StringUtils.isEmpty(detailCode)) {
                    vo.setDetailCode(null);
                    warnType = warnType + "[标段编码为空]";
                    importFlag = false;
                } else {
                    // The code is registered only after the parent lookup, so a row cannot be its
                    // own parent, and a sheet code overrides a client row with the same code for
                    // the rows that follow. Rows with warnings are registered too, so later rows
                    // can attach to them.
                    vo.setDetailCode(detailCode);
                    detailIdListMap.put(detailCode, id);
                    detailCodeListMap.put(detailCode, String.valueOf(id));
                }
                if (StringUtils.isEmpty(detailName)) {
                    vo.setDetailName(null);
                    warnType = warnType + "[标段名称为空]";
                    importFlag = false;
                } else {
                    vo.setDetailName(detailName);
                }
                if (StringUtils.isEmpty(purchaseCode)) {
                    vo.setPurchaseCode(null);
                } else {
                    vo.setPurchaseCode(purchaseCode);
                }
                if (StringUtils.isEmpty(mainProjectScope)) {
                    vo.setMainProjectScope(null);
                    warnType = warnType + "[主要工程范围为空]";
                    importFlag = false;
                } else {
                    vo.setMainProjectScope(mainProjectScope);
                }

                // Quantity and amount are parsed with the BigDecimal constructor: "12.5" is
                // accepted, while "12,5" or "abc" adds the numeric-format warning and leaves the
                // field null.
                if (org.apache.commons.lang3.StringUtils.isEmpty(planNum)) {
                    vo.setPlanNum(null);
                    warnType = warnType + "[主要工程量为空]";
                    importFlag = false;
                } else {
                    try {
                        vo.setPlanNum(new BigDecimal(planNum));
                    } catch (Exception e) {
                        vo.setPlanNum(null);
                        warnType = warnType + "[主要工程量只能为数字或小数]";
                        importFlag = false;
                    }
                }
                if (org.apache.commons.lang3.StringUtils.isEmpty(planTaxMny)) {
                    vo.setPlanTaxMny(null);
                    warnType = warnType + "[暂估合同金额为空]";
                    importFlag = false;
                } else {
                    try {
                        vo.setPlanTaxMny(new BigDecimal(planTaxMny));
                    } catch (Exception e) {
                        vo.setPlanTaxMny(null);
                        warnType = warnType + "[暂估合同金额只能为数字或小数]";
                        importFlag = false;
                    }
                }

                if (StringUtils.isEmpty(machinerySupplyMode)) {
                    vo.setMachinerySupplyMode(null);
                    warnType = warnType + "[机械供应方式为空]";
                    importFlag = false;
                } else {
                    vo.setMachinerySupplyMode(machinerySupplyMode);
                }
                if (StringUtils.isEmpty(materialSupplyMode)) {
                    vo.setMaterialSupplyMode(null);
                    warnType = warnType + "[材料供应方式为空]";
                    importFlag = false;
                } else {
                    vo.setMaterialSupplyMode(materialSupplyMode);
                }

                // Each reference column is matched by exact name against its list and stores the
                // matched entry's id. A blank cell adds an empty warning, an unknown name a
                // no-match warning, and a failed or empty list call a third warning.
                if (StringUtils.isBlank(purchaseFormId)) {
                    warnType = warnType + "[采购形式为空]";
                    importFlag = false;
                } else {
                    if (purchaseFormDefdoc.isSuccess() && !CollectionUtils.isEmpty(purchaseFormDefdoc.getData())) {
                        Long defdocDetailId = purchaseFormDefdoc.getData().stream().filter(a -> purchaseFormId.equals(a.getName())).map(DefdocDetailVO::getId).findFirst().orElse(null);
                        String defdocDetailCode = purchaseFormDefdoc.getData().stream().filter(a -> purchaseFormId.equals(a.getName())).map(DefdocDetailVO::getCode).findFirst().orElse(null);
                        if (defdocDetailId == null) {
                            warnType = warnType + "[采购形式获取对应参照错误]";
                            logger.info("purchaseFormId:" + purchaseFormId);
                            importFlag = false;
                        }
                        // The id is set even when it is null, so an unmatched name leaves the
                        // field null.
                        vo.setPurchaseFormId(defdocDetailId);
                    } else {
                        warnType = warnType + "[采购形式获取参照错误]";
                        importFlag = false;
                    }
                }
                if (StringUtils.isBlank(purchaseWayId)) {
                    warnType = warnType + "[采购方式为空]";
                    importFlag = false;
                } else {
                    if (purchaseWayDefdoc.isSuccess() && !CollectionUtils.isEmpty(purchaseWayDefdoc.getData())) {
                        Long defdocDetailId = purchaseWayDefdoc.getData().stream().filter(a -> purchaseWayId.equals(a.getName())).map(DefdocDetailVO::getId).findFirst().orElse(null);
                        String defdocDetailCode = purchaseWayDefdoc.getData().stream().filter(a -> purchaseWayId.equals(a.getName())).map(DefdocDetailVO::getCode).findFirst().orElse(null);
                        if (defdocDetailId == null) {
                            warnType = warnType + "[采购方式获取对应参照错误]";
                            logger.info("purchaseWayId:" + purchaseWayId);
                            importFlag = false;
                        }
                        vo.setPurchaseWayId(defdocDetailId);
                    } else {
                        warnType = warnType + "[采购方式获取参照错误]";
                        importFlag = false;
                    }
                }
                if (StringUtils.isBlank(subWayId)) {
                    warnType = warnType + "[分包方式为空]";
                    importFlag = false;
                } else {
                    if (subWayDefdoc.isSuccess() && !CollectionUtils.isEmpty(subWayDefdoc.getData())) {
                        Long defdocDetailId = subWayDefdoc.getData().stream().filter(a -> subWayId.equals(a.getName())).map(DefdocDetailVO::getId).findFirst().orElse(null);
                        String defdocDetailCode = subWayDefdoc.getData().stream().filter(a -> subWayId.equals(a.getName())).map(DefdocDetailVO::getCode).findFirst().orElse(null);
                        if (defdocDetailId == null) {
                            warnType = warnType + "[分包方式获取对应参照错误]";
                            logger.info("subWayId:" + subWayId);
                            importFlag = false;
                        }
                        vo.setSubWayId(defdocDetailId);
                    } else {
                        warnType = warnType + "[分包方式获取参照错误]";
                        importFlag = false;
                    }
                }
                if (StringUtils.isBlank(priceWayId)) {
                    warnType = warnType + "[计价方式为空]";
                    importFlag = false;
                } else {
                    if (priceWayDefdoc.isSuccess() && !CollectionUtils.isEmpty(priceWayDefdoc.getData())) {
                        Long defdocDetailId = priceWayDefdoc.getData().stream().filter(a -> priceWayId.equals(a.getName())).map(DefdocDetailVO::getId).findFirst().orElse(null);
                        String defdocDetailCode = priceWayDefdoc.getData().stream().filter(a -> priceWayId.equals(a.getName())).map(DefdocDetailVO::getCode).findFirst().orElse(null);
                        if (defdocDetailId == null) {
                            warnType = warnType + "[计价方式获取对应参照错误]";
                            logger.info("priceWayId:" + priceWayId);
                            importFlag = false;
                        }
                        vo.setPriceWayId(defdocDetailId);
                    } else {
                        warnType = warnType + "[计价方式获取参照错误]";
                        importFlag = false;
                    }
                }
                if (StringUtils.isBlank(paymentWayId)) {
                    warnType = warnType + "[结算支付方式为空]";
                    importFlag = false;
                } else {
                    if (paymentWayDefdoc.isSuccess() && !CollectionUtils.isEmpty(paymentWayDefdoc.getData())) {
                        Long defdocDetailId = paymentWayDefdoc.getData().stream().filter(a -> paymentWayId.equals(a.getName())).map(DefdocDetailVO::getId).findFirst().orElse(null);
                        String defdocDetailCode = paymentWayDefdoc.getData().stream().filter(a -> paymentWayId.equals(a.getName())).map(DefdocDetailVO::getCode).findFirst().orElse(null);
                        if (defdocDetailId == null) {
                            warnType = warnType + "[结算支付方式获取对应参照错误]";
                            logger.info("paymentWayId:" + paymentWayId);
                            importFlag = false;
                        }
                        vo.setPaymentWayId(defdocDetailId);
                    } else {
                        warnType = warnType + "[结算支付方式获取参照错误]";
                        importFlag = false;
                    }
                }
                if (StringUtils.isBlank(purchaseObjectId)) {
                    warnType = warnType + "[采购对象为空]";
                    importFlag = false;
                } else {
                    if (purchaseObjectDefdoc.isSuccess() && !CollectionUtils.isEmpty(purchaseObjectDefdoc.getData())) {
                        Long defdocDetailId = purchaseObjectDefdoc.getData().stream().filter(a -> purchaseObjectId.equals(a.getName())).map(DefdocDetailVO::getId).findFirst().orElse(null);
                        String defdocDetailCode = purchaseObjectDefdoc.getData().stream().filter(a -> purchaseObjectId.equals(a.getName())).map(DefdocDetailVO::getCode).findFirst().orElse(null);
                        if (defdocDetailId == null) {
                            warnType = warnType + "[采购对象获取对应参照错误]";
                            logger.info("purchaseObjectId:" + purchaseObjectId);
                            importFlag = false;
                        }
                        vo.setPurchaseObjectId(defdocDetailId);
                    } else {
                        warnType = warnType + "[采购对象获取参照错误]";
                        importFlag = false;
                    }
                }
                if (StringUtils.isBlank(mainEconomicResponsibilityId)) {
                    warnType = warnType + "[经济责任主体为空]";
                    importFlag = false;
                } else {
                    if (mainEconomicResponsibilityDefdoc.isSuccess() && !CollectionUtils.isEmpty(mainEconomicResponsibilityDefdoc.getData())) {
                        Long defdocDetailId = mainEconomicResponsibilityDefdoc.getData().stream().filter(a -> mainEconomicResponsibilityId.equals(a.getName())).map(DefdocDetailVO::getId).findFirst().orElse(null);
                        String defdocDetailCode = mainEconomicResponsibilityDefdoc.getData().stream().filter(a -> mainEconomicResponsibilityId.equals(a.getName())).map(DefdocDetailVO::getCode).findFirst().orElse(null);
                        if (defdocDetailId == null) {
                            warnType = warnType + "[经济责任主体获取对应参照错误]";
                            logger.info("mainEconomicResponsibilityId:" + mainEconomicResponsibilityId);
                            importFlag = false;
                        }
                        vo.setMainEconomicResponsibilityId(defdocDetailId);
                    } else {
                        warnType = warnType + "[经济责任主体获取参照错误]";
                        importFlag = false;
                    }
                }
                // Optional dates must follow yyyy/MM/dd; a parse failure adds a warning and leaves
                // the date unset.
                if (StringUtils.isEmpty(predictStartDate)) {
                    vo.setPredictStartDate(null);
                } else {
                    try {
                        Date date = null;
                        date = DateFormatUtil.parseDate("yyyy/MM/dd", predictStartDate);
                        vo.setPredictStartDate(date);
                    } catch (ParseException e) {
                        warnType = warnType + "[预计开工时间格式错误]";
                        importFlag = false;
                    }
                }
                if (StringUtils.isEmpty(predictEndDate)) {
                    vo.setPredictEndDate(null);
                } else {
                    try {
                        Date date = null;
                        date = DateFormatUtil.parseDate("yyyy/MM/dd", predictEndDate);
                        vo.setPredictEndDate(date);
                    } catch (ParseException e) {
                        warnType = warnType + "[预计竣工时间格式错误]";
                        importFlag = false;
                    }
                }
                if (StringUtils.isEmpty(biddingDate)) {
                    vo.setBiddingDate(null);
                } else {
                    try {
                        Date date = null;
                        date = DateFormatUtil.parseDate("yyyy/MM/dd", biddingDate);
                        vo.setBiddingDate(date);
                    } catch (ParseException e) {
                        warnType = warnType + "[招标时间格式错误]";
                        importFlag = false;
                    }
                }
                // The supplier qualification column is required; the remaining text columns are
                // optional.
                if (StringUtils.isEmpty(supplierQualificationRequirement)) {
                    vo.setSupplierQualificationRequirement(null);
                    warnType = warnType + "[供方资质要求为空]";
                    importFlag = false;
                } else {
                    vo.setSupplierQualificationRequirement(supplierQualificationRequirement);
                }
                if (StringUtils.isEmpty(demandAndKeyPoint)) {
                    vo.setDemandAndKeyPoint(null);
                } else {
                    vo.setDemandAndKeyPoint(demandAndKeyPoint);
                }
                if (StringUtils.isEmpty(status)) {
                    vo.setStatus(null);
                } else {
                    vo.setStatus(status);
                }
                if (StringUtils.isEmpty(memo)) {
                    vo.setMemo(null);
                } else {
                    vo.setMemo(memo);
                }

                // importFlag is set false exactly where a warning is appended, so the row's flag
                // and its warnType agree; routing below uses warnType.
                vo.setImportFlag(importFlag);
                vo.setWarnType(warnType);
                importFlag = true;
                // Rows go to errorList carrying their warnType text; their codes and ids were
                // still registered for later parent lookups.
                if (StringUtils.isBlank(warnType)) {
                    successList.add(vo);
                } else {
                    errorList.add(vo);
                }
            }
            if (CollectionUtils.isNotEmpty(successList)) {
                // Sheet rows keyed by detailCode; with duplicate codes the last sheet row wins in
                // this map, yet all of them stay in successList. Client rows whose code appears in
                // the sheet are dropped in favour of the sheet rows.
                Map<String, PlanDetailChangeVO> detailCodeDataMap = successList.stream().collect(Collectors.toMap(PlanDetailChangeVO::getDetailCode, Function.identity(), (key1, key2) -> (key2)));
                List<PlanDetailChangeVO> detailNoRepeatList = new LinkedList<>();
                for (PlanDetailChangeVO contractDetailVO : planDetailNoDelList) {
                    if (!detailCodeDataMap.containsKey(contractDetailVO.getDetailCode())) {
                        detailNoRepeatList.add(contractDetailVO);
                    }
                }
                // successNum counts clean sheet rows only, taken before client rows are added.
                successNum = successList.size();
                successList.addAll(detailNoRepeatList);
                // 构建树
                List<PlanDetailChangeVO> subVOS = TreeNodeBUtil.buildTree(successList);
                UpSumUtil<PlanDetailChangeVO> drawSubVOUpSumUtil = new UpSumUtil<>();
                drawSubVOUpSumUtil.creatCode(subVOS, null);
                // 汇总
                drawSubVOUpSumUtil.upSum(subVOS, "planNum");
                drawSubVOUpSumUtil.upSum(subVOS, "planTaxMny");
                successList.clear();
                successList = subVOS;
            }
        }
        // When no sheet row is clean, successList is empty, client rows are not echoed back and
        // successNum is 0.
        JSONObject json = new JSONObject();
        json.put("successList", successList);
        // The response itself succeeds here; problems are reported per row through errorList and
        // errorNum, apart from the file-format and row-count cases handled above.
        json.put("errorList", errorList);
        json.put("successNum", successNum);
        json.put("errorNum", errorList.size());
        return CommonResponse.success(json);
    }


    /**
     * Rebuilds parentId from the client-side tid and tpid keys in two passes. The first gives each
     * non-deleted row an id if it lacks one, maps its tid to that id and clears parentId; the
     * second sets parentId from the map via tpid. Because the map is complete before the second
     * pass, a child listed before its parent still resolves: child (tpid "a") then parent (tid
     * "a", id 9) ends with parentId 9. Rows marked "del" are left unchanged, and a tpid absent
     * from the map gives a null parentId.
     */
    private void resetVOPid(List<PlanDetailChangeVO> detailList) {
        if (CollectionUtils.isNotEmpty(detailList)) {
            Map<String, Long> idMap = new HashMap<>();
            for (PlanDetailChangeVO cdEntity: detailList) {
                if ("del".equals(cdEntity.getRowState()))
                    continue;
                if (cdEntity.getId() == null) {
                    cdEntity.setId(IdWorker.getId());
                }
                idMap.put(cdEntity.getTid(), cdEntity.getId());
                cdEntity.setParentId(null);
            }
            for (PlanDetailChangeVO cdEntity: detailList) {
                if ("del".equals(cdEntity.getRowState()) || StringUtils.isEmpty(cdEntity.getTpid()))
                    continue;
                cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
            }
        }
    }
}
