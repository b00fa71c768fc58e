/*
 * Serves REST endpoints under /supDelivery for delivery bills built from purchase orders. It
 * creates, updates, submits, deletes, reads one bill, pages a list, exports to Excel, and accepts
 * bills synced in as JSON. A new bill starts in saveOrUpdate, which calls addByOrder. addByOrder
 * copies the order header, keeps the order lines the request names through generateDeliveryDetail,
 * and totals amounts with recaculate before the service persists the bill. An update skips the
 * order lookup and only recomputes totals. Persistence, submission, deletion and sync rules are in
 * the injected services; this class shapes entities and VOs and scopes queries to the current
 * tenant.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.material.bean.SupDeliveryDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupDeliveryEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderEntity;
import com.lorlalio.business.zdssupbusiness.material.enums.DeliveryAcceptStatusEnums;
import com.lorlalio.business.zdssupbusiness.material.enums.DeliveryCloseStatusEnums;
import com.lorlalio.business.zdssupbusiness.material.service.ISupAcceptService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupDeliveryService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOrderService;
import com.lorlalio.business.zdssupbusiness.material.vo.SupAcceptVO;
import com.lorlalio.business.zdssupbusiness.material.vo.SupDeliveryDetailVO;
import com.lorlalio.business.zdssupbusiness.material.vo.SupDeliveryVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/supDelivery")
public class SupDeliveryController {

	/**
	 * Used by syncBill to log each raw payload it receives.
	 */
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Rule key sent to the bill code service; each new delivery bill takes its code from it.
	 */
	private static final String BILL_CODE = "SUP_DELIVERY";

	@Autowired
	private ISupDeliveryService service;

	@Autowired
	private ISupOrderService orderService;

	@Autowired
	private IEmployeeApi employeeApi;

	@Autowired
	private ISupAcceptService supAcceptService;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	public CommonResponse<SupDeliveryVO> saveOrUpdate(@RequestBody SupDeliveryVO saveOrUpdateVO) {
		SupDeliveryEntity entity = null;
		// A null or zero id means a new bill built from its order; any other id is an update
		// mapped straight from the request.
		if (saveOrUpdateVO.getId() == null || saveOrUpdateVO.getId() == 0) {
			entity = addByOrder(saveOrUpdateVO);
			// addByOrder leaves billCode null, so the code generated here is the one the new bill
			// is saved with.
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// If code generation fails, the save stops with a BusinessException and no bill is
			// stored without a code.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
			// 验证是否存在未提交的发货单
			QueryWrapper<SupDeliveryEntity> countQuery = new QueryWrapper<>();
			countQuery.eq("order_id", entity.getOrderId());
			// bill_state 0 is the unsubmitted state that addByOrder gives new bills, so a second
			// new bill for the same order is rejected until the first is submitted.
			countQuery.eq("bill_state", 0);
			int count = (int) service.count(countQuery);
			if (count > 0) {
				return CommonResponse.error("保存失败，该订单下存在未提交的发货单！");
			}
		} else {
			// The update keeps the request's header and lines as sent; only the amounts are
			// derived again. The request must carry a detail list, because recaculate loops over
			// it.
			entity = BeanMapper.map(saveOrUpdateVO, SupDeliveryEntity.class);
			recaculate(entity);
		}
		// Both branches reach this point with the line and header amounts already recomputed.
		service.saveDelivery(entity);
		SupDeliveryVO vo = BeanMapper.map(entity, SupDeliveryVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@SuppressWarnings("rawtypes")
	private void clearInvalidData(BaseEntity entity) {
		entity.setCreateTime(null);
		entity.setUpdateTime(null);
		entity.setTenantId(InvocationInfoProxy.getTenantid());
		entity.setUpdateUserCode(null);
		entity.setCreateUserCode(null);
	}

	/**
	 * Builds an unsaved delivery header from the order named by orderId and overlays the
	 * supplier's delivery fields from the request. It then resets identity, state and audit
	 * fields. Two request lines with the same sourceDetailId make Collectors.toMap throw
	 * IllegalStateException.
	 */
	private SupDeliveryEntity addByOrder(@RequestBody SupDeliveryVO saveOrUpdateVO) {
		SupOrderEntity order = orderService.selectById(saveOrUpdateVO.getOrderId());
		SupDeliveryEntity delivery = BeanMapper.map(order, SupDeliveryEntity.class);
		// 乙方车牌号
		delivery.setCarCode(saveOrUpdateVO.getCarCode());
		// 乙方送货人编码
		delivery.setSupplierDeliveryCode(saveOrUpdateVO.getSupplierDeliveryCode());
		// 乙方送货人ID
		delivery.setSupplierDeliveryId(saveOrUpdateVO.getSupplierDeliveryId());
		// 乙方送货人姓名
		delivery.setSupplierDeliveryName(saveOrUpdateVO.getSupplierDeliveryName());
		// 乙方送货人电话
		delivery.setSupplierDeliveryPhone(saveOrUpdateVO.getSupplierDeliveryPhone());
		// 乙方送货日期
		delivery.setSupplierDeliveryDate(saveOrUpdateVO.getSupplierDeliveryDate());
		// 预计到货时间
		delivery.setPredictArrivalDate(saveOrUpdateVO.getPredictArrivalDate());
		// 送货地址
		delivery.setDeliveryAddress(saveOrUpdateVO.getDeliveryAddress());
		// 送货驾驶员姓名
		delivery.setDeliveryDriverName(saveOrUpdateVO.getDeliveryDriverName());
		// 备注
		delivery.setMemo(saveOrUpdateVO.getMemo());
		// 送货驾驶员电话
		delivery.setDeliveryDriverPhone(saveOrUpdateVO.getDeliveryDriverPhone());
		// 验收状态
		delivery.setAcceptStatus(DeliveryAcceptStatusEnums.待验收.getCode());
		// 发货详情
		Map<Long, SupDeliveryDetailVO> deliveryDetailMap = saveOrUpdateVO.getDetailList().stream().collect(Collectors.toMap(SupDeliveryDetailVO::getSourceDetailId, item->item));
		delivery.setOrderId(order.getId());
		delivery.setOrderCode(order.getBillCode());
		// Runs after the order fields are mapped, so it overwrites the tenant and audit values
		// copied from the order.
		clearInvalidData(delivery);
		// sourceId is cleared and id gets a fresh IdWorker value below, so the copy becomes a new
		// record and not the order.
		delivery.setSourceId(null);
		// 发货单明细
		delivery.setDetailList(generateDeliveryDetail(order, deliveryDetailMap));
		// 单据状态
		delivery.setBillState(0);
		// 现场验收人
		delivery.setSiteAcceptorId(order.getAcceptorId());
		delivery.setSiteAcceptorCode(order.getAcceptorCode());
		delivery.setSiteAcceptorName(order.getAcceptorName());
		delivery.setSiteAcceptorLinkPhone(order.getAcceptorLinkPhone());
		delivery.setMemo(null);
		// 关闭状态
		delivery.setCloseStatus(DeliveryCloseStatusEnums.未关闭.getCode());
		// Left null here; saveOrUpdate sets the generated code after this method returns.
		delivery.setBillCode(null);
		delivery.setId(IdWorker.getId());
		// Runs after the detail list is attached, so the header totals come from the new lines.
		recaculate(delivery);
		// When the request names no delivery person, the current user's employee record fills the
		// supplier delivery id, name and code. A failed or empty lookup stops the save.
		if(StringUtils.isBlank(delivery.getSupplierDeliveryName())){
			CommonResponse<EmployeeVO> empResp = employeeApi.queryEmployeByUserId(InvocationInfoProxy.getUserid());
			if(!empResp.isSuccess() || null == empResp.getData()){
				throw new BusinessException("保存失败，获取人员信息失败！");
			}
			delivery.setSupplierDeliveryId(empResp.getData().getId());
			delivery.setSupplierDeliveryName(empResp.getData().getName());
			delivery.setSupplierDeliveryCode(empResp.getData().getCode());
		}

		// 验收内容：每个物料类别取第一条明细的物料名称
		Set<Long> typeIds = new HashSet<>();
		// typeIds.add returns false for a type already seen, so only the first line of each
		// material type gets through the filter. The names are joined with '、' in the map's
		// iteration order. For example, lines of types 1, 1, 2 named A, B, C give A and C.
		delivery.setAcceptContent(StringUtils.join(delivery.getDetailList().stream().filter(item->typeIds.add(item.getMaterialTypeId()))
				.collect(Collectors.toMap(SupDeliveryDetailEntity::getMaterialTypeId, SupDeliveryDetailEntity::getMaterialName)).values(), "、"));
		return delivery;
	}

	/**
	 * 重新计算单据值
	 * @param delivery
	 */
	private void recaculate(SupDeliveryEntity delivery) {
		BigDecimal mny = BigDecimal.ZERO;
		BigDecimal taxMny = BigDecimal.ZERO;
		// 重新计算
		for(SupDeliveryDetailEntity detail : delivery.getDetailList()){
			// 不含税金额
			detail.setDetailMny(ComputeUtil.safeMultiply(detail.getDeliveryNum(), detail.getDetailPrice()));
			// 含税金额
			detail.setDetailTaxMny(ComputeUtil.safeMultiply(detail.getDeliveryNum(), detail.getDetailTaxPrice()));
			// 税金
			detail.setDetailTax(ComputeUtil.safeSub(detail.getDetailTaxMny(), detail.getDetailMny()));
			// 累加
			mny = ComputeUtil.safeAdd(mny, detail.getDetailMny());
			taxMny = ComputeUtil.safeAdd(taxMny, detail.getDetailTaxMny());
		}
		// 重新计算发货单上的金额
		delivery.setDeliveryMny(mny);
		// Only the untaxed and taxed totals go on the header; tax is kept per line.
		delivery.setDeliveryTaxMny(taxMny);
	}

	// 接收同步的发货单信息
	@PostMapping("/syncBill")
	public CommonResponse<String> syncBill(HttpServletRequest request) {
		// The bill comes as JSON in the form parameter billData, not in the request body.
		String dataJson = request.getParameter("billData");
		logger.info("接收到同步发货单信息：{}", dataJson);
		if(StringUtils.isBlank(dataJson)){
			return CommonResponse.error("单据同步失败，单据内容为空！");
		}
		SupDeliveryVO deliveryVO = JSONObject.parseObject(dataJson, SupDeliveryVO.class);
		// The service signals failure by returning a non-blank message; a blank result means the
		// sync worked.
		String msg = service.updateSyncDelivery(deliveryVO);
		if(StringUtils.isNotBlank(msg)){
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("发货单信息同步成功！");
	}

	/**
	 * Keeps only the order lines whose id a request line gives as sourceDetailId, in the order's
	 * line order; request lines that match no order line are dropped. Quantities and memo come
	 * from the request and the other fields from the order line.
	 */
	private List<SupDeliveryDetailEntity> generateDeliveryDetail(SupOrderEntity order, Map<Long, SupDeliveryDetailVO> deliveryDetailMap) {
		List<SupDeliveryDetailEntity> deliveryDetailList = new ArrayList<>();
		order.getDetailList().stream().filter(item -> deliveryDetailMap.containsKey(item.getId()))
				.forEach(orderDetail -> {
					SupDeliveryDetailEntity detail = BeanMapper.map(orderDetail, SupDeliveryDetailEntity.class);
					clearInvalidData(detail);
					detail.setSourceId(null);
					detail.setSourceDetailId(orderDetail.getId());
					// The contract id is taken from the order header, not from the order line.
					detail.setContractId(order.getContractId());
					// 订单数量
					detail.setOrderNum(orderDetail.getDetailNum());
					// 已通知发货量
					detail.setAlreadyNum(BigDecimal.ZERO);
					// 可通知最大发货量
					detail.setCanDeliveryNum(deliveryDetailMap.get(orderDetail.getId()).getCanDeliveryNum());
					// 发货数量
					detail.setDeliveryNum(deliveryDetailMap.get(orderDetail.getId()).getDeliveryNum());
					// 备注
					detail.setMemo(deliveryDetailMap.get(orderDetail.getId()).getMemo());
					// New lines get fresh ids and rowState add, and their already-notified and
					// released quantities start at zero.
					detail.setId(IdWorker.getId());
					detail.setRowState("add");
					// 已发货量
					detail.setReleaseNum(BigDecimal.ZERO);
					deliveryDetailList.add(detail);
				});
		return deliveryDetailList;
	}

	@PostMapping("submitDelivery")
	public CommonResponse<String> submitDelivery(@RequestBody Long deliveryId) {
		service.submitDelivery(deliveryId);
		return CommonResponse.success("提交成功！");
	}

	/**
	 * 按照主键id查询详情数据
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	public CommonResponse<SupDeliveryVO> queryDetail(Long id) {
		SupDeliveryEntity entity = service.selectById(id);
		SupDeliveryVO deliveryVo = BeanMapper.map(entity, SupDeliveryVO.class);
		// 已进行验收的单据需要返回验收信息
		if(!DeliveryAcceptStatusEnums.待验收.getCode().equals(deliveryVo.getAcceptStatus())){
			List<SupAcceptVO> accs = supAcceptService.getByDeliveryId(deliveryVo.getId());
			if(CollectionUtils.isNotEmpty(accs)){
				accs.forEach(vo->{
					// Any code not matched falls to the last label: acceptType other than 1,
					// storeType other than 1 or 2, sourceType other than 1 or 2.
					vo.setAcceptTypeStr(vo.getAcceptType() == 1 ? "直入直出" : "正常验收");
					vo.setStoreTypeStr(vo.getStoreType() == 1 ? "主材库" : vo.getStoreType() == 2 ? "临建材料" : "甲供材");
					vo.setSourceTypeStr(vo.getSourceType() == 1 ? "自制" : vo.getSourceType() == 2 ? "其他验收" : "发货单");
					// The signature label is set only for sourceType 0 or 1; other records keep it
					// unset.
					if(vo.getSourceType() == 0 || vo.getSourceType() == 1) {
						vo.setSignatureStatusStr(vo.getSignatureStatus() == 1 ? "已签字" : "未签字");
					}
				});
				deliveryVo.setCheckList(accs);
			}
		}
		return CommonResponse.success("查询详情数据成功！", deliveryVo);
	}

	/**
	 * 删除数据
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SupDeliveryVO> vos) {
		// Only the ids of the posted VOs are used.
		service.deleteDeliveryByIds(vos.stream().map(SupDeliveryVO::getId).collect(Collectors.toList()));
		return CommonResponse.success("删除成功！");
	}

	/**
	 * queryList:简单分页的查询接口 <br/>
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	public CommonResponse<IPage<SupDeliveryVO>> queryList(@RequestBody QueryParam param) {
		// 模糊查询字段
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("contractCode");
		fuzzyFields.add("projectName");
		fuzzyFields.add("projectCode");
		fuzzyFields.add("orderCode");
		fuzzyFields.add("orderCode");
		fuzzyFields.add("carCode");
		fuzzyFields.add("supplierDeliveryName");
		fuzzyFields.add("supplierDeliveryPhone");
		// Putting the tenant filter here replaces any tenantId filter the client sent, so results
		// stay within the caller's tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SupDeliveryEntity> page = service.queryPage(param, false);
		// The page is rebuilt with the same current, size and total so that its records can hold
		// VOs in place of entities.
		IPage<SupDeliveryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupDeliveryVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 导出当前租户下的全部发货单
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<SupDeliveryEntity> list = service.queryList(param);
		List<SupDeliveryVO> voList = BeanMapper.mapList(list, SupDeliveryVO.class);
		voList.stream().forEach(item->{
			// Status codes are turned into labels before export, because the sheet shows text and
			// not codes.
			item.setAcceptStatusStr(DeliveryAcceptStatusEnums.getNameByCode(item.getAcceptStatus()));
			item.setCloseStatusStr(DeliveryCloseStatusEnums.getNameByCode(item.getCloseStatus()));
			// Any bill state other than the uncommitted code gets the submitted label.
			item.setBillStateStr(BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(item.getBillState()) ? "暂存" : "已提交");
		});
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", voList);
		// The workbook is written directly to the servlet response, and the template gets the rows
		// under the key records.
		ExcelExport.getInstance().export("SupDelivery-export.xlsx", beans, response);
	}

}
