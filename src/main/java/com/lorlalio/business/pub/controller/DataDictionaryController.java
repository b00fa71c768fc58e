/*
 * Spring MVC endpoints under "dataDictionary" for data dictionary records: condition query, save,
 * detail, delete, a paged list, an Excel export and a paged reference lookup. Persistence is
 * delegated to IDataDictionaryService, and entities are mapped to DataDictionaryVO with BeanMapper
 * before they are returned. The list and export restrict rows by child organisations fetched from
 * IOrgApi. The reference lookup restricts rows by the department of a project read from
 * IProjectSetApi. In both the list and the lookup, the shared "group" org code is also let
 * through.
 */
package com.lorlalio.business.pub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pub.bean.DataDictionaryEntity;
import com.lorlalio.business.pub.service.IDataDictionaryService;
import com.lorlalio.business.pub.vo.DataDictionaryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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

/**
 * @ClassName 数据字典附表
 */
@Controller
@RequestMapping("dataDictionary")
public class DataDictionaryController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
    private IOrgApi iOrgApi;

	private static final String BILL_CODE = "DICTIONARY";

	@Autowired
	private IDataDictionaryService service;

	@Autowired
	private IProjectSetApi projectSetApi;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * @Description 按条件查询数据
	 */
	@RequestMapping(value = "/queryUnitBumber", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<DataDictionaryVO>> queryUnitBumber(@RequestBody Map<String,String> conditionMap) {
		return CommonResponse.success(service.queryUnitBumber(conditionMap));
	}

	/**
	 * @Description 保存修改数据
	 */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DataDictionaryVO> saveOrUpdate(@RequestBody DataDictionaryVO saveOrUpdateVO) {
		// The service's response is returned unchanged, so the service alone decides success or
		// error and the message.
		return service.saveOrUpdate(saveOrUpdateVO);
    }

	/**
	 * @Description 查询详情数据
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<DataDictionaryVO> queryDetail(Long id) {
		DataDictionaryEntity entity = service.selectById(id);
		// The stored entity is copied field by field into the VO shape the client receives.
		DataDictionaryVO vo = BeanMapper.map(entity, DataDictionaryVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @Description 删除详情数据
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<DataDictionaryVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for(DataDictionaryVO vo : vos){

			}
		}
		// Ids are taken from each VO through BaseVO::getId, so only the id of each posted VO
		// matters for removal.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value="/queryList", method = {RequestMethod.POST })
	@ResponseBody
	public CommonResponse<IPage<DataDictionaryVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		//获取当前用户有权限的组织
		UserContext userContextCache = sessionManager.getUserContext();
		// authOrgIds is a comma-separated id list. For example, "3,7" becomes [3L, 7L], and the
		// children of both orgs are fetched. An entry that is not numeric makes Long.parseLong
		// throw.
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if(StringUtils.isNotBlank(authOrgIds)){
			// With isMustSuc true, a failed org call stops the query with a BusinessException
			// carrying the given message.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		}else{
			// With no authorised orgs on the user context, the children of the org in the current
			// invocation context are used instead.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<String> departmentIds = new ArrayList<>();
		orgVOList.stream().forEach(org->{
			// Ids are turned into strings to match the orgCode values they are compared with.
			departmentIds.add(org.getId() + "");
		});

		// The filter is added only when at least one org was found; otherwise no orgCode
		// restriction applies. For example, orgs 12 and 15 give orgCode in ("12", "15", "group").
		if(CollectionUtils.isNotEmpty(departmentIds)){
			departmentIds.add("group");
			param.getParams().put("orgCode", new Parameter("in", departmentIds));
		}

		// A LinkedHashMap keeps insertion order, so rows sort by category_id descending first,
		// then level and line ascending.
		LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
		orderMap.put("category_id", "desc");
		orderMap.put("level", "asc");
		orderMap.put("line", "asc");
		param.setOrderMap(orderMap);

		IPage<DataDictionaryEntity> page = service.queryPage(param, false);
		// Current page, size and total are copied into a new raw Page typed for VOs, which is why
		// the method suppresses unchecked warnings; the records are then mapped separately.
		IPage<DataDictionaryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), DataDictionaryVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Returns the response data. A failure throws only when isMustSuc is true, and a blank errMsg
	 * falls back to a generic RPC failure message.
	 */
	private Object getRespData(CommonResponse<?> resp,boolean isMustSuc,String errMsg){
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	//导出excel
	@RequestMapping(value="/excelExport", method = { RequestMethod.POST})
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		// Rows are restricted to the tenant of the current invocation context.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Unlike queryList, this filters on orgId with Long ids, adds no "group" entry, and reads
		// the org response data without the success check that getRespData applies.
		param.getParams().put("orgId",
				new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
						.map(BaseVO::getId).collect(Collectors.toList())));
		List<DataDictionaryEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		// The rows are handed to the export template under the key "records".
		beans.put("records", list);

		ExcelExport.getInstance().export("DataDictionary-export.xlsx", beans, response);
	}

	/**
	 * 数据字典参照
	 * @param pageNumber 页数
	 * @param pageSize 每页行数
	 * @param searchText 搜索内容
	 * @param searchObject 搜索显示字段
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/refDataDictionaryData", method = {RequestMethod.GET})
	@ResponseBody
	public CommonResponse<IPage<DataDictionaryVO>> refDataDictionaryData(@RequestParam("pageNumber") Integer pageNumber,
																		 @RequestParam("pageSize") Integer pageSize, String condition,
																		 String searchObject,String searchText ){
		// condition arrives as a JSON string. A missing condition parses to null, which the next
		// check turns into an error response.
		Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
		QueryParam param = new QueryParam();
		if(null == conditionMap || null == conditionMap.get("projectId")){
			return CommonResponse.error("查询失败，参数condition中缺少项projectId！");
		}else if(null == conditionMap.get("categoryCode")){
			return CommonResponse.error("查询失败，参数condition中缺少项categoryCode！");
		}else{
			// Converting through toString accepts projectId sent either as a JSON number or as a
			// string.
			Long projectId = Long.valueOf(conditionMap.get("projectId").toString());
			CommonResponse<ProjectPoolSetVO> responseVO = projectSetApi.getProjectId(projectId);
			// A code of 0 with data present is treated as success. Any other outcome falls through
			// to a success response with null data.
			if (responseVO.getCode() == 0 && responseVO.getData() != null) {
				ProjectPoolSetVO projectPoolSetVO = responseVO.getData();
				List<String> orgCodes = new ArrayList<>();
				// Rows are limited to the project's department plus the shared "group" code. For
				// example, department 40 gives orgCode in ("40", "group").
				orgCodes.add(projectPoolSetVO.getProjectDepartmentId().toString());
				orgCodes.add("group");
				param.getParams().put("orgCode", new Parameter("in", orgCodes));
				String categoryCode = conditionMap.get("categoryCode").toString();
				// Only the category named in the condition is returned.
				param.getParams().put("categoryCode", new Parameter("eq", categoryCode));
				param.setPageSize(pageSize);
				param.setPageIndex(pageNumber);
				// The free-text search and the field it applies to are passed to the service as
				// given.
				param.setSearchText(searchText);
				param.setSearchObject(searchObject);

				IPage<DataDictionaryEntity> page = service.queryPage(param, false);
				IPage<DataDictionaryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
				pageData.setRecords(BeanMapper.mapList(page.getRecords(), DataDictionaryVO.class));
				return CommonResponse.success("查询参照数据成功！", pageData);
			}
			return CommonResponse.success("查询参照数据成功！", null);
		}
	}

}
