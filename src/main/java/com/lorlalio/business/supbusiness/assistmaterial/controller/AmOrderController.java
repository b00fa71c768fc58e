/*
 * Exposes HTTP endpoints for rental orders and their detail lines, and hands the work to the
 * order, order-detail and delivery services. Stored entities are mapped to VO classes with
 * BeanMapper before they are returned. Write endpoints treat any non-blank message from the
 * service as a failure and return it as an error response. The three receive endpoints set fixed
 * state codes on the incoming VO and then share one service call, updateBillConfirmState.
 * deliveryValidate runs checks before a delivery is started, and detailBySourceId checks a share
 * link before it reveals an order.
 */
package com.lorlalio.business.supbusiness.assistmaterial.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmOrderDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmOrderEntity;
import com.lorlalio.business.supbusiness.assistmaterial.common.AmCommonConstant;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmDeliveryService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmOrderDetailService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmOrderService;
import com.lorlalio.business.supbusiness.assistmaterial.service.impl.AmOrderServiceImpl;
import com.lorlalio.business.supbusiness.assistmaterial.vo.AmOrderDetailVO;
import com.lorlalio.business.supbusiness.assistmaterial.vo.AmOrderVO;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 辅料租赁订单控制类
 */
@RestController
@RequestMapping(value = "assistmaterial/order")
public class AmOrderController implements Serializable {

	/**
	 * Used only by detailBySourceId to check that a shared link is still valid.
	 */
	@Autowired
	private BillShareLInkCheckHelper billShareLInkCheckHelper;
	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private IAmOrderService service;

	@Autowired
	private IAmOrderDetailService detailService;

	@Autowired
	private SessionManager sessionManager;
	/**
	 * Used by deliveryValidate to find existing deliveries for an order.
	 */
	@Autowired
	private IAmDeliveryService deliveryService;
	@Autowired
	private ISupplierUserProjectApi supplierUserProjectApi;

