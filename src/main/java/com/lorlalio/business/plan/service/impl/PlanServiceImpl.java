/*
 * Reads and saves subcontract master plans and turns a plan into an ExecutionVO for target cost.
 * Detail queries load the plan row, then its detail rows by planId in treeIndex order, and return
 * them flat or as a tree keyed by string tid and tpid. Both target cost methods feed one private
 * builder that fills a TotalExecutionVO from the plan and a DetailExecutionVO per row, differing
 * only in whether non-leaf rows are dropped. subType 0 selects the labour codes; any other value,
 * null included, selects the professional ones.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.PlanDetailEntity;
import com.lorlalio.business.plan.bean.PlanEntity;
import com.lorlalio.business.plan.mapper.PlanMapper;
import com.lorlalio.business.plan.service.IPlanDetailService;
import com.lorlalio.business.plan.service.IPlanService;
import com.lorlalio.business.plan.vo.PlanContrastV0;
import com.lorlalio.business.plan.vo.PlanDetailVO;
import com.lorlalio.business.plan.vo.PlanVO;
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
 * 分包总计划：subType 0 劳务分包，1 专业分包
 */
@Service("planService")
public class PlanServiceImpl extends BaseServiceImpl<PlanMapper, PlanEntity> implements IPlanService {

    @Autowired
    private PlanMapper planMapper;

    /**
     * Supplies detail rows to queryDetail and, when the VO carries none, to execution.
     */
    @Autowired
    private IPlanDetailService planDetailService;

    @Override
    public PlanVO queryByCode(String code) {
        // Null when no plan has the code; otherwise the detail comes back with its rows as a tree,
        // since isEdit is false.
        PlanEntity entity = super.getOne(new QueryWrapper<PlanEntity>().eq("bill_code", code));
        return entity == null ? null : queryDetail(entity.getId(), false);
    }

    @Override
    public PlanVO queryByProjectId(Long projectId, Integer contractType) {
        QueryWrapper<PlanEntity> wrapper = new QueryWrapper<>();
        // Newest first, so of an older and a newer plan for this project and sub type, list.get(0)
        // is the newer one.
        wrapper.eq("project_id", projectId).eq("sub_type", contractType).orderByDesc("create_time");
        List<PlanEntity> list = super.list(wrapper);
        return list.isEmpty() ? null : queryDetail(list.get(0).getId(), false);
    }

    @Override
    public List<PlanVO> queryByProjectId(Long projectId) {
        QueryWrapper<PlanEntity> wrapper = new QueryWrapper<>();
        // All plans of the project, newest first, copied to VOs without their detail rows.
        wrapper.eq("project_id", projectId).orderByDesc("create_time");
        return BeanMapper.mapList(super.list(wrapper), PlanVO.class);
    }

    @Override
    public PlanVO saveOrUpdateMasterPlan(PlanEntity plan, Boolean isCommit) {
        // The returned VO copies the entity as it stands after the save and has no detail list
        // loaded.
        super.saveOrUpdate(plan, false);
        return BeanMapper.map(plan, PlanVO.class);
    }

    /**
     * 计划及其明细（按 treeIndex）；isEdit 为 false 时明细以树返回
     */
    @Override
    public PlanVO queryDetail(Long id, boolean isEdit) {
        PlanEntity entity = super.selectById(id);
        if (entity == null) {
            return null;
        }
        PlanVO vo = BeanMapper.map(entity, PlanVO.class);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("planId", new Parameter("eq", id));
        queryParam.getOrderMap().put("treeIndex", "asc");
        List<PlanDetailVO> details = BeanMapper.mapList(planDetailService.queryList(queryParam, false), PlanDetailVO.class);
        for (PlanDetailVO detail : details) {
            detail.setTid(detail.getId().toString());
            // tpid is "" for a null, zero or negative parentId, so such rows are roots: parentId 0
            // gives "", parentId 42 gives "42".
            detail.setTpid(detail.getParentId() != null && detail.getParentId() > 0 ? detail.getParentId().toString() : "");
        }
        // Editing gets the flat treeIndex-ordered list; otherwise the rows are returned as a tree.
        vo.setPlanDetailList(isEdit ? details : TreeNodeBUtil.buildTree(details));
        return vo;
    }

