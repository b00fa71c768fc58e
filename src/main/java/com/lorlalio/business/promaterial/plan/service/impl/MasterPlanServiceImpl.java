/*
 * Turns a project's master plans into target cost executions returned as a JSON string.
 * getDetailsByProjectId loads the project's plans with bill_state 3 and hands each to execution.
 * execution builds a header from the plan and one detail per row fetched through
 * masterPlanDetailService. The header's money is the sum of the rows' num times price. The plan
 * type picks between the concrete and material bill and business type codes.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.contract.enums.BillTypeEnum;
import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.MasterPlanEntity;
import com.lorlalio.business.promaterial.plan.mapper.MasterPlanMapper;
import com.lorlalio.business.promaterial.plan.service.IMasterPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IMasterPlanService;
import com.lorlalio.business.promaterial.plan.vo.MasterPlanContrastV0;
import com.lorlalio.business.promaterial.plan.vo.MasterPlanVO;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 总计划: the project's master plans of materials and concrete, and what they hand to the target
 * cost (one execution a plan, a row a material). Of the interface only what the master plan API
 * and the concrete plan checks call is here; the rest has no caller in this program.
 */
@Service("masterPlanService")
public class MasterPlanServiceImpl extends BaseServiceImpl<MasterPlanMapper, MasterPlanEntity> implements IMasterPlanService {

    /** plan type 0 材料总计划, 1 混凝土总计划 */
    private static final int CONCRETE_PLAN_TYPE = 1;

    /**
     * Prefixes the link URL that execution puts on each header and each detail.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Used by execution to read each plan's detail rows.
     */
    @Autowired
    private IMasterPlanDetailService masterPlanDetailService;

    @Override
    public CommonResponse<String> getDetailsByProjectId(Long projectId) {
        // Oldest plans come first because of the ascending create_time order, so the executions
        // list follows creation order. A project with no such plan yields the JSON text [].
        List<MasterPlanEntity> plans = super.list(new QueryWrapper<MasterPlanEntity>().eq("project_id", projectId)
                .eq("bill_state", 3).orderByAsc("create_time"));
        List<ExecutionVO> datas = new ArrayList<>();
        for (MasterPlanEntity plan : plans) {
            // Each plan triggers its own detail query, so n plans cost n + 1 queries in all.
            datas.add(execution(plan));
        }
        // The list is serialized here, so callers receive text and must parse it to get the
        // executions back.
        return CommonResponse.success("查询成功！", JSON.toJSONString(datas));
    }

    private ExecutionVO execution(MasterPlanEntity plan) {
        // Created per call, so no SimpleDateFormat, which is not thread safe, is shared between
        // concurrent requests.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null type and any value other than 1, such as 0 or 2, all fall to the material codes
        // below.
        boolean concrete = plan.getPlanType() != null && plan.getPlanType() == CONCRETE_PLAN_TYPE;
        // One link serves the header and every detail row; a plan with id 42 gives a URL ending in
        // card?id=42.
        String linkUrl = baseHost + "/ejc-promaterial-frontend/#/masterPlan/card?id=" + plan.getId();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(plan.getId());
        totalVO.setTenantId(plan.getTenantId());
        totalVO.setBillCode(plan.getBillCode());
        totalVO.setOrgId(plan.getOrgId());
        totalVO.setProjectId(plan.getProjectId());
        // The single concrete flag drives both this line and the next, so the bill type and
        // business type always agree on concrete versus material.
        totalVO.setBillType((concrete ? BillTypeEnum.混凝土总计划 : BillTypeEnum.消耗材总计划).getCode());
        totalVO.setBussinessType((concrete ? BussinessTypeEnum.混凝土总计划 : BussinessTypeEnum.材料总计划).getCode());
        totalVO.setBillCategory(BillCategoryEnum.计划.getCode());
        totalVO.setLinkUrl(linkUrl);
        // Without a create time the bill date stays unset instead of format failing on null.
        if (plan.getCreateTime() != null) {
            totalVO.setBillDate(sdf.format(plan.getCreateTime()));
        }
        totalVO.setMemo(plan.getMemo());
        List<DetailExecutionVO> detailList = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        // This query filters on plan_id alone, so it returns every row stored for the plan.
        for (MasterPlanDetailEntity row : masterPlanDetailService.list(new QueryWrapper<MasterPlanDetailEntity>().eq("plan_id", plan.getId()))) {
            DetailExecutionVO detail = new DetailExecutionVO();
            detail.setSourceId(row.getId());
            detail.setSourceBillId(plan.getId());
            detail.setCategoryFlag(false);
            detail.setCategoryContainFlag(false);
            detail.setDocId(row.getMaterialId());
            detail.setDocType(DocTypeEnum.物料档案.getCode());
            detail.setCode(row.getMaterialCode());
            detail.setName(row.getMaterialName());
            detail.setSpec(row.getSpec());
            detail.setUnitName(row.getUnitName());
            detail.setNum(row.getNum());
            detail.setPrice(row.getPrice());
            // Row money is num times price; for example, 12 at 3.50 gives 42.00.
            detail.setMoney(ComputeUtil.safeMultiply(row.getNum(), row.getPrice()));
            detail.setTenantId(plan.getTenantId());
            detail.setLinkUrl(linkUrl);
            // Running total for the header. Rows of 42 and 8 give 50, and a plan with no rows
            // keeps ZERO.
            money = ComputeUtil.safeAdd(money, detail.getMoney());
            detailList.add(detail);
        }
        // Set only after the loop, so the header carries the sum of all of its details.
        totalVO.setMoney(money);
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    @Override
    public MasterPlanVO queryByCode(String code, Integer planType) {
        throw new UnsupportedOperationException("queryByCode");
    }

    @Override
    public MasterPlanVO queryByProjectId(Long projectId, Integer planType) {
        throw new UnsupportedOperationException("queryByProjectId");
    }

    @Override
    public CommonResponse<MasterPlanVO> saveOrUpdateMasterPlan(MasterPlanVO masterPlanVO, Boolean submitFlag) {
        throw new UnsupportedOperationException("saveOrUpdateMasterPlan");
    }

    @Override
    public MasterPlanVO queryDetail(Long masterPlanVO, boolean b) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public List<MasterPlanContrastV0> getContrastInfo(Long projectId, Long masterPlanId) {
        throw new UnsupportedOperationException("getContrastInfo");
    }

    @Override
    public ExecutionVO targetCost(MasterPlanVO masterPlanVO, String startDate, String endDate, Integer executeType) {
        throw new UnsupportedOperationException("targetCost");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(MasterPlanVO masterPlanVO) {
        throw new UnsupportedOperationException("targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("viewTargetCostCtrlInfo");
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        throw new UnsupportedOperationException("pushTargetCost");
    }
}
