/*
 * REST controller for project funds plans under the "plan" path. It maps request view objects to
 * PlanEntity with BeanMapper and maps the results back. Save generates a bill code for new
 * records. Detail and save turn the flat contract list into a tree. Delete runs a reference check
 * on every plan first. The list and Excel export build the same filters from InvocationInfoProxy:
 * fuzzy fields, the current tenant, and an org scope that depends on the caller's org type. The
 * fetch endpoints hand reference lookups to the plan, contract, material, temporary and fee
 * services.
 */
package com.lorlalio.business.profinance.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.profinance.plan.bean.PlanEntity;
import com.lorlalio.business.profinance.plan.service.IPlanContractService;
import com.lorlalio.business.profinance.plan.service.IPlanFeeService;
import com.lorlalio.business.profinance.plan.service.IPlanMaterialService;
import com.lorlalio.business.profinance.plan.service.IPlanService;
import com.lorlalio.business.profinance.plan.service.IPlanTemporaryService;
import com.lorlalio.business.profinance.plan.vo.PlanContractVO;
import com.lorlalio.business.profinance.plan.vo.PlanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Project funds plan controller
 */
@RestController
@RequestMapping("plan")
public class PlanController implements Serializable {

    private static final long serialVersionUID = -617427815571056809L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Rule code passed to BillCodeParam.build when saveOrUpdate requests a code for a new plan.
     */
    private static final String RULE_CODE = "PROJECT_FUNDS_PLAN";

    /**
     * Bill type code sent to billTypeApi.checkQuote, so that delete can ask whether each plan is
     * still referenced.
     */
    private static final String BILL_CODE = "EJCBT202208000018";

    private final IBillTypeApi billTypeApi;

    private final IBillCodeApi billCodeApi;

    private final IOrgApi iOrgApi;

    private final SessionManager sessionManager;

    private final IPlanService service;

    private final IPlanContractService planContractService;

    private final IPlanMaterialService planMaterialService;

    private final IPlanTemporaryService planTemporaryService;

    private final IPlanFeeService planFeeService;

    /**
     * All collaborators come in through the constructor and are kept in final fields, so none can
     * be swapped after construction.
     */
    public PlanController(IBillTypeApi billTypeApi, IBillCodeApi billCodeApi, IOrgApi iOrgApi, SessionManager sessionManager, IPlanService service, IPlanContractService planContractService, IPlanMaterialService planMaterialService, IPlanTemporaryService planTemporaryService, IPlanFeeService planFeeService) {
        this.billTypeApi = billTypeApi;
        this.billCodeApi = billCodeApi;
        this.iOrgApi = iOrgApi;
        this.sessionManager = sessionManager;
        this.service = service;
        this.planContractService = planContractService;
        this.planMaterialService = planMaterialService;
        this.planTemporaryService = planTemporaryService;
        this.planFeeService = planFeeService;
    }