    @Override
    public List<PlanContrastV0> getContrastInfo(Long newPlanId, Long oldPlanId) {
        return planMapper.getContrastInfo(newPlanId, oldPlanId);
    }

    @Override
    public List<PlanDetailVO> selectUsefulByIds(List<Long> planIdList) {
        return planMapper.selectUsefulByIds(planIdList);
    }

    /**
     * 计划推目标成本：只推末级明细
     */
    @Override
    public ExecutionVO targetCost(PlanVO plan, String linkUrl, Integer subType) {
        // leafOnly true, so only rows whose leafFlag is Boolean.TRUE are pushed.
        return execution(plan, linkUrl, subType, true);
    }

    /**
     * 计划推目标成本：推全部明细
     */
    @Override
    public ExecutionVO targetCostWithLeaf(PlanVO plan, String linkUrl, Integer subType) {
        // leafOnly false, so every row is pushed whatever its leafFlag.
        return execution(plan, linkUrl, subType, false);
    }

    private ExecutionVO execution(PlanVO plan, String linkUrl, Integer subType, boolean leafOnly) {
        // Created per call, so concurrent calls never share one formatter instance.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Null is checked before unboxing: subType 0 gives true, while 1 or null gives false and
        // selects the professional codes.
        boolean labour = subType != null && subType == 0;
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(plan.getId());
        totalVO.setTenantId(plan.getTenantId());
        totalVO.setBillCode(plan.getBillCode());
        totalVO.setOrgId(plan.getOrgId());
        totalVO.setProjectId(plan.getProjectId());
        totalVO.setBillType(labour ? ProsubBillTypeEnum.劳务分包总计划.getBillTypeCode() : ProsubBillTypeEnum.专业分包总计划.getBillTypeCode());
        totalVO.setBussinessType(labour ? BussinessTypeEnum.劳务分包总计划.getCode() : BussinessTypeEnum.专业分包总计划.getCode());
        totalVO.setBillCategory(BillCategoryEnum.计划.getCode());
        totalVO.setMoney(plan.getTotalPlanMny());
        totalVO.setTaxMoney(plan.getTotalPlanTaxMny());
        totalVO.setLinkUrl(linkUrl);
        // Without a createTime the bill date stays unset instead of failing in format.
        if (plan.getCreateTime() != null) {
            totalVO.setBillDate(sdf.format(plan.getCreateTime()));
        }
        totalVO.setMemo(plan.getMemo());
        // Rows carried on the VO take precedence; only when that list is null or empty are rows
        // read from the database by plan_id.
        List<PlanDetailEntity> rows = CollectionUtils.isNotEmpty(plan.getPlanDetailList())
                ? BeanMapper.mapList(plan.getPlanDetailList(), PlanDetailEntity.class)
                : planDetailService.list(new QueryWrapper<PlanDetailEntity>().eq("plan_id", plan.getId()));
        List<DetailExecutionVO> detailList = new ArrayList<>();
        // Under leafOnly the flag must be exactly Boolean.TRUE: of rows flagged false, true and
        // null, only the true one is kept; without leafOnly all three pass.
        for (PlanDetailEntity row : rows.stream().filter(r -> !leafOnly || Boolean.TRUE.equals(r.getLeafFlag())).collect(Collectors.toList())) {
            DetailExecutionVO detail = new DetailExecutionVO();
            detail.setSourceId(row.getId());
            detail.setSourceBillId(plan.getId());
            detail.setCategoryId(row.getDocCategoryId());
            // A row without a docId is reported as a category line, one with a docId as a document
            // line.
            detail.setCategoryFlag(row.getDocId() == null);
            detail.setCategoryContainFlag(false);
            detail.setDocId(row.getDocId());
            // Follows the same labour choice as the header, so the detail rows and the total agree
            // on the subcontract kind.
            detail.setDocType(labour ? DocTypeEnum.劳务分包档案.getCode() : DocTypeEnum.专业分包档案.getCode());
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
        // With no rows, or no leaf rows under leafOnly, the result still carries the full header
        // with an empty detail list.
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }
}
