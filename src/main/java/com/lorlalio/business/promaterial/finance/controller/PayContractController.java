/*
 * Serves the HTTP endpoints for contract payment applications, covering the buyer-side list, the
 * supplier-side list, the approved list, the pending-payment list and the all-payments list, along
 * with their Excel exports and totals. Most handlers follow the same pattern: normalise the
 * QueryParam with ParamSearchUtil, add tenant, org-tree, supplier or approval filters, then
 * delegate to IPayContractService. Export handlers put the service's rows under the key "records"
 * and pass them to ExcelExport with a template name. Write handlers do light checks here, such as
 * the settlement amount limit and the delete rules, before the service or a MyBatis-Plus update
 * wrapper changes the stored bill.
 */
package com.lorlalio.business.promaterial.finance.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.promaterial.finance.bean.PayContractEntity;
import com.lorlalio.business.promaterial.finance.service.IPayContractService;
import com.lorlalio.business.promaterial.finance.vo.PayApplyPubVO;
import com.lorlalio.business.promaterial.finance.vo.PayContractSettleVO;
import com.lorlalio.business.promaterial.finance.vo.PayContractVO;
import com.lorlalio.business.promaterial.finance.vo.SumPayMnyVO;
import com.lorlalio.business.promaterial.finance.vo.TotalColumnVO;
import com.lorlalio.business.finance.utils.BigDecimalUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.business.finance.utils.ParamSearchUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.usercenter.api.ICooperateEnterpriseApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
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
@RequestMapping("payContract")
public class PayContractController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Supplies the current org plus its children, and the list, approved and export endpoints use
	 * that set as an orgId "in" filter.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private IPayContractService contractService;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private ICooperateEnterpriseApi cooperateEnterpriseApi;

	/**
	 * Maps the caller's tenant to a supplier record, which scopes supplier-side lists and exports
	 * by supplierId.
	 */
	@Autowired
	private ISupplierApi supplierApi;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IPayContractService service;


	/**
	 * 供方支付 查询所有数据
	 *
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryAllList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> queryAllList(@RequestBody QueryParam param) {
		// The service's "main" type makes queryAllList read rows through the mapper's pending-list
		// query, still without the unpaid-only condition that queryPendingPageJson adds.
		ParamSearchUtil.handleQueryParam(param);
		JSONObject page = contractService.queryAllList(param, "main");
		return CommonResponse.success("查询列表数据成功！", page);
	}

	@RequestMapping(value = "/excelAllList", method = RequestMethod.POST)
	@ResponseBody
	public void excelAllList(@RequestBody QueryParam queryParam,HttpServletResponse response) {
		ParamSearchUtil.handleQueryParam(queryParam);
		// Page index 0 with page size -1 makes the service build a page without a row limit, so
		// the sheet contains every matching row rather than one screen's worth.
		queryParam.setPageIndex(0);
		queryParam.setPageSize(-1);

		List<PayApplyPubVO> records = new ArrayList<>();
		// 供方支付 查询所有数据
		JSONObject jsonObject = contractService.queryAllList(queryParam, "main");
		// When the service returns no records key, the empty list set above is kept, so the
		// template still receives a "records" entry and produces a sheet with no rows.
		if(jsonObject != null && jsonObject.get("records") != null){
			records = (List<PayApplyPubVO>) jsonObject.get("records");
		}

		Map<String, Object> beans = new HashMap<>();
		beans.put("records", records);
		ExcelExport.getInstance().export("all-payapply-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/excelAllDetailList", method = RequestMethod.POST)
	@ResponseBody
	public void excelAllDetailList(@RequestBody QueryParam queryParam,HttpServletResponse response) {
		ParamSearchUtil.handleQueryParam(queryParam);
		// Removes paging for the same reason as excelAllList, so the detail export is not cut to a
		// single page.
		queryParam.setPageIndex(0);
		queryParam.setPageSize(-1);

		List<PayApplyPubVO> records = new ArrayList<>();
		// 供方支付 查询所有数据详细
		JSONObject jsonObject = contractService.queryAllList(queryParam, "detail");
		if(jsonObject != null && jsonObject.get("records") != null){
			records = (List<PayApplyPubVO>) jsonObject.get("records");
		}

		Map<String, Object> beans = new HashMap<>();
		beans.put("records", records);
		ExcelExport.getInstance().export("all-detail-payapply-export.xlsx", beans, response);
	}


	@RequestMapping(value = "/handleData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PayContractVO> handleData() {
		// Recomputes stored derived amounts on every bill: the amount applied before it, the
		// uppercase Chinese amount and the cumulative percentage of contract value. Returns the
		// elapsed time and the row count.
		long start = System.currentTimeMillis();
		QueryParam param = new QueryParam();
		// A fresh QueryParam carries no filters of its own, so the loop covers whatever queryList
		// returns for an empty condition set.
		List<PayContractEntity> payContractEntities = contractService.queryList(param);
		for (PayContractEntity payContractEntity : payContractEntities){
			QueryParam queryParam = new QueryParam();
			queryParam.getParams().put("contractId", new Parameter("eq", payContractEntity.getContractId()));
			queryParam.getParams().put("orgId",new Parameter("eq", payContractEntity.getOrgId()));
			// The earlier bills are those on the same contract and org with an applyTime strictly
			// before this bill's, so two bills with equal applyTime do not count each other.
			queryParam.getParams().put("applyTime", new Parameter("lt", payContractEntity.getApplyTime()));
			List<PayContractEntity> entities = contractService.queryList(queryParam);
			BigDecimal sumApplyMny = BigDecimal.ZERO;
			// sumApplyMny is written back only when earlier bills exist. A first bill keeps its
			// stored value, but the local zero is still used for the ratio below.
			if(CollectionUtils.isNotEmpty(entities)) {
				for (PayContractEntity pce : entities) {
					sumApplyMny = BigDecimalUtil.safeAdd(sumApplyMny, pce.getApplyMny());
				}
				payContractEntity.setSumApplyMny(sumApplyMny);
			}
			//申请金额大写
			payContractEntity.setApplyMnyCn(NumberToCN.number2CN(payContractEntity.getApplyMny()));
			//累计付款(含本期)
			BigDecimal sumApplyMnyWithThis  = BigDecimalUtil.safeAdd(sumApplyMny,payContractEntity.getApplyMny());
			//累计付款(含本期)/合同金额
			BigDecimal _endthisPayScaleByContract = BigDecimalUtil.safeDiv(sumApplyMnyWithThis,payContractEntity.getContractMny());
			//累计付款(含本期) 占比(按合同)
			BigDecimal endthisPayScaleByContract =  BigDecimalUtil.safeMultiply(_endthisPayScaleByContract,BigDecimalUtil.ONE_HUNDRED);
			payContractEntity.setEndthisPayScaleByContract(endthisPayScaleByContract);
		}
		// Every entity is written in one batch after the loop, so a failure inside the loop leaves
		// the stored rows unchanged.
		contractService.saveOrUpdateBatch(payContractEntities);
		long end = System.currentTimeMillis();
		String msg = "程序运行时间："+(end-start) + "ms，处理数据："+ payContractEntities.size() + "条。";
		return CommonResponse.success(msg);
	}

	/**
	 * 新增或修改数据
	 *
	 * @param payContractVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<PayContractVO> saveOrUpdate(@RequestBody PayContractVO payContractVO) {
		// Before saving, checks each live settlement line so that the amount applied so far plus
		// this bill's amount does not exceed the settlement amount. Lines marked "del" are skipped
		// because they are being removed.
		List<PayContractSettleVO> settleVOS = payContractVO.getSettleVOList();
		//校验结算单的申请金额，不可大于税后金额（结算单本次申请需要校验，付款申请单的明细不需要校验）
		if(CollectionUtils.isNotEmpty(settleVOS)) {
			// Only non-deleted lines contribute settlement ids. If all lines are marked "del", the
			// check is skipped entirely.
			List<Long> settleIds = settleVOS.stream().filter(t -> !"del".equals(t.getRowState())).map(e -> e.getSettleId()).collect(Collectors.toList());
			if(CollectionUtils.isNotEmpty(settleIds)) {
				// The current bill id is passed so the service can leave this bill's own earlier
				// amounts out of the totals. Each returned entry maps a settlement id to its
				// summed applied amount.
				Map<Long,BigDecimal> settleApplyData = contractService.getApplyMnyHasFree(settleIds, payContractVO.getId());
				for (PayContractSettleVO settleVO : settleVOS) {
					if ("del".equals(settleVO.getRowState())) {
						continue;
					}
					BigDecimal settleTaxMny = settleVO.getSettleMny();
					// A settlement with no entry in the map gives null here, and
					// ComputeUtil.safeAdd then combines that with this line's bodyApplyMny.
					BigDecimal sumApplyMny = settleApplyData.get(settleVO.getSettleId());
					BigDecimal sumApplyMnyHasThis = ComputeUtil.safeAdd(sumApplyMny,settleVO.getBodyApplyMny());

					// Both sides are rounded to two decimals first. Example: 800 already applied
					// plus 300 now gives 1100, which is more than a settlement of 1000, so the
					// save is refused with the settlement code in the message.
					if (ComputeUtil.isGreaterThan(ComputeUtil.scaleTwo(sumApplyMnyHasThis), ComputeUtil.scaleTwo(settleTaxMny))) {
						throw new BusinessException("结算单【单据编号：" + settleVO.getSettleCode() + "】累计申请金额(含本期)：" + ComputeUtil.scaleTwo(sumApplyMnyHasThis)
								+ " 大于结算金额：" + ComputeUtil.scaleTwo(settleTaxMny) + " ，不能保存！");
					}
				}
			}
		}
		// Only reached when no settlement line failed the check, because the first failing line
		// throws and nothing is saved.
		PayContractVO backVO = contractService.insertOrUpdate(payContractVO);
		return CommonResponse.success("保存或修改单据成功！", backVO);
	}

	/**
	 * 只修改供方支付申请的收票标识
	 *
	 * @param vo
	 * @return
	 */
	@RequestMapping(value = "/updateInfo", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<PayContractVO> updateInfo(@RequestBody PayContractVO vo) {
		// Changes only the invoice flag column, through an update wrapper keyed by id. If id or
		// invoiceFlag is null, nothing is written and the request body is still echoed back as
		// success.
		PayContractEntity entity = BeanMapper.map(vo, PayContractEntity.class);
		if (vo.getId() != null && vo.getInvoiceFlag() != null) {
			LambdaUpdateWrapper<PayContractEntity> updateWrapper = new LambdaUpdateWrapper();
			updateWrapper.eq(PayContractEntity::getId, entity.getId());
			updateWrapper.set(PayContractEntity::getInvoiceFlag, entity.getInvoiceFlag());
			contractService.update(updateWrapper);
		}
		return CommonResponse.success("修改成功！", vo);
	}

	/**
	 * 供方支付查询一条数据
	 *
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PayContractVO> queryDetail(Long id) {

		PayContractVO backVO = contractService.queryDetail(id);
		return CommonResponse.success("查询详情数据成功！", backVO);
	}

	@RequestMapping(value = "/queryPrint", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<JSONObject> queryPrint(Long id) {
		JSONObject json = new JSONObject();
		// The detail VO is wrapped under the key "PayContract", presumably so print templates can
		// read it by that name.
		json.put("PayContract", contractService.queryDetail(id));
		return CommonResponse.success("查询打印数据成功！", json);
	}

	/**
	 * 供方支付 查询列表
	 *
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
		// Newest bills come first. ParamSearchUtil runs after the ordering is set, so it sees the
		// createTime order too.
		param.getOrderMap().put("createTime", "desc");
		ParamSearchUtil.handleQueryParam(param);
		List<String> supState = new ArrayList<>();
		supState.add("checking");
		supState.add("pass");
		// Adds the buyer-side group: source types 1 and 3 are listed in any change state, while
		// source type 2 rows are paired with changState checking or pass.
		param.getComplexParams().add(getPageQueryParam(supState));

		//获取当前登录人所属组织以及下级组织
		param.getParams().put("orgId",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		// queryPageJson also adds the caller's tenantId filter, because this request carries no
		// tenant_id key.
		JSONObject page = contractService.queryPageJson(param,false);
		return CommonResponse.success("查询列表数据成功！", page);
	}

	/**
	 * 供方待开
	 *
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryGFList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> queryGFList(@RequestBody QueryParam param) {
		param.getOrderMap().put("createTime", "desc");
		ParamSearchUtil.handleQueryParam(param);
		//获取供应商
		CommonResponse<SupplierDTO> commonResponse = supplierApi.getSupplierBySupplierTenantId(InvocationInfoProxy.getTenantid());
		if (!commonResponse.isSuccess()) {
			logger.error("获取供应商信息失败！失败原因：{}", commonResponse.getMsg());
			throw new BusinessException("获取供应商信息失败！");
		}
		Long supplierId = commonResponse.getData().getId();
		param.getParams().put("supplierId", new Parameter("eq", supplierId));
		// Uses the supplier-side group from getGFPageQueryParam, and queryGFPageJson adds no
		// tenant filter of its own, so supplierId is the main scope here.
		param.getComplexParams().add(getGFPageQueryParam());
		JSONObject page = contractService.queryGFPageJson(param,false);
		return CommonResponse.success("查询列表数据成功！", page);
	}


	/**
	 * 供方支付 未过审复合参数
	 *
	 * @param supState
	 * @return
	 */
	private ComplexParam getPageQueryParam(List<String> supState) {
		// Builds an and-group holding two or-groups. One filters sourceType in 1 or 3. The other
		// pairs sourceType 2 with changState in supState. The service keeps its own copy for
		// getTotalColumnInfo, so the list and its totals filter the same way only while both
		// copies match.
		ComplexParam c1 = new ComplexParam();
		c1.setLogic("and");
		ComplexParam c2 = new ComplexParam();
		c2.setLogic("or");
		c2.getParams().put("sourceType", new Parameter("in", Arrays.asList(1, 3)));
		c1.getComplexParams().add(c2);
		ComplexParam c3 = new ComplexParam();
		c3.setLogic("or");
		c3.getParams().put("sourceType", new Parameter("eq", 2));
		c3.getParams().put("changState", new Parameter("in", supState));
		c1.getComplexParams().add(c3);
		return c1;
	}

	/**
	 * 供方待开 复合参数
	 *
	 * @return
	 */
	public ComplexParam getGFPageQueryParam() {
		// Like getPageQueryParam, except that source types 1 and 3 must also satisfy the
		// framework's approved condition, and source type 2 carries no state condition at all.
		ComplexParam c1 = new ComplexParam();
		c1.setLogic("and");
		ComplexParam c2 = new ComplexParam();
		c2.setLogic("or");
		c2.getParams().put("sourceType", new Parameter("in", Arrays.asList(1, 3)));
		c2.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
		c1.getComplexParams().add(c2);
		ComplexParam c3 = new ComplexParam();
		c3.setLogic("or");
		c3.getParams().put("sourceType", new Parameter("eq", 2));
		c1.getComplexParams().add(c3);
		return c1;
	}


	@RequestMapping(value = "/queryApproveList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> queryApproveList(@RequestBody QueryParam param) {
		ParamSearchUtil.handleQueryParam(param);
		// Adds the framework's approved condition with and-logic, and orders by approval time
		// instead of creation time.
		param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
		param.getOrderMap().put("approveTime", "desc");
		//获取当前登录人所属组织以及下级组织
		param.getParams().put("orgId",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		JSONObject page = contractService.queryPageJson(param,false);
		return CommonResponse.success("查询列表数据成功！", page);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<PayContractVO> vos) {
		// Only ids are taken from the request bodies. The service then keeps just the ids that
		// belong to the caller's tenant before deleting.
		List<Long> ids = vos.stream().map(PayContractVO::getId).collect(Collectors.toList());
		contractService.delete(ids);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam queryParam, HttpServletResponse response) {
		ParamSearchUtil.handleQueryParam(queryParam);
		// Applies the same ordering, org filter and source-type group as queryList, so the export
		// matches the list screen. queryExportList removes paging and adds display names.
		queryParam.getOrderMap().put("createTime", "desc");
		List<String> supState = new ArrayList<>();
		supState.add("checking");
		supState.add("pass");
		//获取当前登录人所属组织以及下级组织
		queryParam.getParams().put("orgId",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		queryParam.getComplexParams().add(getPageQueryParam(supState));
		List<PayContractVO> supplierVos = contractService.queryExportList(queryParam);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", supplierVos);
		ExcelExport.getInstance().export("contract-payapply-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/excelApproveExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelApproveExport(@RequestBody QueryParam queryParam, HttpServletResponse response) {
		ParamSearchUtil.handleQueryParam(queryParam);
		queryParam.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
		queryParam.getOrderMap().put("approveTime", "desc");
		//获取当前登录人所属组织以及下级组织
		queryParam.getParams().put("orgId",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		// queryPageJsonExport keeps the page index and size from the request, so the rows exported
		// follow whatever paging the caller sends.
		List<PayContractVO> payContractVOList = contractService.queryPageJsonExport(queryParam, false);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", payContractVOList);
		ExcelExport.getInstance().export("all-payapply-export.xlsx", beans, response);
	}

	/**
	 * 支付申请单 删除
	 *
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/deleteGF", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> deleteGF(@RequestBody List<PayContractVO> vos) {
		// Rejects more than one row, then reads index 0. An empty body therefore reaches get(0).
		if(vos.size() > 1){
			throw new BusinessException("不允许批量删除!");
		}

		PayContractVO payContractVO = vos.get(0);
		PayContractEntity payContractEntity = contractService.selectById(payContractVO.getId());
		// Source type "1" bills cannot be deleted through this supplier-side endpoint.
		if("1".equals(payContractEntity.getSourceType())){
			throw new BusinessException("采购方支付申请单不允许删除!");
		}

		// Only bills whose changState is "free" or "returned" may be deleted. Every other state is
		// refused.
		if(!"free".equals(payContractEntity.getChangState()) && !"returned".equals(payContractEntity.getChangState())){
			throw new BusinessException("只能删除未生效的验收单!");
		}

		contractService.deleteGF(Arrays.asList(vos.get(0).getId()));
		return CommonResponse.success("删除成功！");
	}


	@RequestMapping(value = "/submitGF", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> submitGF(@RequestBody PayContractVO saveOrUpdateVO) {
		// Writes changState exactly as sent by the client, without checking the current state
		// first.
		LambdaUpdateWrapper<PayContractEntity> updateWrapper = new LambdaUpdateWrapper();
		updateWrapper.eq(PayContractEntity::getId, saveOrUpdateVO.getId());
		updateWrapper.set(PayContractEntity::getChangState, saveOrUpdateVO.getChangState());
		// A blank return reason leaves any stored reason as it is instead of clearing it.
		if (StringUtils.isNotEmpty(saveOrUpdateVO.getReturnReason())) {
			updateWrapper.set(PayContractEntity::getReturnReason, saveOrUpdateVO.getReturnReason());
		}
		contractService.update(updateWrapper);
		return CommonResponse.success();
	}

	@RequestMapping(value = "/excelGFExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelGFExport(@RequestBody QueryParam param, HttpServletResponse response) {
		// Collects the cooperating tenants' ids. When the list is non-empty, the tenant_id filter
		// set below also stops queryPageJson from adding the default tenantId filter, so rows from
		// those tenants are included.
		CommonResponse<List<String>> cooperResponse = cooperateEnterpriseApi.getCooperateEnterpriseByTenantId(InvocationInfoProxy.getTenantid());
		if (!cooperResponse.isSuccess()) {
			logger.error("获取合作企业信息失败！失败原因：{}", cooperResponse.getMsg());
			throw new BusinessException("获取合作企业信息失败");
		}
		List<String> systemIdList = cooperResponse.getData();
		logger.info("合作企业信息：{}", systemIdList);
		if (CollectionUtils.isNotEmpty(systemIdList)) {
			param.getParams().put("tenant_id", new Parameter("in", systemIdList));
		}
		//获取供应商
		CommonResponse<SupplierDTO> commonResponse = supplierApi.getSupplierBySupplierTenantId(InvocationInfoProxy.getTenantid());
		if (!commonResponse.isSuccess()) {
			logger.error("获取供应商信息失败！失败原因：{}", commonResponse.getMsg());
			throw new BusinessException("获取供应商信息失败！");
		}
		Long supplierId = commonResponse.getData().getId();
		param.getParams().put("supplierId", new Parameter("eq", supplierId));
		param.getComplexParams().add(getGFPageQueryParam());
		// Here handleQueryParam runs after the tenant, supplier and source-type filters have been
		// added, not before them as in the other handlers.
		ParamSearchUtil.handleQueryParam(param);
		List<PayContractVO> supplierVos = contractService.queryExportList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", supplierVos);
		ExcelExport.getInstance().export("contract-payapply-gf-export.xlsx", beans, response);
	}

	/**
	 * 供方支付申请查询上次付款情况
	 *
	 * @param receiveUnitId
	 * @return
	 */
	@RequestMapping(value = "/queryReceiveInfo", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PayContractVO> queryReceiveInfo(Long receiveUnitId) {
		//根据收款单位id 查询数据，只查审核通过的，取最新一条
		QueryParam queryParam = new QueryParam();
		// Returns the newest approved bill for this receiving unit, mapped to a VO. When none
		// exists, an empty VO is returned instead of null.
		queryParam.getParams().put("receiveUnitId", new Parameter("eq", receiveUnitId));
		queryParam.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
		queryParam.getOrderMap().put("createTime", "desc");
		List<PayContractEntity> entityList = contractService.queryList(queryParam,false);
		PayContractVO backVO = !entityList.isEmpty() ? BeanMapper.map(entityList.get(0), PayContractVO.class) : new PayContractVO();
		return CommonResponse.success("查询数据成功！", backVO);
	}


	/**
	 * 供方支付 根据合同获取累计支付数据
	 *
	 * @param contractId
	 * @param orgId
	 * @return
	 */
	@RequestMapping(value = "getSumPayMny", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SumPayMnyVO> getSumPayMny(@RequestParam(value = "contractId", required = true) Long contractId,
													@RequestParam(value = "orgId", required = true) Long orgId,
													@RequestParam(value = "applyMnyContainFree", required = false) Boolean applyMnyContainFree) {
		// A null applyMnyContainFree is passed through, and the service treats it the same as
		// false.
		SumPayMnyVO vo = contractService.getSumPayMny(contractId, orgId,applyMnyContainFree);
		return CommonResponse.success("查询成功！", vo);
	}

	/**
	 * 供方支付 查询待付款单据
	 *
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryPendingList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> queryPendingList(@RequestBody QueryParam param) {
		ParamSearchUtil.handleQueryParam(param);
		// The service adds the tenant, org-tree, approved and unpaid-only conditions itself, so
		// the controller only normalises the request.
		JSONObject page = contractService.queryPendingPageJson(param, false);
		return CommonResponse.success("查询列表数据成功！", page);
	}

	@RequestMapping(value = "/excelExportPending", method = RequestMethod.POST)
	@ResponseBody
	public void excelExportPending(@RequestBody QueryParam queryParam, HttpServletResponse response) {
		ParamSearchUtil.handleQueryParam(queryParam);
		// queryExportPendingList removes paging first, so the export contains every pending row.
		List<PayApplyPubVO> records = contractService.queryExportPendingList(queryParam);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", records);
		ExcelExport.getInstance().export("pending-payapply-export.xlsx", beans, response);
	}

	/**
	 * 供方支付 批量支付确认
	 *
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/batchConfirm", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> batchConfirm(@RequestBody List<PayApplyPubVO> vos) {
		// The service creates one finance payment record per submitted bill, using the bill's
		// remaining payable amount.
		contractService.batchConfirm(vos);
		return CommonResponse.success("批量支付成功！");
	}

	/**
	 * 供方支付 查询已付合计
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "getTotalColumnInfo", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<TotalColumnVO> getTotalColumnInfo(@RequestBody QueryParam param) {
		// false selects the buyer-side branch of getTotalColumnInfo, which adds its own tenant,
		// org and source-type filters. handleQueryParam is not called here.
		param.getOrderMap().put("createTime", "desc");
		return CommonResponse.success("查询成功！", contractService.getTotalColumnInfo(param, false));
	}

	/**
	 * 采购方支付 查询待付合计
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "getTotalColumnInfoGF", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<TotalColumnVO> getTotalColumnInfoGF(@RequestBody QueryParam param) {
		param.getOrderMap().put("createTime", "desc");
		// true selects the supplier-side branch, which scopes totals by cooperating tenants and
		// the caller's supplier.
		return CommonResponse.success("查询成功！", contractService.getTotalColumnInfo(param, true));
	}

	/**
	 * 供方支付 查询已审核合计
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "getApproveTotalColumnInfo", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<TotalColumnVO> getApproveTotalColumnInfo(@RequestBody QueryParam param) {
		ParamSearchUtil.handleQueryParam(param);
		// The approved condition is added here because getApproveTotalColumnInfo itself adds only
		// the tenant and org filters.
		param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
		param.getOrderMap().put("approveTime", "desc");
		return CommonResponse.success("查询成功！", contractService.getApproveTotalColumnInfo(param, false));
	}

	/**
	 * 查询待付合计
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "getPendingTotalColumnInfo", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<TotalColumnVO> getPendingTotalColumnInfo(@RequestBody QueryParam param) {
		ParamSearchUtil.handleQueryParam(param);
		// "pending" makes the service add the unpaid-and-not-closed condition, so these totals
		// match queryPendingList.
		return CommonResponse.success("查询成功！", contractService.getPendingTotalColumnInfo(param, false,"pending"));
	}
	/**
	 * 查询累计付款合计
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "getALLTotalColumnInfo", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<TotalColumnVO> getALLTotalColumnInfo(@RequestBody QueryParam param) {
		ParamSearchUtil.handleQueryParam(param);
		// "all" uses the same filters without the unpaid condition, so the totals cover every
		// approved bill in scope.
		return CommonResponse.success("查询成功！", contractService.getPendingTotalColumnInfo(param, false,"all"));
	}

	//付款关闭
	@RequestMapping(value = "/closePayment", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Void> closePayment(@RequestParam("id") Long id) {
		// Closing reduces the applied amount to what has already been paid and writes the released
		// amount back to the linked settlements.
		contractService.closePayment(id);
		return CommonResponse.success("付款关闭成功！");
	}

	@RequestMapping(value = "/updateReceiveInvoiceFlag", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PayContractVO> updateReceiveInvoiceFlag(@RequestParam Long id){
		// Sets receiveInvoiceFlag to 2 for the given id without reading the current value. A null
		// id skips the update and still reports success.
		if(id != null){
			LambdaUpdateWrapper<PayContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
			updateWrapper.eq(PayContractEntity::getId, id);
			updateWrapper.set(PayContractEntity::getReceiveInvoiceFlag, 2);
			contractService.update(updateWrapper);
		}
		return CommonResponse.success("修改成功！");
	}
}
