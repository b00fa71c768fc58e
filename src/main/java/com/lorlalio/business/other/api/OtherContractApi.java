/*
 * Exposes HTTP endpoints under /api/other/ that other services call to read other-expense
 * contracts and settlements and to write running totals back onto them. Read endpoints either load
 * one record by id or build MyBatis-Plus wrappers filtered by tenant, contract, org, project and
 * bill state, then map or sum the rows into response VOs. Write endpoints follow one of two
 * patterns. Some load the entity, add the incoming delta in Java and save it back; the invoice
 * endpoints instead issue a single UPDATE that adds or subtracts inside the database, so the
 * column's value at write time is used. The controller holds no state of its own beyond the
 * injected services.
 */
package com.lorlalio.business.other.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.other.bean.OtherSettleEntity;
import com.lorlalio.business.other.service.IOtherContractService;
import com.lorlalio.business.other.service.IOtherSettleService;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.business.other.vo.ContractResVO;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.business.other.vo.OtherProjectReportVo;
import com.lorlalio.business.other.vo.OtherSettleVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.api.ICustomerApi;
import com.lorlalio.foundation.support.api.ISupplierApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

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
 * Every endpoint wraps its result in CommonResponse, so a missing record is reported as an error
 * response rather than an HTTP failure status.
 */
@RestController
@RequestMapping("/api/other/")
public class OtherContractApi {

	@Autowired
	private IOtherContractService otherContractService;
	@Autowired
	private IOtherSettleService otherSettleService;

    @Autowired
    private ISupplierApi supplierApi;
    @Autowired
    private ICustomerApi customerApi;
	@Autowired
	private SessionManager sessionManager;
	@Autowired
	private IOrgApi orgApi;

	/**
	 * Supplier and customer credit codes come from separate remote lookups and are filled in only
	 * when each call succeeds with non-null data; if either lookup fails, the contract is still
	 * returned successfully without that code.
	 */
	@GetMapping("/getOtherContractById")
	public CommonResponse<ContractResVO> getOtherContractById(@RequestParam("contractId") Long contractId) {
        OtherContractEntity otherContractEntity = otherContractService.selectById(contractId);
        ContractResVO otherContractVO = BeanMapper.map(otherContractEntity, ContractResVO.class);
        if (null != otherContractEntity) {
            // The mapping above happens before the null check, but the VO is only used on this
            // branch, where the entity exists.
            CommonResponse<SupplierVO> supplierVOCommonResponse = supplierApi.queryById(otherContractEntity.getSupplierId());
            if (supplierVOCommonResponse.isSuccess() && supplierVOCommonResponse.getData() != null) {
                otherContractVO.setSupplierCreditCode(supplierVOCommonResponse.getData().getSocialCreditCode());
            }
            CommonResponse<CustomerVO> customerVOCommonResponse = customerApi.detailById(otherContractEntity.getCustomerId());
            if (customerVOCommonResponse.isSuccess() && customerVOCommonResponse.getData() != null) {
                otherContractVO.setCustomerCreditCode(customerVOCommonResponse.getData().getSocialCreditCode());
            }
            return CommonResponse.success("获取合同信息成功", otherContractVO);
        } else {
            return CommonResponse.error("获取合同信息失败!");
        }
    }

