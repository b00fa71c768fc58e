/*
 * Exposes the rental order HTTP endpoints under rentOrder, returning CommonResponse JSON, and
 * leaves saving, state changes and deletion to IRentOrderService. Saving first checks through
 * IProSupplierApi that the order's supplier has collaboration enabled. The list and export
 * endpoints add fuzzy-search fields and a tenant filter. They also widen an organization filter to
 * the ids from IOrgApi.findChildrenByParentId before querying. Paged results are rebuilt as a new
 * Page with the same current page, size and total, and the export turns numeric state codes into
 * Chinese labels for an Excel template.
 */
package com.lorlalio.business.proequipmentcorprent.order.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.order.bean.RentOrderEntity;
import com.lorlalio.business.proequipmentcorprent.order.service.IRentOrderService;
import com.lorlalio.business.proequipmentcorprent.order.vo.RentOrderExportVO;
import com.lorlalio.business.proequipmentcorprent.order.vo.RentOrderVO;
import com.lorlalio.business.proequipmentcorprent.order.vo.SupRentOrderVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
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
@RequestMapping("rentOrder")
@Api(value = "租赁订单", tags = "租赁订单")
public class RentOrderController implements Serializable {

	/**
	 * 序列化Id
	 */
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private IEmployeeApi employeeApi;

	private static final String BILL_CODE = "CORP_RENT_ORDER";

	@Autowired
	private IShareCooperateApi shareCooperateApi;
	/**
	 * Bill type sent with the share-link request in getBillShareLink.
	 */
	private final String billTypeCode = "EJCBT202210000012";
	@Autowired
	private IProSupplierApi proSupplierApi;
	/**
	 * Front-end route handed to the share service as the page the link opens.
	 */
	private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/proEquipmentsCorp/corpRentOrder/card";
	
	@Autowired
	private IRentOrderService service;
	@Autowired
	private SessionManager sessionManager;

