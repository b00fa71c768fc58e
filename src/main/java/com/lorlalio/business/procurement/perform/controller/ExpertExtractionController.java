/*
 * Serves HTTP endpoints for expert-extraction bills tied to purchase projects: saving with a
 * one-bill-per-project check and a generated bill code, detail, change-draft and history lookups,
 * deletion, paged listing, Excel export, and reference lookups of bills and their member rows.
 * Listing and export build the same filters: tenant, the caller's org and its child orgs, fuzzy
 * search columns, and a resultFlag group from getPageQueryParam whose employee limit depends on a
 * bill-purview check keyed through billTypeMap. Saving uses codeRuleMap to choose the coding rule
 * by business type. After a successful save with confirmed supervise rows, it writes the current
 * session user onto the linked purchase project as supervisor. The member reference endpoint first
 * gathers parent bill ids from its condition JSON, then pages members by those ids and copies
 * project fields from each parent onto its rows.
 */
package com.lorlalio.business.procurement.perform.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.consts.BusinessTypeEnum;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionMemberEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionRecordEntity;
import com.lorlalio.business.procurement.perform.bean.PurchaseProjectEntity;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionMemberService;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionRecordService;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionService;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectService;
import com.lorlalio.business.procurement.perform.vo.ExpertExtractionMemberVO;
import com.lorlalio.business.procurement.perform.vo.ExpertExtractionRecordVO;
import com.lorlalio.business.procurement.perform.vo.ExpertExtractionVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.permission.api.IBillPurviewApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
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
 * Spring MVC controller under the expertExtraction path. Every mapped method except excelExport
 * returns a CommonResponse body; excelExport writes the workbook straight to the servlet response.
 */