	/**
	 * 根据项目ID与查询月，查询其他支出合同数据
	 * */
	@RequestMapping(value = "/getMonthOtherMny", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<OtherProjectReportVo>> getMonthOtherMny(@RequestParam("projectId")Long projectId,
																	   @RequestParam("lastDay") Integer lastDay){
		// Both request parameters are passed unchanged to the service; this endpoint adds no
		// filtering or checks of its own.
		return CommonResponse.success("查询列表数据成功",otherContractService.getMonthOtherMny(projectId,lastDay));
	}

	@GetMapping("getOtherContract")
	@ResponseBody
	public CommonResponse<OtherProjectReportVo> getOtherContract(@RequestParam("projectId") Long projectId){
		return CommonResponse.success("查询列表数据成功",otherContractService.getOtherContract(projectId));
	}

	@GetMapping("updateOtherContractSumPayMny")
	public CommonResponse<String> updateOtherContractSumPayMny(@RequestParam(value="contractId",required = true)Long contractId
			,@RequestParam("payMny") BigDecimal payMny,@RequestParam("prepayMny") BigDecimal prepayMny){

		// Read-modify-write: the stored totals are read, increased in memory and then saved, so
		// the update is based on the values loaded here.
		OtherContractEntity entity = otherContractService.selectById(contractId);
		if(entity == null){
			return CommonResponse.error("没有找到相应其它支出合同！");
		}
		BigDecimal sumPayMny = entity.getSumPayMny();
		// The request carries a delta, not a new total: a stored 1000 plus payMny 200 gives 1200,
		// and a negative payMny lowers the total.
		sumPayMny = ComputeUtil.safeAdd(sumPayMny,payMny);
		entity.setSumPayMny(sumPayMny);

		BigDecimal sumPrepayMny = entity.getSumPrepayMny();
		// The prepayment total is accumulated the same way in the same save, e.g. 300 plus
		// prepayMny 50 gives 350.
		sumPrepayMny = ComputeUtil.safeAdd(sumPrepayMny, prepayMny);
		entity.setSumPrepayMny(sumPrepayMny);

		otherContractService.saveOrUpdate(entity,false);

		return CommonResponse.success("回写其它支出合同累计付款金额、累计预付款金额成功！");
	}

	@GetMapping("updateOtherSettleSumPayMny")
	public CommonResponse<String> updateOtherSettleSumPayMny(@RequestParam(value="settleId",required = true)Long settleId
			,@RequestParam("payMny") BigDecimal payMny){

		OtherSettleEntity entity = otherSettleService.selectById(settleId);
		if(entity == null){
			return CommonResponse.error("没有找到相应其它支出结算单！");
		}
		// Works like the contract write-back above but touches only the settlement's cumulative
		// paid amount.
		BigDecimal sumPayMny = entity.getSumPayMny();
		sumPayMny = ComputeUtil.safeAdd(sumPayMny,payMny);
		entity.setSumPayMny(sumPayMny);

		otherSettleService.saveOrUpdate(entity,false);

		return CommonResponse.success("回写其它支出结算单累计付款金额成功！");
	}

	@GetMapping("updateOtherSettleSumApplyMny")
	public CommonResponse<String> updateOtherSettleSumApplyMny(@RequestParam(value="settleId",required = true)Long settleId
			,@RequestParam("applyMny") BigDecimal applyMny){

		OtherSettleEntity entity = otherSettleService.selectById(settleId);
		if(entity == null){
			return CommonResponse.error("没有找到相应其它支出结算单！");
		}
		// The applied-for amount is accumulated first because the remaining amount below is
		// derived from the new cumulative value.
		BigDecimal sumApplyMny = entity.getSumApplyMny();
		sumApplyMny = ComputeUtil.safeAdd(sumApplyMny,applyMny);
		entity.setSumApplyMny(sumApplyMny);

		// Remaining = settle tax amount minus this offset minus cumulative applied; for example
		// 10000 - 500 - 3000 = 6500. Nothing stops the result going negative when more has been
		// applied for than remains.
		BigDecimal surplusApplyMny = ComputeUtil.safeSub(ComputeUtil.safeSub(entity.getSettleTaxMny(),entity.getThisOffsetMny()),sumApplyMny);
		entity.setSurplusApplyMny(surplusApplyMny);

		otherSettleService.saveOrUpdate(entity,false);

		return CommonResponse.success("回写其它支出结算单累计申请金额、剩余可申请金额成功！");
	}

	/**
	 * 根据合同id查询其它支出结算单累计抵消金额
	 * @param contractId
	 * @return
	 */
	@GetMapping("getOtherSettlementById")
	public CommonResponse<OtherSettleVO> getOtherSettlementById(@RequestParam(value = "contractId", required = true) Long contractId,
															 @RequestParam(value = "orgId", required = true) Long orgId){
		// The default of 0.00 at scale 2 means the response carries a zero sum even when no
		// settlement matches.
		OtherSettleVO vo = new OtherSettleVO();
		vo.setSumOffsetMny(new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_UP));
		LambdaQueryWrapper<OtherSettleEntity> lambdachange = Wrappers.lambdaQuery();
		// The tenant id comes from the invocation context, not the request, so callers see only
		// settlements of their own tenant.
		lambdachange.eq(OtherSettleEntity::getTenantId, InvocationInfoProxy.getTenantid());
		lambdachange.eq(OtherSettleEntity::getContractId, contractId);
		lambdachange.eq(OtherSettleEntity::getOrgId, orgId);
		// Only settlements in the passed or committed state count toward the offset total.
		lambdachange.in(OtherSettleEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
		List<OtherSettleEntity> list = otherSettleService.list(lambdachange);
		if(CollectionUtils.isNotEmpty(list)){
			// A one-element array is used because a lambda can only capture effectively final
			// locals, yet the running sum must be reassigned inside forEach.
			final BigDecimal[] sumOffsetMny = {new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_UP)};
			// A null offset counts as zero, so offsets of 100.50, null and 20 sum to 120.50.
			list.forEach(e->sumOffsetMny[0] = sumOffsetMny[0].add(e.getThisOffsetMny()==null?BigDecimal.ZERO:e.getThisOffsetMny()));
			vo.setSumOffsetMny(sumOffsetMny[0]);
		}
		return CommonResponse.success("获取信息成功",vo);
	}

