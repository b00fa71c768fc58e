/*
 * Exposes REST endpoints under /riskMargin/ for margin bills. They cover a paged list limited to
 * the organisations returned for the caller's org, with summed deduct and back deposit totals, and
 * a save that rejects projects holding a free-state bill and, for bill type "2", amounts above the
 * remaining refundable amount. There is also a detail view enriched with the project's deposit
 * summary, bulk deletion and a plain summary lookup. All data work goes through
 * IRiskMarginService; IOrgApi supplies the org filter and IBillCodeApi the codes for new bills.
 * The controller keeps no state between calls.
 */
package com.lorlalio.business.riskmargin.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.riskmargin.bean.RiskMarginEntity;
import com.lorlalio.business.riskmargin.service.IRiskMarginService;
import com.lorlalio.business.riskmargin.vo.RiskMarginVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * RISK_MARGIN(保证金)
 */
@RestController
@RequestMapping("/riskMargin/")
public class RiskMarginController {

    @Autowired
    private IRiskMarginService riskMarginService;

    @Autowired
    private IOrgApi orgApi;

    /**
     * Rule code passed to the bill code service whenever a new bill needs a generated billCode.
     */
    private final String BILL_CODE_RULE = "RISK_MARGIN_01";

    @Autowired
    private IBillCodeApi billCodeApi;

