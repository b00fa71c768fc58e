/*
 * Manages equipment rental total plans: saving a plan with its child rows, deleting plans, and
 * sending each plan's amounts to the target-cost execution API. insertOrUpdate is the save entry
 * point. With isControl false it may generate a bill code, rejects a second plan for the same
 * project, and calls saveOrUpdates. saveOrUpdates checks code uniqueness, writes the header,
 * re-parents and writes the children, then pushes the result of targetCost. With isControl true
 * nothing is stored; the unsaved VO gets generated ids and feeds the cost check in targetCostCtrl.
 * Every remote call that fails ends in a BusinessException.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeTotalPlanEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeTotalPlanSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanHistoryEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanHistorySubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentTotalPlanMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentChangeTotalPlanService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentTotalPlanHistoryService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentTotalPlanService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentTotalPlanSubService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentChangeTotalPlanSubVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentTotalPlanSubVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentTotalPlanVO;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("rentTotalPlanService")
public class RentTotalPlanServiceImpl extends BaseServiceImpl<RentTotalPlanMapper, RentTotalPlanEntity> implements IRentTotalPlanService {

    @Autowired
    private IRentTotalPlanSubService rentTotalPlanSubService;
    @Autowired
    private IRentTotalPlanHistoryService rentTotalPlanHistoryService;

    @Autowired
    private RentTotalPlanMapper rentTotalPlanMapper;
    @Autowired
    private IShareMaterialApi materialApi;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Change-order service used by test, syncCost and queryChangeCompare to load change records
     * and build their execution data.
     */
    @Autowired
    private IRentChangeTotalPlanService changeService;
    /**
     * A second injected IRentTotalPlanService; test() routes its reads and writes through it
     * rather than through this.
     */
    @Autowired
    private IRentTotalPlanService planService;

    /**
     * Fallback host for the link URL in targetCost, used when the front-end host below is not set.
     */
    @Value("${common.env.base-host}")
    private String baseHost;
    /**
     * With no refer.base-host property, Spring's default here is the four-letter string "null",
     * not a null reference, so targetCost tests for that literal.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    @Autowired
    private IExecutionApi executionApi;

    /**
     * Rule key passed to billCodeApi when a new plan needs a generated code.
     */
    private final static String BILL_CODE = "RENT_TOTAL_PLAN";

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Injected IRentTotalPlanService that insertOrUpdate, queryDetail, syncCost and
     * viewTargetCostCtrlInfo call instead of this.
     */
    @Autowired
    private IRentTotalPlanService service;

    /**
     * Fixed bill type written into the header of every execution record that targetCost builds.
     */
    private final static String BILL_TYPE = "BT220214000000002";

    /**
     * isControl true is a dry run: no code generation, no save and no tree building, but the
     * one-plan-per-project check still runs so the cost check sees the same rejection a real save
     * would.
     */
    @Override
    public RentTotalPlanVO insertOrUpdate(RentTotalPlanVO saveOrUpdateVO, Boolean isControl) {
        RentTotalPlanEntity entity = BeanMapper.map(saveOrUpdateVO, RentTotalPlanEntity.class);
        if (!isControl) {
            // A code is generated only for a new record (id null or 0) that arrived without one; a
            // code supplied by the caller is kept and checked later by saveOrUpdates.
            if ((entity.getId() == null || entity.getId() == 0) && saveOrUpdateVO.getCode() == null) {
                // 获得编码规则
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                entity.setCode(billCode.getData());
            }
        }

        // Looks for the project's existing plan and compares only the first match. Example:
        // project P already has plan id 5. Saving a new plan (id null) compares 5 with null and
        // throws; updating plan 5 passes.
        QueryParam param = new QueryParam();
        param.getParams().put("projectId", new Parameter("eq", entity.getProjectId()));
        List<RentTotalPlanEntity> list = service.queryList(param);
        if (ListUtil.isNotEmpty(list)) {
            if (list.get(0).getId() != null && !list.get(0).getId().equals(entity.getId())) {
                throw new BusinessException("项目【" + entity.getProjectName() + "】该项目已存在计划！");
            }
        }
        if (!isControl) {
            service.saveOrUpdates(entity);
        }
        RentTotalPlanVO vo = BeanMapper.map(entity, RentTotalPlanVO.class);
        if (!isControl) {
            // The stored sub list is flat; buildTree nests it into the parent/child shape the
            // caller receives.
            vo.setTotalPlanSubList(TreeNodeBUtil.buildTree(vo.getTotalPlanSubList()));
        }
        // Only in control mode without an id, the header and any sub row without an id get
        // snowflake ids so targetCost can fill sourceId and sourceBillId.
        if (null == vo.getId() && isControl) {
            vo.setId(IdWorker.getId());
            List<RentTotalPlanSubVO> totalPlanSubList = vo.getTotalPlanSubList();
            for (RentTotalPlanSubVO rentTotalPlanSubVO : totalPlanSubList) {
                if (rentTotalPlanSubVO.getId() == null) {
                    rentTotalPlanSubVO.setId(IdWorker.getId());
                }
            }
        }
        return vo;
    }

    /**
     * Every save resets changeStatus to 1. If a push to target cost fails, the unchecked
     * BusinessException undoes the header and child writes, provided the call runs inside the
     * Spring transaction.
     */
    @Override
    @Transactional
    public void saveOrUpdates(RentTotalPlanEntity entity) {

        entity.setChangeStatus(1);
        // A code is a duplicate when a row with it exists and the entity is new or has a different
        // id. Re-saving the same record with its own code passes.
        RentTotalPlanEntity planEntity = this.selectCode(entity.getCode());
        if (planEntity != null) {
            if (entity.getId() == null) {
                throw new BusinessException("计划编码重复:" + entity.getCode());
            } else {
                if (!entity.getId().equals(planEntity.getId())) {
                    throw new BusinessException("计划编码重复:" + entity.getCode());
                }
            }
        }
        this.saveOrUpdate(entity, false);
        // Children are rewritten only when the list is non-empty, so an empty list leaves stored
        // rows untouched.
        if (CollectionUtils.isNotEmpty(entity.getTotalPlanSubList())) {
            saveOrUpdateChild(entity);
        }
        ExecutionVO executionVO = this.targetCost(entity);
        logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本推送失败:" + response.getMsg());
        }
    }


    @Override
    public void delByPlanId(Long pid) {
        rentTotalPlanMapper.delByPlanId(pid);
    }

    /**
     * Applies a change record, fixed by a literal id, onto its total plan. The change's fields are
     * copied over the plan, while the plan's identity, base amount, change links, bill state,
     * create time and version are kept. Old children are deleted, the change's children are
     * inserted under the plan, and the change record is saved last.
     */
    @Override
    public void test() {
        logger.info("--------------总计划变更审批通过，处理业务");
        Long id = 557254573766099013l;
        RentChangeTotalPlanEntity entity = changeService.selectById(id);
        List<RentChangeTotalPlanSubEntity> subEntityList = entity.getTotalPlanSubList();
        //总计划Entity
        RentTotalPlanEntity contractEntity = planService.selectById(entity.getTotalId());
        logger.info("--------------同步原始总计划到记录表");
        logger.info("--------------同步原始总计划清单到记录表");
        List<RentTotalPlanSubEntity> checkList = contractEntity.getTotalPlanSubList();
        if (null != checkList && checkList.size() > 0) {
        }
        RentTotalPlanEntity newEntity = BeanMapper.map(entity, RentTotalPlanEntity.class);
        // Keeps the plan's own id so the save below targets the existing plan row rather than the
        // change record's id.
        newEntity.setId(contractEntity.getId());
        newEntity.setBaseMny(contractEntity.getBaseMny());
        //把总计划中的changingMny字段置空
        newEntity.setChangingMny(null);
        newEntity.setChangeStatus(3);
        newEntity.setChangeCode(contractEntity.getChangeCode());
        newEntity.setChangeId(contractEntity.getChangeId());
        newEntity.setBillState(contractEntity.getBillState());
        newEntity.setCreateTime(contractEntity.getCreateTime());
        newEntity.setVersion(contractEntity.getVersion());
        //合同清单去掉然后再补充保存
        newEntity.setTotalPlanSubList(null);
        logger.info("--------------变更总计划回写到原始总计划");
        planService.saveOrUpdate(newEntity);
        logger.info("--------------变更总计划清单回写到原始总计划清单");
        // 先删除再新增
        planService.delByPlanId(contractEntity.getId());
        //在删除合同明细重新添加清单
        if (CollectionUtils.isNotEmpty(subEntityList)) {

            List<RentTotalPlanSubEntity> detailEntitys = BeanMapper.mapList(subEntityList, RentTotalPlanSubEntity.class);

            for (RentTotalPlanSubEntity detailEntity : detailEntitys) {
                // Each copied row is re-pointed at the original plan through pid, since it came
                // from the change record.
                detailEntity.setPid(entity.getTotalId());
            }
            rentTotalPlanSubService.saveOrUpdateBatch(detailEntitys, detailEntitys.size(), false);
        }
        logger.info("--------------处理总计划变更单");
        changeService.saveOrUpdate(entity, false);
        logger.info("--------------处理变更附件");
    }

    /**
     * Builds execution data for every plan from freshly loaded rows and keeps only the header
     * part. All headers are sent in one aggDel call. A failed call throws before any row is
     * removed, so local deletion happens only after target cost accepts the removal. An empty list
     * skips the remote call.
     */
    @Override
    public void delete(List<RentTotalPlanVO> vos) {
        if (CollectionUtils.isNotEmpty(vos)) {
            List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
            for (RentTotalPlanVO rentTotalPlanVO : vos) {
                RentTotalPlanEntity rentTotalPlanEntity = super.selectById(rentTotalPlanVO.getId());
                ExecutionVO executionVO = this.targetCost(rentTotalPlanEntity);
                totalExecutionVOList.add(executionVO.getTotalVO());
            }
            logger.info("目标成本删除数据" + JSON.toJSONString(totalExecutionVOList));
            CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败" + response.getMsg());
            }
        }
        super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
    }

    /**
     * parentId 999 marks a top-level row; each such row's id is recorded under its docCategoryId.
     * Every other row gets as parent the top-level row of the same category, or the project id if
     * none exists. Example: top row id 10 with category 7 makes a category-7 row's parent 10,
     * while a category-8 row with no top row gets the project id. If two top rows share a
     * category, the later one wins. Every row's tid is set to its own id.
     */
    @Transactional
    public void saveOrUpdateChild(RentTotalPlanEntity entity) {
        List<RentTotalPlanSubEntity> listbs = entity.getTotalPlanSubList();
        Map<Long, Long> idMap = new HashMap<>();
        for (RentTotalPlanSubEntity cdEntity : listbs) {
            if (cdEntity.getParentId() == 999) {
                idMap.put(cdEntity.getDocCategoryId(), cdEntity.getId());
            }
        }
        for (RentTotalPlanSubEntity cdEntity : listbs) {
            if (!cdEntity.getParentId().equals(999l)) {
                Long parentId = idMap.get(cdEntity.getDocCategoryId());
                cdEntity.setParentId(parentId != null ? parentId : entity.getProjectId());
                cdEntity.setTid(cdEntity.getId());
            } else {
                cdEntity.setTid(cdEntity.getId());
            }
        }
        rentTotalPlanSubService.saveOrUpdateBatch(listbs, listbs.size(), false);
    }

    /**
     * Returns the first row with this code whose dr column is "0", or null when there is none.
     * saveOrUpdates treats a non-null result as a possible duplicate.
     */
    public RentTotalPlanEntity selectCode(String code) {
        QueryWrapper<RentTotalPlanEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("code", code);
        queryWrapper.eq("dr", "0");
        List<RentTotalPlanEntity> list = rentTotalPlanMapper.selectList(queryWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Maps a plan to one header and one detail per sub row. Both money and tax money are sums of
     * temporaryAmount, so they are always equal; rows of 100 and 250.5 give 350.5 for both. An
     * empty sub list gives zero totals and no details.
     */
    @Override
    public ExecutionVO targetCost(RentTotalPlanEntity entity) {
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        totalVO.setSourceId(entity.getId());
        totalVO.setTenantId(entity.getTenantId());
        totalVO.setBillCode(entity.getCode());
        totalVO.setBillType(BILL_TYPE);
        totalVO.setBussinessType(BussinessTypeEnum.设备总计划.getCode());
        totalVO.setBillCategory(BillCategoryEnum.计划.getCode());
        totalVO.setProjectId(entity.getProjectId());
        totalVO.setOrgId(entity.getOrgId());
        String frontendBaseHost = "";
        // Uses the front-end host unless it is blank or the literal "null". With the property
        // unset, the link becomes baseHost + "ejc-proequipment-frontend/#/totalPlan/card?id=" +
        // id.
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = baseHost;
        }
        totalVO.setLinkUrl(frontendBaseHost + "ejc-proequipment-frontend/#/totalPlan/card?id=" + entity.getId());
        totalVO.setBillDate(entity.getOrganizationDate().toString());
        BigDecimal checkMoney = BigDecimal.ZERO;
        BigDecimal checkTaxMoney = BigDecimal.ZERO;
        for (RentTotalPlanSubEntity rentTotalPlanSubEntity : entity.getTotalPlanSubList()) {
            checkMoney = checkMoney.add(rentTotalPlanSubEntity.getTemporaryAmount());
            checkTaxMoney = checkTaxMoney.add(rentTotalPlanSubEntity.getTemporaryAmount());
            DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
            detailExecutionVO.setSourceId(rentTotalPlanSubEntity.getId());
            detailExecutionVO.setSourceBillId(entity.getId());
            detailExecutionVO.setCategoryId(rentTotalPlanSubEntity.getEquipmentTypeId());
            detailExecutionVO.setCategoryName(rentTotalPlanSubEntity.getEquipmentTypeName());
            detailExecutionVO.setCode(rentTotalPlanSubEntity.getEquipmentCode());
            detailExecutionVO.setCategoryContainFlag(false);
            // A row without an equipment id is sent as a category entry whose document id is the
            // equipment type id; otherwise the equipment id is the document id.
            if (rentTotalPlanSubEntity.getEquipmentId() == null) {
                detailExecutionVO.setCategoryFlag(true);
                detailExecutionVO.setDocId(rentTotalPlanSubEntity.getEquipmentTypeId());
            } else {
                detailExecutionVO.setCategoryFlag(false);
                detailExecutionVO.setDocId(rentTotalPlanSubEntity.getEquipmentId());
            }
            detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
            detailExecutionVO.setName(rentTotalPlanSubEntity.getEquipmentName());
            detailExecutionVO.setUnitName(rentTotalPlanSubEntity.getMeteringUnit());
            detailExecutionVO.setSpec(rentTotalPlanSubEntity.getSpecs());
            detailExecutionVO.setNum(rentTotalPlanSubEntity.getPlanTotal());
            detailExecutionVO.setMoney(rentTotalPlanSubEntity.getTemporaryAmount());
            detailExecutionVO.setTaxMoney(rentTotalPlanSubEntity.getTemporaryAmount());
            detailList.add(detailExecutionVO);
        }
        totalVO.setMoney(checkMoney);
        totalVO.setTaxMoney(checkTaxMoney);
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * Checks an unsaved plan against target cost. It runs insertOrUpdate in control mode, so a
     * duplicate project plan still throws, and nothing is written or pushed. A failed call or an
     * empty payload throws, so callers always get non-null data.
     */
    @Override
    public ParamsCheckVO targetCostCtrl(RentTotalPlanVO totalPlanVO) {
        RentTotalPlanVO contractVO = this.insertOrUpdate(totalPlanVO, true);
        ExecutionVO executionVO = this.targetCost(BeanMapper.map(contractVO, RentTotalPlanEntity.class));
        logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
        logger.error("ss" + JSONObject.toJSONString(executionVO));
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if (!response.isSuccess() || response.getData() == null) {
            throw new BusinessException("目标成本校验失败:" + response.getMsg());
        }
        ParamsCheckVO data = response.getData();
        // 若数据源为空，则比对数据有为空的情况，设置数据值为none
        if (CollectionUtils.isEmpty(data.getDataSource())) {
            data.setWarnType("none");
        }
        return data;
    }

    /**
     * Same check as targetCostCtrl but for a stored plan. The entity-to-VO-to-entity round trip
     * only reshapes the loaded row for targetCost.
     */
    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        RentTotalPlanVO contractVO = BeanMapper.map(service.selectById(id), RentTotalPlanVO.class);
        ExecutionVO executionVO = this.targetCost(BeanMapper.map(contractVO, RentTotalPlanEntity.class));
        logger.error("ss" + JSONObject.toJSONString(executionVO));
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if (!response.isSuccess() || response.getData() == null) {
            throw new BusinessException("目标成本校验失败:" + response.getMsg());
        }
        ParamsCheckVO data = response.getData();
        // 若数据源为空，则比对数据有为空的情况，设置数据值为none
        if (CollectionUtils.isEmpty(data.getDataSource())) {
            data.setWarnType("none");
        }
        return data;
    }

    @Override
    public RentTotalPlanVO queryDetail(Long id) {
        RentTotalPlanEntity entity = service.selectById(id);
        RentTotalPlanVO vo = BeanMapper.map(entity, RentTotalPlanVO.class);
        // The tree is built only when the stored plan has sub rows; otherwise the mapped list is
        // returned as is.
        if (CollectionUtils.isNotEmpty(entity.getTotalPlanSubList())) {
            vo.setTotalPlanSubList(TreeNodeBUtil.buildTree(vo.getTotalPlanSubList()));
        }
        return vo;
    }

    /**
     * Re-pushes cost data for a plan. If change records exist, the newest by create_time is
     * reloaded by id and its own targetCost builds the data; otherwise the plan itself is loaded
     * and used. Either way the result goes through aggPush, and a failure throws.
     */
    @Override
    public void syncCost(Long id) {
        QueryWrapper<RentChangeTotalPlanEntity> rentPlanChangeQueryWrapper = new QueryWrapper<>();
        rentPlanChangeQueryWrapper.eq("total_id", id).orderByDesc("create_time");
        List<RentChangeTotalPlanEntity> changeEntityList = changeService.list(rentPlanChangeQueryWrapper);
        ExecutionVO executionVO = new ExecutionVO();
        if (changeEntityList.size() > 0) {
            RentChangeTotalPlanEntity rentChangeTotalPlanEntity = changeService.selectById(changeEntityList.get(0).getId());
            executionVO = changeService.targetCost(rentChangeTotalPlanEntity, null);
        } else {
            RentTotalPlanEntity rentTotalPlanEntity = service.selectById(id);
            executionVO = service.targetCost(rentTotalPlanEntity);
        }
        logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本推送失败:" + response.getMsg());
        }
    }

    /**
     * Adds history values to each change row for side-by-side display. The history record is found
     * by change id and reloaded by id to get its sub rows. These are keyed by totalBid, and
     * Collectors.toMap throws on a repeated totalBid. Each change row looks up its subDetailId
     * there, and rows without a match keep empty bc fields. The rows are returned as a tree.
     */
    @Override
    public List<RentChangeTotalPlanSubVO> queryChangeCompare(Long id) {
        RentChangeTotalPlanEntity rentChangeTotalPlanEntity = changeService.selectById(id);
        List<RentChangeTotalPlanSubEntity> totalPlanSubList = rentChangeTotalPlanEntity.getTotalPlanSubList();
        List<RentChangeTotalPlanSubVO> rentChangeTotalPlanSubVOS = BeanMapper.mapList(totalPlanSubList, RentChangeTotalPlanSubVO.class);

        // 根据变更id查询出设备总计划历史
        LambdaQueryWrapper<RentTotalPlanHistoryEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(RentTotalPlanHistoryEntity::getChangeId, id);
        RentTotalPlanHistoryEntity rentTotalPlanHistory = rentTotalPlanHistoryService.getOne(lambda);
        RentTotalPlanHistoryEntity rentTotalPlanHistoryEntity = rentTotalPlanHistoryService.selectById(rentTotalPlanHistory.getId());
        List<RentTotalPlanHistorySubEntity> rentTotalPlanHistorySubList = rentTotalPlanHistoryEntity.getRentTotalPlanHistorySubList();
        Map<Long, RentTotalPlanHistorySubEntity> hisMap = rentTotalPlanHistorySubList.stream().collect(Collectors.toMap(RentTotalPlanHistorySubEntity::getTotalBid, Function.identity()));

        for (RentChangeTotalPlanSubVO rentChangeTotalPlanSubVO : rentChangeTotalPlanSubVOS) {
            RentTotalPlanHistorySubEntity rentTotalPlanHistorySubEntity = hisMap.get(rentChangeTotalPlanSubVO.getSubDetailId());
            if (rentTotalPlanHistorySubEntity != null) {
                rentChangeTotalPlanSubVO.setBcPlanTotal(rentTotalPlanHistorySubEntity.getPlanTotal());
                rentChangeTotalPlanSubVO.setBcTemporaryAmount(rentTotalPlanHistorySubEntity.getTemporaryAmount());
            }
        }
        return TreeNodeBUtil.buildTree(rentChangeTotalPlanSubVOS);
    }

}
