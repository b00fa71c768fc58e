/*
 * Spring MVC endpoints for assessment-detail records: save with bill-code generation, lookup,
 * delete, paged and reference lists, Excel export, and nodal-analysis queries. Request VOs are
 * mapped to entities with BeanMapper, persisted or queried through the service, and mapped back
 * into CommonResponse payloads. List, export and nodal endpoints narrow results to an organization
 * scope fetched from IOrgApi, using the session's authorized org ids or the current org's
 * children. Remote org responses pass through getRespData, which turns a failed call into a
 * BusinessException.
 */
package com.lorlalio.business.targetcost.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.targetcost.bean.AssessDetailEntity;
import com.lorlalio.business.targetcost.mapper.AssessDetailMapper;
import com.lorlalio.business.targetcost.service.IAssessDetailService;
import com.lorlalio.business.targetcost.vo.AssessDetailVO;
import com.lorlalio.business.targetcost.vo.NodalAnalysisVO;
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
@RequestMapping("assessDetail")
public class AssessDetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key sent to the bill-code service whenever a new record needs a code.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
	private IAssessDetailService service;

	@Autowired
	private AssessDetailMapper mapper;

	@Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<AssessDetailVO> saveOrUpdate(@RequestBody AssessDetailVO saveOrUpdateVO){
        AssessDetailEntity entity = BeanMapper.map(saveOrUpdateVO, AssessDetailEntity.class);
        // A null or zero id marks a new record, so only inserts get a generated code; updates keep
        // whatever bill code the request carried.
        if(entity.getId() == null || entity.getId() == 0){
            //新增情况，生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Throwing here aborts before service.saveOrUpdate, so a failed code generation
            // persists nothing.
            if(!billCode.isSuccess()){ throw new BusinessException("网络异常， 编码生成失败， 请稍后再试"); }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Mapped after saving so the response reflects values set on the entity, including the
        // generated bill code.
        AssessDetailVO vo = BeanMapper.map(entity, AssessDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<AssessDetailVO> queryDetail(Long id){
        AssessDetailEntity entity = service.selectById(id);
        AssessDetailVO vo = BeanMapper.map(entity, AssessDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<AssessDetailVO> vos){
        if(ListUtil.isNotEmpty(vos)){
             for (AssessDetailVO vo: vos){

             }
        }
        // Every VO's id is collected and passed to the service in a single removal call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<AssessDetailVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Each list query is limited to the caller's tenant, whatever the client sent.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		// Comma-separated org ids from the session; a non-numeric entry makes Long.parseLong throw
		// NumberFormatException.
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if(StringUtils.isNotBlank(authOrgIds)){
			// For example "3,7" becomes [3, 7], and the children of both orgs form the scope.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		}
		else {
			// With no authorized list in the session, the scope falls back to the children of the
			// current org.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs of type 5 are sorted into departments; every other type counts as a common org.
        orgVOList.stream().forEach(org->{
            if(5 == org.getOrgType()){
                departmentIds.add(org.getId());
            }else{
                commonOrgIds.add(org.getId());
            }
        });
		// Common orgs take precedence: the department filter applies only when no non-department
		// org was returned, and if both lists are empty no org filter is added.
		if(CollectionUtils.isNotEmpty(commonOrgIds)){
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}else if(CollectionUtils.isNotEmpty(departmentIds)){
			param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
		}
        IPage<AssessDetailEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the same current, size and total so only the record type
        // changes from entity to VO.
        IPage<AssessDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), AssessDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote response; when isMustSuc is false, the data is returned even from a failed
     * call.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc && !resp.isSuccess()){
            // A blank errMsg falls back to the generic RPC failure message.
            throw new BusinessException((StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败"));
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param,HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The export always starts at page 1 with a page size of -1 before querying the list.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, the export scope always uses the current org's children and ignores
        // the session's authorized org list.
        List<OrgVO> exportOrgList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "导出失败，获取当前本下组织信息失败。");
        param.getParams().put("orgId", new Parameter("in", exportOrgList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<AssessDetailEntity> list = service.queryList(param);
        Map<String,Object> beans =new HashMap<String,Object>();
        // The rows are handed to the export template under the key "records".
        beans.put("records",list);
        ExcelExport.getInstance().export("AssessDetail-export.xlsx", beans,response);
    }


    @RequestMapping(value = "/refAssessDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<AssessDetailVO>> refAssessDetailData(@RequestParam Integer pageNumber,
                                                          @RequestParam Integer pageSize, String condition,String searchObject,String searchText){
        // The reference query is built from scratch, so only paging, search text, the tenant and
        // the condition filters below apply.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is a JSON object string; each recognized key adds one equality filter.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject con = JSONObject.parseObject(condition);
            if(con.containsKey("dutyId")){
                // dutyId filters on the parentId column.
                param.getParams().put("parentId",new Parameter("eq", con.getLong("dutyId")));
            }
            if(con.containsKey("projectId")){
                param.getParams().put("projectId",new Parameter("eq", con.getLong("projectId")));
                // The same mapper query backs queryCompileAssessId; an empty result adds no
                // exclusion filter.
                List<Long> assessIds = mapper.queryCompileAssessId(con.getLong("projectId"));
                if(CollectionUtils.isNotEmpty(assessIds)){
                    param.getParams().put("id", new Parameter("not_in", assessIds));//排除该项目已编制的考核单
                }
            }
        }
        IPage<AssessDetailEntity> page = service.queryPage(param, false);
        IPage<AssessDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), AssessDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

	@RequestMapping(value = "/queryNodalAnalysis", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<NodalAnalysisVO>> queryNodalAnalysis(Long orgId){
        // A missing orgId defaults to the current org, and the current org needs no check; any
        // other org must pass checkOrgAuth first.
        if (orgId == null){
            orgId = InvocationInfoProxy.getOrgId();
        } else if (!orgId.equals(InvocationInfoProxy.getOrgId())) {
            checkOrgAuth(orgId);
        }
        //查询下方所有组织
        List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(orgId), true, "查询失败，获取当前本下组织信息失败。");
        // Only ids are passed on, so the analysis covers exactly the orgs the org service
        // returned.
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org->{
            commonOrgIds.add(org.getId());
        });
		List<NodalAnalysisVO> nodalAnalysisVOS = service.queryNodalAnalysis(commonOrgIds);
		return CommonResponse.success("查询详情数据成功！", nodalAnalysisVOS);
	}

    /**
     * Builds the allowed set from the authorized parent ids plus their children, or from the
     * current org's children when the session has none. Example: authOrgIds "3,7" with children 11
     * and 12 gives {3, 7, 11, 12}, so orgId 12 passes and orgId 9 throws.
     */
    private void checkOrgAuth(Long orgId) {
        String authOrgIds = sessionManager.getUserContext().getAuthOrgIds();
        List<Long> allowIds = new ArrayList<>();
        List<OrgVO> authOrgList;
        if(StringUtils.isNotBlank(authOrgIds)){
            List<Long> parentIds = Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList());
            allowIds.addAll(parentIds);
            authOrgList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(parentIds), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            authOrgList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        // Null data from the org service is tolerated; only the parent ids, if any, remain
        // allowed.
        if(authOrgList != null){
            authOrgList.forEach(org -> allowIds.add(org.getId()));
        }
        if(!allowIds.contains(orgId)){
            throw new BusinessException("查询失败，无权查看该组织数据。");
        }
    }

    @RequestMapping(value = "/queryNodalAnalysisNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NodalAnalysisVO> queryNodalAnalysisNum(Long orgId){
        // Same default-and-check rule as queryNodalAnalysis, but the service receives the single
        // org id rather than its children.
        if (orgId == null){
            orgId = InvocationInfoProxy.getOrgId();
        } else if (!orgId.equals(InvocationInfoProxy.getOrgId())) {
            checkOrgAuth(orgId);
        }
        NodalAnalysisVO nodalAnalysisVOS = service.queryNodalAnalysisNum(orgId);
        return CommonResponse.success("查询详情数据成功！", nodalAnalysisVOS);
    }

    @RequestMapping(value = "/queryNodalLatestDate", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NodalAnalysisVO> queryNodalLatestDate(Long orgId){
        // Same org defaulting and authorization as queryNodalAnalysisNum before the latest-date
        // lookup.
        if (orgId == null){
            orgId = InvocationInfoProxy.getOrgId();
        } else if (!orgId.equals(InvocationInfoProxy.getOrgId())) {
            checkOrgAuth(orgId);
        }
        NodalAnalysisVO nodalAnalysisVOS = service.queryNodalLatestDate(orgId);
        return CommonResponse.success("查询详情数据成功！", nodalAnalysisVOS);
    }

	@RequestMapping(value = "/queryCompileAssessId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<Long>> queryCompileAssessId(Long projectId){
		// Returns the assessment ids already compiled for the project, the same list
		// refAssessDetailData excludes.
		List<Long> assessIds = mapper.queryCompileAssessId(projectId);
		return CommonResponse.success("查询详情数据成功！", assessIds);
	}

}
