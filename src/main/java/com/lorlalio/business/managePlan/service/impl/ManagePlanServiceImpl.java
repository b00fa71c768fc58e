/*
 * Serves management cost plans: lookups by bill code or project, saving, reading a plan with its
 * detail lines, and building an ExecutionVO for target cost. The code lookup and the single-plan
 * project lookup both end in queryDetail with false, so details come back as a tree. targetCost
 * and targetCostWithLeaf share execution, which turns the plan into one TotalExecutionVO header
 * and one DetailExecutionVO per kept detail row.
 */
package com.lorlalio.business.managePlan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.managePlan.bean.ManagePlanDetailEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanEntity;
import com.lorlalio.business.managePlan.mapper.ManagePlanMapper;
import com.lorlalio.business.managePlan.service.IManagePlanDetailService;
import com.lorlalio.business.managePlan.service.IManagePlanService;
import com.lorlalio.business.managePlan.vo.ManagePlanContrastVO;
import com.lorlalio.business.managePlan.vo.ManagePlanDetailVO;
import com.lorlalio.business.managePlan.vo.ManagePlanVO;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 管理费用总计划
 */
@Service("managePlanService")
public class ManagePlanServiceImpl extends BaseServiceImpl<ManagePlanMapper, ManagePlanEntity> implements IManagePlanService {

    /**
     * Used directly for the custom queries getContrastInfo and selectUsefulByIds.
     */
    @Autowired
    private ManagePlanMapper managePlanMapper;

    /**
     * Supplies detail rows to queryDetail, and to execution when the plan carries none.
     */
    @Autowired
    private IManagePlanDetailService managePlanDetailService;

    @Override
    public ManagePlanVO queryByCode(String code) {
        ManagePlanEntity entity = super.getOne(new QueryWrapper<ManagePlanEntity>().eq("bill_code", code));
        // No plan with this bill_code gives null; otherwise false makes queryDetail nest the
        // details as a tree.
        return entity == null ? null : queryDetail(entity.getId(), false);
    }

    @Override
    public ManagePlanVO queryByProjectId(Long projectId, Integer type) {
        QueryWrapper<ManagePlanEntity> wrapper = new QueryWrapper<>();
        // Rows come newest first by create_time and only the first is used, so of a plan created
        // yesterday and one created today, today's is returned; no plan gives null.
        wrapper.eq("project_id", projectId).orderByDesc("create_time");
        List<ManagePlanEntity> list = super.list(wrapper);
        return list.isEmpty() ? null : queryDetail(list.get(0).getId(), false);
    }

    @Override
    public List<ManagePlanVO> queryByProjectId(Long projectId) {
        QueryWrapper<ManagePlanEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("project_id", projectId).orderByDesc("create_time");
        // Returns every plan of the project, newest first, without loading detail rows.
        return BeanMapper.mapList(super.list(wrapper), ManagePlanVO.class);
    }

    @Override
    public ManagePlanVO saveOrUpdateMasterPlan(ManagePlanEntity plan, Boolean requireUnique) {
        // The VO is mapped after the save, so values the save writes back onto plan appear in it.
        super.saveOrUpdate(plan, false);
        return BeanMapper.map(plan, ManagePlanVO.class);
    }

    /**
     * 计划及其明细（按 treeIndex）；filterChange 为 false 时明细以树返回
     */
    @Override
    public ManagePlanVO queryDetail(Long id, boolean filterChange) {
        ManagePlanEntity entity = super.selectById(id);
        if (entity == null) {
            return null;
        }
        ManagePlanVO vo = BeanMapper.map(entity, ManagePlanVO.class);
        QueryParam queryParam = new QueryParam();
        // Selects detail rows whose planId is this plan's id, sorted by treeIndex ascending.
        queryParam.getParams().put("planId", new Parameter("eq", id));
        queryParam.getOrderMap().put("treeIndex", "asc");
        List<ManagePlanDetailVO> details = BeanMapper.mapList(managePlanDetailService.queryList(queryParam, false), ManagePlanDetailVO.class);
        for (ManagePlanDetailVO detail : details) {
            // tid is the row id as text, and tpid is the parent id as text, or empty when parentId
            // is null or not positive, such as 0.
            detail.setTid(detail.getId().toString());
            detail.setTpid(detail.getParentId() != null && detail.getParentId() > 0 ? detail.getParentId().toString() : "");
        }
        // true keeps the flat sorted list; false nests it with TreeNodeBUtil.buildTree.
        vo.setPlanDetailList(filterChange ? details : TreeNodeBUtil.buildTree(details));
        return vo;
    }

