/*
 * Serves HTTP endpoints for declare plans: saving, viewing, listing, exporting, deleting,
 * withdrawing approval, and a paged reference lookup of plan detail lines. Save and delete keep
 * the linked requirement-plan detail rows in step. Delete returns each line's month quantity to
 * the source plan detail's surplus before removing the plans. After save and delete, the affected
 * requirement-plan detail ids go to the service's plan-state update. The list and export endpoints
 * share the same tenant and organisation scoping. The reference lookup first selects approved
 * headers, then pages their detail lines that still have a positive surplus.
 */
package com.lorlalio.business.promaterial.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.plan.bean.DeclarePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.DeclarePlanEntity;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.enumvo.PurOrgTypeEnum;
import com.lorlalio.business.promaterial.plan.enumvo.PurTypeEnum;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanService;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanDetailService;
import com.lorlalio.business.promaterial.plan.vo.DeclarePlanDetailRefVO;
import com.lorlalio.business.promaterial.plan.vo.DeclarePlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.DeclarePlanVO;
import com.lorlalio.business.promaterial.plan.vo.DeclarelPlanExcelVO;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Stateless apart from injected services, so every request builds its own query parameters and
 * collections.
 */
@Controller
@RequestMapping("declarePlan")
public class DeclarePlanController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());



    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE ="DECLARE_PLAN_CODE";


    @Autowired
    private IDeclarePlanService service;


    @Autowired
    private IDeclarePlanDetailService declarePlanDetailService;

    @Autowired
    private SessionManager sessionManager;


    @Autowired
    private IPlanDetailService planDetailService;


    @Autowired
    private IPurchasePlanDetailService purchasePlanDetailService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DeclarePlanVO> saveOrUpdate(@RequestBody DeclarePlanVO saveOrUpdateVO) {
        // The detail ids are read from the returned data, not from the request, so they reflect
        // what the service actually saved.
        CommonResponse<DeclarePlanVO> commonResponse = service.saveOrUpdate(saveOrUpdateVO);
        // The state update runs only when the save succeeded and the returned plan carries a
        // detail list; a save without details skips it.
        if(commonResponse.isSuccess() && commonResponse.getData().getDeclarePlanDetailList() != null){
            List<Long> requirePlanIdList = commonResponse.getData().getDeclarePlanDetailList().stream().map(DeclarePlanDetailVO::getRequirePlanDetailId).collect(Collectors.toList());
            //更新需用计划状态
            service.updatePlanState(requirePlanIdList);
        }
        return commonResponse;
    }

    /**
     * 查询详情数据
     * @return
     */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<DeclarePlanVO> queryDetail(Long id){
        // The loaded entity is expected to carry its detail lines, because they are read straight
        // from it below.
        DeclarePlanEntity entity = service.selectById(id);
        DeclarePlanVO vo = BeanMapper.map(entity, DeclarePlanVO.class);
        List<DeclarePlanDetailEntity> declarePlanDetailList = entity.getDeclarePlanDetailList();
        // Collects each line's requirement-plan detail id so the current surplus of those plan
        // rows can be fetched in one call.
        List<Long> requirePlanDetailIds = declarePlanDetailList.stream().map(DeclarePlanDetailEntity::getRequirePlanDetailId).collect(Collectors.toList());

        if (CollectionUtils.isNotEmpty(requirePlanDetailIds)){
            Collection<PlanDetailEntity> planDetailEntityList = planDetailService.listByIds(requirePlanDetailIds);
            // Maps plan-detail id to its surplus; on a duplicate id the merge keeps the first
            // value, and it avoids an exception. For example, rows {12→5, 13→0} give map {12=5,
            // 13=0}.
            Map<Long, BigDecimal> map = planDetailEntityList.stream().collect(Collectors.toMap(BaseEntity::getId, PlanDetailEntity::getSurplusNums, (k1, k2) -> k1));
            List<DeclarePlanDetailVO> detailList = vo.getDeclarePlanDetailList();
            // Each VO line looks up its requirement-plan detail id; a line whose id found no plan
            // row gets a null planSurplusNums.
            detailList.forEach(r ->{
                r.setPlanSurplusNums(map.get(r.getRequirePlanDetailId()));
            });
            vo.setDeclarePlanDetailList(detailList);
        }

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 查询采购经办人数据
     * @return
     */
    @RequestMapping(value="/queryPurPersonList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<Map<String, String>>> queryPurPersonList(Long purOrgType){
        List<Map<String, String>> purPersonList = service.selectPurPersonList(purOrgType);

        return CommonResponse.success("查询采购经办人数据成功！", purPersonList);
    }
    /**
     * 批量删除数据
     * @return
     */
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<DeclarePlanVO> vos){
        // Details are loaded before the headers are removed, because their source ids and
        // quantities are needed to restore surplus.
        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        List<DeclarePlanDetailEntity> planDetailEntityList = declarePlanDetailService.list(new QueryWrapper<DeclarePlanDetailEntity>().in("material_declare_plan_id", ids));

        if(CollectionUtils.isNotEmpty(planDetailEntityList)){
            List<PlanDetailEntity> xyPlanDetailList = new ArrayList<>();
            // Caches each source plan detail so it is loaded once and saved once, however many
            // deleted lines point at it.
            Map<Long, PlanDetailEntity> xyPlanDetailMap = new HashMap<>();
            for (DeclarePlanDetailEntity planDetail : planDetailEntityList) {
                Long sourceId = planDetail.getSourceId();
                BigDecimal monthPlanNum = planDetail.getMonthPlanNum();
                // A missing month quantity counts as zero so the addition below cannot fail on it.
                BigDecimal nums = monthPlanNum == null ? BigDecimal.ZERO : monthPlanNum;

                PlanDetailEntity planDetailEntity = xyPlanDetailMap.get(sourceId);
                if (planDetailEntity == null) {
                    planDetailEntity = planDetailService.selectById(sourceId);
                    xyPlanDetailMap.put(sourceId, planDetailEntity);
                    xyPlanDetailList.add(planDetailEntity);
                }
                // Adds the deleted line's quantity back to the source surplus. Example: two lines
                // for source 7 with quantities 3 and null, surplus 10, end with 10 + 3 + 0 = 13,
                // saved once.
                BigDecimal surplusNums_new = planDetailEntity.getSurplusNums().add(nums);
                planDetailEntity.setSurplusNums(surplusNums_new);
            }
            // Saves all touched plan details in one batch sized to the list; this runs before the
            // headers are removed.
            planDetailService.saveOrUpdateBatch(xyPlanDetailList, xyPlanDetailList.size(), false);
        }
        // Headers are removed only after surplus has been restored; the second argument is passed
        // to the service's removal.
        service.removeByIds(ids,true);
        // Uses the same pre-loaded details, since the rows no longer exist after removal.
        if(CollectionUtils.isNotEmpty(planDetailEntityList)){
            //修改需用计划状态
            service.updatePlanState(planDetailEntityList.stream().map(DeclarePlanDetailEntity::getRequirePlanDetailId).collect(Collectors.toList()));
        }
        return CommonResponse.success("删除成功！");
    }
    /**
     * 分页查询数据
     * @return
     */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<DeclarePlanVO>> queryList(@RequestBody QueryParam param){
        // Adds the searchable fields to whatever fuzzy fields the caller already sent, so both
        // sets apply.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("lot");
        fuzzyFields.add("billCode");
        fuzzyFields.add("name");
        // The tenant filter always comes from the invocation context, replacing any tenantId the
        // caller supplied.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Organisation scoping applies only when the caller did not filter by orgId; an explicit
        // orgId skips it.
        if (!param.getParams().containsKey("orgId")) {
            UserContext userContextCache = sessionManager.getUserContext();
            userContextCache.getAuthOrgIds();
            List<OrgVO> orgVOList = null;
            // Fetches the child organisations of the current org; a failed call throws a
            // BusinessException with the given message, not an empty list.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            // Splits children into department ids and all other organisation ids.
            orgVOList.stream().forEach(org -> {
                // 组织类型 5 为部门
                if (5 == org.getOrgType().intValue()) {
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });
            // Non-department organisations win: if any exist, filter by parentOrgId in them and
            // ignore departments. Example: children {A type 1, B type 5} give parentOrgId in [A].
            // Only when every child is a department is orgId in those ids used; no children means
            // no organisation filter.
            if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            } else if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }
        IPage<DeclarePlanEntity> page = service.queryPage(param, false);
        // Builds the result page from the entity page's current, size and total, then fills
        // records with mapped VOs.
        IPage<DeclarePlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<DeclarePlanVO> records = BeanMapper.mapList(page.getRecords(), DeclarePlanVO.class);
        // Adds display names for purchase type and purchase-organisation type from their enums; a
        // null code leaves the name unset.
        for(DeclarePlanVO DetailRefVO:records){
            Long purType = DetailRefVO.getPurType();
            if(purType!=null){
                DetailRefVO.setPurTypeName(PurTypeEnum.getName(purType.intValue()));
            }
            Long purOrgType = DetailRefVO.getPurOrgType();
            if(purOrgType!=null){
                DetailRefVO.setPurOrgTypeName(PurOrgTypeEnum.getName(purOrgType.intValue()));
            }
        }
        pageData.setRecords(records);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote response. When success is required and the call failed, it throws with
     * errMsg, or the generic message when errMsg is blank. Otherwise it returns the data even on
     * failure.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出数据
     * @return
     */
    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        // Same tenant and organisation scoping as queryList, so the export covers the rows the
        // list would show, but without the extra fuzzy fields.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        if (!param.getParams().containsKey("orgId")) {
            List<OrgVO> orgVOList = null;
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                // 组织类型 5 为部门
                if (5 == org.getOrgType().intValue()) {
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });
            if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            } else if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }
        List<DeclarelPlanExcelVO> list = service.queryExcelExport(param);

        List<DeclarelPlanExcelVO> voList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (DeclarelPlanExcelVO val : list) {
                // Each row is copied into a new VO before display names are set on it.
                DeclarelPlanExcelVO vo = BeanMapper.map(val, DeclarelPlanExcelVO.class);
                Long purType = val.getPurType();
                if (purType != null) {
                    vo.setPurTypeName(PurTypeEnum.getName(purType.intValue()));
                }
                Long purOrgType = val.getPurOrgType();
                if (purOrgType != null) {
                    vo.setPurOrgTypeName(PurOrgTypeEnum.getName(purOrgType.intValue()));
                }
                // Special purchase code 0 maps to the first label; every other value maps to the
                // second.
                if (vo.getSpecialPurchase().intValue() == 0) {
                    vo.setSpecialPurchaseName("是");
                } else {
                    vo.setSpecialPurchaseName("否");
                }
                // Reference states 0, 1 and 2 each get a label; any other value leaves the name
                // unset.
                if (vo.getReferState().intValue() == 0) {
                    vo.setReferStateName("未引用");
                } else if (vo.getReferState().intValue() == 1) {
                    vo.setReferStateName("部分引用");
                } else if (vo.getReferState().intValue() == 2) {
                    vo.setReferStateName("全部引用");
                }
                // A null contract type, or a code outside 0 to 2, leaves the contract type name
                // unset.
                if(Objects.nonNull(vo.getContractType())){
                    if(vo.getContractType().longValue() == 0L){
                        vo.setContractTypeName("总价合同");
                    }else if(vo.getContractType().longValue() == 1L){
                        vo.setContractTypeName("框架合同");
                    }else if(vo.getContractType().longValue() == 2L){
                        vo.setContractTypeName("公司框架");
                    }
                }
                // Bill state text comes from BillStateEnum looked up by the row's state code.
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(val.getBillState()).getDescription());
                voList.add(vo);
            }
        }
        // excel数据
        Map<String, Object> beans = new HashMap<String, Object>();
        // The export template reads the rows under the key records.
        beans.put("records", voList);

        //excel文件名
        ExcelExport.getInstance().exportWithTrans("DeclarePlan-export.xlsx", beans, response);
    }
    /**
     * 参照列表分页查询数据
     * @return
     */
    @RequestMapping(value = "/refDeclarePlanData" ,method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<DeclarePlanDetailRefVO>> refDeclarePlanData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);

        // A null or empty searchObject is passed on unchanged; otherwise it is parsed as JSON.
        if(searchObject != null && !"".equals(searchObject)) {
            JSONObject jsonObject = JSONObject.parseObject(searchObject);
            boolean hasPurType = jsonObject.containsKey("purOrgTypeName");
            if(hasPurType){
                String purOrgTypeName = jsonObject.getString("purOrgTypeName");
                jsonObject.remove("purOrgTypeName");
                // Replaces the display-name filter with its numeric code. PurOrgTypeEnum.valueOf
                // matches the enum constant name, so any other text throws
                // IllegalArgumentException.
                jsonObject.put("purOrgType",PurOrgTypeEnum.valueOf(purOrgTypeName).getCode());
            }
            searchObject = jsonObject.toJSONString();
        }
        param.setSearchObject(searchObject);

        // Only headers in the committed or passed bill states can be referenced.
        List<Integer> approvedBillState = new ArrayList<>();
        approvedBillState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        approvedBillState.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        param.getParams().put("billState", new Parameter("in", approvedBillState));

        // The condition JSON is null-checked before its projectId is read. projectId is parsed
        // through toString, so a JSON number or a numeric string both work.
        Map<String,Object> conditionMap = JSONObject.parseObject(condition,Map.class);
        if(conditionMap != null && null!= conditionMap.get("projectId")){
            Long projectId = Long.valueOf(conditionMap.get("projectId").toString());
            param.getParams().put("projectId", new Parameter("eq", projectId));
        }
        // First phase: fetch the qualifying headers without paging. Their ids then limit the
        // detail query, and the header data fills the detail rows.
        List<DeclarePlanEntity> planEntities = service.queryList(param);
        QueryParam detailParam = new QueryParam();
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("purOrgTypeName");
        fuzzyFields.add("billCode");
        // Paging, page size and search text apply to the detail query, so the page totals count
        // detail lines, not plans.
        detailParam.setPageIndex(pageNumber);
        detailParam.setPageSize(pageSize);
        detailParam.setSearchText(searchText);
        List<Long> planIdList = new ArrayList<>();
        Map<Long, DeclarePlanEntity> planMap = new HashMap<>();
        planEntities.forEach(planEntity -> {
            planIdList.add(planEntity.getId());
            planMap.put(planEntity.getId(), planEntity);
        });
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        // Orders detail lines by their header id, newest header first, keeping a plan's lines
        // together.
        orderMap.put("material_declare_plan_id", "desc");
        detailParam.setOrderMap(orderMap);
        detailParam.getParams().put("materialDeclarePlanId",new Parameter("in",planIdList));
        // Raw SQL condition so that only detail lines with remaining surplus above zero are
        // offered.
        detailParam.getParams().put("surplusNums",new Parameter("sql","surplus_nums > 0"));
        IPage<DeclarePlanDetailEntity> page = declarePlanDetailService.queryPage(detailParam, false);
        IPage<DeclarePlanDetailRefVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        List<DeclarePlanDetailRefVO> refVOS = BeanMapper.mapList(page.getRecords(), DeclarePlanDetailRefVO.class);
        // Every detail line's header id is in planMap, because the detail query was limited to
        // those ids. Each line gets the header's bill code, name, project and
        // purchase-organisation type name.
        refVOS.forEach(item ->{
            Long planId = item.getMaterialDeclarePlanId();
            item.setBillCode(planMap.get(planId).getBillCode());
            item.setMaterialDeclarePlanName(planMap.get(planId).getName());
            item.setProjectId(planMap.get(planId).getProjectId());
            Long purOrgType = planMap.get(planId).getPurOrgType();
            if(purOrgType!=null){
                item.setPurOrgTypeName(PurOrgTypeEnum.getName(purOrgType.intValue()));
            }
        });

        pageData.setRecords(refVOS);
        return CommonResponse.success("查询参照数据成功！", pageData);

    }

    /**
     * 单据弃审
     * @param billId
     * @param state
     * @return
     */
    @RequestMapping(value = "/abstainingProcessor",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> abstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill's detail lines are loaded with it so each can be checked for downstream use.
        DeclarePlanEntity declarePlanEntity = service.selectById(billId);
        List<DeclarePlanDetailEntity> declarePlanDetailList = declarePlanEntity.getDeclarePlanDetailList();

        //校验当前单据是否被采购计划引用
        for (DeclarePlanDetailEntity item : declarePlanDetailList) {
            Long id = item.getId();
            QueryWrapper<PurchasePlanDetailEntity> queryWrapper =new QueryWrapper<PurchasePlanDetailEntity>();
            queryWrapper.eq("dr", 0);
            queryWrapper.eq("source_id", id);
            List<PurchasePlanDetailEntity> planDetailEntityList = purchasePlanDetailService.list(queryWrapper);
            if (ToolUtil.isNotEmpty(planDetailEntityList)) {
                // Returns an error before any change, so the bill state stays as it was.
                return CommonResponse.error("申报计划已被采购计划引用,无法弃审,请删除采购计划！");
            }
        }
        // With no references found, the bill returns to the uncommitted state and is saved by id.
        declarePlanEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        service.updateById(declarePlanEntity);
        return CommonResponse.success();
    }
}
