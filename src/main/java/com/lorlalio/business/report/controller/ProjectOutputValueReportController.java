/*
 * Serves the project output value report as a paged JSON list and as an Excel download. Both
 * endpoints build the same filter map: request filters are copied, comma-separated date ranges are
 * split into start and end keys, tenant and search text are added, and the organisation scope is
 * recomputed from the session rather than taken from the request. That scope comes from the org
 * API via getRespData, which turns a failed response into a BusinessException. The finished map
 * goes to the service's queryRejectByParams, whose page is either returned or has its records
 * written into an xlsx template.
 */
package com.lorlalio.business.report.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.report.service.IProjectOutputValueReportService;
import com.lorlalio.business.report.vo.ProjectOutputValueReportVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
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
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("projectOutputValueReport")
public class ProjectOutputValueReportController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Expands the user's authorised organisations, or the current organisation, into their child
     * organisations for the query scope.
     */
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IProjectOutputValueReportService service;

    /**
     * Supplies the current user's context, whose authorised organisation ids decide the query
     * scope.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Returns one page of report rows. pageIndex and pageSize are put in the map before the
     * filters, so a filter with the same key overwrites them.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProjectOutputValueReportVO>> queryList(@RequestBody QueryParam param) {
        Map<String,Object> queryParam = new HashMap<>();
        //添加分页查询信息
        queryParam.put("pageIndex", param.getPageIndex());
        queryParam.put("pageSize", param.getPageSize());
        //添加查询条件
        for(String key : param.getParams().keySet()){
            // Only each Parameter's value is kept, keyed by its filter name.
            queryParam.put(key, param.getParams().get(key).getValue());
        }
        // Any orgIds or projectDepartmentId sent by the client are dropped, so the scope can only
        // be set by the session-based lookup below.
        queryParam.remove("orgIds");
        queryParam.remove("projectDepartmentId");

        // A range value such as "A,B" adds thisPeriodStart "A" and thisPeriodEnd "B" and leaves
        // the original key in place. Text after a second comma is ignored, and a value without a
        // comma adds no range keys.
        if(null!=queryParam.get("thisPeriodDate")&&queryParam.get("thisPeriodDate").toString().contains(",")){
            String[] cr = queryParam.get("thisPeriodDate").toString().split(",");
            queryParam.put("thisPeriodStart",cr[0]);
            queryParam.put("thisPeriodEnd",cr[1]);
        }
        // The same split applies to startDate, finishDate, planStartDate and planEndDate, each
        // giving keys with Start and End appended to its name.
        if(null!=queryParam.get("startDate")&&queryParam.get("startDate").toString().contains(",")){
            String[] cr = queryParam.get("startDate").toString().split(",");
            queryParam.put("startDateStart",cr[0]);
            queryParam.put("startDateEnd",cr[1]);
        }
        if(null!=queryParam.get("finishDate")&&queryParam.get("finishDate").toString().contains(",")){
            String[] cr = queryParam.get("finishDate").toString().split(",");
            queryParam.put("finishDateStart",cr[0]);
            queryParam.put("finishDateEnd",cr[1]);
        }
        if(null!=queryParam.get("planStartDate")&&queryParam.get("planStartDate").toString().contains(",")){
            String[] cr = queryParam.get("planStartDate").toString().split(",");
            queryParam.put("planStartDateStart",cr[0]);
            queryParam.put("planStartDateEnd",cr[1]);
        }
        if(null!=queryParam.get("planEndDate")&&queryParam.get("planEndDate").toString().contains(",")){
            String[] cr = queryParam.get("planEndDate").toString().split(",");
            queryParam.put("planEndDateStart",cr[0]);
            queryParam.put("planEndDateEnd",cr[1]);
        }
        // Put after the copied filters, so it replaces any tenantId the client sent.
        queryParam.put("tenantId", InvocationInfoProxy.getTenantid());

        if(StringUtils.isNotBlank(param.getSearchText())){
            queryParam.put("searchText", param.getSearchText());
        }

        //查询有权限的组织及其下级组织
        List<OrgVO> orgVOList = null;
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated list of ids, each parsed with Long.parseLong, so a
        // non-numeric entry throws NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        if(StringUtils.isNotBlank(authOrgIds)){
            // Children of all authorised organisations are fetched in one call; a failed response
            // becomes a BusinessException.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
                    Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),true,
                    "查询失败，获取当前本下组织信息失败。");
        }else {
            // With no authorised ids, the scope falls back to the children of the invocation's
            // current organisation.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
                    "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Organisations of type 5 are collected as departments, every other type as common
        // organisations.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()){
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // 如果查出的 组织结构 不是 项目，就认为他 不可能是项目部 人
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            queryParam.put("orgIds",commonOrgIds);
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            queryParam.put("projectDepartmentId", departmentIds);
        }
        IPage<ProjectOutputValueReportVO> pageData = service.queryRejectByParams(queryParam);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * Unwraps an RPC response. When isMustSuc is true and the call failed, it throws
     * BusinessException with errMsg, or a default message if errMsg is blank. Otherwise it returns
     * the data, even from a failed response when isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * Builds the same filter map as queryList but without pageIndex or pageSize, then writes the
     * resulting records as an xlsx file into the response.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        Map<String, Object> queryParam = new HashMap<String, Object>();
        for (String key : param.getParams().keySet()) {
            queryParam.put(key, param.getParams().get(key).getValue());
        }
        // Removed for the same reason as in queryList; the scope is rebuilt below.
        queryParam.remove("orgIds");
        queryParam.remove("projectDepartmentId");
        if(null!=queryParam.get("thisPeriodDate")&&queryParam.get("thisPeriodDate").toString().contains(",")){
            String[] cr = queryParam.get("thisPeriodDate").toString().split(",");
            queryParam.put("thisPeriodStart",cr[0]);
            queryParam.put("thisPeriodEnd",cr[1]);
        }
        if(null!=queryParam.get("startDate")&&queryParam.get("startDate").toString().contains(",")){
            String[] cr = queryParam.get("startDate").toString().split(",");
            queryParam.put("startDateStart",cr[0]);
            queryParam.put("startDateEnd",cr[1]);
        }
        if(null!=queryParam.get("finishDate")&&queryParam.get("finishDate").toString().contains(",")){
            String[] cr = queryParam.get("finishDate").toString().split(",");
            queryParam.put("finishDateStart",cr[0]);
            queryParam.put("finishDateEnd",cr[1]);
        }
        if(null!=queryParam.get("planStartDate")&&queryParam.get("planStartDate").toString().contains(",")){
            String[] cr = queryParam.get("planStartDate").toString().split(",");
            queryParam.put("planStartDateStart",cr[0]);
            queryParam.put("planStartDateEnd",cr[1]);
        }
        if(null!=queryParam.get("planEndDate")&&queryParam.get("planEndDate").toString().contains(",")){
            String[] cr = queryParam.get("planEndDate").toString().split(",");
            queryParam.put("planEndDateStart",cr[0]);
            queryParam.put("planEndDateEnd",cr[1]);
        }

        queryParam.put("tenantId", InvocationInfoProxy.getTenantid());

        if(StringUtils.isNotBlank(param.getSearchText())){
            queryParam.put("searchText", param.getSearchText());
        }


        //查询有权限的组织及其下级组织
        List<OrgVO> orgVOList = null;
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
                    Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),true,
                    "查询失败，获取当前本下组织信息失败。");
        }else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
                    "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()){
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // 如果查出的 组织结构 不是 项目，就认为他 不可能是项目部 人
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            queryParam.put("orgIds",commonOrgIds);
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            queryParam.put("projectDepartmentId", departmentIds);
        }

        // Only the page's records are exported, not its totals.
        IPage<ProjectOutputValueReportVO> pageData = service.queryRejectByParams(queryParam);

        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", pageData.getRecords());
        // The report heading shows the thisPeriodDate range when one was given. Otherwise its
        // start is a fixed label and its end is today formatted as yyyy-MM-dd.
        if(null!=queryParam.get("thisPeriodDate")&&queryParam.get("thisPeriodDate").toString().contains(",")){
            String[] cr = queryParam.get("thisPeriodDate").toString().split(",");
            beans.put("thisPeriodStart",cr[0]);
            beans.put("thisPeriodEnd",cr[1]);
        }else{
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
            beans.put("thisPeriodStart","开始");
            beans.put("thisPeriodEnd",ft.format(new Date()));
        }

        // The template is filled from the records, thisPeriodStart and thisPeriodEnd beans and
        // written to the HTTP response, so nothing is returned.
        ExcelExport.getInstance().export("ProjectOutputValueReport-export.xlsx", beans, response);

    }


}
