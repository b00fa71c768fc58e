/*
 * Serves HTTP endpoints for rent-out turnover material contracts. Save, detail, delete, list and
 * check calls pass straight to IOutRmatContractService. The reference endpoints build a QueryParam
 * from request arguments, the caller's tenant and org from InvocationInfoProxy, and an optional
 * JSON condition string. The rent-line references run the daily, monthly and quantity rent
 * services with one shared QueryParam, tag their rows with calculation types 0, 1 and 2, merge
 * them into OutRmatContractRentRefVO, and attach stock figures through getStoreNum. The
 * category-based references expand category rows into one row per material through the shared
 * material API.
 */
package com.lorlalio.business.outrmat.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.assist.rmat.service.IMaterialService;
import com.lorlalio.business.assist.rmat.vo.StoreNumVO;
import com.lorlalio.business.common.CommonConstant;
import com.lorlalio.business.contractbase.api.ITemplateCategoryApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.vo.TemplateCategoryVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractDailyRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractMonthRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractNumRentEntity;
import com.lorlalio.business.outrmat.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.outrmat.contract.enums.SignatureStatusEnum;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractDailyRentService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractMonthRentService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractNumRentService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRelieveService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractRentRefVO;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractSupplementRecordVO;
import com.lorlalio.business.outrmat.utils.PageUtil;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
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
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring MVC controller rooted at outRmatContract; handlers answer with CommonResponse bodies,
 * except excelExport, which writes a spreadsheet to the servlet response.
 */
