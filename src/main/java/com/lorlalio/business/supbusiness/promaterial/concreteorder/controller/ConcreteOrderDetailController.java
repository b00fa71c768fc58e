/*
 * Spring MVC controller for concrete order detail records, with endpoints to save or update, fetch
 * by id, batch delete, page through the list, export to Excel and serve a paged reference lookup.
 * Requests are mapped between VO and entity with BeanMapper, and storage goes through the injected
 * service. The list and export endpoints scope their queries the same way: a tenant equality
 * filter, then an org filter built from the user's authorized orgs or the current org's children,
 * fetched from the org center. getRespData unwraps those remote responses and throws a
 * BusinessException when a required call fails.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteOrderDetailService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteOrderDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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

/**
 * @Description 消耗材订单明细表
 */
@Controller
@RequestMapping("concreteOrderDetail")
@Api(value = "消耗材订单明细表", tags = "消耗材订单明细表")
public class ConcreteOrderDetailController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Org center client, used only to expand org ids into their child orgs for query scoping.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IConcreteOrderDetailService service;

	/**
	 * Supplies the current user's context, whose authorized org ids drive the list and export
	 * scoping.
	 */
	@Autowired
	private SessionManager sessionManager;

	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ConcreteOrderDetailVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody ConcreteOrderDetailVO saveOrUpdateVO) {
		// The entity is mapped back after the save, so the response shows the entity as the
		// service left it, not the raw request body.
		ConcreteOrderDetailEntity entity = BeanMapper.map(saveOrUpdateVO, ConcreteOrderDetailEntity.class);
		service.saveOrUpdate(entity, false);
		ConcreteOrderDetailVO vo = BeanMapper.map(entity, ConcreteOrderDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ConcreteOrderDetailVO> queryDetail(@RequestParam Long id) {
		ConcreteOrderDetailEntity entity = service.selectById(id);
		ConcreteOrderDetailVO vo = BeanMapper.map(entity, ConcreteOrderDetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ConcreteOrderDetailVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (ConcreteOrderDetailVO vo : vos) {

			}
		}
		// Ids are taken from each VO in the request body, in order, and removed in one service
		// call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ConcreteOrderDetailVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// Restricts results to the tenant of the current invocation with an equality parameter.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		// authOrgIds is read as comma-separated numeric ids; Long.parseLong throws on any
		// non-numeric piece, so "1, 2" fails on " 2".
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if (StringUtils.isNotBlank(authOrgIds)) {
			// Passing true makes a failed remote call raise a BusinessException with this
			// query-specific message instead of returning null data.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		} else {
			// With no authorized orgs, scoping falls back to the children of the org in the
			// current invocation context.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		orgVOList.stream().forEach(org -> {
			// org type 5 marks a project department
			if (5 == org.getOrgType().intValue()) {
				departmentIds.add(org.getId());
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		// Only one org filter is ever added, and ordinary orgs win: for orgs [A type 1, B type 5]
		// the query gets orgId in [A], and B is dropped. Department ids are used only when every
		// returned org is type 5. An empty org list adds no org filter at all.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
		}
		IPage<ConcreteOrderDetailEntity> page = service.queryPage(param, false);
		// Paging numbers are copied into a fresh Page, because the records must be converted from
		// entities to VOs separately.
		IPage<ConcreteOrderDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ConcreteOrderDetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * When isMustSuc is false, the data is returned even from a failed response. A blank errMsg
	 * falls back to a generic RPC failure message. The result is untyped, so callers cast it.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page 1 with size -1 is set before querying; in MyBatis-Plus paging a negative size means
		// no row limit.
		param.setPageIndex(1);
		param.setPageSize(-1);
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if (StringUtils.isNotBlank(authOrgIds)) {
			// Same org scoping as queryList, differing only in the export-specific error messages.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "导出失败，获取当前本下组织信息失败。");
		} else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "导出失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		orgVOList.stream().forEach(org -> {
			if (5 == org.getOrgType().intValue()) {
				departmentIds.add(org.getId());
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		// Same precedence as the list endpoint: ordinary org ids first, department ids only when
		// no ordinary org was found.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
		}
		List<ConcreteOrderDetailEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The rows go under the "records" key of the bean map that ExcelExport fills into the
		// workbook.
		beans.put("records", list);
		// The workbook is written straight to the servlet response under this file name, so the
		// method returns nothing.
		ExcelExport.getInstance().export("ConcreteOrderDetail-export.xlsx", beans, response);
	}

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refConcreteOrderDetailData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ConcreteOrderDetailVO>> refConcreteOrderDetailData(@RequestParam Integer pageNumber,
																		 @RequestParam Integer pageSize,
																		 String condition,
																		 String searchObject,
																		 String searchText) {
		// pageNumber and pageSize are required request parameters. condition, searchObject and
		// searchText carry no annotation, so Spring binds them from same-named parameters when
		// present and leaves them null otherwise.
		IPage<ConcreteOrderDetailVO> pageData = service.refConcreteOrderDetailData(pageNumber, pageSize, condition, searchObject, searchText);
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
