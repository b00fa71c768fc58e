/*
 * Exposes HTTP endpoints under /application for application bills and their detail rows, returning
 * CommonResponse wrappers except for the Excel export, which writes to the servlet response.
 * Saving maps the posted VO to an entity, stamps a bill code on new bills, records the session
 * user and a detail-sum amount, and resolves parent org data through IOrgApi before calling the
 * service. The list, reference and export endpoints build a QueryParam with tenant, bill-state or
 * org filters, call queryPage or queryList on the services, and copy the page counters onto a new
 * page of VOs with useFlag turned into text. Apart from the injected services no state is held;
 * tenant, org and user are read from InvocationInfoProxy and SessionManager on each request.
 */
package com.lorlalio.business.process.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.process.bean.ApplicationDetailEntity;
import com.lorlalio.business.process.bean.ApplicationEntity;
import com.lorlalio.business.process.service.IApplicationDetailService;
import com.lorlalio.business.process.service.IApplicationService;
import com.lorlalio.business.process.vo.ApplicationDetailVO;
import com.lorlalio.business.process.vo.ApplicationVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

@Controller
@RequestMapping("application")
public class ApplicationController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code handed to the bill code service; it is used only when saveOrUpdate meets a bill
     * without an id.
     */
    private static final String BILL_CODE = "APP_JOB";

    @Autowired
    private IApplicationService service;

    @Autowired
    private IApplicationDetailService detailService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IContractService contractService;


    /**
     * A null id marks a new bill and is the only case that gets a generated code and initial
     * flags. Every save, updates included, also rewrites the employee, taxMny and, when orgId is
     * set, the parent org fields before the service persists the entity.
     */
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ApplicationVO> saveOrUpdate(@RequestBody ApplicationVO saveOrUpdateVO){
        ApplicationEntity entity = BeanMapper.map(saveOrUpdateVO, ApplicationEntity.class);
        if (entity.getId() == null) {
            // Code generation gets the tenant and the whole VO; a failed response throws before
            // anything is saved, so no bill is stored without a code.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            // New bills start with useFlag 0, which the list endpoints show as not registered, and
            // bill state 0.
            entity.setUseFlag(0);
            entity.setBillState(0);
        }
        UserContext userContext = sessionManager.getUserContext();
        // The current user replaces the employee on every call, so whoever last saves a bill
        // becomes its employee.
        entity.setEmployeeId(userContext.getUserId());
        entity.setEmployeeName(userContext.getUserName());

        List<ApplicationDetailEntity> detailList = entity.getDetailList();
        BigDecimal taxMny;
        // Rows whose rowState is "del" are left out of the sum; details of 100, 50 and a deleted
        // 30 give taxMny 150, and no rows give zero. Each kept row must carry a listTaxMny, since
        // BigDecimal.add does not take null.
        if (detailList.isEmpty()) {
            taxMny = BigDecimal.ZERO;
        } else {
            taxMny = detailList.
                    stream().
                    filter(t -> !"del".equals(t.getRowState())).
                    map(ApplicationDetailEntity::getListTaxMny).
                    reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        entity.setTaxMny(taxMny);
        // 获取项目部的信息，用于过滤和查询
        if(null != entity.getOrgId()){
            // Two lookups are chained: the org itself yields parentId and pFName, then the parent
            // yields its code. A failed response at either step throws, while a null body, a
            // missing parentId or a missing code just leaves those parent fields unchanged.
            CommonResponse<OrgVO> orgResp = iOrgApi.getOneById(entity.getOrgId());
            if(!orgResp.isSuccess()){
                logger.error("保存合同失败，获取项目部id-{}信息失败，{}", entity.getOrgId(), orgResp.getMsg());
                throw new BusinessException("保存失败，获取项目部信息失败！");
            }
            OrgVO orgVO = orgResp.getData();
            if(null != orgVO && null != orgVO.getParentId()){
                entity.setParentOrgId(orgVO.getParentId());
                entity.setParentOrgName(orgVO.getpFName());
				// 查询一下上一级
				CommonResponse<OrgVO> parentOrgResp = iOrgApi.getOneById(orgVO.getParentId());
				if(!parentOrgResp.isSuccess()){
					logger.error("保存合同失败，获取项目部parentId-{}信息失败，{}", orgVO.getParentId(), parentOrgResp.getMsg());
					throw new BusinessException("保存失败，获取项目部父级信息失败！");
				}
				OrgVO parentOrgVO = parentOrgResp.getData();
				if(null != parentOrgVO && null != parentOrgVO.getCode()) {
					entity.setParentOrgCode(parentOrgVO.getCode());
				}
            }
        }
        // All lookups run before this call, so a failed org request aborts the save without this
        // method writing the bill.
        service.saveOrUpdate(entity, false);
        // The VO is mapped after the save, so the response carries the generated code and the
        // recomputed taxMny.
        ApplicationVO vo = BeanMapper.map(entity, ApplicationVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ApplicationVO> queryDetail(Long id){
        ApplicationEntity entity = service.selectById(id);
        ApplicationVO vo = BeanMapper.map(entity, ApplicationVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ApplicationVO> vos){

        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryPage", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ApplicationVO>> queryPage(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        // The request's own fuzzy field list is extended, so fields the client already named stay
        // in effect.
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("employeeName");
        IPage<ApplicationEntity> page;
        List<ApplicationEntity> dataList = new ArrayList<>();
        // 后台自行加域控制
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getOrderMap().put("create_time","desc");
        // 增加域控制的逻辑，如果有域控使用域控，如果没有则走默认权限逻辑。
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        // 如果域控信息存在则表示有域控信息，否则走默认权限逻辑。
        if(StringUtils.isNotBlank(authOrgIds)){
            // 判断传入条件是否有orgId，如果有则不做处理，如果没有则不查询数据
            if(null == param.getParams().get("orgId")){
                // Empty page with total 0 and no database query; dataList stays the empty list
                // made above, so the mapping below still runs.
                page = new Page(param.getPageIndex(), param.getPageSize(), 0L);
            }else{
                page = service.queryPage(param, false);
                dataList = page.getRecords();
            }
        }else{
            Long orgId = InvocationInfoProxy.getOrgId();
            // Department users are pinned to exactly their org; for other org types the filter
            // becomes an IN over the ids that findChildrenByParentId returns.
            if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
                param.getParams().put("orgId", new Parameter("eq", orgId));
            } else {
                CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(orgId);
                if (!orgResp.isSuccess()) {
                    logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                    // A failed org lookup here ends in an error response rather than an exception,
                    // unlike saveOrUpdate.
                    return CommonResponse.error("查询失败，获取组织信息失败！");
                }
                param.getParams().put("orgId", new Parameter("in",
                        orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }

            page = service.queryPage(param, false);
            dataList = page.getRecords();
        }
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        if(null == param.getOrderMap().get("createTime")){
            orderMap.put("create_time","desc");
        }
        param.setOrderMap(orderMap);
        // The VO page copies current, size and total from the entity page, so the paging counters
        // survive the entity-to-VO mapping.
        IPage<ApplicationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<ApplicationVO> applicationVOS = BeanMapper.mapList(dataList, ApplicationVO.class);
        applicationVOS.forEach(application -> {
            // useFlag 1 reads as registered, 2 as partly registered and any other value, 0
            // included, as not registered; the Integer is unboxed here, so it must not be null.
            application.setUseFlagStr(application.getUseFlag() == 1 ? "零工已登记" : application.getUseFlag() == 2 ? "部分零工登记" : "零工未登记");
        });
        pageData.setRecords(applicationVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value="/queryApplication", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ApplicationVO>> queryApplication(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("taxMny");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("useWorkTypeName");
        // 后台自行加域控制
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        List<Integer> billState = new ArrayList<>();
        // Only the COMMITED and PASSED bill states are listed; drafts and other states are
        // filtered out.
        billState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        billState.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        param.getParams().put("bill_state", new Parameter("in", billState));
        param.getOrderMap().put("create_time","desc");
        IPage<ApplicationEntity> page = service.queryPage(param, false);
        List<ApplicationEntity> dataList = page.getRecords();
        IPage<ApplicationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<ApplicationVO> applicationVOS = BeanMapper.mapList(dataList, ApplicationVO.class);
        // Each bill on the page triggers its own detail query, so a page of 10 bills makes 10
        // further calls.
        applicationVOS.forEach(application -> {
            application.setUseFlagStr(application.getUseFlag() == 1 ? "零工已登记" : application.getUseFlag() == 2 ? "部分零工登记" : "零工未登记");
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("applicationId", new Parameter("eq", application.getId()));
            // When the client filtered useFlag with type "ne", detail rows are also cut to those
            // whose work_num exceeds registration_num, a null registration_num counting as 0, so
            // only rows with work left to register come back.
            if (param.getParams().containsKey("useFlag") && "ne".equals(param.getParams().get("useFlag").getType())) {
                queryParam.getParams().put("sql", new Parameter("sql", "work_num>IFNULL(registration_num,0)"));
            }
            List<ApplicationDetailEntity> applicationDetailEntities = detailService.queryList(queryParam, false);
            // detailList is replaced only when rows were found; otherwise the VO keeps the list
            // the mapping gave it.
            if (!applicationDetailEntities.isEmpty()) {
                application.setDetailList(BeanMapper.mapList(applicationDetailEntities, ApplicationDetailVO.class));
                for (ApplicationDetailVO record : application.getDetailList()) {
                    // surNum is derived from the same two counts the SQL filter compares, through
                    // ComputeUtil.safeSub of workNum and registrationNum.
                    record.setSurNum(ComputeUtil.safeSub(record.getWorkNum(),record.getRegistrationNum()));
                }
            }
        });
        pageData.setRecords(applicationVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    @RequestMapping(value="/mnyCtrl", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> mnyCtrl(@RequestBody ApplicationVO applicationVO){
        return CommonResponse.success("参数校验成功！", service.mnyCtrl(applicationVO));
    }


    @RequestMapping(value="/mnyCtrlById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> mnyCtrlById(@RequestParam("id") Long id){

        ApplicationEntity entity = service.selectById(id);
        if (entity == null) {
            return CommonResponse.error("结算单不存在！");
        }

        return CommonResponse.success("参数校验成功！", service.mnyCtrl(BeanMapper.map(entity, ApplicationVO.class)));
    }

    /**
     * 参照：查询尚有剩余工数的零工申请明细
     */
    @RequestMapping(value = "/refApplicationDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ApplicationDetailVO>> refApplicationDetailData(@RequestParam(defaultValue = "1") Integer pageNumber, @RequestParam(defaultValue = "10") Integer pageSize,
                                                                               @RequestParam(value = "condition", required = false) String condition,
                                                                               @RequestParam(value = "searchText", required = false) String searchText,
                                                                               @RequestParam(value = "searchObject", required = false) String searchObject) {

        // Builds a new QueryParam from the request parameters instead of taking a posted one, so
        // paging and search come only from the query string.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        // 后台自行加域控制
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Raw SQL condition that keeps detail rows whose work_num exceeds registration_num, a null
        // registration_num counting as 0: work 5 with registration 5 is dropped, while work 5 with
        // registration null is kept.
        param.getParams().put("sql", new Parameter("sql", "work_num>IFNULL(registration_num,0)"));
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            // condition is JSON text; the test is a substring match on the raw string, and the id
            // itself is read from the parsed object with getLong.
            if (condition.contains("applicationId")) {
                param.getParams().put("application_id", new Parameter("eq", _con.getLong("applicationId")));
            }
        }

        IPage<ApplicationDetailEntity> page = detailService.queryPage(param, false);
        IPage<ApplicationDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ApplicationDetailVO.class));
        // Each returned row gets surNum from workNum and registrationNum through
        // ComputeUtil.safeSub, matching the SQL filter above.
        for (ApplicationDetailVO record : pageData.getRecords()) {
            record.setSurNum(ComputeUtil.safeSub(record.getWorkNum(),record.getRegistrationNum()));
        }

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("taxMny");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("useWorkTypeName");
        Long orgId = InvocationInfoProxy.getOrgId();
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            param.getParams().put("orgId", new Parameter("eq", orgId));
        } else {
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(orgId);
            if (!orgResp.isSuccess()) {
                throw new BusinessException("查询失败，获取组织信息失败！");
            }
            param.getParams().put("orgId", new Parameter("in",
                    orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        param.setPageIndex(1);
        // Page 1 with size -1 is handed to the service; MyBatis-Plus pagination treats a negative
        // size as no limit, so when passed through, every matching row comes back in one page.
        param.setPageSize(-1);
        IPage<ApplicationEntity> pageData = service.queryPage(param, false);
        logger.info("导出数据----{}", JSONObject.toJSONString(pageData));
        if (CollectionUtils.isNotEmpty(pageData.getRecords())) {
            List<ApplicationVO> list = BeanMapper.mapList(pageData.getRecords(), ApplicationVO.class);
            // A new SimpleDateFormat is made per request because the class is not thread-safe and
            // must not be shared between requests.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
            decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
            for (ApplicationVO item : list) {
                // The lookup result is dereferenced directly, so every exported billState must
                // match a BillStateEnum code.
                item.setBillStateStr(BillStateEnum.getEnumByStateCode(item.getBillState()).getDescription());
                if(item.getContractType() != null ){
                    // contractType 0 gives the labour subcontract text and any other non-null
                    // value the professional subcontract text; null leaves contractTypeStr unset.
                    item.setContractTypeStr(item.getContractType().equals(0) ? "劳务分包合同" : "专业分包合同");
                }
                // createTime becomes text such as 2000-01-31 08:05:00; a null createTime would
                // make format throw.
                item.setTimeStr(sdf.format(item.getCreateTime()));
                item.setUseFlagStr(item.getUseFlag() == 1 ? "零工已登记" : item.getUseFlag() == 2 ? "部分零工登记" : "零工未登记");


            }
            Map<String, Object> beans = new HashMap<>(list.size());
            // The template reads the VO list under the key "records".
            beans.put("records",list);
            ExcelExport.getInstance().export("application-export.xlsx", beans, response);
        }
    }

    @RequestMapping(value = "/contractApplicationRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> contractApplicationRecord(@RequestParam Long id) {
        JSONObject resp = new JSONObject();
        ContractEntity contract = contractService.selectById(id);
        if (contract == null) {
            return CommonResponse.error("合同不存在！");
        }

        QueryWrapper<ApplicationEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contract.getId());
        // Only COMMITED and PASSED bills count towards the total, the same states the reference
        // lists use.
        query.in("bill_state", BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode());
        query.orderByDesc("create_time");
        List<ApplicationEntity> list = service.list(query);
        resp.put("applicationList", BeanMapper.mapList(list, ApplicationVO.class));
        BigDecimal totalApplicationTaxMny = BigDecimal.ZERO;
        for (ApplicationEntity item : list) {
            // Each listed taxMny must be non-null, since BigDecimal.add does not take null.
            totalApplicationTaxMny = totalApplicationTaxMny.add(item.getTaxMny());
        }
        resp.put("contractTaxMny", contract.getContractTaxMny());
        resp.put("totalApplicationTaxMny", totalApplicationTaxMny);
        BigDecimal contractTaxMny = contract.getContractTaxMny();
        // Ratio is total over contract amount to 8 decimals, half up: 30000 over 120000 gives
        // 0.25000000. A null or zero contract amount yields null instead of dividing by zero.
        resp.put("applicationRatio", (contractTaxMny == null || contractTaxMny.signum() == 0) ? null
                : totalApplicationTaxMny.divide(contractTaxMny, 8, BigDecimal.ROUND_HALF_UP));

        return CommonResponse.success("查询详情数据成功！", resp);
    }

    /**
     * 参照：查询已提交或审批通过的零工申请
     */
    @RequestMapping(value="/refApplyData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ApplicationVO>> refPicKingData(@RequestParam(defaultValue = "1")Integer pageNumber, @RequestParam(defaultValue = "10")Integer pageSize,
                                                               @RequestParam(value = "condition", required = false) String condition,
                                                               @RequestParam(value = "searchText", required = false) String searchText,
                                                               @RequestParam(value = "searchObject", required = false)String searchObject){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 后台自行加域控制
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<Integer> billState = new ArrayList<>();
        billState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        billState.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        param.getParams().put("bill_state", new Parameter("in", billState));
        // 查询逻辑通过orgId来进行组织之间的权限控制
        // 获取登录人的组织信息
        CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // Scope here is always the children of the context org, whatever its type, and a failed
        // lookup returns an error response.
        if (!orgResp.isSuccess()) {
            logger.error("参照查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
            return CommonResponse.error("查询失败，获取组织信息失败！");
        }
        param.getParams().put("orgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            // Only the presence of a useFlag key counts, not its value: it adds a "ne" "1" filter,
            // so bills shown as registered are left out.
            if (_con.containsKey("useFlag")) {
                param.getParams().put("useFlag", new Parameter("ne", "1"));
            }
        }
        param.getOrderMap().put("create_time","desc");
        IPage<ApplicationEntity> page = service.queryPage(param, false);
        List<ApplicationEntity> dataList = page.getRecords();
        IPage<ApplicationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<ApplicationVO> applicationVOS = BeanMapper.mapList(dataList, ApplicationVO.class);
        // Detail rows are loaded per bill as in queryApplication, but without the remaining-count
        // filter and without surNum.
        applicationVOS.forEach(application -> {
            application.setUseFlagStr(application.getUseFlag() == 1 ? "零工已登记" : application.getUseFlag() == 2 ? "部分零工登记" : "零工未登记");
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("applicationId", new Parameter("eq", application.getId()));
            List<ApplicationDetailEntity> applicationDetailEntities = detailService.queryList(queryParam, false);
            if (!applicationDetailEntities.isEmpty()) {
                application.setDetailList(BeanMapper.mapList(applicationDetailEntities, ApplicationDetailVO.class));
            }
        });
        pageData.setRecords(applicationVOS);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
