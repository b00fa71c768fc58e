/*
 * Exposes the HTTP endpoints for equipment-rental order detail records: save or update, detail
 * lookup, batch delete, paged list, Excel export and a paged reference lookup. Each endpoint maps
 * between the VO sent over the wire and the entity the injected service persists. The list and
 * export endpoints share one scoping rule. They add a tenant filter, fetch the child organisations
 * of the user's authorised orgs (or of the current org), then narrow results to those orgs before
 * querying the service.
 */
package com.lorlalio.business.supbusiness.proequipment.order.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.proequipment.order.bean.EquipmentOrderDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.order.service.IEquipmentOrderDetailService;
import com.lorlalio.business.supbusiness.proequipment.order.vo.EquipmentOrderDetailVO;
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
 * 设备租赁-订单明细
 */
@Controller
@RequestMapping("equipmentOrderDetail")
@Api(value = "设备租赁-订单明细", tags = "设备租赁-订单明细")
public class EquipmentOrderDetailController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	/**
	 * Every endpoint hands persistence and querying to this service; the controller only maps
	 * between VOs and entities and adds filters.
	 */
	@Autowired
	private IEquipmentOrderDetailService service;

	/**
	 * Supplies the current user's context, whose authorised org ids decide which organisations the
	 * list and export endpoints may show.
	 */
	@Autowired
	private SessionManager sessionManager;


	/**
	 * 保存或修改
	 *
	 * @param saveOrUpdateVO
	 * @return
	 */
	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<EquipmentOrderDetailVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody EquipmentOrderDetailVO saveOrUpdateVO) {
		// The incoming VO is copied onto a fresh entity, so only fields the mapper can match by
		// name reach the service.
		EquipmentOrderDetailEntity entity = BeanMapper.map(saveOrUpdateVO, EquipmentOrderDetailEntity.class);
		service.saveOrUpdate(entity, false);
		// Mapping back from the entity after the save lets the response carry any values the save
		// wrote onto it, not just what the client sent.
		EquipmentOrderDetailVO vo = BeanMapper.map(entity, EquipmentOrderDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}


	/**
	 * 查看详情
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<EquipmentOrderDetailVO> queryDetail(@RequestParam Long id) {
		EquipmentOrderDetailEntity entity = service.selectById(id);
		EquipmentOrderDetailVO vo = BeanMapper.map(entity, EquipmentOrderDetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}


	/**
	 * 批量删除
	 *
	 * @param vos
	 * @return
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<EquipmentOrderDetailVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (EquipmentOrderDetailVO vo : vos) {

			}
		}
		// Ids are collected in request order and removed in a single service call rather than one
		// call per record.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}


	/**
	 * 查询列表
	 *
	 * @param param
	 * @return
	 */
	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<EquipmentOrderDetailVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// Because the tenant filter is put into the params map last, it replaces any tenantId
		// condition the client supplied.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		//根据当前上下文用户组织，查询下级组织信息，优先展示当前本部组织数据
		List<OrgVO> orgVOList = null;
		// Authorised org ids come as a comma-separated string, e.g. "12,34" becomes [12, 34]. An
		// entry with spaces, such as "12, 34", makes parseLong throw NumberFormatException. With
		// no authorised ids, the children of the invocation's current org are used instead.
		if(StringUtils.isNotBlank(authOrgIds)) {
			 // Passing true makes getRespData throw a BusinessException with this message when the
			 // org call reports failure, so the query stops before it runs.
			 orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
					Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		}else{
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Organisations with type code 5 are collected as project department ids; every other type
		// goes into the ordinary org id list.
		orgVOList.stream().forEach(org->{
			if(5==org.getOrgType()){
				departmentIds.add(org.getId());
			}else{
				commonOrgIds.add(org.getId());
			}
		});
		// Only one scope filter is applied. Ordinary orgs take precedence: for children [A type 1,
		// B type 5] the filter is orgId IN [A] and B is not used. If both lists are empty, no org
		// filter is added.
		if(CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId",new Parameter("in",commonOrgIds));
		}else if(CollectionUtils.isNotEmpty(departmentIds)){
			param.getParams().put("projectDepartmentId",new Parameter("in",departmentIds));
		}
		IPage<EquipmentOrderDetailEntity> page = service.queryPage(param, false);
		// A new page object copies the current index, size and total from the entity page, and its
		// records are replaced with VO copies, so paging metadata survives the type change.
		IPage<EquipmentOrderDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentOrderDetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 判断返回数据
	 *
	 * @param resp
	 * @return
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		// When isMustSuc is false, data is returned even from a failed response. A blank errMsg
		// falls back to the generic RPC-failure message.
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}



	/**
	 * 导出
	 *
	 * @param param
	 * @param response
	 */
	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Paging is reset to page 1 with size -1 before the full list is fetched for the file.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// The same org scoping as queryList follows, with export-specific error messages.
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if(StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
					Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "导出失败，获取当前本下组织信息失败。");
		}else{
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "导出失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		orgVOList.stream().forEach(org->{
			if(5==org.getOrgType()){
				departmentIds.add(org.getId());
			}else{
				commonOrgIds.add(org.getId());
			}
		});
		if(CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId",new Parameter("in",commonOrgIds));
		}else if(CollectionUtils.isNotEmpty(departmentIds)){
			param.getParams().put("projectDepartmentId",new Parameter("in",departmentIds));
		}
		// Matching entities are placed under the "records" key for the named workbook template,
		// and the export writes the result straight to the servlet response.
		List<EquipmentOrderDetailEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		ExcelExport.getInstance().export("EquipmentOrderDetail-export.xlsx", beans, response);
	}


    /**
     * 供应侧设备租赁-订单明细-参照
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refEquipmentOrderDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EquipmentOrderDetailVO>> refEquipmentOrderDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                                     String condition, String searchObject, String searchText) {
		// The reference lookup is passed entirely to the service. condition, searchObject and
		// searchText carry no @RequestParam, so Spring treats them as optional and passes null
		// when they are absent.
		IPage<EquipmentOrderDetailVO> pageData = service.refEquipmentOrderDetailData(pageNumber, pageSize, condition, searchObject, searchText);
        return CommonResponse.success("查询参照数据成功！", pageData);
	}


}
