/*
 * Exposes the supplier-side concrete-order HTTP endpoints under "concreteOrder". Most endpoints
 * hand their input straight to IConcreteOrderService and wrap the result in a success
 * CommonResponse, so validation failures surface as the service's BusinessExceptions. The
 * shared-link detail endpoint reads the order itself and validates the link before returning it.
 * The export and reference endpoints build their own QueryParam, scoped to the current tenant from
 * InvocationInfoProxy, before querying.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteOrderService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteOrderVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 消耗材订单表
 */
@Controller
@RequestMapping("concreteOrder")
@Api(value = "消耗材订单表", tags = "消耗材订单表")
public class ConcreteOrderController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private BillShareLInkCheckHelper billShareLInkCheckHelper;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IConcreteOrderService service;

	@Autowired
	private SessionManager sessionManager;

	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Boolean> saveOrUpdate(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file) {
		// The whole request is passed on because the service reads the order JSON from the
		// "transData" form field, and file may be absent.
		return CommonResponse.success("保存或修改单据成功！", service.saveOrder(request, file));
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ConcreteOrderVO> queryDetail(@RequestParam Long id) {
		// The service throws when no order has this id, and it recomputes delivered and
		// not-shipped quantities for received orders.
		return CommonResponse.success("查询详情数据成功！", service.queryOrderDetail(id));
	}

	@ApiOperation(value = "协同分享查询详情")
	@RequestMapping(value = "/detailBySourceId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ConcreteOrderVO> detailBySourceId(@RequestParam("id") String sourceId,
														 @RequestParam("tl") String timeout,
														 @RequestParam String weakFlag,
														 @RequestParam String supplierTenant,
														 @RequestParam String secret) {
		// The id from the link is looked up as the order's own id.
		ConcreteOrderEntity concreteOrderEntity = service.selectById(sourceId);
		// A missing order yields an error response rather than an exception.
		if (null == concreteOrderEntity) {
			return CommonResponse.error("单据在系统中不存在或已被删除！");
		}

		// The link is validated against the order's supplier id, so getSupplierId must be non-null
		// here.
		String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, concreteOrderEntity.getSupplierId().toString(), weakFlag, secret, supplierTenant);
		// A non-blank message means the link failed validation; a blank one means it passed.
		if (StringUtils.isNotBlank(checkMsg)) {
			return CommonResponse.error(checkMsg);
		}
		// The entity is mapped to a VO directly, so unlike queryDetail the quantities are the
		// stored values and no delivery list is added.
		return CommonResponse.success("查询成功！", BeanMapper.map(concreteOrderEntity, ConcreteOrderVO.class));
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ConcreteOrderVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (ConcreteOrderVO vo : vos) {

			}
		}
		// Only the ids of the posted VOs are used for removal.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ConcreteOrderVO>> queryList(@RequestBody QueryParam param) {
		// Unless the caller sets them, the service adds filters for orders waiting for receipt and
		// not closed, sorted by newest first.
		return CommonResponse.success("查询列表数据成功！", service.queryOrderWaitList(param));
	}

	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryOrderDeliveredList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ConcreteOrderVO>> queryOrderDeliveredList(@RequestBody QueryParam param) {
		// By default this lists open orders that were fully or partly received and are still
		// waiting for or partly through delivery.
		return CommonResponse.success("查询列表数据成功！", service.queryOrderDeliveredList(param));
	}

	/**
	 * Throws only when success is required and the call failed, using errMsg unless it is blank;
	 * otherwise the data is returned even from a failed response.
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
		// Restricts the export to the current tenant.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Limits rows to the ids of the child organizations of the current organization; for
		// example, children 7 and 9 give orgId in [7, 9].
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
		List<ConcreteOrderEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// ExcelExport receives the rows in a map under the key "records".
		beans.put("records", list);
		ExcelExport.getInstance().export("ConcreteOrder-export.xlsx", beans, response);
	}

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refConcreteOrderData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ConcreteOrderVO>> refConcreteOrderData(@RequestParam Integer pageNumber,
																		@RequestParam Integer pageSize,
																		String condition,
																		String searchObject,
																		String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Reference data is always limited to the current tenant; paging and search text come
		// straight from the request.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject conditionJson = JSONObject.parseObject(condition);
		}
		IPage<ConcreteOrderEntity> page = service.queryPage(param, false);
		// Rewraps the entity page as a VO page, keeping current page, size and total.
		IPage<ConcreteOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ConcreteOrderVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	@ApiOperation(value = "全部接收、部分接收、不予接收接口")
	@RequestMapping(value = "/saveOrderDelivered", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ConcreteOrderVO> saveOrderDelivered(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody ConcreteOrderVO saveOrUpdateVO) {
		// The service accepts this only for an order that is waiting for receipt and not closed,
		// and notifies the construction side before saving.
		return CommonResponse.success("处理成功！", service.saveOrderDelivered(saveOrUpdateVO));
	}

	@ApiOperation(value = "删除单据")
	@RequestMapping(value = "/deleteOrder", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Boolean> deleteOrder(@RequestBody ConcreteOrderVO vo) {
		// Withdrawal succeeds only for the system the order came from, and only while the order
		// still waits for receipt.
		return CommonResponse.success("处理成功！", service.deleteOrder(vo));
	}

	@ApiOperation(value = "关闭订单")
	@RequestMapping(value = "/updateOrderCloseFlag", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Boolean> updateOrderCloseFlag(@RequestBody ConcreteOrderVO vo) {
		// Closing fails when the order is already closed, comes from another system, or has
		// committed or approved deliveries still waiting for inspection.
		return CommonResponse.success("处理成功！", service.updateOrderCloseFlag(vo));
	}
}