    /**
     * saveorupdate ProjectFundsPlan
     *
     * @param saveOrUpdateVO ProjectFundsPlan viewobject
     * @return saved plan
     */
    @PostMapping("/saveOrUpdate")
    public CommonResponse<PlanVO> saveOrUpdate(@RequestBody PlanVO saveOrUpdateVO) {

        PlanEntity entity = BeanMapper.map(saveOrUpdateVO, PlanEntity.class);
        // A null or zero id marks a new plan. Only new plans get the per-project checkOnlyOne call
        // and a generated code; updates keep the bill code they already carry.
        if (entity.getId() == null || entity.getId() == 0) {
            // checkOnlyOne gets the project id before any bill code is requested.
            service.checkOnlyOne(entity.getProjectId());
            // 生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(RULE_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // A failed code response stops the save with a BusinessException, so nothing is
            // persisted without a code.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // Bill name and state name are reset on every save, updates included, so a saved plan
        // always shows the uncommitted state description.
        entity.setBillName("项目资金计划");
        entity.setBillStateName(BillStateEnum.UNCOMMITED_STATE.getDescription());
        // Sub-record defaults are applied to the entity before it is persisted.
        service.setSubDefaultValue(entity);
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after saving, so it carries the values the save
        // set, such as the generated bill code.
        PlanVO vo = BeanMapper.map(entity, PlanVO.class);
        // The contract list in the response is rebuilt as a tree with TreeNodeBUtil, the same as
        // in queryDetail.
        vo.setPlanContractList(TreeNodeBUtil.buildTree(vo.getPlanContractList()));
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * querydetails ProjectFundsPlan
     *
     * @param id  ProjectFundsPlan ID
     * @return plan detail
     */
    @GetMapping("/queryDetail")
    public CommonResponse<PlanVO> queryDetail(Long id) {
        PlanEntity entity = service.selectById(id);
        PlanVO vo = BeanMapper.map(entity, PlanVO.class);
        if (CollectionUtils.isNotEmpty(vo.getPlanContractList())) {
            for (PlanContractVO planContractVO : vo.getPlanContractList()) {
                // buildTree works on the string tid/tpid fields, so they are filled from id and
                // parentId first. For example, id 2 with parentId 1 gives tid "2" and tpid "1",
                // and a row with no parent gets a null tpid.
                planContractVO.setTid(planContractVO.getId().toString());
                planContractVO.setTpid(planContractVO.getParentId() != null
                    ? planContractVO.getParentId().toString()
                    : null);
            }
            // The tree is built only when the contract list is non-empty; an empty or null list is
            // returned unchanged.
            vo.setPlanContractList(TreeNodeBUtil.buildTree(vo.getPlanContractList()));
        }

        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * deleteProjectFunds Plan
     *
     * @param vos ProjectFunds Plan viewobject
     * @return deleteResult
     */
    @PostMapping("/delete")
    public CommonResponse<String> delete(@RequestBody List<PlanVO> vos) {

        // Every plan is checked before anything is removed. The first referenced plan returns an
        // error, so a batch is deleted either whole or not at all.
        if (ListUtil.isNotEmpty(vos)) {
            for (PlanVO vo : vos) {
                // 检查是否可删除
                CommonResponse<String> resp = billTypeApi.checkQuote(BILL_CODE, vo.getId());
                if (!resp.isSuccess()) {
                    return CommonResponse.error("删除失败！" + resp.getMsg());
                }
            }
        }
        // All ids in the request are removed in a single service call once every check has passed.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * queryProjectFunds Plan
     *
     * @param param query param
     * @return queryList
     */
    @PostMapping("/queryList")
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {

        JSONObject resp = new JSONObject();

        // The four plan columns are appended to the caller's own fuzzy field list, so
        // client-supplied fuzzy fields stay in effect.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("employeeName");

        // 只显示当前租户的明细数据
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 获取当前orgid取下级组织
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            // A department user sees only plans whose orgId equals their own org.
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        } else {
            // Any other org type sees plans whose parentOrgId is among the children of the current
            // org, excluding project departments, as returned by the org API.
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId());
            if (!orgResp.isSuccess()) {
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                // Lookup failure is logged and returned as an error response. The export variant
                // throws instead, because it has no response body to return.
                return CommonResponse.error("查询失败，获取组织信息失败！");
            }
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }

        // Newest plans come first.
        param.getOrderMap().put("createTime", "desc");
        IPage<PlanEntity> page = service.queryPage(param, false);
        List<PlanVO> plans = BeanMapper.mapList(page.getRecords(), PlanVO.class);

        // The page metadata and the mapped records are copied into a plain JSON object for the
        // client.
        resp.put("current", page.getCurrent());
        resp.put("size", page.getSize());
        resp.put("pages", page.getPages());
        resp.put("total", page.getTotal());
        resp.put("records", plans);

        return CommonResponse.success("查询列表数据成功！", resp);
    }

    /**
     * export plan list to excel
     *
     * @param param query param
     * @param response httpservlet response
     */
    @PostMapping("/excelExport")
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        // Page 1 with size -1 asks the MyBatis-Plus page query for every matching row in one page,
        // so the export is not cut to a page.
        param.setPageIndex(1);
        param.setPageSize(-1);

        // Same fuzzy fields, tenant filter and org scope as queryList, so the export holds the
        // same rows as the list view.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("employeeName");

        // 只显示当前租户的明细数据
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 获取当前orgid取下级组织
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        } else {
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId());
            if (!orgResp.isSuccess()) {
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                // Throws because this method writes straight to the servlet response and returns
                // nothing.
                throw new BusinessException("导出失败，获取组织信息失败！");
            }
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }

