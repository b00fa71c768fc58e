/*
 * Exposes HTTP endpoints for transporter payment bills: saving with a generated bill code,
 * reading, deleting, paged and reference lists, Excel export, a per-shipper listing shaped as
 * invoice detail rows, and a per-shipper balance. Each handler maps request VOs to entities with
 * BeanMapper and passes them to the injected service. Results are mapped back to VOs and wrapped
 * in CommonResponse. Tenant and org filters come from InvocationInfoProxy and the session, and
 * org-center replies go through getRespData, which turns a failed remote reply into a
 * BusinessException.
 */
package com.lorlalio.business.purchasingmanagement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentEntity;
import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentdetailEntity;
import com.lorlalio.business.purchasingmanagement.service.ITransporterpaymentService;
import com.lorlalio.business.purchasingmanagement.vo.SupplierinvoicedetialVO;
import com.lorlalio.business.purchasingmanagement.vo.TransporterpaymentVO;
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
import java.math.BigDecimal;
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
@RequestMapping("transporterpayment")
public class TransporterpaymentController implements Serializable {


	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
	/**
	 * Bill code rule key sent to the bill code service whenever saveOrUpdate receives a bill
	 * without an id.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";


	@Autowired
	private ITransporterpaymentService service;

	@Autowired
	private SessionManager sessionManager;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<TransporterpaymentVO> saveOrUpdate(@RequestBody TransporterpaymentVO saveOrUpdateVO) {

		TransporterpaymentEntity entity = BeanMapper.map(saveOrUpdateVO, TransporterpaymentEntity.class);
		if (entity.getId() == null || entity.getId()== 0) {
			// The whole request VO is passed to the rule builder alongside the tenant, and a
			// failed code reply aborts the save before anything is written.
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if (billCode.isSuccess()) {
				entity.setBillCode(billCode.getData());
			} else {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			// A non-prepayment bill (prepayment 0) must carry at least one acceptance detail row;
			// a prepayment bill may be saved without details.
			if (saveOrUpdateVO.getPrepayment() == 0 && (saveOrUpdateVO.getTransporterpaymentdetailList()==null||saveOrUpdateVO.getTransporterpaymentdetailList().size() == 0)) {
				throw new BusinessException("请选中验收单数据！");
			}
			if (entity.getTransporterpaymentdetailList() != null) {
				for(TransporterpaymentdetailEntity temp: entity.getTransporterpaymentdetailList()){
					// Clears ids copied from the request so no detail of the new bill keeps an id
					// supplied by the client.
					temp.setId(null);
				}
			}

		}
		this.service.saveOrUpdate(entity, false);
		// Mapped after the save so the returned VO carries the bill code assigned above.
		TransporterpaymentVO vo = BeanMapper.map(entity, TransporterpaymentVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<TransporterpaymentVO> queryDetail(Long id) {
		TransporterpaymentEntity entity = this.service.selectById(id);
		TransporterpaymentVO vo = BeanMapper.map(entity, TransporterpaymentVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<TransporterpaymentVO> vos) {
		if(ListUtil.isNotEmpty(vos)){
			for (TransporterpaymentVO vo : vos) {
			}
		}
		// All ids in the request list are handed to the service in one call; an empty list yields
		// an empty id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<TransporterpaymentVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("shippersName");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		// With authorized org ids such as "3,7", children are fetched for parents [3, 7];
		// otherwise they are fetched for the current org alone.
		if(StringUtils.isNotBlank(authOrgIds)){
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		}
		else
		{
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}

		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Org type 5 entries are collected as project departments and all other types as ordinary
		// orgs.
		orgVOList.stream().forEach(org -> {
			if(5 == org.getOrgType() ){
				departmentIds.add(org.getId());
			}else {
				commonOrgIds.add(org.getId());
			}

		});
		// Ordinary orgs take precedence: if any exist the filter is orgId in that list and
		// department ids are ignored; only when none exist is projectDepartmentId filtered
		// instead, and with neither no org filter is added.
		if(CollectionUtils.isNotEmpty(commonOrgIds)){
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}
		else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
		}
		IPage<TransporterpaymentEntity> page = this.service.queryPage(param, false);
		// Builds a VO page with the entity page's current index, size and total, then fills it
		// with the mapped records.
		IPage<TransporterpaymentVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), TransporterpaymentVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * When isMustSuc is true and the reply failed, throws with errMsg or a default text if errMsg
	 * is blank; otherwise returns the reply data as is, even from a failed reply.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	/**
	 * excel导出
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

		// Exports every matching row by fixing the page to 1 with size -1, limited to the tenant
		// and to the children of the current org, and writes them as "records" into the Excel
		// template output.
		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Unlike queryList, this org filter uses only the current org's children and does not
		// separate departments from other org types.
		param.getParams().put("orgId", new Parameter("in", ((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。")).stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<TransporterpaymentEntity> list= service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put( "records",list);
		ExcelExport.getInstance().export( "Transporterpayment-export.xlsx", beans, response );
	}

	@RequestMapping(value = "/refTransporterpaymentData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<TransporterpaymentVO>> refTransporterpaymentData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// Builds the query from the request's paging and search values plus the tenant filter,
		// then returns a page of mapped VOs.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}

		IPage<TransporterpaymentEntity> page = this.service.queryPage(param, false);
		IPage<TransporterpaymentVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), TransporterpaymentVO.class));

		return CommonResponse.success("查询参照数据成功！", pageData);
	}


	@RequestMapping(value = "/supplierinvoicedetialist", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SupplierinvoicedetialVO>> receivableslist(@RequestBody QueryParam param) {
		QueryWrapper<TransporterpaymentEntity> queryWrapper = new QueryWrapper<>();
		if (param.getParams().get("shippers_id") != null && param.getParams().get("shippers_id").getValue()!=null) {
			queryWrapper.eq("shippers_id", param.getParams().get("shippers_id").getValue());
		}
		if (param.getParams().get("org_Id") != null && param.getParams().get("org_Id").getValue()!=null) {
			queryWrapper.eq("org_Id", param.getParams().get("org_Id").getValue());
		}
		List<TransporterpaymentEntity> list=service.list(queryWrapper);
		List<SupplierinvoicedetialVO> supplierinvoicedetialVOS=new ArrayList<>();
		for(TransporterpaymentEntity temp:list){
			SupplierinvoicedetialVO vo=new SupplierinvoicedetialVO();
			// The bill id fills both id and materialacceptanceId, and the payment amount fills
			// both the uncollected and invoice amounts, with received amounts starting at zero.
			vo.setId(temp.getId());
			vo.setMaterialacceptanceId(temp.getId());
			vo.setUncollectedMoney(temp.getPaymentAmount());
			vo.setReceivedMoney(new BigDecimal(0));
			vo.setOtherReceivedMoney(new BigDecimal(0));
			vo.setBillCode(temp.getBillCode());
			vo.setReceivablesDate(temp.getPaymentDate());
			vo.setInvoiceMoney(temp.getPaymentAmount());
			supplierinvoicedetialVOS.add(vo);
		}
		return CommonResponse.success("查询列表数据成功！", supplierinvoicedetialVOS);
	}


	/**
	 * 计算余额
	 * @param shippersId
	 * @return
	 */
	@RequestMapping(value = "/getMoney", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<BigDecimal> getMoney(@RequestParam String shippersId) {
		// Balance for one shipper from bills in state 3: prepaid totals plus paid amounts of
		// non-prepayment bills, minus their distributed amounts, never below zero.
		BigDecimal surplus=new BigDecimal(0);
		QueryWrapper<TransporterpaymentEntity> queryWrapper = new QueryWrapper<>();
		// First sum covers prepayment bills only (prepayment 1); with no row the total is zero.
		queryWrapper.select("sum(payment_amount) as total");
		queryWrapper.eq("shippers_id",shippersId);
		queryWrapper.eq("prepayment",1);
		queryWrapper.eq("bill_state",3);
		Map<String, Object> map = service.getMap(queryWrapper);
		BigDecimal total=BigDecimal.ZERO;
		if (null == map ){
			total=BigDecimal.ZERO;
		}else {
			total= new BigDecimal(String.valueOf(map.get("total")));
		}
		QueryWrapper<TransporterpaymentEntity> queryWrapper1 = new QueryWrapper<>();
		// Second query sums distribution_money_sum and payment_amount over non-prepayment bills
		// (prepayment 0) of the same shipper and state.
		queryWrapper1.select("sum(distribution_money_sum) as moeney,sum(payment_amount) as paymentAmount");
		queryWrapper1.eq("shippers_id",shippersId);
		queryWrapper1.eq("bill_state",3);
		queryWrapper1.eq("prepayment",0);
		Map<String, Object> map1 = service.getMap(queryWrapper1);
		BigDecimal moeney=BigDecimal.ZERO;
		if (null == map1 || null == map1.get("moeney")){
			moeney=BigDecimal.ZERO;
		}else {
			moeney= new BigDecimal(String.valueOf(map1.get("moeney")));
		}
		BigDecimal paymentAmount=BigDecimal.ZERO;
		if (null == map1 ){
			paymentAmount=BigDecimal.ZERO;
		}else {
			paymentAmount= new BigDecimal(String.valueOf(map1.get("paymentAmount")));
		}

		BigDecimal result=BigDecimal.ZERO;
		// For example, prepaid 1000, non-prepayment paid 300 and distributed 500 give 1000 + 300 −
		// 500 = 800.
		result=total.add(paymentAmount).subtract(moeney);

		// A zero or negative result, such as 100 + 0 − 400 = −300, is returned as zero.
		if (result.compareTo(BigDecimal.ZERO) > 0) {
			surplus = result;
		}else {
			surplus = BigDecimal.valueOf(0);
		}
		return CommonResponse.success("查询参照数据成功！", surplus);
	}
}