	@PostMapping("otherAfterApproveInvoiceReceive")
	public CommonResponse<JSONObject> otherAfterApproveInvoiceReceive(@RequestParam("contractId") Long contractId, @RequestParam("invoiceMny") BigDecimal invoiceMny, @RequestParam("invoiceTaxMny") BigDecimal invoiceTaxMny){
		OtherContractEntity entity = otherContractService.selectById(contractId);
		boolean flag;
		if(null!=entity){
			// The increment is done in SQL rather than by saving the loaded entity, so the
			// column's current value at update time is used.
			LambdaUpdateWrapper<OtherContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
			updateWrapper.eq(BaseEntity::getId, contractId);
			//累计开票金额、累计开票含税金额
			updateWrapper.getParamNameValuePairs().put("invoiceMny", invoiceMny);
			// The amounts go into the wrapper's parameter map and are referenced as
			// #{ew.paramNameValuePairs...}, so they are bound as SQL parameters instead of being
			// concatenated into the statement text.
			updateWrapper.getParamNameValuePairs().put("invoiceTaxMny", invoiceTaxMny);
			// IFNULL treats a never-set total as 0; for example null plus 50 stores 50, and 300
			// plus 50 stores 350.
			updateWrapper.setSql("sum_invoicing_mny = IFNULL(sum_invoicing_mny,0) + #{ew.paramNameValuePairs.invoiceMny}");
			updateWrapper.setSql("sum_invoicing_tax_mny = IFNULL(sum_invoicing_tax_mny,0) + #{ew.paramNameValuePairs.invoiceTaxMny}");
			// update returns false when no row matched, for instance if the contract disappeared
			// after the select above; that case yields the error response below.
			flag=otherContractService.update(updateWrapper);
		}else {
			return CommonResponse.error("更新异常!未获取到单据信息");
		}
		if(flag){
			return CommonResponse.success("更新成功");
		}else {
			return CommonResponse.error("更新异常");
		}
    }
	/**
	 * Returns every contract linked to any of the given enquiry-price bills, newest sign date
	 * first, mapped to VOs.
	 */
	@PostMapping("getContractByCondition")
	@ResponseBody
	public CommonResponse<List<OtherContractVO>> getContractByCondition(@RequestBody List<Long> enquiryPriceBillIds){
		LambdaUpdateWrapper<OtherContractEntity> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
		lambdaUpdateWrapper.in(OtherContractEntity::getEnquiryPriceBillId,enquiryPriceBillIds);
		lambdaUpdateWrapper.orderByDesc(OtherContractEntity::getSignDate);
		List<OtherContractEntity> list = otherContractService.list(lambdaUpdateWrapper);
		return CommonResponse.success(BeanMapper.mapList(list,OtherContractVO.class));
	}

	@PostMapping("otherAfterRevocationInvoiceReceive")
	public CommonResponse<JSONObject> otherAfterRevocationInvoiceReceive(@RequestParam("contractId") Long contractId, @RequestParam("invoiceMny") BigDecimal invoiceMny, @RequestParam("invoiceTaxMny") BigDecimal invoiceTaxMny){
		OtherContractEntity entity = otherContractService.selectById(contractId);
		boolean flag;
		if(null!=entity){
			LambdaUpdateWrapper<OtherContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
			updateWrapper.eq(BaseEntity::getId, contractId);
			//累计开票金额、累计开票含税金额
			updateWrapper.getParamNameValuePairs().put("invoiceMny", invoiceMny);
			updateWrapper.getParamNameValuePairs().put("invoiceTaxMny", invoiceTaxMny);
			// Mirrors the approve endpoint but subtracts the amounts, so 350 minus 50 gives 300;
			// there is no floor at zero.
			updateWrapper.setSql("sum_invoicing_mny = IFNULL(sum_invoicing_mny,0) - #{ew.paramNameValuePairs.invoiceMny}");
			updateWrapper.setSql("sum_invoicing_tax_mny = IFNULL(sum_invoicing_tax_mny,0) - #{ew.paramNameValuePairs.invoiceTaxMny}");
			flag=otherContractService.update(updateWrapper);
		}else {
			return CommonResponse.error("更新异常!未获取到单据信息");
		}
		if(flag){
			return CommonResponse.success("更新成功");
		}else {
			return CommonResponse.error("更新异常");
		}
	}

