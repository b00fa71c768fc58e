/*
 * Spring MVC controller for other-template categories that serves save, detail, delete, paged
 * list, Excel export and reference-lookup endpoints over IOtherTemplateCategoryService. Each
 * request is scoped to the caller's tenant and organisation through InvocationInfoProxy. The list
 * endpoints also use the session's authorised organisation ids, expanded by IOrgApi into child
 * organisations, to build a belong_org_id filter. New records get their code from the bill-code
 * service before they are saved. Remote org responses pass through getRespData, which throws a
 * BusinessException when a required call fails.
 */
package com.lorlalio.business.contractbase.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.entity.OtherTemplateCategoryEntity;
import com.lorlalio.business.contractbase.service.IOtherTemplateCategoryService;
import com.lorlalio.business.contractbase.vo.OtherTemplateCategoryVO;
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
 * @ClassName OtherTemplateCategoryController.java
 * @Description 其他模板关联分类控制器类
 */
@Controller
@RequestMapping("otherTemplateCategory")
public class OtherTemplateCategoryController implements Serializable {

	/**
	 * 版本
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 日志
	 */
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * 单据类型服务商
	 */
	@Autowired
	private IBillTypeApi billTypeApi;
	/**
	 * 单据编码服务商
	 */
	@Autowired
	private IBillCodeApi billCodeApi;
	/**
	 * Expands organisation ids into their child organisations, and those ids become the
	 * belong_org_id or orgId filters on queries.
	 */
	@Autowired
	private IOrgApi iOrgApi;
	//编码
	private static final String BILL_CODE = "OTHER_TEMPLATE_CATEGORY";
	/**
	 * 服务类
	 */
	@Autowired
	private IOtherTemplateCategoryService service;
	/**
	 * Supplies the UserContext whose comma-separated authOrgIds decide which organisations the
	 * list queries may see.
	 */
	@Autowired
	private SessionManager sessionManager;
	/**
	 * 保存或修改
	 *
	 * @param saveOrUpdateVO 保存或修改VO
	 * @return {@link CommonResponse }<{@link OtherTemplateCategoryVO }>
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<OtherTemplateCategoryVO> saveOrUpdate(@RequestBody OtherTemplateCategoryVO saveOrUpdateVO) {
		// An id that is null or 0 marks a create. Any other id is treated as an update and keeps
		// the code that was mapped from the request.
		OtherTemplateCategoryEntity entity = BeanMapper.map(saveOrUpdateVO, OtherTemplateCategoryEntity.class);
		if (entity.getId() == null || entity.getId() == 0) {
			//新增场景
			//使用编码规则生成服务生成单号，并写入实体
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			// The code is generated with the tenant and the incoming VO as context, under the
			// OTHER_TEMPLATE_CATEGORY rule.
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);

			// If generation fails, the method stops here, so nothing is saved without a code.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}

			entity.setCode(billCode.getData());
		}
		// The owning organisation is always overwritten with the current invocation org, on both
		// create and update.
		entity.setBelongOrgId(InvocationInfoProxy.getOrgId());
		service.saveOrUpdate(entity, false);
		// The response VO is mapped from the entity after the save, so any values the save writes
		// back into the entity appear in the response.
		OtherTemplateCategoryVO vo = BeanMapper.map(entity, OtherTemplateCategoryVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询详情
	 *
	 * @param id 主键
	 * @return {@link CommonResponse }<{@link OtherTemplateCategoryVO }>
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<OtherTemplateCategoryVO> queryDetail(Long id) {
		// The entity is looked up by primary key and mapped to a VO for the response.
		OtherTemplateCategoryEntity entity = service.selectById(id);
		OtherTemplateCategoryVO vo = BeanMapper.map(entity, OtherTemplateCategoryVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除
	 *
	 * @param vos
	 * @return {@link CommonResponse }<{@link String }>
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<OtherTemplateCategoryVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (OtherTemplateCategoryVO vo : vos) {
			}
		}

		// Ids are taken from each VO in the request body and removed in one batch call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表
	 *
	 * @param param 查询参数
	 * @return {@link CommonResponse }<{@link IPage }<{@link OtherTemplateCategoryVO }>>
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<OtherTemplateCategoryVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// The tenant filter is added before the organisation scope, so both apply to the page
		// query.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		// authOrgIds such as "10,20" become [10, 20], and the children of those orgs are fetched.
		// A blank value falls back to the children of the current org. An entry that is not a
		// number makes Long.parseLong throw.
		if (StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		} else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Orgs of type 5 go into departmentIds and every other type goes into commonOrgIds.
		orgVOList.stream().forEach(org -> {
			if (5 == org.getOrgType()) {
				departmentIds.add(org.getId());
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		// Non-department orgs take priority. For example, orgs {1: type 1, 3: type 5} give
		// belong_org_id in [1]. Department ids are used only when no other org was found, and no
		// org filter is added when both lists are empty.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("belong_org_id", new Parameter("in", commonOrgIds));
		} else {
			if (CollectionUtils.isNotEmpty(departmentIds)) {
				param.getParams().put("belong_org_id", new Parameter("in", departmentIds));
			}
		}
		IPage<OtherTemplateCategoryEntity> page = service.queryPage(param, false);
		// A new Page is built with the same current page, size and total, so only the record type
		// changes from entity to VO.
		IPage<OtherTemplateCategoryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherTemplateCategoryVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
	/**
	 * 远程调用获取响应数据，带有是否必须调用成功的验证与设置错误信息
	 *
	 * @param <T>
	 * @param resp
	 * @param isMustSuc
	 * @return
	 */
	private <T> Object getRespData(CommonResponse<T> resp, boolean isMustSuc, String errMsg) {
		// Success is checked only when isMustSuc is true. A blank errMsg falls back to the generic
		// RPC failure message.
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		// The data is returned as Object, so callers cast it to the type they expect.
		return resp.getData();
	}
	/**
	 * excel导出
	 *
	 * @param param 查询参数
	 * @param response 响应
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The query asks for page 1 with page size -1 and passes these settings to queryList.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// The org scope here comes from the children of the current org only, ignoring authOrgIds.
		// The response data is read directly, without a success check.
		param.getParams().put("orgId",
				new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<OtherTemplateCategoryEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		// The list is stored under the key "records" for the export, which is written to the
		// servlet response as OtherTemplateCategory-export.xlsx.
		beans.put("records", list);
		ExcelExport.getInstance().export("OtherTemplateCategory-export.xlsx", beans, response);

	}

	/**
	 * 参照
	 *
	 * @param pageNumber 页码
	 * @param pageSize 页面大小
	 * @param condition 条件
	 * @param searchObject 搜索对象
	 * @param searchText 搜索文本
	 * @return {@link CommonResponse }<{@link IPage }<{@link OtherTemplateCategoryVO }>>
	 */
	@RequestMapping(value = "/refOtherTemplateCategoryData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<OtherTemplateCategoryVO>> refOtherTemplateCategoryData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// Paging and search values come straight from the request parameters. The only fixed
		// filter is the tenant.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			// A non-empty condition must be valid JSON, or parseObject throws before the query
			// runs.
			JSONObject conditionObj = JSONObject.parseObject(condition);

		}
		IPage<OtherTemplateCategoryEntity> page = service.queryPage(param, false);
		IPage<OtherTemplateCategoryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherTemplateCategoryVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
	/**
	 * Returns enabled categories of the tenant ordered by sequence ascending, optionally
	 * restricted to a parent pid and to requested organisations, wrapped under the key "data".
	 */
	@RequestMapping(value = "/getOtherTemplateCategoryList", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Map<String, List<OtherTemplateCategoryEntity>>> getOtherTemplateCategoryList(String orgId,String pid){
		QueryParam param = new QueryParam();
		param.getParams().put("enableStatus", new Parameter("eq", "1"));
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The pid filter is added only for a non-empty value, so null or "" returns categories
		// under any parent.
		if (pid != null && !"".equals(pid)){
			param.getParams().put("pid", new Parameter("eq", pid));
		}
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if (StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		} else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		// Requested orgs are expanded to their children and kept only if they appear among the
		// allowed orgs. For example, allowed ids [1, 2, 3] and returned children [2, 4] leave [2].
		// If nothing survives, the full allowed list is used instead.
		if (StringUtils.isNotBlank(orgId)) {
			List<Long> allowedOrgIds = orgVOList.stream().map(OrgVO::getId).collect(Collectors.toList());
			List<OrgVO> requestedOrgs = ((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(orgId.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。")).stream().filter(org -> allowedOrgIds.contains(org.getId())).collect(Collectors.toList());
			if (CollectionUtils.isNotEmpty(requestedOrgs)) {
				orgVOList = requestedOrgs;
			}
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// The same type-5 split and precedence as in queryList decide the belong_org_id filter.
		orgVOList.stream().forEach(org -> {
			if (5 == org.getOrgType()) {
				departmentIds.add(org.getId());
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("belong_org_id", new Parameter("in", commonOrgIds));
		} else {
			if (CollectionUtils.isNotEmpty(departmentIds)) {
				param.getParams().put("belong_org_id", new Parameter("in", departmentIds));
			}
		}
		// A LinkedHashMap keeps the order entries were added, which matters once more than one
		// sort key is present.
		LinkedHashMap<String, String> order = new LinkedHashMap<>();
		order.put("sequence", "asc");
		param.setOrderMap(order);
		List<OtherTemplateCategoryEntity> otherTemplateCategoryEntities = service.queryList(param,false);
		Map<String, List<OtherTemplateCategoryEntity>> resultMap = new HashMap<>();
		resultMap.put("data", otherTemplateCategoryEntities);
		return CommonResponse.success("查询参照数据成功！", resultMap);
	}


}