@Controller
@RequestMapping("expertExtraction")
public class ExpertExtractionController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillPurviewApi iBillPurviewApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IExpertExtractionService service;

    @Autowired
    private IExpertExtractionRecordService recordService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPurchaseProjectService purchaseProjectService;

    @Autowired
    private IExpertExtractionMemberService memberService;

    /**
     * Maps a business type code to the bill code rule passed to billCodeApi in saveOrUpdate. A
     * type outside the three entries filled below makes get return null.
     */
    private static Map<String, String> codeRuleMap = new HashMap<>();
    /**
     * Maps a business type code to the bill type that iBillPurviewApi checks in queryList and
     * excelExport.
     */
    private static Map<String, String> billTypeMap = new HashMap<>();

    static {
        // Both maps are filled once at class load and are shared by all requests; nothing in this
        // class writes to them afterwards.
        codeRuleMap.put(BusinessTypeEnum.HUO_WU.getCode(), "EXPERT_EXTRACTION_CODE");
        codeRuleMap.put(BusinessTypeEnum.GONG_CHENG.getCode(), "EXPERT_EXTRACTION_GC_CODE");
        codeRuleMap.put(BusinessTypeEnum.FU_WU.getCode(), "EXPERT_EXTRACTION_FW_CODE");

        billTypeMap.put(BusinessTypeEnum.HUO_WU.getCode(), "BT202512000045");
        billTypeMap.put(BusinessTypeEnum.GONG_CHENG.getCode(), "BT202512000046");
        billTypeMap.put(BusinessTypeEnum.FU_WU.getCode(), "BT202512000047");
    }

    /**
     * @param saveOrUpdateVO 保存或修改对应的vo
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ExpertExtractionVO> saveOrUpdate(@RequestBody ExpertExtractionVO saveOrUpdateVO) {
        // Counts other bills on the same purchase project. When updating, the conditional ne
        // excludes the bill's own id, so re-saving it is not a duplicate. Example: bill 5 on
        // project 9 with no other bill counts 0 and proceeds.
        LambdaQueryWrapper<ExpertExtractionEntity> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ExpertExtractionEntity::getPurchaseProjectId, saveOrUpdateVO.getPurchaseProjectId());
        wrapper.ne(saveOrUpdateVO.getId() != null, BaseEntity::getId, saveOrUpdateVO.getId());
        if (service.count(wrapper) > 0) {
            return CommonResponse.error("该采购项目已存在一条专家抽取记录！");
        }
        ExpertExtractionEntity entity = BeanMapper.map(saveOrUpdateVO, ExpertExtractionEntity.class);
        // 单据编码
        if (StringUtils.isBlank(saveOrUpdateVO.getBillCode())) {
            // Only a blank bill code triggers generation, using the rule picked by business type
            // and the current tenant; a code already present stays on the mapped entity.
            BillCodeParam billCodeParam = BillCodeParam.build(codeRuleMap.get(saveOrUpdateVO.getBusinessType()), InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                // Throwing here stops the method before service.saveOrUpdate runs, so no bill is
                // saved without a code.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Only bills without an id get resultFlag and feeFlag set to 0; updates keep whatever
        // flags the request carried. The list filters on resultFlag, and the member reference
        // excludes feeFlag 1.
        if (entity.getId() == null) {
            entity.setResultFlag(0);
            entity.setFeeFlag(0);
        }
        // Every save, insert or update, sets change state 0 and change version 1. queryDetail
        // attaches history only for change state 2.
        entity.setChangeState(0);
        entity.setChangeVersion(1);

        // The boolean result gates the supervisor update below.
        boolean b = service.saveOrUpdate(entity, false);
        // Counts supervise rows that have a confirm flag and whose row state is not del.
        // getSuperviseList must be non-null here, because stream is called on it directly.
        long count = entity.getSuperviseList().stream().filter(t -> t.getConfirmFlag() != null && !"del".equals(t.getRowState())).count();
        // The project is updated only if the save reported success, the bill has a project id, and
        // at least one counted row exists. The supervisor id and name then come from the session
        // user, not from the rows.
        if (b && entity.getPurchaseProjectId() != null && count > 0) {
            UserContext userContextCache = sessionManager.getUserContext();
            LambdaUpdateWrapper<PurchaseProjectEntity> updateWrapper = Wrappers.lambdaUpdate();
            updateWrapper.eq(BaseEntity::getId, entity.getPurchaseProjectId());
            updateWrapper.set(PurchaseProjectEntity::getSupervisorId, userContextCache.getEmployeeId());
            updateWrapper.set(PurchaseProjectEntity::getSupervisorName, userContextCache.getEmployeeName());
            purchaseProjectService.update(updateWrapper);
        }
        // The response is mapped from the saved entity, so it carries the generated bill code and
        // the flags set above.
        ExpertExtractionVO vo = BeanMapper.map(entity, ExpertExtractionVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @param id 查询详情的数据ID
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExpertExtractionVO> queryDetail(Long id) {
        // History is attached only when the bill was found and its change state is 2. It holds the
        // records whose source plan id is this id, ordered by newest effective date first.
        ExpertExtractionEntity entity = service.selectById(id);
        ExpertExtractionVO vo = BeanMapper.map(entity, ExpertExtractionVO.class);
        if (null != vo && vo.getChangeState() == 2) {
            LambdaQueryWrapper<ExpertExtractionRecordEntity> hisQuery = new LambdaQueryWrapper<>();
            hisQuery.eq(ExpertExtractionRecordEntity::getSourcePlanId, id);
            hisQuery.orderByDesc(ExpertExtractionRecordEntity::getEffectiveDate);
            List<ExpertExtractionRecordEntity> list = recordService.list(hisQuery);
            List<ExpertExtractionRecordVO> purchaseStrategyRecordVOS = BeanMapper.mapList(list, ExpertExtractionRecordVO.class);
            vo.setHistoryList(purchaseStrategyRecordVOS);
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ExpertExtractionVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (ExpertExtractionVO vo : vos) {
            }
        }
        // Deletion uses only each VO's id; the other fields in the request are ignored.
        List<Long> ids = vos.stream().map(ExpertExtractionVO::getId).collect(Collectors.toList());
        service.removeByIds(ids);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @Description 查询列表数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ExpertExtractionVO>> queryList(@RequestBody QueryParam param) {
        // The fuzzy field list and the params map come from the request body and are modified in
        // place.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "purchaseProjectName", "orgName", "executePlanCode"));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Limits results to the orgs returned as children of the caller's current org.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // The request must carry a businessType param; its value selects the bill type for the
        // permission check.
        String businessType = param.getParams().get("businessType").getValue().toString();
        // roleFlag decides whether the resultFlag 0 group is limited to the caller's own employee
        // id.
        Boolean roleFlag = iBillPurviewApi.checkBillPurview(billTypeMap.get(businessType), sessionManager.getUserContext().getEmployeeId()).getData();
        param.getComplexParams().add(getPageQueryParam(roleFlag));
        IPage<ExpertExtractionEntity> page = service.queryPage(param, false);

        // Copies current, size and total into a new page and swaps the entity records for VOs.
        IPage<ExpertExtractionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertExtractionVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Builds an outer group with logic "and" that holds two groups with logic "or". One group
     * matches resultFlag 1. The other matches resultFlag 0 and, when roleFlag is false, also the
     * current employee id. Example: roleFlag false for employee 42 adds employeeId eq 42 to the
     * second group only. roleFlag must be non-null because it is unboxed.
     */
    public ComplexParam getPageQueryParam(Boolean roleFlag) {
        ComplexParam c1 = new ComplexParam();
        c1.setLogic("and");
        ComplexParam c2 = new ComplexParam();
        c2.setLogic("or");
        c2.getParams().put("resultFlag", new Parameter("eq", 1));
        c1.getComplexParams().add(c2);

        ComplexParam c3 = new ComplexParam();
        c3.setLogic("or");
        c3.getParams().put("resultFlag", new Parameter("eq", 0));
        if (!roleFlag) {
            c3.getParams().put("employeeId", new Parameter("eq", sessionManager.getUserContext().getEmployeeId()));
        }
        c1.getComplexParams().add(c3);
        return c1;
    }

    @RequestMapping(value = "/queryExist", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> queryExist(@RequestBody ExpertExtractionVO saveOrUpdateVO) {
        // Runs the same per-project duplicate check as saveOrUpdate without saving anything, and
        // returns plain success when no other bill holds the project.
        LambdaQueryWrapper<ExpertExtractionEntity> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ExpertExtractionEntity::getPurchaseProjectId, saveOrUpdateVO.getPurchaseProjectId());
        wrapper.ne(saveOrUpdateVO.getId() != null, BaseEntity::getId, saveOrUpdateVO.getId());
        if (service.count(wrapper) > 0) {
            return CommonResponse.error("该采购项目已存在一条专家抽取记录！");
        }
        return CommonResponse.success();
    }

    /**
     * 导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Applies the same fuzzy columns, org scope, business-type permission check and resultFlag
        // group as queryList, but fetches a list instead of a page.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "purchaseProjectName", "orgName", "executePlanCode"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        String businessType = param.getParams().get("businessType").getValue().toString();
        Boolean roleFlag = iBillPurviewApi.checkBillPurview(billTypeMap.get(businessType), sessionManager.getUserContext().getEmployeeId()).getData();
        param.getComplexParams().add(getPageQueryParam(roleFlag));
        List<ExpertExtractionEntity> list = service.queryList(param);
        List<ExpertExtractionVO> voList = BeanMapper.mapList(list, ExpertExtractionVO.class);

        // Fills the export label for permission codes 1 to 4; a null or any other code leaves the
        // label unset.
        for (ExpertExtractionVO vo : voList) {
            Integer permissionType = vo.getPermissionType();
            if (permissionType != null) {
                if (permissionType == 1) {
                    vo.setPermissionTypeName("一级集采");
                } else if (permissionType == 2) {
                    vo.setPermissionTypeName("二级集采");

                } else if (permissionType == 3) {
                    vo.setPermissionTypeName("所属单位");

                } else if (permissionType == 4) {
                    vo.setPermissionTypeName("项目经理部");
                }
            }
        }

        // The export template reads its rows under the records key, and exportWithTrans writes the
        // file to the response.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", voList);
        ExcelExport.getInstance().exportWithTrans("ExpertExtraction-export.xlsx", beans, response);
    }


    @RequestMapping(value = "/refExpertExtractionData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ExpertExtractionVO>> refExpertExtractionData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                                             String searchObject, String searchText) {
        // Builds the query only from the request's paging and search values, restricted to the
        // current tenant.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<ExpertExtractionEntity> page = service.queryPage(param, false);
        IPage<ExpertExtractionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertExtractionVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/refExpertExtractionMemberData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ExpertExtractionMemberVO>> refExpertExtractionMemberData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                                                         String searchObject, String searchText) {
        // Builds paging, search and tenant conditions as in refExpertExtractionData; the parent-id
        // filter is added after the condition keys are read.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<Long> pids = new ArrayList<>();
        pids.add(1L);
        // Collects the parent bills found below, so their project fields can be copied onto member
        // rows later.
        List<ExpertExtractionEntity> expertExtractionEntityList = new ArrayList<>();
        if (StringUtils.isNotEmpty(condition)) {
            // condition is a JSON object whose purchaseProjectId, effectiveDate, businessType and
            // inStore keys are each optional.
            JSONObject _con = JSONObject.parseObject(condition);

            // For a purchase project, only the first committed or passed bill returned is used;
            // its id joins the parent id list.
            if (_con.containsKey("purchaseProjectId")) {
                Long purchaseProjectId = Long.valueOf(_con.get("purchaseProjectId").toString());
                LambdaQueryWrapper<ExpertExtractionEntity> wrapper = Wrappers.lambdaQuery();
                wrapper.eq(ExpertExtractionEntity::getPurchaseProjectId, purchaseProjectId);
                wrapper.in(ExpertExtractionEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
                List<ExpertExtractionEntity> list = service.list(wrapper);
                if (CollectionUtils.isNotEmpty(list)) {
                    expertExtractionEntityList.add(list.get(0));
                    pids.add(list.get(0).getId());
                }
            }
            // effectiveDate holds start and end separated by a comma, so "a,b" becomes between a
            // and b. A blank value skips only the range, and the org, fee, type and state filters
            // still apply. A non-blank value must contain both parts.
            if (_con.containsKey("effectiveDate")) {
                LambdaQueryWrapper<ExpertExtractionEntity> wrapper = Wrappers.lambdaQuery();
                String effectiveDate = _con.getString("effectiveDate");
                if (StringUtils.isNotBlank(effectiveDate)) {
                    String[] effectiveDateList = effectiveDate.split(",");
                    wrapper.between(ExpertExtractionEntity::getEffectiveDate, effectiveDateList[0], effectiveDateList[1]);
                }
                // Restricts parent bills to the current org and its child orgs.
                wrapper.in(ExpertExtractionEntity::getOrgId, iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
                // Parent bills with feeFlag 1 are left out.
                wrapper.ne(ExpertExtractionEntity::getFeeFlag, 1);

                // A non-empty businessType array narrows parents to those types; an absent or
                // empty array adds no type filter.
                JSONArray businessType = _con.getJSONArray("businessType");
                if (CollectionUtils.isNotEmpty(businessType)) {
                    wrapper.in(ExpertExtractionEntity::getBusinessType, businessType);
                }
                wrapper.in(ExpertExtractionEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
                List<ExpertExtractionEntity> list = service.list(wrapper);
                // All matching bills are appended. A bill found by both the project branch and
                // this branch appears twice, and the toMap merge below handles that case.
                if (CollectionUtils.isNotEmpty(list)) {
                    expertExtractionEntityList.addAll(list);
                    List<Long> ids = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
                    pids.addAll(ids);
                }
            }
            // inStore is passed through as an equality filter on the member query itself.
            if (_con.containsKey("inStore")) {
                param.getParams().put("inStore", new Parameter("eq", _con.get("inStore")));
            }
        }
        // 自定义过滤查询条件
        param.getParams().put("pid", new Parameter("in", pids));
        // Members are paged by parent id, so only members of the gathered bills and of the ids
        // already in pids are returned.
        IPage<ExpertExtractionMemberEntity> page = memberService.queryPage(param, false);
        IPage<ExpertExtractionMemberVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<ExpertExtractionMemberVO> expertExtractionMemberVOS = BeanMapper.mapList(page.getRecords(), ExpertExtractionMemberVO.class);
        if (CollectionUtils.isNotEmpty(expertExtractionEntityList)) {
            // Indexes parent bills by id. The merge function keeps the first entry on a duplicate
            // id instead of throwing.
            Map<Long, ExpertExtractionEntity> mainEntity = expertExtractionEntityList.stream()
                    .collect(Collectors.toMap(item -> item.getId(), Function.identity(), (a, b) -> a)
                    );
            // Each member whose pid matches a gathered parent gets that parent's start date,
            // project code, project id, project name and effective date. Other members keep the
            // values from the member query.
            for (ExpertExtractionMemberVO memberVO : expertExtractionMemberVOS) {
                ExpertExtractionEntity expertExtractionEntity = mainEntity.get(memberVO.getPid());
                if (null != expertExtractionEntity) {
                    memberVO.setStartDate(expertExtractionEntity.getStartDate());
                    memberVO.setPurchaseProjectCode(expertExtractionEntity.getPurchaseProjectCode());
                    memberVO.setPurchaseProjectId(expertExtractionEntity.getPurchaseProjectId());
                    memberVO.setPurchaseProjectName(expertExtractionEntity.getPurchaseProjectName());
                    memberVO.setEffectiveDate(expertExtractionEntity.getEffectiveDate());
                }
            }
        }
        pageData.setRecords(expertExtractionMemberVOS);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * @param id 查询详情的数据ID
     */
    @RequestMapping(value = "/queryDetailForChange", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExpertExtractionVO> queryDetailForChange(Long id) {
        // Prepares a change draft without saving it. The loaded bill gets a fresh id from IdWorker
        // and keeps the original id as its source plan id.
        ExpertExtractionEntity entity = service.selectById(id);
        ExpertExtractionVO vo = BeanMapper.map(entity, ExpertExtractionVO.class);

        long changeId = IdWorker.getId();
        vo.setId(changeId);
        vo.setSourcePlanId(id);
        //复制附件
        attachmentApi.copyFiles(String.valueOf(id), "BT202512000045", null, String.valueOf(changeId), "BT202601000001", null, true);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param id 查询详情的数据ID
     */
    @RequestMapping(value = "/queryRecordDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExpertExtractionRecordVO> queryRecordDetail(Long id) {
        // Loads one history record by its own id, as listed in the history list that queryDetail
        // returns.
        ExpertExtractionRecordEntity entity = recordService.selectById(id);
        ExpertExtractionRecordVO vo = BeanMapper.map(entity, ExpertExtractionRecordVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 查询专家抽取
     */
    @RequestMapping(value = "/queryExpertByProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<ExpertExtractionMemberVO>> queryExpertByProjectId(Long projectId) {
        // Uses column-name conditions. When several bills share the project, only the first
        // returned is used.
        QueryWrapper<ExpertExtractionEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("purchase_project_id", projectId);
        List<ExpertExtractionEntity> list = service.list(wrapper);
        if (list != null && list.size() > 0) {
            QueryWrapper<ExpertExtractionMemberEntity> mqw = new QueryWrapper<>();
            mqw.eq("pid", list.get(0).getId());
            List<ExpertExtractionMemberEntity> data = memberService.list(mqw);
            List<ExpertExtractionMemberVO> re = new ArrayList<>();
            // An empty member list and a missing bill both produce the same error message.
            if (data != null && data.size() > 0) {
                re = BeanMapper.mapList(data, ExpertExtractionMemberVO.class);
                return CommonResponse.success("查询详情数据成功！", re);
            } else {
                return CommonResponse.error("未查询到该采购项目的专家，请先确认数据是否存在！");
            }
        }
        return CommonResponse.error("未查询到该采购项目的专家，请先确认数据是否存在！");
    }
}