    @Override
    public List<ManagePlanContrastVO> getContrastInfo(Long newPlanId, Long oldPlanId) {
        return managePlanMapper.getContrastInfo(newPlanId, oldPlanId);
    }

    @Override
    public List<ManagePlanDetailVO> selectUsefulByIds(List<Long> planIdList) {
        return managePlanMapper.selectUsefulByIds(planIdList);
    }

    /**
     * 计划推目标成本：只推末级明细
     */
    @Override
    public ExecutionVO targetCost(ManagePlanVO plan, String linkUrl, Integer costType) {
        return execution(plan, linkUrl, true);
    }

    /**
     * 计划推目标成本：推全部明细
     */
    @Override
    public ExecutionVO targetCostWithLeaf(ManagePlanVO plan, String linkUrl, Integer costType) {
        return execution(plan, linkUrl, false);
    }

    /**
     * Builds the payload for target cost: plan-level totals in TotalExecutionVO and one
     * DetailExecutionVO per kept row. When leafOnly is set, only rows whose leafFlag is TRUE are
     * kept.
     */
    private ExecutionVO execution(ManagePlanVO plan, String linkUrl, boolean leafOnly) {
        // A fresh formatter is made per call, since SimpleDateFormat is not thread-safe and must
        // not be shared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(plan.getId());
        totalVO.setTenantId(plan.getTenantId());
        totalVO.setBillCode(plan.getBillCode());
        totalVO.setOrgId(plan.getOrgId());
        totalVO.setProjectId(plan.getProjectId());
        // Bill type, business type and bill category are fixed codes from enums, the same for
        // every plan.
        totalVO.setBillType(ProsubBillTypeEnum.管理费用总计划.getBillTypeCode());
        totalVO.setBussinessType(BussinessTypeEnum.管理费用总计划.getCode());
        totalVO.setBillCategory(BillCategoryEnum.计划.getCode());
        totalVO.setMoney(plan.getTotalPlanMny());
        totalVO.setTaxMoney(plan.getTotalPlanTaxMny());
        totalVO.setLinkUrl(linkUrl);
        // billDate stays unset when the plan has no createTime.
        if (plan.getCreateTime() != null) {
            totalVO.setBillDate(sdf.format(plan.getCreateTime()));
        }
        totalVO.setMemo(plan.getMemo());
        // Details on the plan are used as given, and only an empty or null list triggers a load by
        // plan_id. Just the list's own elements are mapped, not their nested children.
        List<ManagePlanDetailEntity> rows = CollectionUtils.isNotEmpty(plan.getPlanDetailList())
                ? BeanMapper.mapList(plan.getPlanDetailList(), ManagePlanDetailEntity.class)
                : managePlanDetailService.list(new QueryWrapper<ManagePlanDetailEntity>().eq("plan_id", plan.getId()));
        List<DetailExecutionVO> detailList = new ArrayList<>();
        // Example: rows with leafFlag TRUE, FALSE and null give one detail when leafOnly is true
        // and three when it is false.
        for (ManagePlanDetailEntity row : rows.stream().filter(r -> !leafOnly || Boolean.TRUE.equals(r.getLeafFlag())).collect(Collectors.toList())) {
            DetailExecutionVO detail = new DetailExecutionVO();
            detail.setSourceId(row.getId());
            detail.setSourceBillId(plan.getId());
            detail.setCategoryId(row.getDocCategoryId());
            // A row with no docId is flagged as a category line.
            detail.setCategoryFlag(row.getDocId() == null);
            detail.setCategoryContainFlag(false);
            detail.setDocId(row.getDocId());
            detail.setDocType(DocTypeEnum.管理费用档案.getCode());
            detail.setCode(row.getDetailCode());
            detail.setName(row.getDetailName());
            detail.setPrice(row.getPlanPrice());
            detail.setTaxPrice(row.getPlanTaxPrice());
            detail.setTaxRate(row.getTaxRate());
            if (row.getCreateTime() != null) {
                detail.setBillDate(sdf.format(row.getCreateTime()));
            }
            detail.setMemo(row.getMemo());
            detail.setSpec(row.getDetailMeasureRules());
            detail.setUnitName(row.getUnit());
            detail.setNum(row.getPlanNum());
            detail.setMoney(row.getPlanMny());
            detail.setTaxMoney(row.getPlanTaxMny());
            detailList.add(detail);
        }
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }
}
