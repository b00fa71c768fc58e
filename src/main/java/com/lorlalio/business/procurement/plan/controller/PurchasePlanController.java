/*
 * Serves the HTTP endpoints under "purchasePlan" for purchase plan bills: save with bill-code
 * generation on create, read, copy, delete, paged and reference queries, Excel export, and two
 * Excel imports of detail rows. Header work goes through IPurchasePlanService and detail rows
 * through IPurchasePlanDetailService. Several reference endpoints first query detail rows and feed
 * their planId values into an "id in" filter on the header query. Others copy header fields from a
 * plan onto each returned detail row. Tenant id and current org come from InvocationInfoProxy per
 * request, and IOrgApi expands an org id into the ids used by "orgId in" filters. The import
 * endpoints persist nothing; they parse rows, resolve codes through IShareMaterialApi and return
 * success and error lists.
 */
package com.lorlalio.business.procurement.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.perform.consts.BusinessStateEnum;
import com.lorlalio.business.procurement.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.procurement.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.procurement.plan.service.IPurchasePlanDetailService;
import com.lorlalio.business.procurement.plan.service.IPurchasePlanService;
import com.lorlalio.business.procurement.plan.vo.PurchasePlanDetailRefVO;
import com.lorlalio.business.procurement.plan.vo.PurchasePlanDetailVO;
import com.lorlalio.business.procurement.plan.vo.PurchasePlanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryCodeVO;
import com.lorlalio.foundation.share.vo.MaterialCodeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * The controller keeps no per-request state in fields. Each field is an injected collaborator, a
 * logger or a constant, and each endpoint builds its own QueryParam or local lists.
 */
