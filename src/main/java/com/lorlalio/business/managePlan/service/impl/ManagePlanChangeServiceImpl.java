/*
 * Manages change orders for management-cost master plans. Saving a change marks its source plan as
 * being changed, and deleting changes resets each plan's change state from its history count.
 * Query methods build change history records and detail trees. Two converters turn a change and
 * its detail lines into an ExecutionVO header plus details for target-cost execution, looking up
 * each line's category through the share API. getLastExecutionVO and getDetailsByProjectId take
 * the newest change of a plan by create time and fall back to the plan itself when none exists.
 * targetCost and getLastExecutionVO can call each other; the inner call passes lastSourceId false,
 * so the recursion stops after one level.
 */
package com.lorlalio.business.managePlan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.managePlan.bean.ManagePlanChangeEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanChangeHisEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanDetailChangeEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanEntity;
import com.lorlalio.business.managePlan.mapper.ManagePlanChangeHisMapper;
import com.lorlalio.business.managePlan.mapper.ManagePlanChangeMapper;
import com.lorlalio.business.managePlan.mapper.ManagePlanDetailChangeMapper;
import com.lorlalio.business.managePlan.service.IManagePlanChangeService;
import com.lorlalio.business.managePlan.service.IManagePlanDetailChangeService;
import com.lorlalio.business.managePlan.service.IManagePlanService;
import com.lorlalio.business.managePlan.vo.ManagePlanChangeHisVO;
import com.lorlalio.business.managePlan.vo.ManagePlanChangeVO;
import com.lorlalio.business.managePlan.vo.ManagePlanDetailChangeVO;
import com.lorlalio.business.managePlan.vo.ManagePlanVO;
import com.lorlalio.business.enums.ChangeTypeEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.share.api.IShareManageApi;
import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 总计划-变更service实现类
 */
@Service("managePlanChangeService")
public class ManagePlanChangeServiceImpl extends BaseServiceImpl<ManagePlanChangeMapper, ManagePlanChangeEntity> implements IManagePlanChangeService {
    /**
     * Used only by the two converters, to record the category id of a failed category lookup
     * before they throw.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Plan service used by save and delete to read the source plan and write its change state and
     * change id.
     */
    @Autowired
    private IManagePlanService masterPlanService;

    /**
     * Change header mapper, used directly for the open-change lookup and batch id reads alongside
     * the inherited base methods.
     */
    @Autowired
    private ManagePlanChangeMapper planChangeMapper;

    /**
     * Detail line mapper, used to load a change's stored lines and to ask which source lines are
     * already used by changes.
     */
    @Autowired
    private ManagePlanDetailChangeMapper managePlanDetailChangeMapper;

    /**
     * History mapper, queried only in deleteChangePlan to count history rows per source plan.
     */
    @Autowired
    private ManagePlanChangeHisMapper masterPlanChangeHisMapper;

    /**
     * Detail service that loads a change's lines ordered by tree index in queryDetail.
     */
    @Autowired
    private IManagePlanDetailChangeService masterPlanDetailChangeService;

    /**
     * Share API that resolves each detail line's document category into inner code, category code
     * and name.
     */
    @Autowired
    private IShareManageApi shareLabsubApi;

    /**
     * Second reference to the plan service interface, used by the execution builders to load
     * plans, list them by project and convert plans that have no change.
     */
    @Autowired
    private IManagePlanService planService;


    /**
     * Prefix for every link URL built here; a front-end route is appended with no separator, so
     * the configured value must supply any trailing slash.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * Returns the single change of the source plan whose bill state is still open: uncommitted,
     * approving, rejected or approving-unexamined. It returns null when none exists. selectOne
     * fails when more than one row matches, so callers rely on a plan having at most one open
     * change at a time.
     */
    @Override
    public ManagePlanChangeEntity getUnFinishedChange(Long sourcePlanId) {
        QueryWrapper<ManagePlanChangeEntity> query = new QueryWrapper<>();
        query.eq("source_plan_id", sourcePlanId);
        List<Integer> billStates = new ArrayList<Integer>();
        billStates.add(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());//未提交
        billStates.add(BillStateEnum.APPROVING_HAS_STATE.getBillStateCode());//审批中
        billStates.add(BillStateEnum.UNAPPROVED.getBillStateCode());//已驳回
        billStates.add(BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode());//审批未批
        query.in("bill_state", billStates);
        return planChangeMapper.selectOne(query);
    }

