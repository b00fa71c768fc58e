/*
 * Serves the HTTP endpoints under "equipmentStop" for equipment stop bills and hands all
 * persistence and querying to IEquipmentStopService. Requests carry EquipmentStopVO objects, and
 * BeanMapper converts them to and from EquipmentStopEntity around each service call. The list and
 * reference queries add a tenant filter from InvocationInfoProxy's request context, call
 * queryPage, and repackage the page as VOs. The shared-link detail endpoint loads the bill first
 * and then asks BillShareLInkCheckHelper whether the link parameters are valid for that bill's
 * supplier.
 */
package com.lorlalio.business.supbusiness.proequipment.start.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStopEntity;
import com.lorlalio.business.supbusiness.proequipment.start.service.IEquipmentStopService;
import com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentStopVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("equipmentStop")
@Api(value = "设备租赁-设备停用", tags = "设备租赁-设备停用")
public class EquipmentStopController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IEquipmentStopService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private BillShareLInkCheckHelper billShareLInkCheckHelper;

	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<EquipmentStopVO> saveOrUpdate(
			@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody EquipmentStopVO saveOrUpdateVO
	) {
		// The response is mapped from the same entity object the service received, not from the
		// request VO, so any fields the service fills in on that entity during the save reach the
		// caller.
		EquipmentStopEntity entity = BeanMapper.map(saveOrUpdateVO, EquipmentStopEntity.class);
		service.saveOrUpdate(entity, false);
		EquipmentStopVO vo = BeanMapper.map(entity, EquipmentStopVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<EquipmentStopVO> queryDetail(
			@RequestParam Long id
	) {
		EquipmentStopEntity entity = service.selectById(id);
		EquipmentStopVO vo = BeanMapper.map(entity, EquipmentStopVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}


	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(
			@RequestBody List<EquipmentStopVO> vos
	) {
		if (ListUtil.isNotEmpty(vos)) {
			for (EquipmentStopVO vo : vos) {

			}
		}
		// Only the id of each posted VO is used; every other field in the request body is ignored.
		// An empty list passes an empty id list to the service.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * The data is returned only when isMustSuc is false or the call succeeded. A failed call with
	 * isMustSuc set throws BusinessException carrying errMsg, or a generic RPC failure message
	 * when errMsg is blank. A failed call without the flag still returns whatever data it carries.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess())
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		return resp.getData();
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		// The tenant filter is written into the caller's params map and replaces any value the
		// client sent under that key.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 with size -1 asks for every matching row rather than one page. MyBatis-Plus
		// pagination treats a negative size as no row limit.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// The data of the org response is cast to a list of BaseVO, and its ids become an "in"
		// filter on orgId. The export therefore covers only the orgs that findChildrenByParentId
		// returns for the current org.
		param.getParams().put("orgId", new Parameter("in",
				((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()).stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<EquipmentStopEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The export template receives the row list under the key "records".
		beans.put("records", list);
		ExcelExport.getInstance().export("EquipmentStop-export.xlsx", beans, response);
	}


	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refEquipmentStopData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<EquipmentStopVO>> refEquipmentStopData(
			@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText
	) {
		// The reference query builds a fresh QueryParam from request parameters, so the client
		// cannot add filters beyond the search text and search object. The pageNumber parameter
		// becomes the page index.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// The tenant filter is always added, so reference lookups never cross tenants.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<EquipmentStopEntity> page = service.queryPage(param, false);
		// A new Page is built from the entity page's current, size and total, and the records are
		// mapped separately. For example, page 2 of size 10 with 35 matches yields a VO page
		// reporting 2, 10 and 35, holding up to 10 records.
		IPage<EquipmentStopVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentStopVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<EquipmentStopVO>> queryList(
			@RequestBody QueryParam param
	) {
		param.getFuzzyFields();
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The sign-status filter is forced to the 未签字 code and overwrites any value the client
		// posted under supplierSignStatus. This endpoint therefore only ever lists unsigned bills.
		param.getParams().put("supplierSignStatus", new Parameter("eq", CheckSupplierSignStatusEnum.未签字.getCode()));
		IPage<EquipmentStopEntity> page = service.queryPage(param, false);
		IPage<EquipmentStopVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentStopVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/querySignedList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<EquipmentStopVO>> querySignedList(
			@RequestBody QueryParam param
	) {
		param.getFuzzyFields();
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// This mirrors queryList but pins the filter to the 已签字 code, so the two endpoints split
		// bills by sign status.
		param.getParams().put("supplierSignStatus", new Parameter("eq", CheckSupplierSignStatusEnum.已签字.getCode()));
		IPage<EquipmentStopEntity> page = service.queryPage(param, false);
		IPage<EquipmentStopVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentStopVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation("协同分享查询详情")
	@RequestMapping(value = "/detailBySourceId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<EquipmentStopVO> detailBySourceId(@RequestParam("id") String sourceId, @RequestParam("tl") String timeout,
															@RequestParam String weakFlag, @RequestParam String supplierTenant,
															@RequestParam String secret) {
		// A missing bill produces an error response rather than an exception. The link check runs
		// only after the bill exists, because it needs the bill's supplier id; that id must be
		// non-null for toString to succeed.
		EquipmentStopVO checkvo = service.queryBySourceId(sourceId);
		if (null == checkvo) {
			return CommonResponse.error("单据在系统中不存在或已被删除！");
		}
		// The "tl" parameter is passed as the timeout argument. A non-blank message means the link
		// failed the check and is sent back as the error text; a blank message lets the bill
		// through.
		String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, checkvo.getSupplierId().toString(), weakFlag, secret, supplierTenant);
		if (StringUtils.isNotBlank(checkMsg)) {
			return CommonResponse.error(checkMsg);
		}
		return CommonResponse.success("查询成功！", checkvo);
	}

	@ApiOperation("接收设备启用")
	@RequestMapping(value = "/saveStop", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Boolean> saveStop(HttpServletRequest request) {
		// The raw servlet request goes to the service, which reads the payload itself. The Boolean
		// result is wrapped in a success response whatever its value.
		return CommonResponse.success("保存或修改单据成功！", service.saveData(request));
	}

	@ApiOperation("设备启用撤回")
	@RequestMapping(value = "/deleteStop", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Boolean> deleteStop(@RequestBody EquipmentStopVO vo) {
		// The Boolean from delData is returned inside a success response, so callers must inspect
		// the data to tell whether the withdrawal took effect.
		return CommonResponse.success("接收成功！", service.delData(vo));
	}

	@ApiOperation("签字")
	@RequestMapping(value = "/saveSupplierSign", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<EquipmentStopVO> saveSupplierSign(@RequestBody EquipmentStopVO vo) {
		// The VO returned by saveSupplierSign is sent back as-is, with no further mapping in this
		// controller.
		return CommonResponse.success("接收成功！", service.saveSupplierSign(vo));
	}

}