	/*
	 * 查询项目累计支出金额
	 *
	 * */
	@GetMapping("budgetControlTotal")
	public CommonResponse<BigDecimal> budgetControlTotal(@RequestParam(value = "projectId", required = true) Long projectId) {
		// The VO carries only the project id and serves purely as the query argument for the
		// service's total.
		OtherContractVO vo = new OtherContractVO();
		// /查询对应项目支出总额
		vo.setProjectId(projectId);
		BigDecimal bigDecimal = otherContractService.totalContractMny(vo);
		return CommonResponse.success(bigDecimal);
	}

	@PostMapping("/getContractMnyByProjectIds")
	@ResponseBody
	public CommonResponse<OtherProjectReportVo> getContractMnyByProjectIds(@RequestBody List<Long> projectIds){

		//权限公司
		List<Long> orgIds=new ArrayList<>();
		// The org scope is the user's authorised orgs when any are set, otherwise the current org
		// from the invocation context; in both cases the org list is expanded to include child
		// orgs through orgApi.
		UserContext userContext = sessionManager.getUserContext();
		String authOrgIds = userContext.getAuthOrgIds();
		if(StringUtils.isNotEmpty(authOrgIds)){
			// authOrgIds must be comma-separated numbers with no spaces, because Long.parseLong
			// throws on anything else; "11,12" becomes [11, 12].
			CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
			orgIds= authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
		}else {
			orgIds=orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
		}

		OtherProjectReportVo otherProjectReportVo = new OtherProjectReportVo();
		QueryWrapper<OtherContractEntity> objectQueryWrapper = new QueryWrapper<>();
		// A single aggregate column is selected and aliased to the entity property name, so getOne
		// maps the sum into contractTaxMny; IFNULL makes it 0 when no row matches.
		objectQueryWrapper.select("IFNUll(sum(contract_tax_mny),0) as contractTaxMny");
		// Each in-condition applies only when its list is non-empty, so an empty projectIds
		// removes the project filter instead of matching nothing.
		objectQueryWrapper.in(CollectionUtils.isNotEmpty(projectIds),"project_id",projectIds);
		objectQueryWrapper.in(CollectionUtils.isNotEmpty(orgIds),"org_id",orgIds);
		objectQueryWrapper.in("bill_state", Arrays.asList(1, 3));
		OtherContractEntity one = otherContractService.getOne(objectQueryWrapper);
		if(!Objects.isNull(one)){
			otherProjectReportVo.setMny(one.getContractTaxMny());
		}
		// The settlement total is built the same way as the contract total, with the same project,
		// org and bill-state filters, and is stored separately as settleMny.
		QueryWrapper<OtherSettleEntity> settleQueryWrapper = new QueryWrapper<>();
		settleQueryWrapper.select("IFNUll(sum(settle_tax_mny),0) as settleTaxMny");
		settleQueryWrapper.in(CollectionUtils.isNotEmpty(projectIds),"project_id",projectIds);
		settleQueryWrapper.in(CollectionUtils.isNotEmpty(orgIds),"org_id",orgIds);
		settleQueryWrapper.in("bill_state", Arrays.asList(1, 3));
		OtherSettleEntity settle = otherSettleService.getOne(settleQueryWrapper);
		if(!Objects.isNull(settle)){
			otherProjectReportVo.setSettleMny(settle.getSettleTaxMny());
		}
		return CommonResponse.success("", otherProjectReportVo);
	}


	@GetMapping("fetchSjzcje")
	public CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId) {
		// Delegates the project lookup to the service and returns its value unchanged.
		return CommonResponse.success(this.otherContractService.fetchSjzcje(projectId));
	}

	@GetMapping("queryFeeMny")
	public CommonResponse<BigDecimal> queryFeeMny(@RequestParam("projectId") Long projectId,
                                                  @RequestParam("feeTypeId") Long feeTypeId) {
		// 返回值结果，费用项金额未统计，恒为零
		BigDecimal result = BigDecimal.ZERO;
		// /查询主表信息
		LambdaQueryWrapper<OtherContractEntity> queryWrapper = Wrappers.lambdaQuery();
		// Contracts are matched by project and by passed or committed bill state, the same two
		// states used by the settlement offset query above.
		queryWrapper.eq(OtherContractEntity::getProjectId, projectId);
		queryWrapper.in(OtherContractEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
		otherContractService.list(queryWrapper);
		return CommonResponse.success("查询成功!", result);
	}

}