@Controller
@RequestMapping("purchasePlan")
public class PurchasePlanController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Used by purchasePlanDetailsRef to trace the permission type, and by both import endpoints to
     * trace per-row values and the category type.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Supplies the current user. queryDetailForCopy checks the returned context for null, while
     * refPurchasePlanData reads getEmployeeId() from it directly.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Called only by saveOrUpdate, and only for bills without an id. A non-success response aborts
     * the save.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * findChildrenByParentId turns one org id into the id list used by the "orgId in" filters in
     * queryList, excelExport, refPurchasePlanData and purchasePlanRef. Each caller streams
     * getData() straight away.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * These are rule keys for the bill code service. saveOrUpdate picks one by businessType: "2"
     * selects this rule, "1" selects GC_BILL_CODE and "3" selects FW_BILL_CODE.
     */
    private static final String HW_BILL_CODE = "PLAN_HW_CODE";//货物采购计划单据编码规则
    private static final String GC_BILL_CODE = "PLAN_GC_CODE";//工程采购计划单据编码规则
    private static final String FW_BILL_CODE = "PLAN_FW_CODE";//服务采购计划单据编码规则
    /**
     * Header-table service. It is called here with saveOrUpdate, selectById, getById, removeByIds,
     * queryPage and queryList. queryDetailForCopy reads the detail list from the entity that
     * selectById returns.
     */
    @Autowired
    private IPurchasePlanService service;

    /**
     * Detail-row service. It is queried either with MyBatis-Plus lambda wrappers through list(),
     * or with QueryParam through queryList and queryPage.
     */
    @Autowired
    private IPurchasePlanDetailService detailService;

    /**
     * Resolves codes during import. The goods import looks up material codes in batches of 100.
     * The engineering import looks up category codes in one call, together with the request's type
     * parameter.
     */
    @Autowired
    private IShareMaterialApi materialApi;

    /**
     * 保存或修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<PurchasePlanVO> saveOrUpdate(@RequestBody PurchasePlanVO saveOrUpdateVO) {
        // The VO is mapped first, so one entity object receives the generated bill code, is saved,
        // and is then mapped back for the response.
        PurchasePlanEntity entity = BeanMapper.map(saveOrUpdateVO, PurchasePlanEntity.class);
        //单据编码获取
        if (entity.getId() == null || entity.getId() == 0) {
            // If businessType is none of "1", "2" or "3", billcode keeps this initial value and is
            // still passed to BillCodeParam.build.
            String billcode = "";
            if ("1".equals(saveOrUpdateVO.getBusinessType())) {
                billcode = GC_BILL_CODE;
            } else if ("2".equals(saveOrUpdateVO.getBusinessType())) {
                billcode = HW_BILL_CODE;
            } else if ("3".equals(saveOrUpdateVO.getBusinessType())) {
                billcode = FW_BILL_CODE;
            }
            // The parameter combines the rule key, the tenant id from the invocation context and
            // the posted VO itself.
            BillCodeParam billCodeParam = BillCodeParam.build(billcode, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // On failure a BusinessException is thrown before service.saveOrUpdate, so nothing is
            // written for this request.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Mapping back after the save lets the response carry whatever the service set on the
        // entity, along with the generated bill code.
        PurchasePlanVO vo = BeanMapper.map(entity, PurchasePlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public @ResponseBody
    CommonResponse<PurchasePlanVO> queryDetail(Long id) {
        // Returns the mapped plan as loaded. Unlike queryDetailForCopy, no fields are cleared or
        // reset here.
        PurchasePlanEntity entity = service.selectById(id);
        PurchasePlanVO vo = BeanMapper.map(entity, PurchasePlanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 复制功能查询详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetailForCopy", method = RequestMethod.GET)
    public @ResponseBody
    CommonResponse<PurchasePlanVO> queryDetailForCopy(Long id) {
        // The copy depends on selectById populating purchasePlanDetailList, because the detail
        // rows are read from the entity below.
        PurchasePlanEntity entity = service.selectById(id);
        //vo重置：主表id；单据编号；制单日期；单据状态；异常状态
        PurchasePlanVO vo = BeanMapper.map(entity, PurchasePlanVO.class);
        // Clearing the id makes a later saveOrUpdate call take its new-bill branch, so the copy
        // gets a freshly generated bill code instead of the source's.
        vo.setId(null);
        vo.setBillCode(null);
        // makeDate is set to the current time rather than cleared, so the copy starts dated as of
        // the copy request.
        vo.setMakeDate(new Date());
        vo.setCreateTime(null);
        vo.setUpdateTime(null);
        vo.setCreateUserCode(null);
        vo.setUpdateUserCode(null);
        vo.setVersion(null);
        //修改为当前登陆人信息
        UserContext userContext = sessionManager.getUserContext();
        // Without a user context the employee fields keep the source plan's values.
        if (userContext != null) {
            vo.setEmployeeId(userContext.getUserId());
            vo.setEmployeeName(userContext.getUserName());
        }
        // According to the legends written in refPurchasePlanData, billState 0 is the draft state
        // and abnormalStatus 1 is the normal state. The copy therefore starts as a normal draft
        // whatever state the source was in.
        vo.setBillState(0);
        vo.setAbnormalStatus(1);
        //子表重置：子表id；planId；rowState;authStatus;allocateStatus;collectStatus,createTime等
        if (CollectionUtils.isNotEmpty(entity.getPurchasePlanDetailList())) {
            List<PurchasePlanDetailVO> newDetailList = new ArrayList<>();
            for (PurchasePlanDetailEntity detail : entity.getPurchasePlanDetailList()) {
                PurchasePlanDetailVO newDetail = BeanMapper.map(detail, PurchasePlanDetailVO.class);
                // Each copied row gets a fresh generated id rather than null, so copied rows never
                // share ids with source rows. The "add" rowState marks them as additions.
                newDetail.setId(IdWorker.getId());
                // planId is cleared because the new header has no id until it is saved.
                newDetail.setPlanId(null);
                newDetail.setRowState("add");
                newDetail.setCreateTime(null);
                newDetail.setUpdateTime(null);
                newDetail.setCreateUserCode(null);
                newDetail.setUpdateUserCode(null);
                //授权、调剂、集采等状态重置
                newDetail.setAuthStatus(2);
                newDetail.setAllocateStatus(2);
                newDetail.setCollectStatus(2);
                newDetailList.add(newDetail);
            }
            vo.setPurchasePlanDetailList(newDetailList);
        }
        return CommonResponse.success("复制单据成功！", vo);
    }

    /**
     * 删除
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<String> delete(@RequestBody List<PurchasePlanVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (PurchasePlanVO vo : vos) {
            }
        }
        // Only the ids of the posted VOs are used, and the rest of each VO is ignored. An empty
        // list passes an empty id list to removeByIds.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<IPage<PurchasePlanVO>> queryList(@RequestBody QueryParam param) {
        // The names are appended to the fuzzy-field list the client sent. Client-supplied fuzzy
        // fields are kept, and these six are added after them.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("allOrgName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("planObject");
        // put replaces any client "tenantId" entry, so a caller cannot query another tenant's
        // plans through params.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //根据当前组织查询组织和下属组织的计划
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<PurchasePlanEntity> page = service.queryPage(param, false);
        // A new Page is built from the source page's current, size and total because the record
        // type changes from entity to VO. The records are then set separately.
        IPage<PurchasePlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchasePlanVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * excel导出
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // These are the same six fuzzy fields that queryList adds, so export matches the list
        // view's fuzzy search.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("allOrgName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("planObject");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is forced to index 1 and size -1 before the list query, overriding whatever
        // paging the client sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The org filter is built the same way as in queryList, from the current org and its
        // children.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<PurchasePlanEntity> list = service.queryList(param);
        List<PurchasePlanVO> voList = BeanMapper.mapList(list, PurchasePlanVO.class);
        //处理数据，转数据字典项名称：权限类型、业务状态、计划类型、专项事项
        for (PurchasePlanVO vo : voList) {
            //权限类型转换
            Integer permissionType = vo.getPermissionType();
            if (permissionType != null) {
                // permissionType is an Integer. The null check above keeps the == 1 comparison,
                // which unboxes it, from throwing.
                if (permissionType == 1) {
                    vo.setPermissionTypeName("一级集采");
                } else if (permissionType == 2) {
                    vo.setPermissionTypeName("二级集采");
                } else if (permissionType == 3) {
                    vo.setPermissionTypeName("所属单位");
                } else if (permissionType == 4) {
                    vo.setPermissionTypeName("项目经理部");
                } else if (permissionType == 5) {
                    vo.setPermissionTypeName("总部机关");
                }
            }
            //业务状态转为字符串
            Integer businessState = vo.getAbnormalStatus();
            if (businessState != null) {
                vo.setAbnormalStatusName(BusinessStateEnum.getNameByCode(businessState));
            }
            //计划类型转换
            if (null != vo.getPlanType()) {
                // The null check comes first because 1 == vo.getPlanType() unboxes the Integer and
                // would throw on null. specialMatter below follows the same pattern.
                if (1 == vo.getPlanType()) {
                    vo.setPlanTypeName("年度");
                } else if (2 == vo.getPlanType()) {
                    vo.setPlanTypeName("季度");
                } else if (3 == vo.getPlanType()) {
                    vo.setPlanTypeName("月度");
                } else if (4 == vo.getPlanType()) {
                    vo.setPlanTypeName("临时");
                } else if (5 == vo.getPlanType()) {
                    vo.setPlanTypeName("紧急");
                }
            }
            //专项事项转换
            if (null != vo.getSpecialMatter()) {
                if (1 == vo.getSpecialMatter()) {
                    vo.setSpecialMatterName("拟邀请招标");
                } else if (2 == vo.getSpecialMatter()) {
                    vo.setSpecialMatterName("拟不招标");
                }
            }
        }
        // The converted VOs go in under "records" in the bean map given to exportWithTrans along
        // with the template name. The workbook leaves through the response argument, and the
        // method returns nothing.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", voList);
        ExcelExport.getInstance().exportWithTrans("PurchasePlan-export.xlsx", beans, response);
    }

    /**
     * 根据父单据主表id列表查询相应的明细列表
     *
     * @param planIds
     * @return
     */
    @RequestMapping(value = "/queryDetailList", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<List<PurchasePlanDetailRefVO>> queryDetailList(@RequestBody List<Long> planIds) {
        // Rows from all plan ids are appended in the order of planIds, then in the order each
        // detail query returns them.
        List<PurchasePlanDetailRefVO> resList = new ArrayList<>();
        //按传入的主表id逐个查询对应的明细表数据信息
        planIds.forEach(planId -> {
            // Each id costs two queries, one for the header and one for its detail rows.
            PurchasePlanEntity planEntity = service.getById(planId);
            // Stays empty unless the filtered query finds rows, so a plan with no matching rows
            // adds nothing to resList.
            List<PurchasePlanDetailRefVO> detailList = new ArrayList<>();
            //只查询授权状态、调剂状态均为2的明细
            LambdaQueryWrapper<PurchasePlanDetailEntity> lambdachange = Wrappers.lambdaQuery();
            lambdachange.eq(PurchasePlanDetailEntity::getPlanId, planId);
            // Both conditions must hold. queryPlanDetailList applies no status filter, and
            // queryDetailListAllocate checks allocateStatus only.
            lambdachange.eq(PurchasePlanDetailEntity::getAuthStatus, 2);
            lambdachange.eq(PurchasePlanDetailEntity::getAllocateStatus, 2);
            List<PurchasePlanDetailEntity> entityList = detailService.list(lambdachange);
            if (CollectionUtils.isNotEmpty(entityList)) {
                detailList = BeanMapper.mapList(entityList, PurchasePlanDetailRefVO.class);
                for (PurchasePlanDetailRefVO vo : detailList) {
                    // Header fields are copied onto each row so callers get plan context without a
                    // second lookup. This variant does not copy prePurchaseType, while the two
                    // endpoints below do.
                    vo.setBillCode(planEntity.getBillCode());
                    vo.setProjectName(planEntity.getProjectName());
                    vo.setProjectId(planEntity.getProjectId());
                    vo.setParentOrgId(planEntity.getParentOrgId());
                    vo.setAllOrgName(planEntity.getAllOrgName());
                    vo.setSpecialType(planEntity.getSpecialType());
                    vo.setSpecialCode(planEntity.getSpecialCode());
                    vo.setSpecialId(planEntity.getSpecialId());
                    vo.setSpecialMatter(planEntity.getSpecialMatter());
                    resList.add(vo);
                }
            }
        });
        return CommonResponse.success("查询详情数据成功！", resList);
    }

    /**
     * 根据父单据主表id列表查询相应的明细列表
     *
     * @param planIds
     * @return
     */
    @RequestMapping(value = "/queryPlanDetailList", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<List<PurchasePlanDetailRefVO>> queryPlanDetailList(@RequestBody List<Long> planIds) {
        // Same flow as queryDetailList, but every detail row of each plan is returned regardless
        // of status, and prePurchaseType is copied as well.
        List<PurchasePlanDetailRefVO> resList = new ArrayList<>();
        //按传入的主表id逐个查询对应的明细表数据信息
        planIds.forEach(planId -> {
            PurchasePlanEntity planEntity = service.getById(planId);
            List<PurchasePlanDetailRefVO> detailList = new ArrayList<>();
            LambdaQueryWrapper<PurchasePlanDetailEntity> lambdachange = Wrappers.lambdaQuery();
            lambdachange.eq(PurchasePlanDetailEntity::getPlanId, planId);
            List<PurchasePlanDetailEntity> entityList = detailService.list(lambdachange);
            if (CollectionUtils.isNotEmpty(entityList)) {
                detailList = BeanMapper.mapList(entityList, PurchasePlanDetailRefVO.class);
                for (PurchasePlanDetailRefVO vo : detailList) {
                    vo.setBillCode(planEntity.getBillCode());
                    vo.setProjectName(planEntity.getProjectName());
                    vo.setProjectId(planEntity.getProjectId());
                    vo.setParentOrgId(planEntity.getParentOrgId());
                    vo.setAllOrgName(planEntity.getAllOrgName());
                    vo.setSpecialType(planEntity.getSpecialType());
                    vo.setSpecialCode(planEntity.getSpecialCode());
                    vo.setSpecialId(planEntity.getSpecialId());
                    vo.setSpecialMatter(planEntity.getSpecialMatter());
                    vo.setPrePurchaseType(planEntity.getPrePurchaseType());
                    resList.add(vo);
                }
            }
        });
        return CommonResponse.success("查询详情数据成功！", resList);
    }

    /**
     * 根据父单据主表id列表查询相应的明细列表
     *
     * @param planIds
     * @return
     */
    @RequestMapping(value = "/queryDetailListAllocate", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<List<PurchasePlanDetailRefVO>> queryDetailListAllocate(@RequestBody List<Long> planIds) {
        // Same flow as queryPlanDetailList, but only rows with allocateStatus 2 are returned,
        // whatever their authStatus.
        List<PurchasePlanDetailRefVO> resList = new ArrayList<>();
        //按传入的主表id逐个查询对应的明细表数据信息
        planIds.forEach(planId -> {
            PurchasePlanEntity planEntity = service.getById(planId);
            //只查询调剂状态为2的明细
            LambdaQueryWrapper<PurchasePlanDetailEntity> lambdachange = Wrappers.lambdaQuery();
            lambdachange.eq(PurchasePlanDetailEntity::getPlanId, planId);
            lambdachange.eq(PurchasePlanDetailEntity::getAllocateStatus, 2);
            List<PurchasePlanDetailEntity> entityList = detailService.list(lambdachange);
            if (CollectionUtils.isNotEmpty(entityList)) {
                List<PurchasePlanDetailRefVO> detailList = BeanMapper.mapList(entityList, PurchasePlanDetailRefVO.class);
                for (PurchasePlanDetailRefVO vo : detailList) {
                    vo.setProjectName(planEntity.getProjectName());
                    vo.setBillCode(planEntity.getBillCode());
                    vo.setProjectId(planEntity.getProjectId());
                    vo.setParentOrgId(planEntity.getParentOrgId());
                    vo.setAllOrgName(planEntity.getAllOrgName());
                    vo.setSpecialType(planEntity.getSpecialType());
                    vo.setSpecialId(planEntity.getSpecialId());
                    vo.setSpecialCode(planEntity.getSpecialCode());
                    vo.setSpecialMatter(planEntity.getSpecialMatter());
                    vo.setPrePurchaseType(planEntity.getPrePurchaseType());
                    resList.add(vo);
                }
            }
        });
        return CommonResponse.success("查询详情数据成功！", resList);
    }

    /**
     * 参照采购计划主表，获取分页列表数据
     *
     * @return
     */
    @RequestMapping(value = "/refPurchasePlanData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PurchasePlanVO>> refPurchasePlanData(@RequestParam
                                                                             Integer pageNumber, @RequestParam
                                                                             Integer pageSize, String condition, String searchObject, String searchText) {
        // pageNumber and pageSize are required request parameters. searchText and searchObject are
        // passed straight into the QueryParam.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("billState", new Parameter("in", "1,3"));//单据状态（0暂存,1审批中,2审核通过,3审核未通过,4删除）
        // flag stays true only when the condition has none of the keys "answer", "unabnormal" or
        // "abnormal". While true, it adds the default specialStatus and abnormalStatus filters
        // after parsing.
        Boolean flag = true; //查询进行中的
        if (StringUtils.isNotEmpty(condition)) {
            // Keys are tested by presence, not value. For example, a condition of {"answer":false}
            // still clears flag.
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("specialMatter")) {
                param.getParams().put("specialMatter", new Parameter("eq", _con.get("specialMatter")));
            }
            if (_con.containsKey("answer")) {
                flag = false; //查询已完成
            }
            // If both "unabnormal" and "abnormal" are present, this block sets abnormalStatus 3
            // and then the block below overwrites it with 1, because put replaces the earlier
            // entry.
            if (_con.containsKey("unabnormal")) {
                flag = false; //查询已完成
                param.getParams().put("abnormalStatus", new Parameter("eq", 3));
                param.getParams().put("specialStatus", new Parameter("eq", 2));
            }
            /**
             * 集采活动单发起询比 基于异常活动单新增询比， 查询对应单据
             */
            if (_con.containsKey("abnormal")) {
                flag = false;
                param.getParams().put("abnormalStatus", new Parameter("eq", 1));
                param.getParams().put("specialStatus", new Parameter("eq", 2));
            }
            //项目、制单人、业务类型查询条件
            if (_con.containsKey("projectId")) {
                param.getParams().put("projectId", new Parameter("eq", _con.get("projectId")));
            }
            if (_con.containsKey("employeeId")) {
                // The value sent under "employeeId" is ignored. The filter always uses the
                // logged-in user's employee id from the session.
                param.getParams().put("employeeId", new Parameter("eq", sessionManager.getUserContext().getEmployeeId()));
            }
            if (_con.containsKey("businessType")) {
                param.getParams().put("businessType", new Parameter("eq", _con.get("businessType")));
            }
            //按组织及下属组织进行过滤
            if (_con.containsKey("orgId")) {
                // A posted orgId is expanded to its children's ids through IOrgApi, the same way
                // queryList expands the current org.
                Long orgId = _con.getLong("orgId");
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }

        }
        // With no condition at all, the query ends up as tenant, billState in "1,3", specialStatus
        // 1 and abnormalStatus 1, ordered by make_date descending.
        if (flag) {
            param.getParams().put("specialStatus", new Parameter("eq", 1));
            param.getParams().put("abnormalStatus", new Parameter("eq", 1));//异常状态（1正常，2转剩余计划，3转调剂，4异常关闭）
        }
        // LinkedHashMap keeps the insertion order of sort entries. The key is written as the
        // column form make_date, not the property name makeDate.
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        orderMap.put("make_date", "desc");//按制单日期降序排序
        param.setOrderMap(orderMap);
        IPage<PurchasePlanEntity> page = service.queryPage(param, false);
        IPage<PurchasePlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchasePlanVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 集采关闭 查询采购计划表
     *
     * @param searchText
     * @param condition
     * @return
     */
    @RequestMapping(value = "/purchasePlanRef", method = RequestMethod.GET)
    public @ResponseBody
    List<PurchasePlanVO> purchasePlanRef(@RequestParam(required = false)
                                                 String searchText, @RequestParam(required = false)
                                                 String condition) {
        // No paging is set, and the endpoint returns a bare list rather than a CommonResponse
        // wrapper.
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("billState", new Parameter("in", "1,3"));//单据状态（0暂存,1审批中,2审核通过,3审核未通过,4删除）
        // These two filters are fixed. Unlike refPurchasePlanData, no condition key can change
        // specialStatus or abnormalStatus here.
        param.getParams().put("specialStatus", new Parameter("eq", 2));//专项事项完成情况（1未完成，2已完成）
        param.getParams().put("abnormalStatus", new Parameter("eq", 1));//异常状态（1正常，2转剩余计划，3转调剂，4异常关闭）
        // flag selects which detail-row filter builds the header id list. It turns false only when
        // the condition contains an "auth" key.
        Boolean flag = true;
        Integer permissionType = null;
        // Stays the initial value unless the condition has "authPermissionType", and it is used in
        // the detail query in either case.
        String authPermissionType = ""; //兼容 permissionType 与 authPermissionType 两种查询条件
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            //项目、业务类型查询条件
            if (_con.containsKey("projectId")) {
                param.getParams().put("projectId", new Parameter("eq", _con.get("projectId")));
            }
            if (_con.containsKey("auth")) {
                flag = false; //授权采购
            }

            if (_con.containsKey("permissionType")) {
                // The value is parsed through toString, so a number or a numeric string both work,
                // and non-numeric text throws NumberFormatException. It feeds both the header
                // filter and the collectStatus decision below.
                permissionType = Integer.valueOf(_con.get("permissionType").toString());
                param.getParams().put("permissionType", new Parameter("eq", _con.get("permissionType")));
            }
            if (_con.containsKey("businessType")) {
                param.getParams().put("businessType", new Parameter("eq", _con.get("businessType")));
            }
            //按组织及下属组织进行过滤
            if (_con.containsKey("orgId")) {
                Long orgId = _con.getLong("orgId");
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
            //按提出者过滤
            if (_con.containsKey("employeeId")) {
                param.getParams().put("employeeId", new Parameter("eq", _con.get("employeeId")));
            }
            if (_con.containsKey("authPermissionType")) {
                authPermissionType = _con.getString("authPermissionType");
                // This overrides the permissionType local used for collectStatus but not the
                // header "permissionType" filter. For example,
                // {"permissionType":2,"authPermissionType":"1"} filters headers on permissionType
                // 2 and adds collectStatus 1 to the detail query.
                permissionType = Integer.valueOf(authPermissionType);
            }
        }
        if (flag) {
            //查询项目标记为否的
            QueryParam queryParam = new QueryParam();
            // The detail query carries no tenant or plan restriction. It matches rows on
            // authPermissionType and allocateStatus 2, plus collectStatus 1 when the permission
            // type is 1.
            queryParam.getParams().put("authPermissionType", new Parameter("eq", authPermissionType));
            queryParam.getParams().put("allocateStatus", new Parameter("eq", 2));
            if (null != permissionType && permissionType == 1) {
                queryParam.getParams().put("collectStatus", new Parameter("eq", 1));
            }
            List<PurchasePlanDetailEntity> dataList = detailService.queryList(queryParam);
            if (CollectionUtil.isNotEmpty(dataList)) {
                //从采购计划子表获取对应的主表id的值作为参数
                param.getParams().put("id", new Parameter("in", dataList.stream().map(PurchasePlanDetailEntity::getPlanId).collect(Collectors.toList())));
            } else {
                //子表中没有对应的值，则主表查不出来的值
                param.getParams().put("id", new Parameter("eq", 1));
            }
        } else {
            //查询项目标记为是的
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("authStatus", new Parameter("eq", 2));// 校验用户权限属于调剂授权或者项目授权
            queryParam.getParams().put("allocateStatus", new Parameter("eq", 2));
            if (null != permissionType && permissionType == 1) {
                queryParam.getParams().put("collectStatus", new Parameter("eq", 1));
            }
            List<PurchasePlanDetailEntity> dataList = detailService.queryList(queryParam);
            if (CollectionUtil.isNotEmpty(dataList)) {
                //如果是授权采购则从采购计划子表获取对应的主表id的值作为参数
                param.getParams().put("id", new Parameter("in", dataList.stream().map(PurchasePlanDetailEntity::getPlanId).collect(Collectors.toList())));
            } else {
                //子表中没有对应的值，则主表查不出来的值
                param.getParams().put("id", new Parameter("eq", 1));
            }
        }
        // Same make_date descending order as refPurchasePlanData, applied to the unpaged list.
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        orderMap.put("make_date", "desc");//按制单日期降序排序
        param.setOrderMap(orderMap);
        //查询采购计划主表的列表
        List<PurchasePlanEntity> dataList = service.queryList(param);
        List<PurchasePlanVO> list = BeanMapper.mapList(dataList, PurchasePlanVO.class);
        if (CollectionUtil.isNotEmpty(list)) {
            for (PurchasePlanVO vo : list) {
                // name carries the bill code, so the returned list uses the bill code in its name
                // field.
                vo.setName(vo.getBillCode());
            }
        }
        return list;
    }

    /**
     * 参照采购计划明细，获取分页列表数据
     *
     * @return
     */
    @RequestMapping(value = "/purchasePlanDetailsRef", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PurchasePlanDetailRefVO>> purchasePlanDetailsRef(@RequestParam
                                                                                         Integer pageNumber, @RequestParam
                                                                                         Integer pageSize, String condition, @RequestParam(required = false)
                                                                                     String relyCondition, String searchObject, String searchText) {
        // pageNumber and pageSize are required. relyCondition is optional in the mapping, but the
        // method throws when it is empty.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // This placeholder is replaced by selectById whenever relyCondition is present. The
        // empty-relyCondition path throws before using it.
        PurchasePlanEntity planEntity = new PurchasePlanEntity();
        Integer permissionType = null;
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        Boolean flag = true;
        //授权权限类型作查询条件
        if (StringUtils.isNotEmpty(relyCondition)) {
            // relyCondition is read as "key=value" with the value taken after the first "=". For
            // example, "planId=1001" gives 1001. A string without "=" throws
            // ArrayIndexOutOfBoundsException, and a non-numeric value throws
            // NumberFormatException.
            Long planId = Long.valueOf(relyCondition.split("=")[1]);
            param.getParams().put("planId", new Parameter("eq", planId));
            planEntity = service.selectById(planId);
            // condition is parsed only when relyCondition is present.
            if (StringUtils.isNotEmpty(condition)) {
                JSONObject _con = JSONObject.parseObject(condition);
                if (_con.containsKey("auth")) {
                    flag = false; //授权采购
                }
                if (_con.containsKey("authPermissionType")) {
                    // The value is parsed as an Integer for the collectStatus check and passed as
                    // a string for the filter, so non-numeric text throws before the filter is
                    // added.
                    permissionType = Integer.valueOf(_con.get("authPermissionType").toString());
                    param.getParams().put("authPermissionType", new Parameter("eq", _con.getString("authPermissionType")));
                }
            }
            // Both branches require allocateStatus 2. The "auth" branch also requires authStatus
            // 2.
            if (flag)
                param.getParams().put("allocateStatus", new Parameter("eq", 2));
            else {
                param.getParams().put("authStatus", new Parameter("eq", 2));// 校验用户权限属于调剂授权或者项目授权
                param.getParams().put("allocateStatus", new Parameter("eq", 2));
            }
            logger.info("permissionType-------:{}", permissionType);
            // collectStatus 1 is required only when authPermissionType parsed to 1. Any other
            // value or an absent key leaves collectStatus unfiltered.
            if (null != permissionType && permissionType == 1) {
                logger.info("permissionType--true:{}", permissionType);
                param.getParams().put("collectStatus", new Parameter("eq", 1));
            }
            // Sorting by id ascending gives the detail pages a fixed order from one page request
            // to the next.
            LinkedHashMap<String,String> orderMap = new LinkedHashMap<>();
            orderMap.put("id","asc");
            param.setOrderMap(orderMap);
            IPage<PurchasePlanDetailEntity> page = detailService.queryPage(param, false);
            IPage<PurchasePlanDetailRefVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
            List<PurchasePlanDetailRefVO> resList = new ArrayList<>();
            //新增主表相关信息至子表数据中
            if (CollectionUtils.isNotEmpty(page.getRecords())) {
                resList = BeanMapper.mapList(page.getRecords(), PurchasePlanDetailRefVO.class);
                for (PurchasePlanDetailRefVO vo : resList) {
                    vo.setBillCode(planEntity.getBillCode());
                    vo.setProjectName(planEntity.getProjectName());
                    vo.setProjectId(planEntity.getProjectId());
                    vo.setParentOrgId(planEntity.getParentOrgId());
                    vo.setAllOrgName(planEntity.getAllOrgName());
                    vo.setSpecialType(planEntity.getSpecialType());
                    vo.setSpecialCode(planEntity.getSpecialCode());
                    vo.setSpecialId(planEntity.getSpecialId());
                    vo.setSpecialMatter(planEntity.getSpecialMatter());
                    vo.setPrePurchaseType(planEntity.getPrePurchaseType());
                }
            }
            pageData.setRecords(resList);
            return CommonResponse.success("查询参照数据成功！", pageData);
        } else {
            // Reached whenever relyCondition is empty. The message tells the user to select the
            // left-hand data first, because detail rows are listed only for a chosen plan.
            throw new BusinessException("请选择左侧数据！");
        }
    }

    /**
     * 参照采购计划主表，获取列表数据
     *
     * @return
     */
    @RequestMapping(value = "/refPlanData", method = RequestMethod.GET)
    @ResponseBody
    public List<PurchasePlanVO> refPlanData(@RequestParam
                                                    Integer pageNumber, @RequestParam
                                                    Integer pageSize, String condition, String searchObject, String searchText) {
        // Page number and size are set, but the header query goes through queryList and the
        // endpoint returns a bare list.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("billState", new Parameter("in", "1,3"));//单据状态（0暂存,1审批中,2审核通过,3审核未通过,4删除）
        param.getParams().put("abnormalStatus", new Parameter("eq", 1));//异常状态（1正常，2转剩余计划，3转调剂，4异常关闭）
        // Unlike purchasePlanRef, this endpoint fixes permissionType to 1 and takes no filters
        // from condition.
        param.getParams().put("permissionType", new Parameter("eq", 1));//待集采
        //明细按占用状态、集采状态过滤
        QueryParam queryParam = new QueryParam();
        // Detail rows are selected by occupyStatus 2 and collectStatus 2 alone, with no tenant or
        // plan restriction.
        queryParam.getParams().put("occupyStatus", new Parameter("eq", 2));
        queryParam.getParams().put("collectStatus", new Parameter("eq", 2));
        List<PurchasePlanDetailEntity> dataList = detailService.queryList(queryParam);
        // When no detail rows match, no id filter is added, so every header matching the other
        // filters is returned. purchasePlanRef instead adds "id eq 1" in that case.
        if (CollectionUtil.isNotEmpty(dataList)) {
            //从采购计划子表获取对应的主表id的值作为参数
            param.getParams().put("id", new Parameter("in", dataList.stream().map(PurchasePlanDetailEntity::getPlanId).collect(Collectors.toList())));
        }
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        orderMap.put("make_date", "desc");//按制单日期降序排序
        param.setOrderMap(orderMap);
        List<PurchasePlanEntity> planList = service.queryList(param);
        List<PurchasePlanVO> list = BeanMapper.mapList(planList, PurchasePlanVO.class);
        if (CollectionUtil.isNotEmpty(list)) {
            for (PurchasePlanVO vo : list) {
                // The bill code is copied into name, the same way purchasePlanRef does it.
                vo.setName(vo.getBillCode());
            }
        }
        return list;
    }

    /**
     * 参照采购计划明细，获取分页列表数据
     *
     * @return
     */
    @RequestMapping(value = "/planDetailsRef", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PurchasePlanDetailRefVO>> planDetailsRef(@RequestParam
                                                                                 Integer pageNumber, @RequestParam
                                                                                 Integer pageSize, String condition, @RequestParam(required = false)
                                                                             String relyCondition, String searchObject, String searchText) {
        // Same shape as purchasePlanDetailsRef, but the detail filters are fixed to occupyStatus 2
        // and collectStatus 2, matching the detail filter refPlanData uses to pick headers.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        PurchasePlanEntity planEntity = new PurchasePlanEntity();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(relyCondition)) {
            // relyCondition is parsed the same way as in purchasePlanDetailsRef, taking the value
            // after the first "=" as the plan id.
            Long planId = Long.valueOf(relyCondition.split("=")[1]);
            param.getParams().put("planId", new Parameter("eq", planId));
            planEntity = service.selectById(planId);
            param.getParams().put("occupyStatus", new Parameter("eq", 2));
            param.getParams().put("collectStatus", new Parameter("eq", 2));
            LinkedHashMap<String,String> orderMap = new LinkedHashMap<>();
            // Sorting by id ascending keeps the page order fixed.
            orderMap.put("id","asc");
            param.setOrderMap(orderMap);
            IPage<PurchasePlanDetailEntity> page = detailService.queryPage(param, false);
            IPage<PurchasePlanDetailRefVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
            List<PurchasePlanDetailRefVO> resList = new ArrayList<>();
            //新增主表相关信息至子表数据中
            if (CollectionUtils.isNotEmpty(page.getRecords())) {
                resList = BeanMapper.mapList(page.getRecords(), PurchasePlanDetailRefVO.class);
                for (PurchasePlanDetailRefVO vo : resList) {
                    // The chosen plan's header fields are copied onto each row of the page.
                    vo.setBillCode(planEntity.getBillCode());
                    vo.setProjectName(planEntity.getProjectName());
                    vo.setProjectId(planEntity.getProjectId());
                    vo.setParentOrgId(planEntity.getParentOrgId());
                    vo.setAllOrgName(planEntity.getAllOrgName());
                    vo.setSpecialType(planEntity.getSpecialType());
                    vo.setSpecialCode(planEntity.getSpecialCode());
                    vo.setSpecialId(planEntity.getSpecialId());
                    vo.setSpecialMatter(planEntity.getSpecialMatter());
                    vo.setPrePurchaseType(planEntity.getPrePurchaseType());
                }
            }
            pageData.setRecords(resList);
            return CommonResponse.success("查询参照数据成功！", pageData);
        } else {
            throw new BusinessException("请选择左侧数据！");
        }
    }

    /**
     * excel导入下载
     */
    @RequestMapping("/downloadInfo")
    public @ResponseBody
    void downloadMaterial(HttpServletRequest request, HttpServletResponse response) {

        // initialize runs on the response before templetdownload writes the goods and service
        // import template. The second argument to templetdownload is the download's display name.
        ImportTemplate.initialize(response);

        ImportTemplate.templetdownload(request, "PurchasePlan-import.xlsx", "清单明细模板");

    }

    /**
     * 采购计划导入  -- 货物采购 、 服务采购
     *
     * @return
     */
    @RequestMapping(value = "/excelImportInfo", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<Object> excelImportMaterial(HttpServletRequest request, HttpServletResponse response) {
        // The cast requires a multipart request. A plain request fails here with
        // ClassCastException before any file is read.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        List<PurchasePlanDetailRefVO> successList = new ArrayList<>();
        List<PurchasePlanDetailRefVO> errorList = new ArrayList<>();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Every uploaded file's extension is checked, but only the file held in mf after the loop
        // is parsed below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Slashes, pipes, colons, question marks, asterisks, double quotes, angle brackets and
            // control characters are replaced with underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);

            // The first file whose extension is neither xls nor xlsx stops the loop, and the whole
            // request is answered with an error.
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        // Row 0 is treated as the header, which is why both passes over result start at index 1.
        if (result != null && result.size() > 0) {
            List<String> materialCodeList = new ArrayList<>();
            Map<String, MaterialCodeVO> map = new HashMap<>();
            for (int i = 1; i < result.size(); i++) {
                List<String> datas = result.get(i);
                // Column 1 holds the material code. Non-empty codes are trimmed and collected for
                // the batched lookup.
                if (StringUtils.isNotEmpty(datas.get(1))) {
                    materialCodeList.add(datas.get(1).trim());
                }
            }

            // 按批次查询物料编码
            int batchSize = 100;
            for (int i = 0; i < materialCodeList.size(); i += batchSize) {
                int end = Math.min(i + batchSize, materialCodeList.size());
                List<String> subList = materialCodeList.subList(i, end);
                CommonResponse<List<MaterialCodeVO>> materialRes = materialApi.queryMaterialListByCodes(subList);
                // Any failed batch ends the import with the remote message. Rows already resolved
                // by earlier batches are discarded.
                if (!materialRes.isSuccess()) {
                    return CommonResponse.error(materialRes.getMsg());
                }
                if (materialRes.getData() != null) {
                    // Collectors.toMap throws IllegalStateException if one batch returns the same
                    // code twice. Across batches, putAll lets a later batch overwrite an earlier
                    // entry.
                    map.putAll(materialRes.getData().stream().collect(Collectors.toMap(MaterialCodeVO::getCode, Function.identity())));
                }
            }
            for (int i = 1; i < result.size(); i++) {
                List<String> datas = result.get(i);
                // 模板至少需要17列
                if (datas == null || datas.size() < 17) {
                    PurchasePlanDetailRefVO errorVO = new PurchasePlanDetailRefVO();
                    errorVO.setId(com.lorlalio.support.idworker.util.IdWorker.getId());
                    String errorMsg = "数据列数不足，当前列数：" + (datas != null ? datas.size() : 0) + "，至少需要 17 列";
                    errorVO.setErrorMsg(errorMsg);
                    errorList.add(errorVO);
                    continue;
                }
                PurchasePlanDetailRefVO detailVO = new PurchasePlanDetailRefVO();
                // Every row, including rows that end in errorList, gets a generated id, so each
                // returned row can be told apart.
                detailVO.setId(com.lorlalio.support.idworker.util.IdWorker.getId());
                //编码
                String materialCode = datas.get(1);
                // 添加调试日志：记录处理的行和编码
                logger.info("处理第{}行，物料编码：{}, 列数：{}", i, materialCode, datas.size());
                // The code is stored on the row before the lookup, so unmatched rows still report
                // which code failed.
                detailVO.setMaterialCode(materialCode);
                //物料大类、小类、名称、规格、单位 等基础信息
                if (map.containsKey(materialCode)) {
                    MaterialCodeVO materialVO = map.get(materialCode);
                    detailVO.setMaterialTypeId(materialVO.getCategoryId());
                    detailVO.setMaterialTypeName(materialVO.getCategoryName());
                    detailVO.setMaterialId(materialVO.getId());
                    detailVO.setMaterialName(materialVO.getName());
                    detailVO.setSpec(materialVO.getSpec());
                    detailVO.setUnitName(materialVO.getUnitName());
                    //货物涉及字段： 物资属性 规格型号 生产厂家 采购计划数量 控制合同含税单价 初步预估含税单价 中标含税单价 采购地点 交货地点
                    // 要求到货日期 潜在供应商名称及联系方式 备注
                    String materialAttribute = datas.get(6);
                    // 1.物资属性
                    if (StringUtils.isNotEmpty(materialAttribute)) {
                        detailVO.setMaterialAttribute(materialAttribute);
                    }

                    // 2.规格型号（物料标准编号）
                    String standardNumber = datas.get(7);
                    detailVO.setStandardNumber(standardNumber);

                    // 3.生产厂家
                    String manufacturer = datas.get(8);
                    if (StringUtils.isNotEmpty(manufacturer)) {
                        detailVO.setManufacturer(manufacturer);
                    }
                    // 4.采购计划数量
                    try {
                        String num = datas.get(9);
                        detailVO.setNum(StringUtils.isNotBlank(num) ? new BigDecimal(num) : null);
                    } catch (Exception e) {
                        detailVO.setErrorMsg("采购计划数量格式错误！");
                        errorList.add(detailVO);
                        continue;  // 跳过后续步骤
                    }

                    // 5.控制合同含税单价
                    try {
                        String ctrlDetailTaxPrice = datas.get(10);
                        detailVO.setCtrlDetailTaxPrice(StringUtils.isNotBlank(ctrlDetailTaxPrice) ? new BigDecimal(ctrlDetailTaxPrice) : null);
                    } catch (Exception e) {
                        detailVO.setErrorMsg("控制含税单价格式错误！");
                        errorList.add(detailVO);
                        continue;
                    }

                    // 6.初步预估含税单价
                    try {
                        String preDetailTaxPrice = datas.get(11);
                        detailVO.setPreDetailTaxPrice(StringUtils.isNotBlank(preDetailTaxPrice) ? new BigDecimal(preDetailTaxPrice) : null);
                    } catch (Exception e) {
                        detailVO.setErrorMsg("预估含税单价格式错误！");
                        errorList.add(detailVO);
                        continue;
                    }

                    // 7.中标含税单价
                    try {
                        String bidDetailTaxPrice = datas.get(12);
                        detailVO.setBidDetailTaxPrice(StringUtils.isNotBlank(bidDetailTaxPrice) ? new BigDecimal(bidDetailTaxPrice) : null);
                    } catch (Exception e) {
                        detailVO.setErrorMsg("投标含税单价格式错误！");
                        errorList.add(detailVO);
                        continue;
                    }

                    // 8.采购地点
                    String purchasePlace = datas.get(13);
                    if (StringUtils.isNotEmpty(purchasePlace)) {
                        detailVO.setPurchasePlace(purchasePlace);
                    }

                    // 9.交货地点（必填）
                    String deliveryPlace = datas.get(14);
                    // The date and supplier checks sit inside this branch, so they are evaluated
                    // only when column 14 has a delivery place.
                    if (StringUtils.isNotEmpty(deliveryPlace)) {
                        detailVO.setDeliveryPlace(deliveryPlace);

                        // 10.要求到货日期（必填）
                        try {
                            String dateStr = datas.get(15);
                            logger.info("第{}行，要求到货日期原始值：'{}'", i, dateStr);
                            if (StringUtils.isBlank(dateStr)) {
                                detailVO.setErrorMsg("要求到货日期不能为空！");
                                errorList.add(detailVO);
                                continue;
                            }
                            // 尝试多种日期格式解析
                            Date deliveryDate = null;
                            // The patterns are tried in order and the first successful parse wins.
                            // SimpleDateFormat.parse stops at the end of a matching prefix, so
                            // trailing characters after a valid date are ignored.
                            String[] datePatterns = {
                                    "yyyy-MM-dd",
                                    "yyyy/MM/dd",
                                    "yyyy 年 MM 月 dd 日",
                                    "dd-MM-yyyy",
                                    "dd/MM/yyyy"
                            };
                            for (String pattern : datePatterns) {
                                try {
                                    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                                    // Strict mode rejects out-of-range fields such as month 13 or
                                    // day 32 instead of rolling them into a later date, letting
                                    // the loop move on to the next pattern.
                                    sdf.setLenient(false);  // 严格模式
                                    deliveryDate = sdf.parse(dateStr);
                                    logger.info("第{}行，日期解析成功，格式：{}, 结果：{}", i, pattern, deliveryDate);
                                    break;
                                } catch (Exception e) {
                                    // 继续尝试下一个格式
                                }
                            }
                            // deliveryDate is still null only when every pattern failed. The error
                            // includes the raw cell text so the user can see what was read.
                            if (deliveryDate == null) {
                                detailVO.setErrorMsg("要求到货日期格式错误！当前值：'" + dateStr + "'，支持的格式：yyyy-MM-dd, yyyy/MM/dd 等");
                                errorList.add(detailVO);
                                continue;
                            }
                            detailVO.setDeliveryDate(deliveryDate);
                        } catch (Exception e) {
                            logger.error("第{}行，日期解析异常：{}", i, e.getMessage());
                            detailVO.setErrorMsg("要求到货日期格式错误！" + e.getMessage());
                            errorList.add(detailVO);
                            continue;
                        }

                        // 11.潜在供应商名称及联系方式（必填）
                        String supplierNames = datas.get(16);
                        logger.info("第{}行，供应商名称：'{}'", i, supplierNames);
                        if (StringUtils.isNotEmpty(supplierNames)) {
                            detailVO.setSupplierNames(supplierNames);

                            // 12.备注（选填）
                            if (datas.size() > 17) {
                                String remark = datas.get(17);
                                if (StringUtils.isNotEmpty(remark)) {
                                    detailVO.setMemo(remark);
                                }
                            }


                            // Only rows that passed every check above reach successList. Error
                            // rows keep whatever fields were filled before their failing step.
                            successList.add(detailVO);
                        } else {
                            detailVO.setErrorMsg("推荐的潜在供应商名称及联系方式不能为空！");
                            errorList.add(detailVO);
                        }
                    } else {
                        detailVO.setErrorMsg("交货地点不能为空！");
                        errorList.add(detailVO);
                    }
                } else {
                    detailVO.setErrorMsg("材料编码不匹配！");
                    errorList.add(detailVO);
                }
            }
        }
        // The response always succeeds at this point, even when every row failed. Callers must
        // read errorNum and errorList, and nothing has been saved.
        JSONObject json = new JSONObject();

        json.put("successNum", successList.size());
        json.put("successList", successList);
        json.put("errorList", errorList);
        json.put("errorNum", errorList.size());
        return CommonResponse.success(json);
    }


    /**
     * excel导入下载
     */
    @RequestMapping("/downloadInfoGC")
    public @ResponseBody
    void downloadMaterialGC(HttpServletRequest request, HttpServletResponse response) {
        // Same download flow as downloadMaterial, serving the engineering import template instead.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "PurchasePlanGC-import.xlsx", "清单明细模板");
    }
    /**
     * 采购计划导入  -- 工程采购导入接口
     *
     * @return
     */
    @RequestMapping(value = "/excelImportInfoGC", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<Object> excelImportMaterialGC(HttpServletRequest request, HttpServletResponse response) {
        // Same multipart cast and per-file extension check as the goods import. Only the file left
        // in mf is parsed.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        List<PurchasePlanDetailRefVO> successList = new ArrayList<>();
        List<PurchasePlanDetailRefVO> errorList = new ArrayList<>();
        boolean isFailed = false;
        MultipartFile mf = null;
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            // Every literal "00." sequence is removed from the sanitized name before the extension
            // is taken.
            originalFileName = originalFileName.replaceAll("00\\.", "");
            extName = FileUtils.getFileExt(originalFileName, false);

            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        if (result != null && result.size() > 0) {
            // 收集分类编码，按前端传入的类型查询分类
            List<String> materialTypeCodeList = new ArrayList<>();
            Map<String, MaterialCategoryCodeVO> map = new HashMap<>();
            for (int i = 1; i < result.size(); i++) {
                List<String> datas = result.get(i);
                // Column 0 holds the material category code. Non-blank codes are trimmed and
                // collected for a single lookup.
                if (datas.size() > 0 && StringUtils.isNotBlank(datas.get(0))) {
                    materialTypeCodeList.add(datas.get(0).trim());
                }
            }
            //前端传入的类型
            Integer type = Integer.valueOf(request.getParameter("type"));
            logger.info("type: {} , typeData: {}", type, request.getParameter("type"));
            // All category codes go to the material API in one call together with type, without
            // the batching used by the goods import.
            CommonResponse<List<MaterialCategoryCodeVO>> materialRes = materialApi.queryMaterialCategoryListByCodes(materialTypeCodeList, type);
            if (!materialRes.isSuccess()) {
                return CommonResponse.error(materialRes.getMsg());
            }
            // Collectors.toMap throws IllegalStateException if the response contains the same
            // category code twice.
            map = materialRes.getData().stream().collect(Collectors.toMap(MaterialCategoryCodeVO::getCode, Function.identity()));
            for (int i = 1; i < result.size(); i++) {
                List<String> datas = result.get(i);
                PurchasePlanDetailRefVO detailVO = new PurchasePlanDetailRefVO();
                detailVO.setId(com.lorlalio.support.idworker.util.IdWorker.getId());
                //编码
                String materialCode = datas.get(0);
                // The category code is kept on the row before the lookup, so a mismatch row still
                // shows the code it failed on.
                detailVO.setMaterialTypeCode(materialCode);
                //分类基础信息
                if (map.containsKey(materialCode)) {
                    MaterialCategoryCodeVO materialCategoryVO = map.get(materialCode);
                    detailVO.setMaterialTypeId(materialCategoryVO.getId());
                    detailVO.setMaterialTypeName(materialCategoryVO.getName());
                    // 1.计划对象
                    String planObject = datas.get(2);
                    if (StringUtils.isNotEmpty(planObject)) {
                        detailVO.setPlanObject(planObject);
                    }

                    // 2.采购计量单位（必填）
                    String unitName = datas.get(3);
                    // The unit comes from the sheet and is required here, whereas the goods import
                    // takes the unit from material master data.
                    if (StringUtils.isNotEmpty(unitName)) {
                        detailVO.setUnitName(unitName);
                    } else {
                        detailVO.setErrorMsg("计量单位不能为空！");
                        errorList.add(detailVO);
                        continue;
                    }
                    // 4.计划采购数量
                    try {
                        String num = datas.get(4);
                        detailVO.setNum(StringUtils.isNotBlank(num) ? new BigDecimal(num) : null);
                    } catch (Exception e) {
                        detailVO.setErrorMsg("采购计划数量格式错误！");
                        errorList.add(detailVO);
                        continue;  // 跳过后续步骤
                    }

                    // 5.控制合同含税单价
                    try {
                        String ctrlDetailTaxPrice = datas.get(5);
                        detailVO.setCtrlDetailTaxPrice(StringUtils.isNotBlank(ctrlDetailTaxPrice) ? new BigDecimal(ctrlDetailTaxPrice) : null);
                    } catch (Exception e) {
                        detailVO.setErrorMsg("控制含税单价格式错误！");
                        errorList.add(detailVO);
                        continue;
                    }

                    // 6.初步预估含税单价
                    try {
                        String preDetailTaxPrice = datas.get(6);
                        detailVO.setPreDetailTaxPrice(StringUtils.isNotBlank(preDetailTaxPrice) ? new BigDecimal(preDetailTaxPrice) : null);
                    } catch (Exception e) {
                        detailVO.setErrorMsg("预估含税单价格式错误！");
                        errorList.add(detailVO);
                        continue;
                    }

                    // 7.中标含税单价
                    try {
                        String bidDetailTaxPrice = datas.get(7);
                        detailVO.setBidDetailTaxPrice(StringUtils.isNotBlank(bidDetailTaxPrice) ? new BigDecimal(bidDetailTaxPrice) : null);
                    } catch (Exception e) {
                        detailVO.setErrorMsg("投标含税单价格式错误！");
                        errorList.add(detailVO);
                        continue;
                    }

                    // 8.采购地点（必填）
                    String purchasePlace = datas.get(8);
                    // The purchase place is required in this import. A blank cell ends the row in
                    // errorList before the delivery place is checked.
                    if (StringUtils.isNotEmpty(purchasePlace)) {
                        detailVO.setPurchasePlace(purchasePlace);
                    } else {
                        detailVO.setErrorMsg("采购地点不能为空！");
                        errorList.add(detailVO);
                        continue;
                    }

                    // 9.交货地点（必填）
                    String deliveryPlace = datas.get(9);
                    if (StringUtils.isNotEmpty(deliveryPlace)) {
                        detailVO.setDeliveryPlace(deliveryPlace);
                    } else {
                        detailVO.setErrorMsg("交货地点不能为空！");
                        errorList.add(detailVO);
                        continue;
                    }

                    // 10.要求到货日期（必填）
                    try {
                        String dateStr = datas.get(10);
                        if (StringUtils.isBlank(dateStr)) {
                            detailVO.setErrorMsg("要求到货日期不能为空！");
                            errorList.add(detailVO);
                            continue;
                        }
                        // Only yyyy-MM-dd is accepted, and the formatter keeps SimpleDateFormat's
                        // default lenient mode, so an out-of-range month or day rolls over instead
                        // of failing.
                        Date deliveryDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
                        detailVO.setDeliveryDate(deliveryDate);
                    } catch (Exception e) {
                        detailVO.setErrorMsg("要求到货日期格式错误！");
                        errorList.add(detailVO);
                        continue;
                    }

                    // 11.潜在供应商名称及联系方式（必填）
                    String supplierNames = datas.get(11);
                    if (StringUtils.isNotEmpty(supplierNames)) {
                        detailVO.setSupplierNames(supplierNames);

                        // 12.备注（选填）
                        String remark = datas.get(12);
                        if (StringUtils.isNotEmpty(remark)) {
                            detailVO.setMemo(remark);
                        }

                        successList.add(detailVO);
                    } else {
                        detailVO.setErrorMsg("推荐的潜在供应商名称及联系方式不能为空！");
                        errorList.add(detailVO);
                    }
                } else {
                    // Reached when the category code was not returned by the material API for the
                    // given type.
                    detailVO.setErrorMsg("分类编码不匹配！");
                    errorList.add(detailVO);
                }
            }
        }
        // The response has the same shape as the goods import. Rows are only validated and echoed
        // back, and none are saved.
        JSONObject json = new JSONObject();

        json.put("successNum", successList.size());
        json.put("successList", successList);
        json.put("errorList", errorList);
        json.put("errorNum", errorList.size());
        return CommonResponse.success(json);
    }

}
