/*
 * A REST controller for contract pool records. It serves detail, delete, save, paged lists, a
 * reference picker, Excel export and import, and dashboard figures, and it also syncs supplier and
 * subcontract leader data from shared APIs into local tables. Most list endpoints build a
 * QueryParam and force a tenant filter first. They then add an organisation scope: a department
 * org filters by orgId equal, and any other org type is expanded through iOrgApi into child orgs
 * filtered by parentOrgId in. After that comes each endpoint's own filters before the service runs
 * the query. Apart from injected collaborators, the controller keeps no mutable state between
 * calls.
 */
package com.lorlalio.business.contractbase.pool.contractpool.controller;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.entity.TemplateCategoryEntity;
import com.lorlalio.business.contractbase.mapper.TemplateCategoryMapper;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.pool.contractpool.bean.SubLeaderEntity;
import com.lorlalio.business.contractbase.pool.contractpool.bean.SupplierEntity;
import com.lorlalio.business.contractbase.pool.contractpool.service.IContractPoolService;
import com.lorlalio.business.contractbase.pool.contractpool.service.ISubLeaderService;
import com.lorlalio.business.contractbase.pool.contractpool.service.ISupplierService;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolNameVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplierVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.util.ReferTool;
import com.lorlalio.business.contractbase.vo.report.PayContractVO;
import com.lorlalio.business.contractbase.vo.report.SubUnitTopVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.dto.SubleadersDTO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.supplier.api.IShareSubleadersApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every endpoint path below is relative to the contractPool base mapping.
 */