    @PostMapping(value = "pageList")
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam){

        JSONObject resp = new JSONObject();
        // Adds projectName and applySubject to whatever fuzzy fields the client sent, so both are
        // matched fuzzily alongside any the client listed.
        queryParam.getFuzzyFields().add("projectName");
        queryParam.getFuzzyFields().add("applySubject");

        // The org filter comes from the caller's context org, not from the request; a failed
        // lookup aborts the whole query with a BusinessException.
        CommonResponse<List<OrgVO>> childOrgResp = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if(!childOrgResp.isSuccess()){
            throw new BusinessException("分页列表查询失败, 查询组织信息失败！");
        } else {
            List<Long> childIds = new ArrayList<>();
            childIds.addAll(childOrgResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList()));
            // Replaces any orgId filter the client supplied with an "in" list of the returned org
            // ids.
            queryParam.getParams().put("orgId", new Parameter("in", childIds));
        }
        IPage<RiskMarginEntity> pageData = riskMarginService.queryPage(queryParam, false);
        resp.put("total", pageData.getTotal());
        resp.put("current", pageData.getCurrent());
        resp.put("size", pageData.getSize());
        resp.put("pages", pageData.getPages());
        resp.put("records", pageData.getRecords());

        // The totals use the same queryParam, including the org filter just added, so they are
        // computed under the same filters as the page.
        Map<String, BigDecimal> sumAmt = riskMarginService.sumCashDeposit(queryParam);
        resp.put("totalDeductCashDeposit", sumAmt.get("totalDeductCashDeposit"));
        resp.put("totalBackCashDeposit", sumAmt.get("totalBackCashDeposit"));

        return CommonResponse.success(resp);
    }

    @PostMapping(value = "saveOrUpdate")
    public CommonResponse<RiskMarginVO> saveOrUpdate(@RequestBody RiskMarginVO vo){

        // Any free-state bill returned for this project, bill type and id blocks the save before
        // anything is written.
        List<RiskMarginVO> list = riskMarginService.freeBillListByPrjId(vo.getProjectId(),vo.getBillType(),vo.getId());
        if (CollectionUtils.isNotEmpty(list)){
            return CommonResponse.error("该项目下存在自由态的保证金单据, 无法进行新增单据操作！");
        }
        // Only bill type "2" is checked: an applyAmt of 500 against a remaining refundable 400
        // compares greater and is rejected, while exactly 400 is allowed.
        if ("2".equals(vo.getBillType())){
            Map<String, BigDecimal> info = riskMarginService.getProjectCashDepositInfo(vo.getProjectId());
            if (vo.getApplyAmt().compareTo(info.get("remremainingRefundableAmt"))>0){
                return CommonResponse.error("保存失败，申请金额大于剩余可退金额。");
            }
        }

        RiskMarginEntity saveEntity = null;
        if(null == vo.getId()){
            saveEntity = BeanMapper.map(vo,RiskMarginEntity.class);
            // A new bill gets its code from rule RISK_MARGIN_01 for the current tenant; if code
            // generation fails, nothing is saved.
            CommonResponse<String> billCodeResp = billCodeApi.getCodeBatchByRuleCode(BILL_CODE_RULE, InvocationInfoProxy.getTenantid());
            if(!billCodeResp.isSuccess()){
                return CommonResponse.error("保存失败，自动生成编码失败。");
            } else {
                saveEntity.setBillCode(billCodeResp.getData());
                // New bills start with sourceType "2" and the uncommitted state, whatever the
                // request carried.
                saveEntity.setSourceType("2");
                saveEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            }
        } else {
            // Updates copy only the listed fields onto the stored entity, so billCode, billState,
            // sourceType and billType keep their stored values.
            saveEntity = riskMarginService.selectById(vo.getId());
            saveEntity.setProjectId(vo.getProjectId());
            saveEntity.setProjectName(vo.getProjectName());
            saveEntity.setApplyAmt(vo.getApplyAmt());
            saveEntity.setApplyDate(vo.getApplyDate());
            saveEntity.setApplySubject(vo.getApplySubject());
            saveEntity.setOperatorId(vo.getOperatorId());
            saveEntity.setOperatorName(vo.getOperatorName());
            saveEntity.setOrgId(vo.getOrgId());
            saveEntity.setOrgName(vo.getOrgName());
        }

        riskMarginService.saveOrUpdate(saveEntity, false);
        RiskMarginVO resp = BeanMapper.map(saveEntity, RiskMarginVO.class);
        // The deposit summary fields in the response are copied from the request, not recomputed
        // after the save.
        resp.setTotalDeductCashDeposit(vo.getTotalDeductCashDeposit());
        resp.setTotalBackCashDeposit(vo.getTotalBackCashDeposit());
        resp.setSpareDepositAmt(vo.getSpareDepositAmt());
        resp.setRemremainingRefundableAmt(vo.getRemremainingRefundableAmt());


        return CommonResponse.success("保存成功！", resp);
    }

    @GetMapping(value = "projectRiskMarginCheck")
    public CommonResponse<String> projectRiskMarginCheck(@RequestParam("projectId")Long projectId, @RequestParam(value = "billType",required = false)String billType, @RequestParam(value = "billId",required = false) Long billId){

        // Runs the same free-state check that saveOrUpdate runs, exposed on its own; billType and
        // billId may be omitted.
        List<RiskMarginVO> list = riskMarginService.freeBillListByPrjId(projectId,billType,billId);
        if (CollectionUtils.isNotEmpty(list)){
            return CommonResponse.error("该项目下存在自由态的保证金单据, 无法进行新增单据操作！");
        }
        return CommonResponse.success("该项目下不存在自由态的保证金单据！");
    }

    @GetMapping(value = "queryDetail")
    public CommonResponse<RiskMarginVO> queryDetail(@RequestParam("id")Long id){

        RiskMarginVO resp = null;
        RiskMarginEntity entity = riskMarginService.selectById(id);
        // A missing id yields a success response with null data rather than an error.
        if(null != entity){
            resp = BeanMapper.map(entity, RiskMarginVO.class);
            // The summary figures come from the bill's project, so every bill of one project shows
            // the same four values.
            Map<String, BigDecimal> info = riskMarginService.getProjectCashDepositInfo(resp.getProjectId());
            resp.setTotalDeductCashDeposit(info.get("totalDeductCashDeposit"));
            resp.setTotalBackCashDeposit(info.get("totalBackCashDeposit"));
            resp.setSpareDepositAmt(info.get("spareDepositAmt"));
            resp.setRemremainingRefundableAmt(info.get("remremainingRefundableAmt"));
        }
        return CommonResponse.success(resp);
    }

    @PostMapping(value = "delete")
    public CommonResponse<String> delete(@RequestBody List<RiskMarginVO> vos){

        // An empty or null list skips removal but still reports success.
        if(CollectionUtils.isNotEmpty(vos)){
            riskMarginService.removeByIds(vos.stream().map(RiskMarginVO::getId).collect(Collectors.toList()), false);
        }
        return CommonResponse.success("删除成功！");
    }

    @GetMapping(value = "getProjectCashDepositInfo")
    public CommonResponse<Map<String, BigDecimal>> getProjectCashDepositInfo(@RequestParam("projectId")Long projectId){

        // Returns the service map unchanged; queryDetail reads four keys from this same map.
        Map<String, BigDecimal> resp = riskMarginService.getProjectCashDepositInfo(projectId);
        return CommonResponse.success(resp);
    }

}