	/**
	 * 订单单据同步
	 * @param request
	 * @return
	 */
	@PostMapping(value = "billSync")
	@ResponseBody
	public CommonResponse<String> billSync(HttpServletRequest request) {
		// The service reads the raw request itself, so the body format is decided there and not
		// here.
		String msg = service.saveSyncBill(request);
		if(StringUtils.isNotBlank(msg)){
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("单据同步成功！");
	}


	/**
	 * 订单删除
	 * @param vo
	 * @return
	 */
	@PostMapping(value = "billDel")
	@ResponseBody
	public CommonResponse<String> billDel(@RequestBody AmOrderVO vo) {
		// The lookup uses the source_id column, not the primary key, so callers send the id the
		// order has in their own system.
		AmOrderEntity entity = EntityUtil.selectOneService("source_id", vo.getSourceId(), AmOrderServiceImpl.class);
		if (entity == null) {
			return CommonResponse.error("操作失败，未查到该单据！");
		}
		// The source system in the request must equal the stored one, so a bill can only be
		// deleted through the system it came from.
		if(!entity.getSourceSystemId().equals(vo.getSourceSystemId())){
			return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
		}
		String msg = service.billDel(entity);
		if(StringUtils.isNotBlank(msg)){
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("操作成功！", "操作成功！");
	}

	@GetMapping(value = "detailBySourceId")
	@ResponseBody
	public CommonResponse<AmOrderVO> detailBySourceId(@RequestParam("id") String sourceId
	,@RequestParam("tl") String timeout,@RequestParam String weakFlag
			,@RequestParam String supplierTenant,
													  @RequestParam String secret) {
		// Although the parameter is named sourceId, it is looked up as the primary key here.
		AmOrderEntity entity = service.selectById(sourceId);
		if(null == entity) {
			return CommonResponse.error("单据在系统中不存在或已被删除！");
		}
		// The supplier id is taken from the stored order, not from the request. Any non-blank
		// return means the link failed the check, and that text becomes the error.
		String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, entity.getSupplierId().toString(),
				weakFlag, secret, supplierTenant);
		if (StringUtils.isNotBlank(checkMsg)) {
			return CommonResponse.error(checkMsg);
		}
		return CommonResponse.success("查询成功！", BeanMapper.map(entity, AmOrderVO.class));
	}


	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<AmOrderVO> queryDetail(Long id){
		AmOrderEntity entity = service.selectById(id);
		// The result is mapped with no existence check, unlike the other single-order endpoints.
		AmOrderVO vo = BeanMapper.map(entity, AmOrderVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<AmOrderVO>> queryList(@RequestBody QueryParam param) {
		// The names are added to the list the caller sent, so the keyword search also covers these
		// fields.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("projectName");
		fuzzyFields.add("contractName");
		fuzzyFields.add("linkName");
		fuzzyFields.add("billCode");
		fuzzyFields.add("firstPartyName");

		// A put replaces any tenantId the client sent, so the list only ever shows the caller's
		// tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<AmOrderEntity> page = this.service.queryPage(param, false);
		// A new page is built with the same current, size and total because the record type
		// changes from entity to VO.
		IPage<AmOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), AmOrderVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	@RequestMapping(value = "/refOrderDetailData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<AmOrderDetailVO>> refOrderDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,  String condition, String searchObject, String searchText){
		// The GET parameters are turned into a QueryParam so the detail service's shared paging
		// query can be reused.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getFuzzyFields().add("materialName");
		param.getFuzzyFields().add("materialTypeName");
		param.getFuzzyFields().add("materialCode");
		// orderId is only required when a condition is sent. With no condition, lines from every
		// order can be returned.
		if (StringUtils.isNotEmpty(condition)) {
			Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
			if (null == conditionMap.get("orderId")) {
				return CommonResponse.error("当前传入订单id为空！");
			}
			// toString before parsing accepts both numeric and string JSON values, so
			// {"orderId":123} and {"orderId":"123"} both give 123L.
			Long orderId = Long.valueOf(conditionMap.get("orderId").toString());
			param.getParams().put("orderId", new Parameter("eq",orderId));
		}
		// Only lines that still have quantity to deliver are offered. A line whose
		// notDeliveredNumsSum is 0 is left out.
		param.getParams().put("notDeliveredNumsSum",new Parameter("gt",BigDecimal.ZERO));
		param.getOrderMap().put("createTime","desc");
		IPage<AmOrderDetailEntity> page = this.detailService.queryPage(param, false);
		IPage<AmOrderDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		List<AmOrderDetailVO> orderDetailVOS = BeanMapper.mapList(page.getRecords(), AmOrderDetailVO.class);
		// The display name is looked up from the rent calculation type code on each mapped line.
		orderDetailVOS.stream().forEach(e->e.setRentCalculationTypeName(AmCommonConstant.CONTRACT_RENT_CALCULATION_TYPE.get(e.getRentCalculationType())));
		pageData.setRecords(orderDetailVOS);
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	@PostMapping(value = "/saveOrderDetail")
	@ResponseBody
	public CommonResponse<String> saveOrderDetail(@RequestBody AmOrderVO saveOrUpdateVO) {
		// Only the denial reason and the detail list are copied onto the stored order. Every other
		// field in the request is ignored.
		AmOrderEntity entity = BeanMapper.map(saveOrUpdateVO, AmOrderEntity.class);
		// The stored order is loaded first, so a missing id returns an error instead of inserting
		// a new bill.
		AmOrderEntity orderEntity = service.selectById(entity.getId());
		if(null == orderEntity) {
			return CommonResponse.error("单据在系统中不存在或已被删除！");
		}
		orderEntity.setDenialReason(entity.getDenialReason());//保存备注
		orderEntity.setOrderDetailList(entity.getOrderDetailList());
		service.saveOrUpdate(orderEntity, false);

		return CommonResponse.success("全部接收成功！");
	}

	@PostMapping(value = "/allReceiveChangeState")
	@ResponseBody
	public CommonResponse<String> allReceiveChangeState(@RequestBody AmOrderVO saveOrUpdateVO) {
		// Full acceptance clears any earlier denial reason and sets receive state 1 and deliver
		// state 1 before the update.
		saveOrUpdateVO.setDenialReason(null);
		saveOrUpdateVO.setReceiveState("1");
		saveOrUpdateVO.setDeliverState("1");
		String msg = service.updateBillConfirmState(saveOrUpdateVO);
		if(StringUtils.isNotBlank(msg)){
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("全部接收成功！");
	}

	@PostMapping(value = "/notReceiveChangeState")
	@ResponseBody
	public CommonResponse<String> notReceiveChangeState(@RequestBody AmOrderVO saveOrUpdateVO) {
		// A refusal needs a non-blank reason. Only the receive state is set to 3, and the deliver
		// state is left as sent.
		if(StringUtils.isBlank(saveOrUpdateVO.getDenialReason())){
			return CommonResponse.error("原因不能为空！");
		}
		saveOrUpdateVO.setReceiveState("3");
		String msg = service.updateBillConfirmState(saveOrUpdateVO);
		if(StringUtils.isNotBlank(msg)){
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("不予接收成功！");
	}

	@PostMapping(value = "/partReceiveChangeState")
	@ResponseBody
	public CommonResponse<String> partReceiveChangeState(@RequestBody AmOrderVO saveOrUpdateVO) {
		// Partial acceptance uses receive state 2 but the same deliver state 1 as full acceptance.
		saveOrUpdateVO.setReceiveState("2");
		saveOrUpdateVO.setDeliverState("1");
		String msg = service.updateBillConfirmState(saveOrUpdateVO);
		if(StringUtils.isNotBlank(msg)){
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("部分接收成功！");
	}

	/**
	 * 租赁订单关闭/重新开启
	 * @param request
	 * @return
	 */
	@PostMapping(value = "changeCloseState")
	@ResponseBody
	public CommonResponse<String> changeCloseState(HttpServletRequest request) {
		// The service reads the request itself and decides whether to close or reopen the order.
		String msg = service.ChangeCloseState(request);
		if(StringUtils.isNotBlank(msg)){
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("单据状态修改成功！");
	}

	@GetMapping(value = "deliveryValidate")
	@ResponseBody
	public CommonResponse<String> deliveryValidate(@RequestParam(value = "orderId") Long orderId) {
		// The checks run in this order, and the first failure returns its message: the order
		// exists, it is not closed (disableState 1), it is not fully delivered (deliverState 2),
		// and no delivery returned by the delivery service already exists for it.
		AmOrderEntity orderEntity = service.selectById(orderId);
		if(null == orderEntity) {
			return CommonResponse.error("单据在系统中不存在或已被删除！");
		}
		if(null != orderEntity.getDisableState() && "1".equals(orderEntity.getDisableState()) ){
			return CommonResponse.error("订单已关闭，不允许送货！");
		}
		// 判断订单是否发货完成
		if(null != orderEntity.getDeliverState() && "2".equals(orderEntity.getDeliverState()) ){
			return CommonResponse.error("订单已全部发货，请刷新页面后重试！");
		}
		// Any record returned here blocks the jump to a new delivery.
		List<AmDeliveryEntity> deliveryEntities = deliveryService.selectDeliveryByOrderId(null, orderId);
		if (CollectionUtils.isNotEmpty(deliveryEntities)) {
			// 同一订单只允许存在一张自由态或审批中的送货单
			return CommonResponse.error("一个订单只能存在一个自由态或审批中的单据！");
		}
		return CommonResponse.success("跳转送货单成功！");
	}

}