    /**
     * 保存
     *
     * @param saveEntity
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ManagePlanChangeEntity saveOrUpdatePlanChange(ManagePlanChangeEntity saveEntity, Boolean isControl) {

        // Only an explicit FALSE saves anything; TRUE or null returns the entity untouched without
        // writing to the database.
        if (Boolean.FALSE.equals(isControl)) {
            if (CollectionUtils.isNotEmpty(saveEntity.getPlanDetailList())) {
            }
            // The change is saved before the plan is touched, because saving assigns the id that
            // the plan then stores as its changeId.
            super.saveOrUpdate(saveEntity, false);
            //总计划状态改为变更中
            ManagePlanEntity planEntity = masterPlanService.selectById(saveEntity.getSourcePlanId());
            // The plan must exist and have a non-null change state, since both are dereferenced
            // here. When the state is already 1, the plan is not rewritten and its changeId is
            // left as it was, so repeated saves of one change cost no extra update.
            if (1 != planEntity.getChangeState()) {
                planEntity.setChangeState(1);
                planEntity.setChangeId(saveEntity.getId());
                masterPlanService.saveOrUpdate(planEntity, false);
            }
        }
        return saveEntity;
    }

    /**
     * 删除之前的变更单据
     *
     * @param changeIds
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteChangePlan(List<Long> changeIds) {
        //1.查询源总计划 修改状态
        List<ManagePlanChangeEntity> changeList = planChangeMapper.selectBatchIds(changeIds);
        // One source plan id per change. Duplicates are harmless because the ids only feed IN
        // clauses.
        List<Long> planIds = changeList.stream().map(ManagePlanChangeEntity::getSourcePlanId).collect(Collectors.toList());
        QueryWrapper<ManagePlanEntity> planQuery = new QueryWrapper<>();
        planQuery.in("id", planIds);
        List<ManagePlanEntity> planList = masterPlanService.list(planQuery);
        //查询总数
        QueryWrapper<ManagePlanChangeHisEntity> query = new QueryWrapper<>();
        // Counts undeleted history rows per source plan in one grouped query. A plan with no
        // history produces no row at all, so it is simply absent from the map built below.
        query.select("ifnull(count(1), 0) as hisNum, source_plan_id as planId");
        query.in("source_plan_id", planIds);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.groupBy("source_plan_id");
        List<Map<String, Object>> queryResult = masterPlanChangeHisMapper.selectMaps(query);
        Map<Long, Integer> hisCountNumMap = new HashMap<>();
        // Columns come back as generic objects, so both are parsed through toString. The keys
        // planId and hisNum must match the aliases in the select above.
        queryResult.stream().forEach(m -> hisCountNumMap.put(Long.valueOf(m.get("planId").toString()), Integer.valueOf(m.get("hisNum").toString())));
        /*修改*/
        for (ManagePlanEntity plan : planList) {
            // Example: a plan with 3 history rows gets state 2 and a plan with none gets 0. Either
            // way the change link is cleared, so the plan no longer points at a change that is
            // about to be removed.
            plan.setChangeState((null != hisCountNumMap.get(plan.getId()) && hisCountNumMap.get(plan.getId()) > 0) ? 2 : 0);
            plan.setChangeId(null);
        }
        // Plans are written back before the changes are removed. Both steps run in this method's
        // transaction, so an exception in either rolls back both.
        masterPlanService.saveOrUpdateBatch(planList, planList.size());
        //2.删除变更单
        super.removeByIds(changeList.stream().map(ManagePlanChangeEntity::getId).collect(Collectors.toList()), false);
    }

    /**
     * 根据id查询总计划变更记录列表
     *
     * @param id
     * @return
     */
    @Override
    public List<ManagePlanChangeHisVO> queryDetailRecord(Long id) {

        // Selects only committed or passed changes of the source plan; uncommitted, approving and
        // rejected changes never appear in the history list.
        LambdaQueryWrapper<ManagePlanChangeEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(ManagePlanChangeEntity::getSourcePlanId, id);
        lambda.in(ManagePlanChangeEntity::getBillState,
                Arrays.asList(BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        // 查询源计划下已提交或审批通过的所有变更单
        List<ManagePlanChangeEntity> entities = super.list(lambda);
        // Each change becomes a history record whose code is the bill code plus a version suffix
        // of at least two digits.
        List<ManagePlanChangeHisVO> recordVOList = BeanMapper.mapList(entities, ManagePlanChangeHisVO.class);
        recordVOList.forEach(recordVO -> {
            // Versions below 10 get a leading zero, so bill code PC001 with version 3 gives
            // PC001-03 and version 12 gives PC001-12. The version is unboxed here, so a null
            // version throws.
            if (recordVO.getChangeVersion() < 10) {
                recordVO.setHistoryCode(recordVO.getBillCode() + "-0" + recordVO.getChangeVersion());
            } else {
                recordVO.setHistoryCode(recordVO.getBillCode() + "-" + recordVO.getChangeVersion());
            }
        });
        return recordVOList;
    }

    @Override
    public ManagePlanChangeVO queryDetail(Long id, boolean detailHasChildren) {
        // Loads the change header and maps it to the VO that carries the detail list built below.
        ManagePlanChangeEntity managePlanChangeEntity = super.selectById(id);
        ManagePlanChangeVO masterPlanChangeVO = BeanMapper.map(managePlanChangeEntity, ManagePlanChangeVO.class);

        // Detail lines are matched on planId equal to the change id, so a line belongs to its
        // change header through planId. They are ordered by treeIndex ascending, and that order is
        // kept in the flat result.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("planId", new Parameter("eq", id));
        queryParam.getOrderMap().put("treeIndex", "asc");
        List<ManagePlanDetailChangeEntity> masterPlanDetailChangeEntities = masterPlanDetailChangeService.queryList(queryParam, false);
        List<ManagePlanDetailChangeEntity> detailEntityList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(masterPlanDetailChangeEntities)) {
            masterPlanDetailChangeEntities.forEach(entity -> {
                // Lines with the stop change type are dropped, while lines with no change type are
                // kept.
                if (null != entity.getChangeType() && ChangeTypeEnum.中止.getCode() == entity.getChangeType()) {
                    // 不处理已中止的清单
                } else {
                    detailEntityList.add(entity);
                }
            });
        }
        if (CollectionUtils.isNotEmpty(detailEntityList)) {
            for (ManagePlanDetailChangeEntity cdEntity : detailEntityList) {
                // tid and tpid are the string ids used for tree building. A null or non-positive
                // parent id becomes an empty tpid, which makes the line a root.
                cdEntity.setTid(cdEntity.getId().toString());
                cdEntity.setTpid(null != cdEntity.getParentId() && cdEntity.getParentId() > 0 ? cdEntity.getParentId().toString() : "");
            }
            List<ManagePlanDetailChangeVO> resultMapList = BeanMapper.mapList(detailEntityList, ManagePlanDetailChangeVO.class);
            // 获取源总计划下已被变更使用的清单列表
            List<ManagePlanDetailChangeVO> usefulDetailList = this.selectUsefulByIds(resultMapList.stream().map(ManagePlanDetailChangeVO::getTargetId).collect(Collectors.toList()));
            // Keyed by source line id and filled from the lines the mapper reports as used by
            // changes; only the presence of a key is checked below.
            LinkedHashMap<Long, Integer> usefulDetailMap = new LinkedHashMap<>();
            if (CollectionUtils.isNotEmpty(usefulDetailList)) {
                for (ManagePlanDetailChangeVO c : usefulDetailList) {
                    usefulDetailMap.put(c.getId(), c.getUseNum());
                }
            }
            // 针对每个清单设置是否被使用标识
            for (ManagePlanDetailChangeVO c : resultMapList) {
                // Lines point to their source line through targetId, so the lookup uses targetId
                // rather than the line's own id. A used line gets use count 1 and row state edit;
                // any other line gets a null use count and keeps its row state.
                if (null != usefulDetailMap.get(c.getTargetId())) {
                    c.setUseNum(1);
                    c.setRowState("edit");
                } else {
                    c.setUseNum(null);
                }
            }
            // With detailHasChildren the flat list is nested into a tree through tid and tpid;
            // otherwise it is returned flat.
            if (detailHasChildren) {
                masterPlanChangeVO.setPlanDetailList(TreeNodeBUtil.buildTree(resultMapList));
            } else {
                masterPlanChangeVO.setPlanDetailList(resultMapList);
            }
        } else {
            // No remaining lines: the empty list is mapped, so planDetailList is an empty list
            // rather than null.
            masterPlanChangeVO.setPlanDetailList(BeanMapper.mapList(detailEntityList, ManagePlanDetailChangeVO.class));
        }
        return masterPlanChangeVO;
    }

    /**
     * Delegates to the mapper. The ids passed in are source line ids, and each returned VO is read
     * for its id and useNum.
     */
    @Override
    public List<ManagePlanDetailChangeVO> selectUsefulByIds(List<Long> planIdList) {
        return managePlanDetailChangeMapper.selectUsefulByIds(planIdList);
    }

    /**
     * @param planChangeVO
     * @param linkUrl
     * @param subType
     * @param billTypeCode
     * @return com.lorlalio.business.targetcost.vo.ExecutionVO
     * @description 转目标成本执行
     */
    @Override
    public ExecutionVO targetCost(ManagePlanChangeVO planChangeVO, String linkUrl, Integer subType, String billTypeCode, boolean lastSourceId) {
        // Builds an execution from a change: a header from the change fields and one detail for
        // each remaining leaf line.
        ExecutionVO executionVO = new ExecutionVO();
        // Formats header and detail dates as yyyy-MM-dd HH:mm:ss. The formatter is local to the
        // call, so concurrent calls on this singleton service never share it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //执行单头
        TotalExecutionVO totalVO = new TotalExecutionVO();
        //执行单明细
        List<DetailExecutionVO> detailList = new ArrayList<>();
        // The header source is the change id, which is null for a change that has not been saved.
        totalVO.setSourceId(planChangeVO.getId());   //源单据id
        totalVO.setTenantId(planChangeVO.getTenantId());
        totalVO.setBillCode(planChangeVO.getBillCode());
        totalVO.setOrgId(planChangeVO.getOrgId());
        // The bill type set here is replaced further down by the fixed management-cost master-plan
        // type, so the header always ends up with that type.
        totalVO.setBillType(billTypeCode);
        // When requested, the header is linked to the previous execution. For an unsaved change,
        // or an id with no stored record, that execution comes from getLastExecutionVO, built from
        // the latest stored change or else the plan. A change already stored gets no last source
        // id.
        if (lastSourceId) {
            if (null == planChangeVO.getId()) {
                totalVO.setLastSourceId(this.getLastExecutionVO(planChangeVO.getSourcePlanId()).getTotalVO().getSourceId());
            } else {
                ManagePlanChangeEntity change = this.selectById(planChangeVO.getId());
                if (null == change) {
                    totalVO.setLastSourceId(this.getLastExecutionVO(planChangeVO.getSourcePlanId()).getTotalVO().getSourceId());
                }
            }
        }
        totalVO.setBillCategory(BillCategoryEnum.计划.getCode());
        totalVO.setProjectId(planChangeVO.getProjectId());
        totalVO.setOrgId(planChangeVO.getOrgId());
        totalVO.setMoney(planChangeVO.getTotalPlanMny());
        totalVO.setTaxMoney(planChangeVO.getTotalPlanTaxMny());
        totalVO.setBillType(ProsubBillTypeEnum.管理费用总计划.getBillTypeCode());
        totalVO.setBussinessType(BussinessTypeEnum.管理费用总计划.getCode());
        totalVO.setBillCategory(BillCategoryEnum.计划.getCode());
        totalVO.setLinkUrl(linkUrl);
        // A null create time leaves billDate unset instead of failing.
        if (null != planChangeVO.getCreateTime()) {
            totalVO.setBillDate(sdf.format(planChangeVO.getCreateTime()));
        }
        totalVO.setMemo(planChangeVO.getChangeReason());
        // A change with no detail list yields a header with an empty detail list.
        if (CollectionUtils.isNotEmpty(planChangeVO.getPlanDetailList())) {
            // Keeps leaf lines that are not marked del and whose change type is null or not 5. The
            // leaf flag is unboxed, so a null leaf flag throws here.
            List<ManagePlanDetailChangeVO> planDetailChangeVOS = planChangeVO.getPlanDetailList().stream().filter(item -> item.getLeafFlag() && !"del".equals(item.getRowState()) && (null == item.getChangeType() || !item.getChangeType().equals(5)))
                    .collect(Collectors.toList());
            // If filtering leaves no line, Assert throws IllegalArgumentException with this
            // message and no execution is returned.
            Assert.notEmpty(planDetailChangeVOS, "清单数据不能为空");
            for (ManagePlanDetailChangeVO planDetailVO : planDetailChangeVOS) {
                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(planDetailVO.getId());
                detailExecutionVO.setSourceBillId(planDetailVO.getPlanId());
                detailExecutionVO.setCategoryId(planDetailVO.getDocCategoryId());
                if (planDetailVO.getDocId() == null) {
                    detailExecutionVO.setCategoryFlag(true);
                } else {
                    detailExecutionVO.setCategoryFlag(false);
                }
                detailExecutionVO.setCode(planDetailVO.getDetailCode());
                detailExecutionVO.setCategoryContainFlag(false);//分类明细是否包含该分类
                detailExecutionVO.setDocType(DocTypeEnum.管理费用档案.getCode());
                //档案分类id
                Long categoryId = planDetailVO.getDocCategoryId();
                // The category id is required, and one remote category lookup is made per line, so
                // a change with n lines makes n calls.
                Assert.notNull(planDetailVO.getDocCategoryId(), "档案分类id不能为空");
                CommonResponse<ManageCategoryVO> res = shareLabsubApi.queryManageByCategoryId(categoryId);
                // A failed response or missing data aborts the whole conversion with a
                // BusinessException after the category id is logged; no partial detail list is
                // returned.
                if (res.isSuccess() && res.getData() != null) {
                    ManageCategoryVO categoryVO = res.getData();
                    if (categoryVO == null) {
                        detailExecutionVO.setCategoryInnerCode(null);
                        detailExecutionVO.setCategoryCode(null);
                    } else {
                        // Category inner code, code and name come from the shared category record
                        // rather than from the line itself.
                        detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                        detailExecutionVO.setCategoryName(categoryVO.getCategoryName());
                    }
                    // Every detail that is added must carry a docId; a missing one stops the
                    // conversion with IllegalArgumentException.
                    Assert.notNull(planDetailVO.getDocId(), "档案id不能为空");
                    detailExecutionVO.setDocId(planDetailVO.getDocId());
                    detailExecutionVO.setCode(planDetailVO.getDetailCode());
                    detailExecutionVO.setName(planDetailVO.getDetailName());
                    // Prices, tax rate, quantity and amounts are copied straight from the line's
                    // plan values, with untaxed and taxed figures side by side.
                    detailExecutionVO.setPrice(planDetailVO.getPlanPrice());  //计划单价
                    detailExecutionVO.setTaxPrice(planDetailVO.getPlanTaxPrice()); //计划含税单价
                    detailExecutionVO.setTaxRate(planDetailVO.getTaxRate()); //税率
                    if (null != planDetailVO.getCreateTime()) {
                        detailExecutionVO.setBillDate(sdf.format(planDetailVO.getCreateTime()));
                    }
                    detailExecutionVO.setMemo(planDetailVO.getMemo());
                    detailExecutionVO.setSpec(planDetailVO.getDetailMeasureRules());
                    detailExecutionVO.setUnitName(planDetailVO.getUnit());
                    detailExecutionVO.setNum(planDetailVO.getPlanNum());  //工程量
                    detailExecutionVO.setMoney(planDetailVO.getPlanMny());
                    detailExecutionVO.setTaxMoney(planDetailVO.getPlanTaxMny());
                    detailList.add(detailExecutionVO);
                } else {
                    logger.error("根据档案分类id查询劳务分包档案分类信息失败,档案分类ID:{}", planDetailVO.getDocCategoryId());
                    throw new BusinessException("根据分类ID查询劳务分包档案分类信息失败!");
                }
            }
        }
        // Details keep the order of the filtered line list.
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    @Override
    public ExecutionVO getLastExecutionVO(Long sourcePlanId) {
        // Takes the newest change of the plan by create time, whatever its bill state.
        QueryWrapper<ManagePlanChangeEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("source_plan_id", sourcePlanId).orderByDesc("create_time");
        List<ManagePlanChangeEntity> list = super.list(wrapper);
        ManagePlanChangeEntity tmp = null;
        String linkUrl = null;
        if (!list.isEmpty()) {
            // The newest change is given its stored lines and converted with lastSourceId false,
            // so this call never recurses back into itself.
            tmp = list.get(0);
            QueryWrapper<ManagePlanDetailChangeEntity> detailWrapper = new QueryWrapper<>();
            detailWrapper.eq("plan_id", tmp.getId());
            tmp.setPlanDetailList(managePlanDetailChangeMapper.selectList(detailWrapper));
            // The link opens the change card for the chosen change id.
            linkUrl = BaseHost + "ejc-prosub-frontend/#/managePlan/changeCard?id=" + tmp.getId();
            return this.targetCost(BeanMapper.map(tmp, ManagePlanChangeVO.class), linkUrl, null, null, false);
        } else {
            // With no change, the plan itself is converted by the plan service and linked to the
            // plan card. A missing plan throws here when its id is read.
            ManagePlanEntity planEntity = planService.selectById(sourcePlanId);
            linkUrl = BaseHost + "ejc-prosub-frontend/#/managePlan/card?id=" + planEntity.getId();
            return planService.targetCost(BeanMapper.map(planEntity, ManagePlanVO.class), linkUrl, null);
        }
    }

    @Override
    public List<ExecutionVO> getDetailsByProjectId(Long projectId) {
        // Returns one execution per plan of the project, in the order queryByProjectId gives the
        // plans. Each comes from the plan's newest change when one exists, else from the plan.
        List<ManagePlanVO> plans = planService.queryByProjectId(projectId);
        List<ExecutionVO> datas = new ArrayList<>();
        // Each plan costs one change query, one detail query when a change exists, and one
        // category lookup per converted line.
        for (ManagePlanVO plan : plans) {
            QueryWrapper<ManagePlanChangeEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("source_plan_id", plan.getId()).orderByDesc("create_time");
            List<ManagePlanChangeEntity> list = super.list(wrapper);
            ManagePlanChangeEntity tmp = null;
            String linkUrl = null;
            if (!list.isEmpty()) {
                tmp = list.get(0);
                QueryWrapper<ManagePlanDetailChangeEntity> detailWrapper = new QueryWrapper<>();
                detailWrapper.eq("plan_id", tmp.getId());
                tmp.setPlanDetailList(managePlanDetailChangeMapper.selectList(detailWrapper));
                linkUrl = BaseHost + "ejc-prosub-frontend/#/managePlan/changeCard?id=" + tmp.getId();
                // Uses the all-lines converter, so parent lines are sent as well as leaves.
                datas.add(this.targetCostWithAllLeafData(BeanMapper.map(tmp, ManagePlanChangeVO.class), linkUrl, null, null, false));
            } else {
                // Reloads the plan entity by id and converts it with the plan service's leaf-aware
                // builder.
                ManagePlanEntity planEntity = planService.selectById(plan.getId());
                linkUrl = BaseHost + "ejc-prosub-frontend/#/managePlan/card?id=" + planEntity.getId();
                datas.add(planService.targetCostWithLeaf(BeanMapper.map(planEntity, ManagePlanVO.class), linkUrl, null));
            }
        }
        return datas;
    }


    /**
     * @param planChangeVO
     * @param linkUrl
     * @param subType
     * @param billTypeCode
     * @return com.lorlalio.business.targetcost.vo.ExecutionVO
     * @description 转目标成本执行 所有叶子数据都传过去
     */
    private ExecutionVO targetCostWithAllLeafData(ManagePlanChangeVO planChangeVO, String linkUrl, Integer subType, String billTypeCode, boolean lastSourceId) {
        // Same conversion as targetCost, except that parent lines are kept and each detail's
        // version field tells leaf lines from parent lines.
        ExecutionVO executionVO = new ExecutionVO();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //执行单头
        TotalExecutionVO totalVO = new TotalExecutionVO();
        //执行单明细
        List<DetailExecutionVO> detailList = new ArrayList<>();
        totalVO.setSourceId(planChangeVO.getId());   //源单据id
        totalVO.setTenantId(planChangeVO.getTenantId());
        totalVO.setBillCode(planChangeVO.getBillCode());
        totalVO.setOrgId(planChangeVO.getOrgId());
        totalVO.setBillType(billTypeCode);
        totalVO.setBillType(ProsubBillTypeEnum.管理费用总计划.getBillTypeCode());
        totalVO.setBussinessType(BussinessTypeEnum.管理费用总计划.getCode());
        totalVO.setBillCategory(BillCategoryEnum.计划.getCode());
        if (lastSourceId) {
            if (null == planChangeVO.getId()) {
                totalVO.setLastSourceId(this.getLastExecutionVO(planChangeVO.getSourcePlanId()).getTotalVO().getSourceId());
            } else {
                ManagePlanChangeEntity change = this.selectById(planChangeVO.getId());
                if (null == change) {
                    totalVO.setLastSourceId(this.getLastExecutionVO(planChangeVO.getSourcePlanId()).getTotalVO().getSourceId());
                }
            }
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
            // Unlike targetCost, the leaf flag is not filtered on; only lines marked del and lines
            // with change type 5 are dropped.
            List<ManagePlanDetailChangeVO> planDetailChangeVOS = planChangeVO.getPlanDetailList().stream().filter(item -> !"del".equals(item.getRowState()) && (null == item.getChangeType() || !item.getChangeType().equals(5)))
                    .collect(Collectors.toList());
            Assert.notEmpty(planDetailChangeVOS, "清单数据不能为空");
            for (ManagePlanDetailChangeVO planDetailVO : planDetailChangeVOS) {
                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(planDetailVO.getId());
                detailExecutionVO.setDocType(DocTypeEnum.管理费用档案.getCode());
                // Version 0 marks a leaf line and 1 a parent line. A null leaf flag throws here on
                // unboxing.
                if (planDetailVO.getLeafFlag()) {
                    detailExecutionVO.setVersion(0);
                } else {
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
                detailExecutionVO.setCategoryContainFlag(false);//分类明细是否包含该分类
                //档案分类id
                Long categoryId = planDetailVO.getDocCategoryId();
                // Parent lines go through the same category lookup and docId check as leaves, so a
                // parent line without a category or docId stops the whole conversion.
                Assert.notNull(planDetailVO.getDocCategoryId(), "档案分类id不能为空");
                CommonResponse<ManageCategoryVO> res = shareLabsubApi.queryManageByCategoryId(categoryId);
                // Any failed lookup ends the conversion with a BusinessException after logging,
                // the same as in targetCost.
                if (res.isSuccess() && res.getData() != null) {
                    ManageCategoryVO categoryVO = res.getData();
                    if (categoryVO == null) {
                        detailExecutionVO.setCategoryInnerCode(null);
                        detailExecutionVO.setCategoryCode(null);
                    } else {
                        detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                        detailExecutionVO.setCategoryName(categoryVO.getCategoryName());
                    }
                    Assert.notNull(planDetailVO.getDocId(), "档案id不能为空");
                    detailExecutionVO.setDocId(planDetailVO.getDocId());
                    detailExecutionVO.setCode(planDetailVO.getDetailCode());
                    detailExecutionVO.setName(planDetailVO.getDetailName());
                    detailExecutionVO.setPrice(planDetailVO.getPlanPrice());  //计划单价
                    detailExecutionVO.setTaxPrice(planDetailVO.getPlanTaxPrice()); //计划含税单价
                    detailExecutionVO.setTaxRate(planDetailVO.getTaxRate()); //税率
                    if (null != planDetailVO.getCreateTime()) {
                        detailExecutionVO.setBillDate(sdf.format(planDetailVO.getCreateTime()));
                    }
                    detailExecutionVO.setMemo(planDetailVO.getMemo());
                    detailExecutionVO.setSpec(planDetailVO.getDetailMeasureRules());
                    detailExecutionVO.setUnitName(planDetailVO.getUnit());
                    detailExecutionVO.setNum(planDetailVO.getPlanNum());  //工程量
                    detailExecutionVO.setMoney(planDetailVO.getPlanMny());
                    detailExecutionVO.setTaxMoney(planDetailVO.getPlanTaxMny());
                    detailList.add(detailExecutionVO);
                } else {
                    logger.error("根据档案分类id查询劳务分包档案分类信息失败,档案分类ID:{}", planDetailVO.getDocCategoryId());
                    throw new BusinessException("根据分类ID查询劳务分包档案分类信息失败!");
                }
            }
        }
        // A change with a missing or empty detail list comes back with an empty detail list under
        // its header.
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }
}