	/**
	 * 保存或修改
	 * @param saveOrUpdateVO 保存或修改信息VO
	 * @return 保存或修改的数据
	 */
	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RentOrderVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody RentOrderVO saveOrUpdateVO){
		/*判断只有该供应商开通了协同权限之后才可以新增订单信息*/
		CommonResponse<Boolean> supplierResp = proSupplierApi.whetherSupplierCoo(saveOrUpdateVO.getSupplierId());
		// A failed lookup and a negative answer are kept apart. The first reports a lookup error,
		// and the second tells the user to create a collaboration account first.
		if (!supplierResp.isSuccess()) {
			logger.error("根据供应商主键-{}查询失败，{}", saveOrUpdateVO.getSupplierId(), supplierResp.getMsg());
			return CommonResponse.error("获取供应商信息失败！");
		}
		Boolean flag = supplierResp.getData();
		// Unboxing flag throws NullPointerException if the call succeeds with null data.
		if (!flag) {
			return CommonResponse.error("该供应商未开通协同权限，无法新增订单。 请先到供应商库—生成协同账号再进行订单操作。");
		}
		// New orders and edits both pass the supplier check before the service saves them.
		RentOrderVO vo = service.saveOrUpdates(saveOrUpdateVO);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 获取当前登录人手机号
	 * @return 员工手机号码
	 */
	@ApiOperation(value = "获取当前登录人手机号")
	@RequestMapping(value = "/queryPhone", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> queryPhone(){
		// Looks up the employee by the session's employee id and reads the data without checking
		// the response's success.
		EmployeeVO employeeVO = employeeApi.getById(sessionManager.getUserContext().getEmployeeId()).getData();
		String mobilePhone = employeeVO.getMobilePhone();
		return CommonResponse.success("查询列表数据成功！", mobilePhone);
	}

	/**
	 * 查询表头数据，用于对现有数据的编辑和详情查看
	 * @param id 需要查询的数据id
	 * @return 需要查询的数据
	 */
	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
	@ResponseBody
	public CommonResponse<RentOrderVO> queryDetail(@RequestParam("id")Long id){
		RentOrderVO vo = service.queryDetail(id);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 关闭订单
	 *
	 * @param basicDetailVO 订单信息
	 * @return 服务返回的处理结果
	 */
	@RequestMapping(value = "/updateOrderFlag", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<String> updateOrderFlag(@RequestBody RentOrderVO basicDetailVO) {
		return service.updateOrderFlag(basicDetailVO);
	}

	/**
	 * Delegates to the service with the supplier-side VO and returns the service's response
	 * unchanged, as the next endpoint also does.
	 */
	@RequestMapping(value = "/updateReceived", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<RentOrderVO> updateReceived(@RequestBody SupRentOrderVO saveorUpdateVO) {
		return service.updateReceived(saveorUpdateVO);
	}

	@RequestMapping(value = "/updateDeliverState", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<RentOrderVO> updateDeliverState(@RequestBody SupRentOrderVO saveorUpdateVO) {
		return service.updateDeliverState(saveorUpdateVO);
	}

	@RequestMapping(value = "/getBillShareLink", method = {RequestMethod.GET})
	@ResponseBody
	public CommonResponse<JSONObject> getBillShareLink(@RequestParam("id") Long id) {
		// The order is loaded only for its supplier id, which the share service takes as a string.
		RentOrderEntity entity = service.selectById(id);
		return shareCooperateApi.getShareLink(id, billTypeCode, entity.getSupplierId().toString(), mobileBillShareFrontUrl, null);
	}

	/**
	 * 批量删除
	 * @param vos 传入待删除数据
	 * @return 删除数据要求返回的信息
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RentOrderVO> vos){

		if(ListUtil.isNotEmpty(vos)){
			for (RentOrderVO vo : vos){
			}
		}
		// Ids are taken from the posted VOs through BaseVO.getId and removed in one service call.
		// An empty body gives an empty id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 对查询出列表展示数据分页展示
	 * @param param 查询信息封装的实体
	 * @return 表格展示数据
	 */
	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RentOrderVO>> queryList(@RequestBody QueryParam param){
		// These names are appended to whatever fuzzy fields the client already sent, so they add
		// to the client's list rather than replacing it.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("supplierName");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// With no orgId the filter becomes the login org's subtree, and with one it becomes the
		// chosen org's. For example, orgId "12" is replaced by Parameter("in", ids), where ids are
		// those that findChildrenByParentId(12) returns.
		if (!param.getParams().containsKey("orgId")){
			param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
					.stream().map(org -> org.getId()).collect(Collectors.toList())));
		}else{
			// 将所选组织替换为其本身及下级组织
			Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
			param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData()
					.stream().map(org -> org.getId()).collect(Collectors.toList())));
		}
		IPage<RentOrderEntity> page = service.queryPage(param, false);
		// A new Page is built because the record type changes. Current, size and total are copied
		// so the client's pager keeps working.
		IPage<RentOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentOrderVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}else{
			return resp.getData();
		}
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("supplierName");
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page 1 with size -1 is set before queryList so the export is not cut to one page. In
		// MyBatis-Plus paging a negative size means no row limit.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Unlike queryList, this picks the chosen org or the login org in one step and then widens
		// it the same way.
		Long orgId = param.getParams().containsKey("orgId") ? Long.valueOf(param.getParams().get("orgId").getValue().toString()) : InvocationInfoProxy.getOrgId();
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData()
				.stream().map(org -> org.getId()).collect(Collectors.toList())));
		List<RentOrderEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		List<RentOrderExportVO> voList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(list)){
			for(RentOrderEntity orderEntity : list) {
				RentOrderExportVO map = BeanMapper.map(orderEntity, RentOrderExportVO.class);
				// getEnumByStateCode turns the numeric bill state into its description text for
				// the sheet.
				map.setBillState(BillStateEnum.getEnumByStateCode(orderEntity.getBillState()).getDescription());
				// A code outside a switch hits default and leaves the export field as BeanMapper
				// set it. For example, receiveState 2 is exported as 部分接收, deliverState 1 as 部分送货
				// and orderFlag 1 as 已关闭.
				if(null != orderEntity.getReceiveState()){
					switch (orderEntity.getReceiveState()){
						case 0: map.setReceiveState("待接收");
							break;
						case 1: map.setReceiveState("全部接收");
							break;
						case 2: map.setReceiveState("部分接收");
							break;
						case 3: map.setReceiveState("不予接收");
							break;
						default:
							break;
					}
				}
				if(null != orderEntity.getDeliverState()){
					switch (orderEntity.getDeliverState()){
						case 0: map.setDeliverState("待送货");
							break;
						case 1: map.setDeliverState("部分送货");
							break;
						case 2: map.setDeliverState("已送货");
							break;
						default:
							break;
					}
				}
				if(null != orderEntity.getOrderFlag()){
					switch (orderEntity.getOrderFlag()){
						case 0: map.setOrderFlag("正常");
							break;
						case 1: map.setOrderFlag("已关闭");
							break;
						default:
							break;
					}
				}
				voList.add(map);
			}
		}
		// The Excel template reads its rows under the key records, and an empty result still
		// exports with an empty list.
		beans.put("records", voList);
		ExcelExport.getInstance().export("RentOrder-export.xlsx", beans, response);
	}

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refRentOrderData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<RentOrderVO>> refRentOrderData(@RequestParam("pageNumber")Integer pageNumber,
														 @RequestParam("pageSize")Integer pageSize, String condition, String searchObject, String searchText){
		// Builds the query from the request parameters: pageNumber becomes pageIndex, and
		// searchText and searchObject are set as given. Only a tenant filter is added, with no
		// organization restriction.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		IPage<RentOrderEntity> page = service.queryPage(param, false);
		// Rebuilt like queryList's result, with records mapped to RentOrderVO and the page numbers
		// copied.
		IPage<RentOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentOrderVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