        param.getOrderMap().put("createTime", "desc");
        IPage<PlanEntity> page = service.queryPage(param, false);
        List<PlanVO> plans = new ArrayList<>();
        page.getRecords().forEach(e -> {
            PlanVO PlanVO = BeanMapper.map(e, PlanVO.class);
            // The bill state name is resolved from each row's state code, so the sheet shows the
            // state description and not the raw code.
            PlanVO.setBillStateName(BillStateEnum.getEnumByStateCode(PlanVO.getBillState()).getDescription());
            plans.add(PlanVO);
        });

        // The rows go under the key "records", the name the export template reads for its data.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", plans);

        // Fills the plan-export.xlsx template with the beans map and writes the workbook to the
        // HTTP response.
        ExcelExport.getInstance().export("plan-export.xlsx", beans, response);
    }

    /**
     * check whether referred by plan
     *
     * @param referMap Map<tableName, ids>
     * @return check result
     */
    @PostMapping("/checkReferQuote")
    public CommonResponse<String> checkReferQuote(@RequestBody JSONObject referMap) {
        // Per the Javadoc, the body maps table names to id lists; any rejection comes from the
        // service, and otherwise a success response is returned.
        service.checkReferQuote(referMap);
        return CommonResponse.success("查询详情数据成功！");
    }

    /**
     * fetch plan values of a project
     *
     * @param projectId project ID
     * @return values
     */
    @GetMapping("/fetchValue")
    public CommonResponse<Map<String,Object>> fetchValue(
        @RequestParam(value = "projectId",required = true) Long projectId) {
        // projectId is required, so Spring rejects a request without it before this method runs.
        return CommonResponse.success("查询详情数据成功！",
            service.fetchValue(projectId));
    }

    /**
     * 内部合同合同编码查询引用
     * @param contractIds contract IDs
     * @return values
     */
    @PostMapping("/fetchContractValue")
    public CommonResponse<Map<String,Object>> fetchContractValue(@RequestBody Collection<Long> contractIds) {
        // Returns the contract service's value map for the given contract ids.
        return CommonResponse.success("查询详情数据成功！", planContractService.fetchContractValue(contractIds));
    }

    /**
     * 物资结算查询引用
     * @param settleIds settlement IDs
     * @return values
     */
    @PostMapping("/fetchMaterialValue")
    public CommonResponse<Map<String,Object>> fetchMaterialValue(@RequestBody Collection<Long> settleIds) {
        // Returns the material service's value map for the given settlement ids.
        return CommonResponse.success("查询详情数据成功！", planMaterialService.fetchMaterialValue(settleIds));
    }

    /**
     * 暂估结算查询引用
     * @param settleIds settlement IDs
     * @return values
     */
    @PostMapping("/fetchTemporaryValue")
    public CommonResponse<Map<String,Object>> fetchTemporaryValue(@RequestBody Collection<Long> settleIds) {
        // Returns the temporary service's value map for the given settlement ids.
        return CommonResponse.success("查询详情数据成功！", planTemporaryService.fetchTemporaryValue(settleIds));
    }

    /**
     * 费用结算查询引用
     * @param feeIds fee IDs
     * @return values
     */
    @PostMapping("/fetchFeeValue")
    public CommonResponse<Map<String,Object>> fetchFeeValue(@RequestBody Collection<Long> feeIds) {
        // Returns the fee service's value map for the given fee ids.
        return CommonResponse.success("查询详情数据成功！", planFeeService.fetchFeeValue(feeIds));
    }
}
