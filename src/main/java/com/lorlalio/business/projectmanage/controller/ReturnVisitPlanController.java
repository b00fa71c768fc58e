/*
 * Serves HTTP endpoints for return visit plan records: save or update, detail lookup, batch
 * delete, a paged list, an Excel export and a paged reference lookup. Saving maps the request VO
 * to an entity and stamps the session user name. A new record also gets a bill code from the code
 * service before it is persisted. The list and export endpoints limit results to an org subtree: a
 * requested orgId is first checked against the orgs reachable from the user's authorized org ids,
 * then replaced by an "in" filter over the children of that org. With no requested orgId, the
 * children of the current invocation org are used instead. Every remote org call is unwrapped
 * through getRespData, which throws a BusinessException carrying the caller's message when the
 * call reports failure.
 */
package com.lorlalio.business.projectmanage.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.projectmanage.bean.ReturnVisitPlanEntity;
import com.lorlalio.business.projectmanage.service.IReturnVisitPlanService;
import com.lorlalio.business.projectmanage.vo.ReturnVisitPlanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("returnVisitPlan")
public class ReturnVisitPlanController implements Serializable {

    private static final long serialVersionUID = 1L;
    //当前对象，主要用于打印日志
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key passed to BillCodeParam.build when a new record needs a generated bill code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IReturnVisitPlanService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * An id of null or 0 marks a new record and anything else an update. For a new record the code
     * service is called before the save, so a failed code generation throws and nothing is
     * persisted.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReturnVisitPlanVO> saveOrUpdate(@RequestBody ReturnVisitPlanVO saveOrUpdateVO) {
        ReturnVisitPlanEntity entity = BeanMapper.map(saveOrUpdateVO, ReturnVisitPlanEntity.class);
        UserContext userContextCache = sessionManager.getUserContext();
        // For example, id 0 gets a create user name and a fresh bill code, while id 42 only gets
        // the update user name.
        if (entity.getId() != null && entity.getId() != 0){
            entity.setUpdateUserName(userContextCache.getUserName());
        }else {
            entity.setCreateUserName(userContextCache.getUserName());
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,
                    InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The response VO is mapped from the entity after this call rather than from the request,
        // so it carries the bill code and user names set above.
        service.saveOrUpdate(entity, false);
        ReturnVisitPlanVO vo = BeanMapper.map(entity, ReturnVisitPlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReturnVisitPlanVO> queryDetail(Long id) {
        // The entity returned for the id is mapped to a VO as is, with no further lookups.
        ReturnVisitPlanEntity entity = service.selectById(id);
        ReturnVisitPlanVO vo = BeanMapper.map(entity, ReturnVisitPlanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ReturnVisitPlanVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for( ReturnVisitPlanVO vo:vos){
            }
        }
        // Only the id of each posted VO is used, and all collected ids go to removeByIds in one
        // call with the flag true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ReturnVisitPlanVO>> queryList(@RequestBody QueryParam param) {
        // The four names are appended to whatever fuzzy field list the client sent, so fuzzy
        // search also covers these columns.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("dutyPersonName");
        // This put replaces any tenantId entry the client supplied, so the tenant always comes
        // from the invocation context.
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // A client orgId is honoured only when its value is non-null and passes isAuthOrg. The
        // value is read through toString, so "12" and 12 both become 12L.
        if(param.getParams().containsKey("orgId") && param.getParams().get("orgId").getValue() != null){
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            if (!isAuthOrg(authOrgIds, orgId)) {
                throw new BusinessException("查询失败，无权查看该组织数据。");
            }
            // The requested orgId entry is replaced below by the ids returned here; for example,
            // children with ids 15 and 16 give the filter orgId in [15, 16].
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(orgId), true, "查询失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        // When the child list is empty, the orgId entry is left as it was: a requested orgId stays
        // as the client sent it, and without one no org filter is added.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in",commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        IPage<ReturnVisitPlanEntity> page = service.queryPage(param, false);
        // Page number, size and total are copied from the entity page, and only the records are
        // converted to VOs.
        IPage<ReturnVisitPlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReturnVisitPlanVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Authorized ids come as a comma-separated string, for example "3,7" becomes [3, 7], and the
     * children of those orgs are fetched. A blank string falls back to the children of the current
     * invocation org. The result is true only if orgId matches one of the returned ids, and a
     * non-numeric token makes parseLong throw.
     */
    private boolean isAuthOrg(String authOrgIds, Long orgId) {
        List<OrgVO> authOrgVOList = StringUtils.isNotBlank(authOrgIds)
                ? (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。")
                : (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        return authOrgVOList.stream().anyMatch(org -> orgId.equals(org.getId()));
    }

    /**
     * When isMustSuc is true, a failed response throws with errMsg, or with a generic message if
     * errMsg is blank. When it is false, the data is returned even on failure. Callers cast the
     * returned Object to the list type they expect.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc){
            if(!resp.isSuccess()){
                throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
            }
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("dutyPersonName");
        param.getParams().put("tenant_id", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Page index 1 and size -1 are set before the same org scoping as queryList is applied.
        // The records are then fetched through queryList rather than queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if(param.getParams().containsKey("orgId") && param.getParams().get("orgId").getValue() != null){
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            // The org authorization check is the same as in queryList; only the message names the
            // export.
            if (!isAuthOrg(authOrgIds, orgId)) {
                throw new BusinessException("导出失败，无权查看该组织数据。");
            }
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(orgId), true, "查询失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in",commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        List<ReturnVisitPlanEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The entities themselves, not VOs, go into the map under "records", which is passed to
        // ExcelExport with the file name and the servlet response.
        beans.put("records", list);
        ExcelExport.getInstance().export("ReturnVisitPlan-export.xlsx",
                beans, response);
    }

    /**
     * Both pageNumber and pageSize are required. Results are sorted by planVisitDate descending
     * and filtered to the current tenant, billState 1 or 3, and the orgs returned for the current
     * invocation org.
     */
    @RequestMapping(value = "/refReturnVisitPlanData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ReturnVisitPlanVO>> refReturnVisitPlanData(@RequestParam  Integer pageNumber,
                                                             @RequestParam Integer pageSize, String condition,
                                                             String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getOrderMap().put("planVisitDate", "DESC");
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.getParams().put("billState", new Parameter("in", Arrays.asList(1,3)));
        // 数据权限
        param.getParams().put("orgId", new Parameter("in", ((List<? extends BaseVO>) getRespData(iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。"))
                .stream().map(BaseVO::getId).collect(Collectors.toList())));
        // A non-empty condition is parsed as JSON, so malformed text makes parseObject throw
        // before the query runs.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // The result is converted to a VO page the same way as in queryList.
        IPage<ReturnVisitPlanEntity> page = service.queryPage(param, false);
        IPage<ReturnVisitPlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReturnVisitPlanVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