@Controller
@RequestMapping("outRmatContract")
public class OutRmatContractController implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Instance logger used when org-center, bill type or template category calls fail.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Used only to resolve the out_arri_contract bill type in getContractFileMgrInfo.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Org center client that lists child organisations for the org filters of the reference
     * endpoints.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * Looks up a contract's template category in getContractFileMgrInfo.
     */
    @Autowired
    private ITemplateCategoryApi templateCategoryApi;

    /**
     * Main contract service: saves, queries, deletes and pages contract headers and runs the
     * supplement, validation and parameter checks.
     */
    @Autowired
    private IOutRmatContractService service;

    /**
     * The daily, monthly and quantity rent services are queried together in each rent reference,
     * with the same QueryParam, and their rows get calculation types 0, 1 and 2 in that order.
     */
    @Autowired
    private IOutRmatContractDailyRentService dailyRentService;

    @Autowired
    private IOutRmatContractMonthRentService monthRentService;

    @Autowired
    private IOutRmatContractNumRentService numRentService;

    /**
     * Used only by addRelieveFlag.
     */
    @Autowired
    private IOutRmatContractRelieveService relieveService;

    /**
     * Local material service that returns stock figures for the StoreNumVO requests built in
     * getStoreNum.
     */
    @Autowired
    private IMaterialService materialService;

    /**
     * Shared material API that expands a list of material category ids into the materials under
     * those categories.
     */
    @Autowired
    private IShareMaterialApi materialApi;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OutRmatContractVO> saveOrUpdate(@RequestBody OutRmatContractVO saveOrUpdateVO, HttpServletRequest req) {
        // The authority request header is forwarded to the service with the body; an absent header
        // is passed on as null.
        String authority = req.getHeader("authority");
        return CommonResponse.success("保存或修改单据成功！", service.saveOrUpdate(saveOrUpdateVO, authority));
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRmatContractVO> queryDetail(Long id) {
        // id is bound from the query string without @RequestParam, so an absent id reaches the
        // service as null.
        return CommonResponse.success("查询详情数据成功！", service.queryDetail(id));
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OutRmatContractVO> vos) {
        return CommonResponse.success(this.service.delete(vos));
    }

    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param){
        // Returns the service's JSONObject unchanged; excelExport reads entity rows from its
        // records key, so that key and its element type must stay as they are.
        return CommonResponse.success("查询列表数据成功！", this.service.pageList(param));
    }

    /**
     * Unwraps an RPC response. When isMustSuc is true, a failed response raises BusinessException
     * with errMsg, or with the default message if errMsg is blank (isNoneBlank with one argument
     * acts as isNotBlank). Otherwise the data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The export filters by the caller's tenant under the tenant_id key, while the reference
        // queries use tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 is the value this controller uses for an unpaged query, so the
        // spreadsheet is meant to hold every matching row.
        param.setPageIndex(1);
        param.setPageSize(-1);
        CommonResponse<JSONObject> commonResponse = queryList(param);
        // Unchecked cast: the records entry of the list result is taken to hold
        // OutRmatContractEntity rows before they are mapped to VOs.
        List<OutRmatContractEntity> list = (List<OutRmatContractEntity>) commonResponse.getData().get("records");
        List<OutRmatContractVO> returnList = BeanMapper.mapList(list, OutRmatContractVO.class);
        if (ListUtil.isNotEmpty(returnList)) {
            for (OutRmatContractVO vo : returnList) {
                // Status codes are replaced in place by display text. A blank performance status
                // shows the 未签订 description and a null signature status shows the 未签章 description;
                // any other code goes through the enum's code lookup.
                if (StringUtils.isBlank(vo.getPerformanceStatus())) {
                    vo.setPerformanceStatus(PerformanceStatusEnum.未签订.getDescription());
                } else {
                    vo.setPerformanceStatus(PerformanceStatusEnum.getEnumByCode(vo.getPerformanceStatus()).getDescription());
                }
                if (vo.getSignatureStatus() == null) {
                    vo.setSignatureStatusName(SignatureStatusEnum.未签章.getDescription());
                } else {
                    vo.setSignatureStatusName(SignatureStatusEnum.getEnumByCode(vo.getSignatureStatus()).getDescription());
                }
                // Bill state is always translated, with no blank check, unlike the two statuses
                // above.
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }
        }
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", returnList);
        // The template is filled from the beans map, where the converted list sits under the
        // records key, and the result is streamed to the HTTP response.
        ExcelExport.getInstance().export("out-arri-contract-export.xlsx", beans, response);
    }

    /**
     * 租出合同-参照
     *
     * @param pageNumber
     * @param pageSize
     * @param searchText
     * @param searchObject
     * @param condition
     * @param relyCondition
     * @return
     * @throws Exception
     */
    @GetMapping("/outRmatContractRef")
    @ResponseBody
    public CommonResponse<IPage<ContractPoolVO>> outRmatContractRef(@RequestParam("pageNumber") Integer pageNumber,
                                                                    @RequestParam("pageSize") Integer pageSize,
                                                                    String searchText,
                                                                    String searchObject,
                                                                    String condition,
                                                                    String relyCondition) throws Exception {
        // Builds the query from scratch. searchText is matched fuzzily against bill code, contract
        // name, project, first-party and supplier columns.
        QueryParam param = new QueryParam();
        param.setPageIndex(pageNumber);
        param.setPageSize(pageSize);
        param.setSearchObject(searchObject);
        param.setSearchText(searchText);
        param.setFuzzyFields(Arrays.asList("billCode", "contractName", "projectName", "firstPartyName", "supplierName"));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Without a condition, only the tenant and fuzzy search apply: no project or org scope, no
        // performance-status default and no bill-state filter are added.
        if (StringUtils.isNotBlank(condition)) {
            //查看condition是否存在projectId，或者组织过滤参数-orgId,orgType，无则报错
            JSONObject conditionJson = JSONObject.parseObject(condition);
            String projectId = conditionJson.getString("projectId");
            String orgId = conditionJson.getString("orgId");
            String orgType = conditionJson.getString("orgType");
            String rentType = conditionJson.getString("rentType");

            // At least one of projectId, orgId or orgType must be given. projectId alone is
            // enough, because it takes precedence below.
            if (StringUtils.isBlank(projectId) && StringUtils.isBlank(orgId) && StringUtils.isBlank(orgType)) {
                return CommonResponse.error("查询失败，缺少查询参数projectId或组织过滤参数-orgId,orgType！");
            }
            //如果存在projectId，则根据projectId进行过滤，否则根据orgId进行过滤
            if (StringUtils.isNotBlank(projectId)) {
                logger.info("condition中projectId：{}", projectId);
                //根据项目id过滤
                param.getParams().put("projectId", new Parameter("eq", Long.valueOf(projectId)));
            } else {
                // When projectId is blank, both org fields are required. For example, orgId with
                // no orgType passes the check above but fails here.
                if (StringUtils.isBlank(orgId)) {
                    return CommonResponse.error("查询失败，缺少组织过滤参数-orgId！");
                }
                if (StringUtils.isBlank(orgType)) {
                    return CommonResponse.error("查询失败，缺少组织过滤参数-orgType！");
                }
                //根据组织id过滤
                if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(orgType)) {
                    //部门直接等于
                    param.getParams().put("orgId", new Parameter("eq", Long.valueOf(orgId)));
                } else {
                    // For any org type other than department, the filter covers the org-center
                    // children of orgId, fetched without project departments. A failed call is
                    // logged and ends the request with an error. Long.valueOf throws
                    // NumberFormatException on a non-numeric orgId or projectId.
                    CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(orgId));
                    if (!orgResp.isSuccess()) {
                        logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                        return CommonResponse.error("查询失败，获取组织信息失败！");
                    }
                    param.getParams().put("orgId", new Parameter("in", (orgResp.getData()).stream().map(OrgVO::getId).collect(Collectors.toList())));
                }
            }

            //rentType判断
            if (StringUtils.isNotBlank(rentType)) {
                param.getParams().put("rentType", new Parameter("eq", rentType));
            }
            // performanceStatus takes a comma-separated list, e.g. "2,3" becomes an in filter on
            // {"2","3"}. Without it, only contracts with the 履约中 code are returned.
            String performanceStatusParam = conditionJson.getString("performanceStatus");
            if(StringUtils.isNotBlank(performanceStatusParam)){
                param.getParams().put("performanceStatus", new Parameter("in", performanceStatusParam.split(",")));
            }else {
                param.getParams().put("performanceStatus", new Parameter("eq", PerformanceStatusEnum.履约中.getCode()));
            }
            // Bill state is limited to the values 1 and 3 whenever a condition is given.
            param.getParams().put("billState", new Parameter("in", Arrays.asList(1,3)));
        }
        IPage<OutRmatContractEntity> page = service.queryPage(param, false);
        List<ContractPoolVO> contractLists = new ArrayList<>();

        ContractPoolVO tmp = null;
        if (CollectionUtils.isNotEmpty(page.getRecords())) {
            for (OutRmatContractEntity c : page.getRecords()) {
                // Each entity is mapped to OutRmatContractVO, then converted to the pool VO, and
                // stamped with the 辅料中心周转材租出合同 type code and name from ContractTypeEnum.
                tmp = BeanConvertorUtil.convert(BeanMapper.map(c, OutRmatContractVO.class), ContractPoolVO.class);
                tmp.setSourceType(ContractTypeEnum.辅料中心周转材租出合同.getTypeCode());
                tmp.setSourceTypeName(ContractTypeEnum.辅料中心周转材租出合同.getTypeName());
                contractLists.add(tmp);
            }
        }

        // The new page copies current, size and total from the entity page. The total therefore
        // still counts all matches, while the records hold only this page's converted rows.
        IPage<ContractPoolVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(contractLists);
        return CommonResponse.success(pageData);
    }

    /**
     * 租出合同参照
     */

    @RequestMapping(value = "/arriContractRef", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OutRmatContractVO>> arriContractRef(@RequestParam Integer pageNumber, @RequestParam Integer pageSize
            , String condition, String searchObject, String searchText) {
        // Fuzzy search here adds only contractName and billCode to QueryParam's fuzzy field list.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getFuzzyFields().add("contractName");
        param.getFuzzyFields().add("billCode");
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));

        //查询在当前的组织或者下级组织
        if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        }else{
            CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId());
            if (!orgResp.isSuccess()) {
                logger.error("参照查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                return CommonResponse.error("查询失败，获取组织信息失败！");
            }
            param.getParams().put("orgId",new Parameter("in",orgResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
        }
        // Only contracts with the 履约中 performance code and a change status of 1 or 3 are offered,
        // whatever the condition says.
        param.getParams().put("performanceStatus",new Parameter("eq", PerformanceStatusEnum.履约中.getCode()));
        param.getParams().put("changeStatus",new Parameter("in", Arrays.asList(1,3)));
        if(StringUtils.isNotEmpty(condition)){
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            // Condition values are read as a raw Map, so ids may arrive as numbers or strings;
            // toString followed by Long.valueOf accepts both 123 and "123".
            if(null != conditionMap.get("projectId")){
                Long projectId = Long.valueOf(conditionMap.get("projectId").toString());
                param.getParams().put("projectId", new Parameter("eq", projectId));
            }
            // An orgId in the condition overwrites the login-org filter set above, because both
            // use the orgId key. Its children come from findChildrenByParentId, a different
            // org-center call from the default branch.
            if(null != conditionMap.get("orgId")){
                Long orgId = Long.valueOf(conditionMap.get("orgId").toString());
                CommonResponse<List<OrgVO>> childResp = orgApi.findChildrenByParentId(orgId);
                if (!childResp.isSuccess()) {
                    logger.error("参照查询失败，获取组织信息失败, {}", childResp.getMsg());
                    return CommonResponse.error("查询失败，获取组织信息失败！");
                }
                param.getParams().put("orgId",new Parameter("in",(childResp.getData()).stream().map(OrgVO::getId).collect(Collectors.toList())));
            }
            // The rentType filter is added when the raw condition text contains rentType anywhere.
            // Its value is whatever the map holds under that key, which may be null.
            if(condition.contains("rentType")){
                param.getParams().put("rentType", new Parameter("eq", conditionMap.get("rentType")));
            }
        }
        // LinkedHashMap keeps insertion order, so sorting runs by main contract create date, then
        // supplement_flag ascending, then create_time descending. A createTime direction already
        // in the param's order map carries over to the first key, e.g. asc gives
        // main_contract_create_date asc.
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        if(null != param.getOrderMap().get("createTime")){
            orderMap.put("main_contract_create_date",param.getOrderMap().get("createTime"));
        }else{
            orderMap.put("main_contract_create_date","desc");
        }
        orderMap.put("supplement_flag","asc");
        orderMap.put("create_time","desc");
        // setOrderMap replaces the whole order map, so the createTime entry itself is not passed
        // to the query.
        param.setOrderMap(orderMap);
        IPage<OutRmatContractEntity> page = service.queryPage(param, false);
        IPage<OutRmatContractVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<OutRmatContractVO> voList = BeanMapper.mapList(page.getRecords(),OutRmatContractVO.class);
        for(OutRmatContractVO vo : voList){
            // Rent type "0" gets the 外租 label; any other value, null included, gets 内租.
            vo.setRentTypeName("0".equals(vo.getRentType()) ? "外租" : "内租");
        }
        pageData.setRecords(voList);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 租出合同参照
     */
    @RequestMapping(value = "/arriContractRentRef", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OutRmatContractRentRefVO>> arriContractRentRef(@RequestParam Integer pageNumber, @RequestParam Integer pageSize
            , String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        //分页参数置空，先查出全部数据，分页在代码中处理
        param.setPageSize(-1);
        // pageIndex is still set, but the merged rows are paged afterwards by PageUtil.listToPage
        // with pageNumber and pageSize.
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getFuzzyFields().add("materialName");
        param.getFuzzyFields().add("materialTypeName");
        param.getFuzzyFields().add("materialCode");
        param.getFuzzyFields().add("spec");
        param.getFuzzyFields().add("unitName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The materialId filter here uses ne with null, the opposite operator from
        // arriContractRentTypeRef.
        param.getParams().put("materialId", new Parameter("ne", null));
        Long contractId = null;
        Long storeId = null;
        Long orgId = null;
        // A given condition must hold contractId, otherwise the call fails before any query runs.
        // storeId and orgId are optional and only steer the stock lookup. Without a condition
        // there is no contract filter at all.
        if (StringUtils.isNotEmpty(condition)) {
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            if (null == conditionMap.get("contractId")) {
                return CommonResponse.error("当前传入合同id为空！");
            }
            contractId = Long.valueOf(conditionMap.get("contractId").toString());
            param.getParams().put("contractId", new Parameter("eq", contractId));
            if (null != conditionMap.get("storeId")) {
                storeId = Long.valueOf(conditionMap.get("storeId").toString());
            }
            if (null != conditionMap.get("orgId")) {
                orgId = Long.valueOf(conditionMap.get("orgId").toString());
            }
        }
        // The same param object is reused by all three rent queries, so they share filters, search
        // text and the createTime order.
        param.getOrderMap().put("createTime", "desc");
        // Rows from the daily, monthly and quantity services are tagged 0, 1 and 2. The tag later
        // selects the type name from CONTRACT_RENT_CALCULATION_TYPE.
        IPage<OutRmatContractDailyRentEntity> dailyRentEntityIPage = dailyRentService.queryPage(param, false);
        List<OutRmatContractDailyRentEntity> dailyRentEntityList = dailyRentEntityIPage.getRecords();
        for (OutRmatContractDailyRentEntity entity : dailyRentEntityList) {
            entity.setRentCalculationType("0");
        }
        IPage<OutRmatContractMonthRentEntity> monthRentEntityIPage = monthRentService.queryPage(param, false);
        List<OutRmatContractMonthRentEntity> monthRentEntityList = monthRentEntityIPage.getRecords();
        for (OutRmatContractMonthRentEntity entity : monthRentEntityList) {
            entity.setRentCalculationType("1");
        }

        IPage<OutRmatContractNumRentEntity> numRentEntityIPage = numRentService.queryPage(param, false);
        List<OutRmatContractNumRentEntity> numRentEntityList = numRentEntityIPage.getRecords();
        for (OutRmatContractNumRentEntity entity : numRentEntityList) {
            entity.setRentCalculationType("2");
        }

        // The three lists are concatenated and then re-sorted together by createTime descending,
        // because each service's ordering holds only within its own list.
        List<OutRmatContractRentRefVO> rentRefVOList = new ArrayList<>();
        rentRefVOList.addAll(BeanMapper.mapList(dailyRentEntityList, OutRmatContractRentRefVO.class));
        rentRefVOList.addAll(BeanMapper.mapList(monthRentEntityList, OutRmatContractRentRefVO.class));
        rentRefVOList.addAll(BeanMapper.mapList(numRentEntityList, OutRmatContractRentRefVO.class));
        //按照倒序排列
        rentRefVOList = rentRefVOList.stream().sorted(Comparator.comparing(BaseVO::getCreateTime).reversed()).collect(Collectors.toList());
        //填充类型名称
        rentRefVOList.forEach(e->e.setRentCalculationTypeName(CommonConstant.CONTRACT_RENT_CALCULATION_TYPE.get(e.getRentCalculationType())));
        //内存分页
        List<OutRmatContractRentRefVO> resultList = PageUtil.listToPage(rentRefVOList, pageNumber, pageSize);
        //获取库存
        getStoreNum(storeId, orgId, resultList);

        // The total is the merged list size before paging. For example, 12 daily, 5 monthly and 3
        // quantity rows give a total of 20, whatever pageSize is.
        IPage<OutRmatContractRentRefVO> page = new Page();
        page.setRecords(resultList);
        page.setCurrent(pageNumber);
        page.setSize(pageSize);
        page.setTotal(rentRefVOList.size());

        return CommonResponse.success("查询参照数据成功！", page);
    }

    /**
     * 租出合同参照（材料按分类聚合）
     */
    @RequestMapping(value = "/arriContractRentTypeRef", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OutRmatContractRentRefVO>> arriContractRentTypeRef(@RequestParam Integer pageNumber, @RequestParam Integer pageSize
            , String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        //分页参数置空，先查出全部数据，分页在代码中处理
        param.setPageSize(-1);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getFuzzyFields().add("materialName");
        param.getFuzzyFields().add("materialTypeName");
        param.getFuzzyFields().add("materialCode");
        param.getFuzzyFields().add("spec");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The materialId filter uses eq with null. The rows found are expanded by their material
        // category instead of being used as materials.
        param.getParams().put("materialId", new Parameter("eq", null));
        Long contractId = null;
        Long storeId = null;
        Long orgId = null;
        //查询材料信息
        if (StringUtils.isNotEmpty(condition)) {
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            if (null == conditionMap.get("contractId")) {
                return CommonResponse.error("当前传入合同id为空！");
            }
            contractId = Long.valueOf(conditionMap.get("contractId").toString());
            param.getParams().put("contractId", new Parameter("eq", contractId));
            if (null != conditionMap.get("storeId")) {
                storeId = Long.valueOf(conditionMap.get("storeId").toString());
            }
            if (null != conditionMap.get("orgId")) {
                orgId = Long.valueOf(conditionMap.get("orgId").toString());
            }
        }
        param.getOrderMap().put("createTime", "desc");
        // typrList gathers the category id of every rent row, duplicates included. mapType keeps
        // the first rent row seen per category, so when several services hold a category, the
        // daily row wins over the monthly one, and the monthly over the quantity one.
        List<Long> typrList = new ArrayList<>();
        Map<Long, OutRmatContractRentRefVO> mapType = new HashMap<>();
        List<OutRmatContractRentRefVO> rentRefVOList = new ArrayList<>();

        //求租出合同租赁计算为日租金的
        IPage<OutRmatContractDailyRentEntity> dailyRentEntityIPage = dailyRentService.queryPage(param, false);
        List<OutRmatContractDailyRentEntity> dailyRentEntityList = dailyRentEntityIPage.getRecords();
        for (OutRmatContractDailyRentEntity entity : dailyRentEntityList) {
            entity.setRentCalculationType("0");
            typrList.add(entity.getMaterialTypeId());
            if (!mapType.containsKey(entity.getMaterialTypeId())) {
                mapType.put(entity.getMaterialTypeId(), BeanMapper.map(entity, OutRmatContractRentRefVO.class));
            }
        }
        //租出合同租赁计算为月租金的
        IPage<OutRmatContractMonthRentEntity> monthRentEntityIPage = monthRentService.queryPage(param, false);
        List<OutRmatContractMonthRentEntity> monthRentEntityList = monthRentEntityIPage.getRecords();
        for (OutRmatContractMonthRentEntity entity : monthRentEntityList) {
            entity.setRentCalculationType("1");
            typrList.add(entity.getMaterialTypeId());
            if (!mapType.containsKey(entity.getMaterialTypeId())) {
                mapType.put(entity.getMaterialTypeId(), BeanMapper.map(entity, OutRmatContractRentRefVO.class));
            }
        }
        //租出合同租赁计算为按工程量计价的
        IPage<OutRmatContractNumRentEntity> numRentEntityIPage = numRentService.queryPage(param, false);
        List<OutRmatContractNumRentEntity> numRentEntityList = numRentEntityIPage.getRecords();
        for (OutRmatContractNumRentEntity entity : numRentEntityList) {
            entity.setRentCalculationType("2");
            typrList.add(entity.getMaterialTypeId());
            if (!mapType.containsKey(entity.getMaterialTypeId())) {
                mapType.put(entity.getMaterialTypeId(), BeanMapper.map(entity, OutRmatContractRentRefVO.class));
            }
        }

        // 材料接口调用
        if (CollectionUtils.isNotEmpty(typrList)) {
            // The material API returns the materials of all collected categories. A failed or
            // empty answer leaves the result empty instead of raising an error.
            CommonResponse<List<MaterialVO>> respType = materialApi.queryMaterialByCategoryId(typrList);
            if (respType.isSuccess() && CollectionUtils.isNotEmpty(respType.getData())) {
                List<MaterialVO> listType = respType.getData();
                if (CollectionUtils.isNotEmpty(listType)) {
                    listType.forEach(e -> {
                        // Each material starts from a copy of its category's rent row, so rent
                        // type, unit and count come from the category. The id, materialId, code,
                        // spec, material unit and name come from the material, with id equal to
                        // materialId.
                        OutRmatContractRentRefVO outRmatContractRentRefVO = BeanMapper.map(mapType.get(e.getCategoryId()), OutRmatContractRentRefVO.class);
                        outRmatContractRentRefVO.setId(e.getId());
                        outRmatContractRentRefVO.setMaterialId(e.getId());
                        outRmatContractRentRefVO.setMaterialCode(e.getCode());
                        outRmatContractRentRefVO.setSpec(e.getSpec());
                        outRmatContractRentRefVO.setUnitMId(e.getUnitId());
                        outRmatContractRentRefVO.setUnitMName(e.getUnitName());
                        outRmatContractRentRefVO.setMaterialName(e.getName());
                        rentRefVOList.add(outRmatContractRentRefVO);
                    });
                }
            }
        }
        // There is no createTime re-sort here; rows stay in the order the material API returned
        // them.
        rentRefVOList.forEach(e->e.setRentCalculationTypeName(CommonConstant.CONTRACT_RENT_CALCULATION_TYPE.get(e.getRentCalculationType())));
        //内存分页
        List<OutRmatContractRentRefVO> resultList = PageUtil.listToPage(rentRefVOList, pageNumber, pageSize);
        //获取库存
        getStoreNum(storeId, orgId, resultList);

        IPage<OutRmatContractRentRefVO> page = new Page();
        page.setRecords(resultList);
        page.setCurrent(pageNumber);
        page.setSize(pageSize);
        // As in arriContractRentRef, the total is the full expanded list size, not the page size.
        page.setTotal(rentRefVOList.size());

        return CommonResponse.success("查询参照数据成功！", page);
    }

    /**
     * Fills stock figures on each row in place with one batch call, sending one StoreNumVO per row
     * with the same org and store scope. Without storeId, the store slot gets orgId and the source
     * type RENT_OUT; with storeId, it gets storeId and PURCHASE_OUT. Answers are matched back by
     * store|material key: storeId 5 and material 42 give "5|42", and with no storeId and orgId 7
     * the key is "7|42". Rows with no matching answer keep their values.
     */
    private void getStoreNum(Long storeId, Long orgId, List<OutRmatContractRentRefVO> list) {
        List<StoreNumVO> vos = new ArrayList<>();
        for (OutRmatContractRentRefVO detail : list) {
            StoreNumVO vo = new StoreNumVO();
            vo.setOrgId(orgId);
            vo.setMaterialId(detail.getMaterialId());
            vo.setUnitMId(detail.getUnitMId());
            vo.setUnitId(detail.getUnitId());
            //按项目查，直接给项目参数
            vo.setStoreId(orgId);
            vo.setSourceType(RmatCommonConsts.RENT_OUT);
            //按库查，如果有值则按库查
            if (storeId != null) {
                vo.setStoreId(storeId);
                vo.setSourceType(RmatCommonConsts.PURCHASE_OUT);
            }
            vos.add(vo);
        }
        vos = materialService.getStoreNum(vos);
        // toMap has no merge function, so two answers sharing a store|material key throw
        // IllegalStateException.
        Map<String, StoreNumVO> storeMap = vos.stream().collect(Collectors.toMap(x -> x.getStoreId() + "|" + x.getMaterialId(), x -> x));
        for (OutRmatContractRentRefVO detail : list) {
            String key = storeId != null ? storeId + "|" + detail.getMaterialId() : orgId + "|" + detail.getMaterialId();
            if (storeMap.containsKey(key)) {
                // Assist quantity, stock quantity, conversion scale and deviation rate are copied
                // from the matched answer.
                detail.setSurplusCount(storeMap.get(key).getAssistNum());
                detail.setSurplusM(storeMap.get(key).getStoreNum());
                detail.setTransScale(storeMap.get(key).getTransScale());
                detail.setDeviationRate(storeMap.get(key).getDeviationRate());
            }
        }
    }

    /**
     * Collects the ids a contract file manager needs: the bill code of the out_arri_contract bill
     * type, the contract id, and the contract's template category id and bill type code.
     */
    @GetMapping("/getContractFileMgrInfo")
    @ResponseBody
    public CommonResponse<JSONObject> getContractFileMgrInfo(@RequestParam("contractId") Long contractId){
        JSONObject resp = new JSONObject();
        // 获取租出合同元数据id
        CommonResponse<BillTypeVO> billTypeResp = billTypeApi.getByRefCode("out_arri_contract");
        if(!billTypeResp.isSuccess()){
            logger.error("根据refCode-{}查询对应元数据失败, 原因：{}", "out_arri_contract", billTypeResp.getMsg());
            return CommonResponse.error("查询元数据信息失败");
        }
        // The contract's category id drives the template category lookup below.
        OutRmatContractEntity outRmatContractEntity = service.selectById(contractId);
        // 获取合同类别信息
        CommonResponse<TemplateCategoryVO> categoryResp = templateCategoryApi.queryTmplCategoryById(outRmatContractEntity.getContractCategoryId());
        if(!categoryResp.isSuccess()){
            logger.error("根据合同类别I的-{}查询对应合同类别信息失败, 原因：{}", outRmatContractEntity.getContractCategoryId(), categoryResp.getMsg());
            return CommonResponse.error("查询合同类别信息失败");
        }
        TemplateCategoryVO category = categoryResp.getData();
        // 组装返回值
        resp.put("contactId", outRmatContractEntity.getId());
        resp.put("contractBillTypeCode", billTypeResp.getData().getBillCode());
        resp.put("contractCategoryId", category.getId());
        resp.put("boBillType", category.getBillTypeCode());
        return CommonResponse.success("查询成功！", resp);
    }

    @RequestMapping(value = "/addSupplementFlag", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> addSupplementFlag(Long id) {
        // true gives a success response. false gives an error response saying an ineffective
        // supplement agreement exists.
        Boolean flag = service.addSupplementFlag(id);
        if (flag) {
            return CommonResponse.success("校验通过，该合同可以新增补充协议！");
        }
        return CommonResponse.error("当前合同存在未生效的补充协议，不能新增！");
    }

    @RequestMapping(value = "/querySupplementRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRmatContractSupplementRecordVO> querySupplementRecord(@RequestParam Long id) {
        OutRmatContractSupplementRecordVO vo = service.querySupplementRecord(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/addRelieveFlag", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> addRelieveFlag(Long id) {
        // Unlike addSupplementFlag, the check result is returned as data inside a success
        // response, so callers must read the Boolean.
        Boolean flag = relieveService.addRelieveFlag(id);
        return CommonResponse.success("校验该合同新增合同解除单据成功！", flag);
    }

    /**
     * 租出合同类别参照（材料按分类聚合）
     */
    @RequestMapping(value = "/arriContractCategoryRef", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<OutRmatContractRentRefVO>> arriContractCategoryRef(
            @RequestParam(value = "contractId", required = true) Long contractId,
            @RequestParam(value = "storeId", required = false) Long storeId) {
        // Unpaged: no page size or index is set. row_type 0 and contract_id limit the rent rows to
        // this contract, and these filters use column-style keys, unlike the camelCase keys
        // elsewhere.
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("row_type", new Parameter("eq", 0));
        param.getParams().put("contract_id", new Parameter("eq", contractId));
        param.getOrderMap().put("createTime", "desc");
        IPage<OutRmatContractDailyRentEntity> dailyRentEntityIPage = dailyRentService.queryPage(param, false);
        List<OutRmatContractDailyRentEntity> dailyRentEntityList = dailyRentEntityIPage.getRecords();
        for (OutRmatContractDailyRentEntity entity : dailyRentEntityList) {
            entity.setRentCalculationType("0");
        }
        IPage<OutRmatContractMonthRentEntity> monthRentEntityIPage = monthRentService.queryPage(param, false);
        List<OutRmatContractMonthRentEntity> monthRentEntityList = monthRentEntityIPage.getRecords();
        for (OutRmatContractMonthRentEntity entity : monthRentEntityList) {
            entity.setRentCalculationType("1");
        }
        IPage<OutRmatContractNumRentEntity> numRentEntityIPage = numRentService.queryPage(param, false);
        List<OutRmatContractNumRentEntity> numRentEntityList = numRentEntityIPage.getRecords();
        for (OutRmatContractNumRentEntity entity : numRentEntityList) {
            entity.setRentCalculationType("2");
        }

        // Rows are merged in daily, monthly, quantity order, and that order decides which row
        // represents a category in getMaterialByCategory.
        List<OutRmatContractRentRefVO> rentRefVOList = new ArrayList<>();
        rentRefVOList.addAll(BeanMapper.mapList(dailyRentEntityList, OutRmatContractRentRefVO.class));
        rentRefVOList.addAll(BeanMapper.mapList(monthRentEntityList, OutRmatContractRentRefVO.class));
        rentRefVOList.addAll(BeanMapper.mapList(numRentEntityList, OutRmatContractRentRefVO.class));
        // 按照材料分类聚合
        rentRefVOList = getMaterialByCategory(rentRefVOList);
        // 按照倒序排列
        rentRefVOList = rentRefVOList.stream().sorted(Comparator.comparing(BaseVO::getCreateTime).reversed()).collect(Collectors.toList());
        // 填充类型名称
        rentRefVOList.forEach(e->e.setRentCalculationTypeName(CommonConstant.CONTRACT_RENT_CALCULATION_TYPE.get(e.getRentCalculationType())));
        // 获取库存
        getStoreNum(storeId, contractId, rentRefVOList);
        // The stock lookup above received contractId in getStoreNum's orgId slot. Without storeId,
        // stock is therefore requested with the contract id as store id and RENT_OUT as the
        // source.
        return CommonResponse.success("查询参照数据成功！", rentRefVOList);
    }

    /**
     * Replaces rent rows with material rows. Rent rows are keyed by material category, keeping the
     * first row per category, and the shared material API lists the materials of those categories.
     * Each material row takes its ids, code, spec, category, name, create time and material unit
     * from the material, and its unit, rent calculation type and count from the category's rent
     * row. For example, two daily rows for category 8 and one monthly row for category 9 give the
     * materials of 8 priced from the first daily row and those of 9 from the monthly row. A failed
     * or empty API answer gives an empty list.
     */
    private List<OutRmatContractRentRefVO> getMaterialByCategory(List<OutRmatContractRentRefVO> rentRefVOList) {
        // 获取不重复分类ID
        Map<Long, OutRmatContractRentRefVO> rentRefVOMap = rentRefVOList.stream().collect(Collectors.toMap(OutRmatContractRentRefVO::getMaterialTypeId, x->x, (first, second) -> first));
        // The parameter is reused as the output list; the incoming rows survive only through the
        // map.
        rentRefVOList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(rentRefVOMap.keySet())) {
            CommonResponse<List<MaterialVO>> materialResp = materialApi.queryMaterialByCategoryId(new ArrayList<>(rentRefVOMap.keySet()));
            if (materialResp.isSuccess() && CollectionUtils.isNotEmpty(materialResp.getData())) {
                for (MaterialVO item : materialResp.getData()) {
                    // id 与 materialId 均使用材料id，租赁信息取自所属分类
                    OutRmatContractRentRefVO vo = new OutRmatContractRentRefVO();
                    vo.setId(item.getId());
                    vo.setMaterialId(item.getId());
                    vo.setMaterialCode(item.getCode());
                    vo.setSpec(item.getSpec());
                    vo.setMaterialTypeId(item.getCategoryId());
                    vo.setMaterialTypeName(item.getCategoryName());
                    vo.setMaterialName(item.getName());
                    vo.setCreateTime(item.getCreateTime());
                    vo.setUnitMId(item.getUnitId());
                    vo.setUnitMName(item.getUnitName());
                    OutRmatContractRentRefVO category = rentRefVOMap.get(item.getCategoryId());
                    vo.setUnitId(category.getUnitId());
                    vo.setUnitName(category.getUnitName());
                    vo.setRentCalculationType(category.getRentCalculationType());
                    vo.setCount(category.getCount());
                    rentRefVOList.add(vo);
                }
            }
        }
        return rentRefVOList;
    }

    /**
     * 根据合同id、单据类型，单据id，操作类型 校验合同
     * @param contractId 合同id
     * @param billType 单据类型
     * @param billId 单据id
     * @param type 前端操作类型
     * @return
     */
    @RequestMapping(value = "/validateContract", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> validateContract(
            @RequestParam(value = "contractId") Long contractId,
            @RequestParam(value = "billType", required = false) String billType,
            @RequestParam(value = "billId", required = false) Long billId,
            @RequestParam(value = "type", required = false) String type
    ) {
        // The service's message is returned as data inside a success response, so the outcome of
        // the check is carried by that string.
        String msg = service.validateContract(contractId, billType, billId, type);
        return CommonResponse.success("校验成功！",msg);
    }

    /**
     * 合同参数校验
     */
    @RequestMapping(value = "/checkParams", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> checkParams(@RequestBody OutRmatContractVO contractVO) {
        // Returns the service's ParamsCheckVO as data of a success response; the controller itself
        // validates nothing.
        return CommonResponse.success("参数校验成功！", service.checkParams(contractVO));
    }
}