@RestController
@RequestMapping ("contractPool")
public class ContractPoolController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    // Expands an organisation into its child organisations so the list, export, reference and
    // dashboard queries can filter by a set of org ids.
    @Autowired
    private IOrgApi iOrgApi;

    // Contract pool persistence and queries; every endpoint except the supplier sync reaches the
    // data through it.
    @Autowired
    private IContractPoolService service;

    // Used only by the reference endpoint, to widen a category filter to every category whose
    // inner code starts with the given value.
    @Autowired
    private TemplateCategoryMapper templateCategoryMapper;

    // Generates the contract code for new records saved without one.
    @Autowired
    private IBillCodeApi billCodeApi;

    // Remote source of changed supplier rows, read by both supplier sync endpoints.
    @Autowired
    private IProSupplierApi proSupplierApi;

    // Local supplier table that the sync endpoints delete from and upsert into.
    @Autowired
    private ISupplierService supplierService;

    // Resolves the project ids matching the projectRange or dateIn filters of queryList.
    @Autowired
    private IProjectPoolApi projectPoolApi;

    // Asked before deletion whether a contract is referenced by downstream documents.
    @Autowired
    private IBillTypeApi billTypeApi;

    // Rule code passed to bill code generation in saveOrUpdate.
    private final static String BILL_CODE = "CONTRACT_POOL";

    //系统参数编码（合同归档控制）
    private final String FILLING_TYPE_STATE = "P-eg7rBO0134";

    // Reads the filing control system parameter; in the reference endpoint, any value other than
    // "0" narrows the results.
    @Autowired
    private IParamConfigApi paramConfigApi;

    // Remote source of changed subcontract leader rows, read only by upData.
    @Autowired
    private IShareSubleadersApi shareSubleadersApi;

    // Local subcontract leader table kept in step by upData.
    @Autowired
    private ISubLeaderService subLeaderService;

    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<ContractPoolVO> queryDetail(Long id) {
        // Loads by primary key and maps the entity to the VO by matching field names.
        ContractPoolEntity entity = service.selectById(id);
        ContractPoolVO vo = BeanMapper.map(entity, ContractPoolVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public CommonResponse<String> delete(@RequestBody List<ContractPoolVO> vos) {
        // Every id is checked before anything is removed, so one referenced contract rejects the
        // whole request and no row is deleted.
        if (ListUtil.isNotEmpty(vos)) {
            for (ContractPoolVO vo : vos) {
                // Any non-success response is treated as blocked, whether the contract is really
                // referenced or the call itself failed.
                CommonResponse<String> res = billTypeApi.checkQuote("EJCBT202204000016", vo.getId());
                logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
                if (!res.isSuccess()) {
                    return CommonResponse.error("当前合同已被下游业务引用，不能删除！");
                }
            }
        }
        // Removal runs only after each id has passed the reference check; the boolean flag is
        // passed through to the service unchanged.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 保存或修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public CommonResponse<ContractPoolVO> saveOrUpdate(@RequestBody ContractPoolVO saveOrUpdateVO) {
        // The client VO is mapped to an entity first, so every field below is set on the entity
        // and not on the request object.
        ContractPoolEntity entity = BeanMapper.map(saveOrUpdateVO, ContractPoolEntity.class);

        // 若为新增且未填写编码，则生成单据编码
        if (null == entity.getId() && StringUtils.isBlank(entity.getContractCode())) {
            // The bill code request carries the rule code, the caller's tenant and the whole VO,
            // so the generated code can depend on the record's own fields.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,
                    InvocationInfoProxy.getTenantid(),
                    saveOrUpdateVO);
            // On failure the method throws, so no new record is ever saved without a contract
            // code.
            CommonResponse<String> billCodeRes = billCodeApi.generateBillCode(billCodeParam);
            if (!billCodeRes.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                entity.setContractCode(billCodeRes.getData());
            }
        }
        // Every record saved through this endpoint gets addType 2, whatever the client sent.
        entity.setAddType(2);
        // The current contract amounts are overwritten from the base amounts on every save; for
        // example, baseTaxMny 1000 and baseTax 90 give contractTaxMny 1000, contractMny 1000 and
        // contractTax 90.
        entity.setContractTaxMny(entity.getBaseTaxMny());
        entity.setContractMny(entity.getBaseTaxMny());
        entity.setContractTax(entity.getBaseTax());

        // The save runs after the code and the amounts are set, so the stored row holds them.
        service.saveOrUpdate(entity, false);
        // The saved entity is mapped back, so the response carries the generated contract code
        // along with the client's fields.
        return CommonResponse.success("保存或修改单据成功！", BeanMapper.map(entity, ContractPoolVO.class));
    }

    /**
     * 分页查询列表数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
        // The response is built by hand as a JSONObject so that totalMny can sit beside the usual
        // page fields.
        JSONObject resp = new JSONObject();
        // These fuzzy fields are appended to any the client sent, so searchText also matches code,
        // name and project name.
        param.getFuzzyFields().addAll(Arrays.asList("contractCode", "contractName", "projectName"));
        // The tenant filter is always set here and replaces any tenantId the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 权限相关设置
        Long orgId = null;
        String orgType = null;
        // Organisation scoping applies only when no projectId filter is present; a project filter
        // alone limits the rows.
        if (null == param.getParams().get("projectId")) {
            // An explicit scope needs both orgId and orgType. They are removed from params because
            // they are replaced below by a computed orgId or parentOrgId filter. Otherwise the
            // caller's context org is used.
            if (null != param.getParams().get("orgId") && null != param.getParams().get("orgType")) {
                orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
                orgType = param.getParams().get("orgType").getValue().toString();
                param.getParams().remove("orgId");
                param.getParams().remove("orgType");
            } else {
                orgType = InvocationInfoProxy.getOrgType();
                orgId = InvocationInfoProxy.getOrgId();
            }

            // orgType must be numeric, or Integer.valueOf throws. A department filters by its own
            // id; any other type filters parentOrgId against the children returned by iOrgApi.
            if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(orgType))) {
                param.getParams().put("orgId", new Parameter("eq", orgId));
            } else {
                CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
                // If the child orgs can't be fetched, the request returns an error instead of
                // querying without a scope.
                if (!orgResp.isSuccess()) {
                    logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                    return CommonResponse.error("查询失败，获取组织信息失败！");
                }
                param.getParams().put("parentOrgId",
                        new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        }

        // projectRange and dateIn are not contract columns, so they are taken out of params before
        // paging and sent to the project pool API. When a projectId filter was given, orgId is
        // still null here and is passed on as null.
        String projectRange = null != param.getParams().get("projectRange") ?
                param.getParams().get("projectRange").getValue().toString() : null;
        String dateIn = null != param.getParams().get("dateIn") ? param.getParams().get("dateIn").getValue().toString() : null;
        param.getParams().remove("dateIn");
        param.getParams().remove("projectRange");
        if (StringUtils.isNotBlank(projectRange) || StringUtils.isNotBlank(dateIn)) {
            CommonResponse<List<Long>> projectIdsResp = projectPoolApi.queryProjectIdsByorgId(orgId, projectRange, dateIn);
            if (!projectIdsResp.isSuccess()) {
                logger.error("根据组织Id-{}查询其下在建项目列表失败, {}", JSONObject.toJSONString(projectIdsResp));
                return CommonResponse.error("查询失败，获取组织下项目信息失败！");
            }
            // An empty project list returns an empty page with the same keys as a normal response
            // (pages, total and totalMny all 0), so no query runs with an empty in-list.
            if (!CollectionUtils.isNotEmpty(projectIdsResp.getData())) {
                logger.info("根据组织Id-{}查询其下在建项目列表为空, 则返回空的数据列表！");
                resp.put("current", param.getPageIndex());
                resp.put("size", param.getPageSize());
                resp.put("pages", 0);
                resp.put("totalMny", 0);
                resp.put("total", 0);
                resp.put("records", new ArrayList<>());
                return CommonResponse.success("查询列表数据成功！", resp);
            }
            // This replaces any client projectId filter with the in-list of resolved project ids.
            param.getParams().put("projectId", new Parameter("in", projectIdsResp.getData()));
        }
        // Results are always newest first; this overrides any client order on createTime.
        param.getOrderMap().put("createTime", "desc");
        // The flag false is passed through to the service's paging query.
        IPage<ContractPoolEntity> page = service.queryPage(param, false);
        resp.put("current", page.getCurrent());
        resp.put("size", page.getSize());
        resp.put("pages", page.getPages());
        resp.put("total", page.getTotal());
        // totalMny is computed by the service from the same filtered param used for the page.
        resp.put("totalMny", service.calcTotalMny(param));
        resp.put("records", BeanMapper.mapList(page.getRecords(), ContractPoolVO.class));
        return CommonResponse.success("查询列表数据成功！", resp);
    }

    /**
     * 以约定格式返回合同同步数据列表
     *
     * @param request
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryListJson", method = RequestMethod.POST)
    public CommonResponse<IPage<ContractPoolNameVO>> queryListJson(HttpServletRequest request, @RequestBody QueryParam param) {
        //获取同步信息来源
        String syncMode = request.getParameter("syncMode");
        // With syncMode increment, only rows whose syncTime equals yesterday's date followed by
        // 00:00:00 are requested. Any other value, or none, leaves the filter off.
        if ("increment".equals(syncMode)) {//增量同步
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            // Yesterday is taken from the server's default calendar and time zone.
            calendar.add(Calendar.DATE, -1);
            String syncTime = dateFormat.format(calendar.getTime()) + " 00:00:00";
            param.getParams().put("syncTime", new Parameter("eq", syncTime));
        }
        // The service returns a plain list, not a page, so the page wrapper is built by hand
        // below.
        List<ContractPoolEntity> page = service.queryMdmPage(param);

        // The page wrapper uses the request's index and size. Its records stay empty when the
        // service returns null.
        IPage<ContractPoolNameVO> pageData = new Page<>(param.getPageIndex(), param.getPageSize(), param.getPageSize());
        if (page != null) {
            List<ContractPoolVO> records = BeanMapper.mapList(page, ContractPoolVO.class);
            // Records go through the VO mapping first, then are reshaped into the sync format by
            // convertPoolVo.
            pageData.setRecords(convertPoolVo(records));
        }
        logger.info("主数据同步：参数：{},结果：{}", JSONObject.toJSONString(param), JSONObject.toJSONString(page));
        // 返回数据
        return CommonResponse.success("查询合同同步数据成功！", pageData);
    }

    // Unwraps an RPC response. When isMustSuc is true, a failed response throws, with errMsg or a
    // default message when errMsg is blank. Otherwise the data is returned even if the call
    // failed.
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * EXCEL导出
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // The tenant filter is forced, as in queryList.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 权限相关设置
        Long orgId = InvocationInfoProxy.getOrgId();
        // Unlike queryList, the export always scopes by the caller's context org and never by a
        // client orgId and orgType.
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            param.getParams().put("orgId", new Parameter("eq", orgId));
        } else {
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
            if (!orgResp.isSuccess()) {
                logger.error("查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                // A void download endpoint can't return an error body, so a failed org lookup
                // throws instead.
                throw new BusinessException("查询失败，获取组织信息失败！");
            }
            param.getParams().put("parentOrgId",
                    new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }

        //查询数据
        List<ContractPoolEntity> list = service.queryList(param);
        List<ContractPoolVO> voList = new ArrayList<>();
        // A null or empty result still produces a workbook, with an empty records list.
        if (CollectionUtils.isNotEmpty(list)) {
            voList = BeanMapper.mapList(list, ContractPoolVO.class);
            for (ContractPoolVO vo : voList) {
                // Null entries are skipped so a null VO can't stop the label filling.
                if (vo == null) {
                    continue;
                }

                // 合同性质
                Integer contractProperty = vo.getContractProperty();
                // A contractProperty of 1 is labelled income, any other non-null value expense,
                // and null gets no label.
                if (contractProperty != null) {
                    if (1 == contractProperty) {
                        vo.setContractPropertyName("收入");
                    } else {
                        vo.setContractPropertyName("支出");
                    }
                }
                //合同履约状态
                String performanceStatus = vo.getPerformanceStatus();
                if (StringUtils.isNotBlank(performanceStatus)) {
                    // An unknown performance state code gives an empty name rather than leaving
                    // the field null.
                    ContractPerformanceStateEnum performanceStateEnum = ContractPerformanceStateEnum.getByStateCode(performanceStatus);
                    vo.setPerformanceStatusName(performanceStateEnum != null ? performanceStateEnum.getStateName() : StringUtils.EMPTY);
                }

                //变更状态（1:未变更，2:变更中，3:已变更）
                Integer changeStatus = vo.getChangeStatus();
                // Only codes 1, 2 and 3 get a label; any other value leaves changeStatusName
                // unset.
                if (changeStatus != null) {
                    switch (changeStatus) {
                        case 1:
                            vo.setChangeStatusName("未变更");
                            break;
                        case 2:
                            vo.setChangeStatusName("变更中");
                            break;
                        case 3:
                            vo.setChangeStatusName("已变更");
                            break;
                    }
                }

                //补录标志
                Integer supplementFlag = vo.getSupplementFlag();
                // A supplementFlag of 1 gives yes, any other non-null value no.
                if (supplementFlag != null) {
                    if (1 == supplementFlag) {
                        vo.setSupplementFlagName("是");
                    } else {
                        vo.setSupplementFlagName("否");
                    }

                }

                // 处理类型
                vo.setHandleTypeStr(Integer.valueOf("1").equals(vo.getHandleType()) ? "手动补录" : "业务推送");
            }
        }
        // The template reads the rows under the key records.
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", voList);
        // The workbook is rendered from the named template straight into the HTTP response.
        ExcelExport.getInstance().export("ContractPool-export.xlsx", beans, response);
    }

    /**
     * 合同池参照
     *
     * @param pageNumber
     * @param pageSize
     * @param searchText
     * @param searchObject
     * @param condition    条件
     * @return
     */
    @RequestMapping(value = "/refContractPoolDataList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ContractPoolVO>> getCategoryParent(
            @RequestParam("pageNumber") Integer pageNumber,
            @RequestParam("pageSize") Integer pageSize,
            String searchText, String searchObject,
            String condition, String relyCondition) {
        // The reference picker takes its paging and search from request parameters, not from a
        // body.
        QueryParam param = new QueryParam();
        param.setPageIndex(pageNumber);
        param.setPageSize(pageSize);
        param.setSearchObject(searchObject);
        param.setSearchText(searchText);
        // setFuzzyFields replaces the list instead of appending to it.
        param.setFuzzyFields(Arrays.asList("contractCode"
                , "contractName", "projectName", "partyaName", "partybName"));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // relyCondition entries are merged into params and may overwrite filters set above.
        Map<String, Parameter> parameterMap = ReferTool.parseCondition(relyCondition);
        parameterMap.keySet().forEach(key -> {
            Parameter parameter = param.getParams().put(key, parameterMap.get(key));
        });
        // The tenant filter is set again after the merge, so a relyCondition entry can't change
        // the tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A categoryId filter is widened to every category whose inner_code starts with the given
        // value. If none match, the original equality filter stays.
        if (null != param.getParams().get("categoryId")) {
            String categoryId = param.getParams().get("categoryId").getValue().toString();
            QueryWrapper<TemplateCategoryEntity> wapper = new QueryWrapper<>();
            wapper.likeRight("inner_code", categoryId);
            List<TemplateCategoryEntity> categoryEntityList = templateCategoryMapper.selectList(wapper);
            if (CollectionUtils.isNotEmpty(categoryEntityList)) {
                // 根据分类内码模糊匹配子节点ID
                List<Long> categoryIdList = categoryEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
                param.getParams().put("categoryId", new Parameter("in", categoryIdList));
            }
        }

        // "0" means no filing control. It is kept when the parameter can't be read or has no
        // value.
        String filingTypeConfig = "0";
        // 获取系统参数-合同归档控制信息
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(FILLING_TYPE_STATE);
        // A failed parameter lookup is only logged; the query goes on without the filing
        // restriction.
        if (response.isSuccess() && response.getData() != null) {
            if (null != response.getData().getValueData()) {
                filingTypeConfig = response.getData().getValueData();
            }
        } else {
            logger.error("根据归档参数编码-{}，查询系统参数（合同归档控制）配置信息，失败原因：{}", FILLING_TYPE_STATE, response.getMsg());
        }

        //0、无控制
        if (!"0".equals(filingTypeConfig)) {
            // c1 (logic and) holds c2 and c3, each marked or, with filingStatus eq 1 and
            // contractProperty eq 1. This group is added to the query whenever filing control is
            // on, and how the service renders the nesting decides the final clause.
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("and");

            ComplexParam c2 = new ComplexParam();
            c2.setLogic("or");
            c2.getParams().put("filingStatus", new Parameter("eq", 1));// 归档状态

            ComplexParam c3 = new ComplexParam();
            c3.setLogic("or");
            c3.getParams().put("contractProperty", new Parameter("eq", 1));// 合同性质

            c1.getComplexParams().add(c2);
            c1.getComplexParams().add(c3);
            param.getComplexParams().add(c1);
        }

        List<String> performanceStatusList = new ArrayList<>();
        // A condition JSON is required; when it is blank, the else branch at the end returns an
        // error.
        if (StringUtils.isNotBlank(condition)) {
            JSONObject conditionJson = JSONObject.parseObject(condition);
            String sourceType = conditionJson.getString("sourceType");
            if (StringUtils.isNotBlank(sourceType)) {
                // A single sourceType filters by equality.
                param.getParams().put("sourceType", new Parameter("eq", sourceType));
            }
            //合并的ref组件
            String sourceTypes = conditionJson.getString("sourceTypes");
            if (StringUtils.isNotBlank(sourceTypes)) {
                // sourceTypes overrides sourceType with an in-list; for example "1,2" becomes in
                // ["1","2"].
                param.getParams().put("sourceType", new Parameter("in", Arrays.asList(sourceTypes.split(","))));
            }
            if (StringUtils.isNotBlank(conditionJson.getString("contractProperty"))) {
                // contractProperty is read as an integer, so a non-numeric value fails in the JSON
                // library.
                param.getParams().put("contractProperty", new Parameter("eq", conditionJson.getInteger("contractProperty")));
            }
            String performanceStatusParam = conditionJson.getString("performanceStatus");
            if (StringUtils.isNotBlank(performanceStatusParam)) {
                // Performance statuses are comma separated. With none given, "2" is used below.
                performanceStatusList = Lists.newArrayList(performanceStatusParam.split(","));
            }
            String projectId = conditionJson.getString("projectId");
            String orgId = conditionJson.getString("orgId");
            String orgType = conditionJson.getString("orgType");
            // At least one of projectId, orgId and orgType is needed. projectId wins over the org
            // filters, orgId without orgType is an error, and orgType alone reaches the
            // missing-orgId error.
            if (StringUtils.isBlank(projectId) && StringUtils.isBlank(orgId) && StringUtils.isBlank(orgType)) {
                return CommonResponse.error("查询失败，缺少查询参数projectId或组织过滤参数-orgId,orgType！");
            } else {
                if (StringUtils.isNotBlank(projectId)) {
                    logger.info("condition中projectId：{}", projectId);
                    // projectId must be numeric, or Long.valueOf throws.
                    param.getParams().put("projectId", new Parameter("eq", Long.valueOf(projectId)));
                } else if (StringUtils.isNotBlank(orgId)) {
                    if (StringUtils.isBlank(orgType)) {
                        return CommonResponse.error("查询失败，缺少组织过滤参数-orgType！");
                    }
                    // orgType is compared as text with the department constant, unlike queryList,
                    // which converts it to an integer.
                    if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(orgType)) {
                        param.getParams().put("orgId", new Parameter("eq", Long.valueOf(orgId)));
                    } else {
                        CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(orgId));
                        if (!orgResp.isSuccess()) {
                            logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                            return CommonResponse.error("查询失败，获取组织信息失败！");
                        }
                        param.getParams().put("parentOrgId",
                                new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
                    }

                } else {
                    return CommonResponse.error("查询失败，缺少组织过滤参数-orgId！");
                }
            }
            //排序类型
            if (null != conditionJson.get("orderType")) {
                if ("asc".equals(conditionJson.getString("orderType"))) {
                    param.getOrderMap().put("createTime", "asc");
                } else {
                    param.getOrderMap().put("createTime", "desc");
                }
            } else {
                param.getOrderMap().put("createTime", "desc");
            }

            // The default performance status of "2" applies only when the condition named none.
            if (CollectionUtils.isEmpty(performanceStatusList)) {
                performanceStatusList.add("2");
            }
            param.getParams().put("performanceStatus", new Parameter("in", performanceStatusList));
            // This one-argument queryPage differs from the two-argument call in queryList.
            IPage<ContractPoolEntity> page = service.queryPage(param);
            // The entity page is copied field by field into a VO page so paging totals survive the
            // record mapping.
            IPage<ContractPoolVO> pageDate = new Page<>();
            pageDate.setCurrent(page.getCurrent());
            pageDate.setRecords(BeanMapper.mapList(page.getRecords(), ContractPoolVO.class));
            pageDate.setSize(page.getSize());
            pageDate.setTotal(page.getTotal());
            pageDate.setPages(page.getPages());
            return CommonResponse.success(pageDate);
        } else {
            return CommonResponse.error("查询失败，缺少查询参数projectId或组织过滤参数-orgId,orgType！");
        }
    }

    // Builds sync-format records: same-named fields come from BeanMapper first, then the fields
    // below are set explicitly. A null or empty input gives a new empty list.
    private List<ContractPoolNameVO> convertPoolVo(List<ContractPoolVO> voList) {
        if (CollectionUtils.isEmpty(voList)) {
            return new ArrayList<>();
        }
        List<ContractPoolNameVO> res = new ArrayList<>();
        voList.forEach(v -> {
            ContractPoolNameVO vo = BeanMapper.map(v, ContractPoolNameVO.class);
            // orgId is sent as text, and stays null when the contract has no org.
            vo.setOrgId(v.getOrgId() != null ? v.getOrgId().toString() : null);
            vo.setOrgCode(v.getOrgName()); //组织编码字段填写组织名称
            // Party A fills the customer fields and party B the supplier fields.
            vo.setCustomerId(v.getPartyaId());
            vo.setCustomerName(v.getPartyaName());
            vo.setSupplierId(v.getPartybId());
            // supplierCode gets party B's name, in the same way orgCode gets the org name.
            vo.setSupplierCode(v.getPartybName());
            vo.setConstructionPartner(v.getJoinPartyName());
            vo.setContractPartyc(v.getPartycName()); //合同丙方
            // Each date is formatted yyyy-MM-dd only when present; otherwise the mapped value is
            // left as it is.
            if (v.getSignDate() != null) {
                vo.setSignDate(DateFormatUtil.formatDate("yyyy-MM-dd", v.getSignDate()));
            }
            if (v.getContractStartDate() != null) {
                vo.setStartDate(DateFormatUtil.formatDate("yyyy-MM-dd", v.getContractStartDate()));
            }
            if (v.getContractFinishDate() != null) {
                vo.setEndDate(DateFormatUtil.formatDate("yyyy-MM-dd", v.getContractFinishDate()));
            }
            // schedule carries the contract's day limit.
            vo.setSchedule(v.getContractDaysLimit());
            String performanceStatus = v.getPerformanceStatus();
            if (performanceStatus != null) {
                // Only codes 1 to 4 get a status label; any other code leaves contractStatus as
                // the mapping produced it.
                switch (performanceStatus) {
                    // 1-未签订，2-履约中，3-已封账，4-已解除
                    case "1":
                        vo.setContractStatus("未签订");
                        break;
                    case "2":
                        vo.setContractStatus("履约中");
                        break;
                    case "3":
                        vo.setContractStatus("已封账");
                        break;
                    case "4":
                        vo.setContractStatus("已解除");
                        break;
                }
            }
            // The cost change totals come from the contract's total change amounts.
            vo.setCostChangeTotalMny(v.getTotalChangeMny());
            vo.setCostChangeTotalTaxMny(v.getTotalChangeTaxMny());
            // employeeId and deptId carry display names, not ids.
            vo.setEmployeeId(v.getEmployeeName());
            vo.setDeptId(v.getDepartmentName());
            res.add(vo);
        });
        return res;
    }

    /**
     * 支出合同新签规模占比-查询（按合同来源类型分组）
     *
     * @param yearFlag 年度标识（0-本年 ， 1-总计）
     * @param orgId    组织
     * @return
     */
    @GetMapping(value = "/payContractNewSignScale")
    @ResponseBody
    public CommonResponse<List<PayContractVO>> payContractNewSignScale(@RequestParam("yearFlag") Integer yearFlag,
                                                                       @RequestParam(value = "orgId", required = false) Long orgId) {
        // Builds the query by hand for the dashboard, with the tenant filter first.
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 获取下级组织
        if (orgId == null) {
            // Without an orgId, the caller's context org is used.
            orgId = InvocationInfoProxy.getOrgId();
        }
        // This uses findChildrenByParentId, not the WithoutProjectDept variant, and the response's
        // success flag isn't checked before getData.
        CommonResponse<List<OrgVO>> response = iOrgApi.findChildrenByParentId(orgId);
        // Here the org scope filters orgId in the child list, where the other endpoints filter
        // parentOrgId.
        param.getParams().put("orgId", new Parameter("in", response.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        // 0-本年
        if (yearFlag == 0) {
            // yearFlag 0 limits sign_date to the current calendar year, sent as a start and end
            // date in yyyy-MM-dd joined by a comma for between. Any other value leaves sign_date
            // unfiltered.
            String beginYearDate = DateUtil.formatDate(DateUtil.beginOfYear(new Date()).toJdkDate());
            String endYearDate = DateUtil.formatDate(DateUtil.endOfYear(new Date()).toJdkDate());
            param.getParams().put("sign_date", new Parameter("between", beginYearDate + "," + endYearDate));
        }
        // 支出合同
        param.getParams().put("contract_property", new Parameter("eq", ContractPropertyEnum.支出合同.getPropertyCode()));
        // Only expense contracts of the scoped orgs are loaded, and all figures below are computed
        // in memory from this list.
        List<ContractPoolEntity> list = service.queryList(param);
        //总的合同金额
        BigDecimal totalContractTaxMny =
                list.stream().map(ContractPoolEntity::getContractTaxMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);

        // Contracts with a null sourceType are dropped from grouping, and blank keys are skipped
        // in the loop.
        Map<String, List<ContractPoolEntity>> sourceTypeMap =
                list.stream().filter(e -> e.getSourceType() != null).collect(Collectors.groupingBy(ContractPoolEntity::getSourceType));

        List<PayContractVO> resultList = new ArrayList<>();
        for (Map.Entry<String, List<ContractPoolEntity>> entry : sourceTypeMap.entrySet()) {
            String sourceType = entry.getKey();
            if (StringUtils.isBlank(sourceType)) {
                continue;
            }
            List<ContractPoolEntity> entityList = entry.getValue();

            PayContractVO vo = new PayContractVO();
            // Each group's total also skips null amounts.
            BigDecimal contractTaxMny =
                    entityList.stream().map(ContractPoolEntity::getContractTaxMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);

            // A sourceType unknown to ContractTypeEnum leaves both name and code null.
            vo.setContractCategoryName(null != ContractTypeEnum.getByCode(sourceType) ?
                    ContractTypeEnum.getByCode(sourceType).getTypeName() : null);
            vo.setContractCategoryCode(null != ContractTypeEnum.getByCode(sourceType) ?
                    ContractTypeEnum.getByCode(sourceType).getTypeCode() : null);

            // num is the group's contract count.
            vo.setNum(new BigDecimal(String.valueOf(entityList.size())));
            // The amount is rounded to 2 places, HALF_DOWN.
            vo.setAmount(contractTaxMny.setScale(2, RoundingMode.HALF_DOWN));
            // weight is the group's share of the grand total in percent; for example, 100 of a
            // total of 400 gives 25.00.
            vo.setWeight(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(contractTaxMny, totalContractTaxMny), new BigDecimal("100"))
                    .setScale(2, RoundingMode.HALF_DOWN));
            // weightNum is the group's share of all loaded contracts by count; for example, 3 of
            // 12 gives 25.00. Since the total counts ungrouped contracts too, the weights can add
            // up to less than 100.
            vo.setWeightNum(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getNum(),
                    new BigDecimal(String.valueOf(list.size()))), new BigDecimal("100"))
                    .setScale(2, RoundingMode.HALF_DOWN));
            resultList.add(vo);
        }
        // Groups are returned largest amount first; amount is never null because each sum starts
        // from zero.
        resultList =
                resultList.stream().sorted(Comparator.comparing(PayContractVO::getAmount).reversed()).collect(Collectors.toList());
        return CommonResponse.success("查询成功！", resultList);
    }

    /**
     * 查询当前本部TopN单位
     *
     * @param topN     查询数量
     * @param mnyFlag  金额类型（ 1-合同金额占比，2-过程单金额占比）
     * @param yearFlag 年度标识（0-本年 ， 1-总计）
     * @param orgId    组织
     * @return
     */
    @GetMapping("/querySubUnitTopN")
    @ResponseBody
    public CommonResponse<List<SubUnitTopVO>> querySubUnitTopN(
            @RequestParam(value = "topN", defaultValue = "5") Integer topN,
            @RequestParam(value = "mnyFlag") Integer mnyFlag,
            @RequestParam(value = "yearFlag") Integer yearFlag,
            @RequestParam(value = "orgId", required = false) Long orgId) {
        // Everything is delegated to the service; topN defaults to 5 when not given.
        return CommonResponse.success("查询成功！", service.querySubUnitTopN(topN, mnyFlag, yearFlag, orgId));
    }

    /**
     * 模板下载
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "/downloadExcelModel")
    @ResponseBody
    public void downloadExcelModel(HttpServletRequest request, HttpServletResponse response) {
        // The response is prepared first, then the template file is streamed under the Chinese
        // download name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "ContractPool-import-template.xlsx", "合同池-导入模板");
    }

    /**
     * 导入
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "/excelImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        // Parsing and saving are left wholly to the service, whose response is returned unchanged.
        CommonResponse<JSONObject> commonResponse = service.excelImport(request, response);

        return commonResponse;
    }

    /**
     * 供求商支出台账
     *
     * @param param
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/querySumContract", method = RequestMethod.POST)
    public CommonResponse<IPage<SupplierVO>> querySumContract(@RequestBody QueryParam param) {

        // On failure the service's own message is dropped and a generic one returned.
        CommonResponse<IPage<SupplierVO>> iPageCommonResponse = service.querySumContract(param);
        if (!iPageCommonResponse.isSuccess()) {
            return CommonResponse.error("查询失败！");
        }


        return iPageCommonResponse;

    }

    /**
     * 供求商支出台账  导出
     *
     * @param param
     * @param response
     */
    @ResponseBody
    @RequestMapping(value = "/excelExportSumContract", method = RequestMethod.POST)
    public void excelExportSumContract(@RequestBody QueryParam param, HttpServletResponse response) {
        // The client's paging is overwritten, so the export holds at most 10000 rows from the
        // first page.
        param.setPageIndex(1);
        param.setPageSize(10000);
        CommonResponse<IPage<SupplierVO>> iPageCommonResponse = service.querySumContract(param);
        // The service result is used without checking its success flag.
        List<SupplierVO> records = iPageCommonResponse.getData().getRecords();
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", records);
        ExcelExport.getInstance().export("SupplierList-export.xlsx", beans, response);
    }

    /**
     * 供求商支出台账 查看明细
     *
     * @param suplyId
     */
    @ResponseBody
    @RequestMapping(value = "/querySumContractDetail", method = RequestMethod.GET)
    public CommonResponse<SupplierVO> querySumContractDetail(@RequestParam("suplyId") Long suplyId) {
        // The filter is built from the supplier id alone; only the value of the Parameter is set.
        QueryParam param = new QueryParam();
        Parameter parameter = new Parameter();
        parameter.setValue(suplyId);
        param.getParams().put("suplyId", parameter);
        // A fresh QueryParam keeps its default paging, and the first record is taken as the
        // supplier's totals.
        CommonResponse<IPage<SupplierVO>> iPageCommonResponse = service.querySumContract(param);
        // A failed call, missing data or an empty page all give the same error.
        if (!iPageCommonResponse.isSuccess() || iPageCommonResponse.getData() == null || iPageCommonResponse.getData().getRecords() == null || iPageCommonResponse.getData().getRecords().size() == 0) {
            return CommonResponse.error("查询失败！");
        }
        SupplierVO supplierVO = iPageCommonResponse.getData().getRecords().get(0);
        if (null == supplierVO) {
            return CommonResponse.error("查询失败！");
        }
        // One leading and one trailing comma are stripped; for example ",a,b," becomes "a,b",
        // while ",,a" becomes ",a".
        String supplyTypeName = supplierVO.getSupplyTypeName();
        //处理逗号
        if (!StringUtils.isEmpty(supplyTypeName)) {
            String str1 = supplyTypeName.substring(0, 1);

            String str2 = supplyTypeName.substring(supplyTypeName.length() - 1, supplyTypeName.length());
            if (str1.equals(",")) {
                supplyTypeName = supplyTypeName.substring(1, supplyTypeName.length());
            }
            if (str2.equals(",")) {
                supplyTypeName = supplyTypeName.substring(0, supplyTypeName.length() - 1);
            }
        }
        supplierVO.setSupplyTypeName(supplyTypeName);

        return CommonResponse.success(supplierVO);
    }


    /**
     * 供应商同步
     *
     * @return
     */
    @GetMapping(value = "/upData")
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> upData() {
        // Pulls supplier changes from the last day, then subcontract leader changes from the same
        // window, inside one transaction that rolls back only when an exception is thrown.
        logger.info("开始执行数据同步");
        //查询天数自定义
        Integer day = 1;
        // The window is one day back from now, formatted by the project DateUtil.
        Date now = new Date();
        //查询指定日期数据
        String upDate = com.lorlalio.business.contractbase.util.DateUtil.addDay(now, -day);
        //调用自动同步接口，根据指定时间查询新增和修改的数据，并更新本地数据库
        CommonResponse<List<SupplierDTO>> listCommonResponse = proSupplierApi.selectByUpDate(upDate);
        // The remote call runs before any local write, so its failure leaves the local tables
        // untouched.
        logger.info("proSupplierApi接口调用结束！");
        // A failed supplier call returns an error before anything is written.
        if (!listCommonResponse.isSuccess()) {
            logger.info("查询数据失败!");
            return CommonResponse.error("查询供应商数据失败！");
        }
        // No supplier changes is only logged, so the subcontract leader sync below still runs.
        if (listCommonResponse.getData() == null || listCommonResponse.getData().size() == 0) {
            logger.info("数据无更新!");
        }
        // Null data is treated as an empty list.
        List<SupplierDTO> newData = null == listCommonResponse.getData() ? new ArrayList<>() : listCommonResponse.getData();
        logger.info("获取到的数据集长度为:" + newData.size());
        List<SupplierEntity> supplierEntities = BeanMapper.mapList(newData, SupplierEntity.class);

        //处理删除的数据
        Stream<SupplierEntity> delEntityStream = supplierEntities.stream().filter(item -> item.getDr() == 1);
        // Rows with dr equal to 1 are deleted locally; rows with any other dr value than 0 or 1
        // are neither deleted nor saved.
        List<Long> resIds = new ArrayList<>();
        List<SupplierEntity> delEntitys = delEntityStream.collect(Collectors.toList());
        delEntitys.forEach(item -> {
            resIds.add(item.getId());
        });
        logger.info("执行删除的数据条数：" + resIds.size());
        if (resIds.size() > 0) {
            boolean b = supplierService.removeByIds(resIds);
            logger.info("执行删除结果：" + b);
        }

        //处理更新的数据
        Stream<SupplierEntity> entityStream = supplierEntities.stream().filter(item -> item.getDr() == 0);
        // Only rows with dr equal to 0 are kept for the upsert.
        supplierEntities = entityStream.collect(Collectors.toList());
        //查询版本号
        List<Long> suplyIds = supplierEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // The in-wrapper is built even for an empty id list, but the query below is skipped in
        // that case.
        QueryWrapper<SupplierEntity> wrapper = new QueryWrapper();
        wrapper.in("id", suplyIds);
        List<SupplierEntity> list = suplyIds.isEmpty() ? new ArrayList<>() : supplierService.list(wrapper);
        // Each local version is copied onto the matching incoming row, so the batch save carries
        // the version stored locally. Rows not yet stored keep their incoming version.
        Map<Long, Integer> versionMap = new HashMap<>();
        list.stream().forEach(item -> {
            versionMap.put(item.getId(), item.getVersion());
        });
        supplierEntities.stream().forEach(item -> {
            item.setVersion(null == versionMap.get(item.getId()) ? item.getVersion() : versionMap.get(item.getId()));
        });

        logger.info("执行更新的数据条数：" + supplierEntities.size());
        if (supplierEntities.size() > 0) {
            // The whole list is saved as one batch, with the flag false passed through.
            boolean b = supplierService.saveOrUpdateBatch(supplierEntities, supplierEntities.size(), false);
            logger.info("执行更新结果：" + b);
        }
        // The logged count adds up the upserted and deleted supplier rows.
        logger.info("处理成功！成功更新供应商数据" + (supplierEntities.size() + delEntitys.size()) + "条数据！");

        //执行分包负责人基础数据同步更新
        CommonResponse<List<SubleadersDTO>> subLeadersResp =
                shareSubleadersApi.selectByUpDateSubLeaders(upDate);
        logger.info("开始处理待同步更新分包负责人数据 ------->");
        // Returning an error here doesn't throw, so the supplier writes above are committed, not
        // rolled back.
        if (!subLeadersResp.isSuccess()) {
            logger.info("查询待同步更新分包负责人数据失败, {}", JSONObject.toJSONString(subLeadersResp));
            return CommonResponse.error("查询待同步更新分包负责人数据失败！");
        }
        List<SubleadersDTO> subLeaderList = subLeadersResp.getData();
        // With no leader changes, the response says so and omits the supplier count.
        if (CollectionUtils.isEmpty(subLeaderList)) {
            logger.info("分包负责人数据无更新!");
            return CommonResponse.success("分包负责人基础数据无更新！");
        }

        //分类处理删除和更新数据
        List<Long> delSubLeaderIds = new ArrayList<>();
        List<SubLeaderEntity> saveOrUpdateList = new ArrayList<>();
        subLeaderList.forEach(subLeader -> {
            // Rows flagged DR_DELETED are deleted; every other row is mapped for upsert.
            if (BaseVO.DR_DELETED.equals(subLeader.getDr())) {
                delSubLeaderIds.add(subLeader.getId());
            } else {
                saveOrUpdateList.add(BeanMapper.map(subLeader, SubLeaderEntity.class));
            }
        });

        logger.info("本次待删除分包负责人Id-{}", JSONObject.toJSONString(delSubLeaderIds));
        if (CollectionUtils.isNotEmpty(delSubLeaderIds)) {
            //执行删除
            boolean b = subLeaderService.removeByIds(delSubLeaderIds);
            logger.info("分包负责人执行删除结果：{}", b);
        }
        //执行更新
        logger.info("本次执行更新分包负责人数量：{}", saveOrUpdateList.size());
        if (CollectionUtils.isNotEmpty(saveOrUpdateList)) {
            //查询版本号
            List<Long> updateIds = saveOrUpdateList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            QueryWrapper<SubLeaderEntity> subWrapper = new QueryWrapper();
            subWrapper.in("id", updateIds);
            List<SubLeaderEntity> dbSubList = subLeaderService.list(subWrapper);
            // Local rows are keyed by id text so the incoming rows can find their stored version.
            Map<String, SubLeaderEntity> dbListMap = dbSubList.stream().collect(Collectors.toMap(item -> item.getId().toString(), item -> item));

            saveOrUpdateList.forEach(item -> {
                // Incoming leader rows that already exist locally take the stored version; new
                // ones keep theirs.
                if (dbListMap.containsKey(item.getId().toString())) {
                    item.setVersion(dbListMap.get(item.getId().toString()).getVersion());
                }
            });
            // Leaders are saved as one batch, in the same way as suppliers.
            boolean subUpdateRs = subLeaderService.saveOrUpdateBatch(saveOrUpdateList, saveOrUpdateList.size(), false);
            logger.info("本次分包负责人更新结果：{}", subUpdateRs);
        }
        logger.info("分包负责人同步更新成功！");

        // The reported count covers supplier rows only, not leader rows.
        return CommonResponse.success("处理成功！成功更新" + (supplierEntities.size() + delEntitys.size()) + "条数据！");
    }

    /**
     * 供应商同步
     *
     * @return
     */
    @PostMapping(value = "/updateSuplyData")
    public CommonResponse<String> updateSuplyData(HttpServletRequest request) {
        // Does the same supplier sync as upData, but with the window read from the request. It
        // returns early when nothing changed, runs no subcontract leader sync and has no
        // transaction annotation.
        logger.info("开始执行数据同步");
        //查询天数自定义
        String upDate = getUpDate(request);
        //调用自动同步接口，根据指定时间查询新增和修改的数据，并更新本地数据库
        CommonResponse<List<SupplierDTO>> listCommonResponse = proSupplierApi.selectByUpDate(upDate);
        // A failed call or empty data returns before any local write.
        logger.info("proSupplierApi接口调用结束！");
        if (!listCommonResponse.isSuccess()) {
            logger.info("查询数据失败!");
            return CommonResponse.error("查询数据失败！");
        }
        // Unlike upData, no changes ends the request here.
        if (listCommonResponse.getData() == null || listCommonResponse.getData().size() == 0) {
            logger.info("数据无更新!");
            return CommonResponse.success("数据无更新！");
        }
        List<SupplierDTO> newData = listCommonResponse.getData();
        logger.info("获取到的数据集长度为:" + newData.size());
        List<SupplierEntity> supplierEntities = BeanMapper.mapList(newData, SupplierEntity.class);

        //处理删除的数据
        Stream<SupplierEntity> delEntityStream = supplierEntities.stream().filter(item -> item.getDr() == 1);
        List<Long> resIds = new ArrayList<>();
        List<SupplierEntity> delEntitys = delEntityStream.collect(Collectors.toList());
        delEntitys.forEach(item -> {
            resIds.add(item.getId());
        });
        logger.info("执行删除的数据条数：" + resIds.size());
        if (resIds.size() > 0) {
            boolean b = supplierService.removeByIds(resIds);
            logger.info("执行删除结果：" + b);
        }

        //处理更新的数据
        Stream<SupplierEntity> entityStream = supplierEntities.stream().filter(item -> item.getDr() == 0);
        supplierEntities = entityStream.collect(Collectors.toList());
        //查询版本号
        List<Long> suplyIds = supplierEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryWrapper<SupplierEntity> wrapper = new QueryWrapper();
        wrapper.in("id", suplyIds);
        List<SupplierEntity> list = suplyIds.isEmpty() ? new ArrayList<>() : supplierService.list(wrapper);
        Map<Long, Integer> versionMap = new HashMap<>();
        list.stream().forEach(item -> {
            versionMap.put(item.getId(), item.getVersion());
        });
        supplierEntities.stream().forEach(item -> {
            item.setVersion(null == versionMap.get(item.getId()) ? item.getVersion() : versionMap.get(item.getId()));
        });

        logger.info("执行更新的数据条数：" + supplierEntities.size());
        if (supplierEntities.size() > 0) {
            boolean b = supplierService.saveOrUpdateBatch(supplierEntities, supplierEntities.size(), false);
            logger.info("执行更新结果：" + b);
        }
        logger.info("处理成功！成功更新" + (supplierEntities.size() + delEntitys.size()) + "条数据！");
        return CommonResponse.success("处理成功！成功更新" + (supplierEntities.size() + delEntitys.size()) + "条数据！");

    }


    // Reads the request parameter param as a JSON array and scans the parameters array of its
    // first element. Each entry whose property is day (in any letter case) sets the day count, so
    // the last match wins, and the default is 7. For example, a value of 3 gives now minus 3 days.
    private String getUpDate(HttpServletRequest request) {
        Integer day = 7;
        String param = request.getParameter("param");
        JSONArray json = JSONArray.parseArray(param);
        logger.info("获取到的参数JSON是：" + param + "----");
        JSONArray parameters = json.getJSONObject(0).getJSONArray("parameters");
        for (int i = 0; i < parameters.size(); i++) {
            JSONObject obj = parameters.getJSONObject(i);
            String property = (String) obj.get("property");
            if ("day".equalsIgnoreCase(property)) {
                day = obj.getInteger("value");
            }
        }
        Date now = new Date();
        return com.lorlalio.business.contractbase.util.DateUtil.addDay(now, -day);
    }

}
