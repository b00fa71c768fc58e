package com.lorlalio.business.finance.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.equipment.vo.EquipmentReportVo;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.vo.ParamsCheckDsVO;
import com.lorlalio.business.finance.vo.ParamsCheckVO;
import com.lorlalio.business.finance.vo.PayApplyPubVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.ProjectAppVo;
import com.lorlalio.business.finance.vo.TotalColumnVO;
import com.lorlalio.business.material.api.IMaterialContractApi;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.business.sub.api.ISubReportApi;
import com.lorlalio.business.sub.vo.SubProjectReportVo;
import com.lorlalio.business.utils.ComputeUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.vo.RoleVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IOrgApi orgApi;

	@Autowired
	private IEquipmentContractApi equipmentApi;

	@Autowired
	private ISubReportApi subReportApi;

	@Autowired
	private IMaterialContractApi materialContractApi;

	@Autowired
	private IParamConfigApi paramConfigApi;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IRoleApi iRoleApi;

	@Override
	public TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs){
		// The fuzzy field names are appended to the caller's own list, so repeated calls with the
		// same QueryParam add them again.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("orgName");
		fuzzyFields.add("receiveUnitName");
		fuzzyFields.add("applyUserName");
		fuzzyFields.add("accountName");
		fuzzyFields.add("employeeName");
		fuzzyFields.add("payUnitName");
		fuzzyFields.add("payReason");
		fuzzyFields.add("applyMny");
		// put replaces any tenantId or org_id the caller sent, so these filters always come from
		// the current session.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("org_id", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		if(org.apache.commons.lang.StringUtils.isNotEmpty(param.getBillTypeId()) && viewSelf(param.getBillTypeId())){
			// The creator filter is added only if the caller has not already filtered by creator
			// code under either key spelling.
			if(param.getParams().get("createUserCode") == null && param.getParams().get("create_user_code") == null){
				param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
			}
		}
		UserContext userContext = sessionManager.getUserContext();
		CommonResponse<List<RoleVO>> roleList = iRoleApi.queryRoleByUserId(userContext.getUserId());
		List<String> roleCodeList = roleList.getData().stream().map(item -> item.getCode()).collect(Collectors.toList());
		String deptName = userContext.getDeptName();

		// The role and department branches are checked in this order, and the first match fixes
		// contractType.
		if(roleCodeList.contains("FKSQ3")){
			param.getParams().put("contractType", new Parameter("in", Arrays.asList(1, 4)));
		} else if(roleCodeList.contains("FKSQ1") || roleCodeList.contains("FKSQ2") || "商务部".equals(deptName)){
			param.getParams().put("contractType", new Parameter("eq", 1));
		} else if("采购部".equals(deptName) || roleCodeList.contains("FKCG")){
			param.getParams().put("contractType", new Parameter("eq", 4));
			// Moves urgeTime to the front of the order map as a descending key and keeps the
			// caller's other keys after it. For example, {createTime: desc, urgeTime: asc} becomes
			// {urgeTime: desc, createTime: desc}.
			param.getOrderMap().remove("urgeTime");
			LinkedHashMap<String, String> newMap = new LinkedHashMap<>();
			newMap.put("urgeTime", "desc");
			param.getOrderMap().forEach((k, v) -> {
				String s = newMap.put(k, v);
			});
			param.setOrderMap(newMap);
		}else {
			// Users matching no listed role or department are filtered to contractType 99.
			param.getParams().put("contractType", new Parameter("eq", 99));
		}

		// urgentStatus is not a real column. "1" selects rows that have an urgeTime, and any other
		// value selects rows without one. The key is then removed so the wrapper does not filter
		// on it.
		if(param.getParams().containsKey("urgentStatus")){
			String urgentValue = (String)param.getParams().get("urgentStatus").getValue();
			if("1".equals(urgentValue)){
				param.getParams().put("urgeTime", new Parameter("ne", null));
			}else {
				param.getParams().put("urgeTime", new Parameter("eq", null));
			}
			param.getParams().remove("urgentStatus");
		}

		//往来关系是否建立
		Parameter parameterFlag = (Parameter) param.getParams().get("relationInvoiceFlag");
		param.getParams().remove("relationInvoiceFlag");
		String flag = parameterFlag == null ? null:parameterFlag.getValue().toString();

		QueryWrapper wrapper = this.changeToQueryWrapper(param);
		List<PayContractVO> list = baseMapper.queryPageList(null, wrapper, flag);

		// Null amounts are skipped. An empty result gives totals of zero.
		BigDecimal sumApplyMny = list.stream().filter(entity -> entity.getApplyMny() != null)
				.map(PayContractVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
		BigDecimal sumPayMny = list.stream().filter(entity -> entity.getPayMny() != null)
				.map(PayContractVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);

		TotalColumnVO vo = new TotalColumnVO();
		vo.setSumApplyMny(sumApplyMny);
		vo.setSumPayMny(sumPayMny);
		return vo;
	}
	/**
	 * This is the same totals query as getTotalColumnInfo, but without the role, department and
	 * urgency filters.
	 */
	@Override
	public TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs){
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("orgName");
		fuzzyFields.add("receiveUnitName");
		fuzzyFields.add("applyUserName");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("org_id", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		//往来关系是否建立
		Parameter parameterFlag = (Parameter) param.getParams().get("relationInvoiceFlag");
		param.getParams().remove("relationInvoiceFlag");
		String flag = parameterFlag == null ? null:parameterFlag.getValue().toString();

		QueryWrapper wrapper = this.changeToQueryWrapper(param);
		List<PayContractVO> list = baseMapper.queryPageList(null, wrapper, flag);

		BigDecimal sumApplyMny = list.stream().filter(entity -> entity.getApplyMny() != null)
				.map(PayContractVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
		BigDecimal sumPayMny = list.stream().filter(entity -> entity.getPayMny() != null)
				.map(PayContractVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);

		TotalColumnVO vo = new TotalColumnVO();
		vo.setSumApplyMny(sumApplyMny);
		vo.setSumPayMny(sumPayMny);
		return vo;
	}
	@Override
	public TotalColumnVO getPendingTotalColumnInfo(QueryParam param, boolean isEs,String type){
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("orgName");
		fuzzyFields.add("receiveUnitName");
		fuzzyFields.add("applyUserName");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		//审批完成
		param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
		//单据dr = 0
		param.getParams().put("dr", new Parameter("eq", 0));
		//默认按审批通过时间倒序
		param.getOrderMap().put("approveTime", "desc");


		transformReimburse(param);

		QueryWrapper<PayApplyPubVO> wrapper = this.changeToQueryWrapper(param);

		if("pending".equals(type)){
			// The raw condition goes inside and(...) so its OR stays grouped and cannot widen the
			// tenant, org and approval filters. It keeps rows with pay_status 1 or rows paid less
			// than applied.
			wrapper.and(x -> x.last("pay_status = 1 or pay_mny < apply_mny"));
		}

		List<PayApplyPubVO> list = baseMapper.queryPendingList(null, wrapper);

		BigDecimal sumApplyMny = list.stream().filter(entity -> entity.getApplyMny() != null)
				.map(PayApplyPubVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
		BigDecimal sumPayMny = list.stream().filter(entity -> entity.getPayMny() != null)
				.map(PayApplyPubVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);

		TotalColumnVO vo = new TotalColumnVO();
		vo.setSumApplyMny(sumApplyMny);
		vo.setSumPayMny(sumPayMny);
		return vo;
	}

	@Override
	public ParamsCheckVO checkParams(Integer purchaseType, BigDecimal sumPayMny, BigDecimal payMny,
									 BigDecimal contractMny, BigDecimal proSurplusApplyMny, Long orgId) {
		// A null orgId falls back to the current session org.
		Long curOrgId = Optional.ofNullable(orgId).orElse(InvocationInfoProxy.getOrgId());

		// Positions match BillParamVO controlType values: 0 none, 1 warn, 2 alert.
		String[] paramsArray = {"none", "warn", "alert"};

		Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap = new HashMap<>();
		paramsCheckVOMap.put("alert",new ArrayList<>());
		paramsCheckVOMap.put("warn",new ArrayList<>());

		// Both parameter lookups throw if the call fails. An empty parameter list means that check
		// is skipped.
		CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId("P-v1U24318", curOrgId);
		if(!response.isSuccess()){
			logger.info(response.getMsg());
			throw new BusinessException("获取控制参数失败");
		}else{
			List<BillParamVO> billParamVOS = response.getData();
			if(CollectionUtils.isNotEmpty(billParamVOS)){
				for (BillParamVO billParamVO : billParamVOS){
					BigDecimal roleValue = billParamVO.getRoleValue();
					BigDecimal sumPayWithThisMny = sumPayMny.add(payMny);
					// The limit is the contract amount times the configured percentage. For
					// example, contract 1000 at 110 gives 1100. Paid 900 plus this payment of 300
					// makes 1200, which exceeds the limit by 100.
					BigDecimal comMny = contractMny.multiply(roleValue.divide(BigDecimal.valueOf(100)));
					if(sumPayWithThisMny.compareTo(comMny) > 0){
						ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
						paramsCheckDsVO.setWarnItem("合同超付");
						paramsCheckDsVO.setWarnName("付款金额大于合同金额");
						paramsCheckDsVO.setOrgName(billParamVO.getOrgName());


						StringBuffer stringBuffer = new StringBuffer();
						// This message shows only the current payment, while the comparison uses
						// the already-paid amount plus this payment.
						stringBuffer.append("本次申请金额：").append(payMny.toString()).append("元，合同金额*").append(roleValue)
								.append("%:").append(comMny).append("元。超出金额：")
								.append(sumPayWithThisMny.subtract(comMny)).append("元");
						paramsCheckDsVO.setContent(stringBuffer.toString());

						// 更新预警表
						updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
					}
				}
			}
		}

		CommonResponse<List<BillParamVO>> response1 = paramConfigApi.getBillParamByCodeAndOrgId("P-M478G960", curOrgId);
		if(!response1.isSuccess()){
			logger.info(response1.getMsg());
			throw new BusinessException("获取控制参数失败");
		}else{
			List<BillParamVO> billParamVOS = response1.getData();
			if(CollectionUtils.isNotEmpty(billParamVOS)){
				for (BillParamVO billParamVO : billParamVOS){
					BigDecimal roleValue = billParamVO.getRoleValue();
					// The limit is the configured percentage of the project's remaining applicable
					// amount. For example, 80 on 5000 gives 4000, so a payment of 4500 is flagged
					// with an excess of 500.00.
					BigDecimal surplusApplyMny = ComputeUtil.safeMultiply(roleValue.divide(BigDecimal.valueOf(100)), proSurplusApplyMny);
					if(ComputeUtil.isGreaterThan(payMny, surplusApplyMny)){
						ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
						paramsCheckDsVO.setWarnItem("付款申请额超项目可用资金");
						paramsCheckDsVO.setWarnName("本期申请金额大于剩余可申请金额");
						paramsCheckDsVO.setOrgName(billParamVO.getOrgName());

						StringBuffer stringBuffer = new StringBuffer();
						// Amounts in this message are rounded half up to two places.
						stringBuffer.append("本次申请金额：").append(payMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元，剩余可申请金额*")
								.append(roleValue.setScale( 2, BigDecimal.ROUND_HALF_UP)).append("%:").append(surplusApplyMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元。超出金额：")
								.append(payMny.subtract(surplusApplyMny).setScale( 2, BigDecimal.ROUND_HALF_UP)).append("元");
						paramsCheckDsVO.setContent(stringBuffer.toString());

						// 更新预警表
						updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
					}
				}
			}
		}

		ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
		// Alert takes precedence. When any alert entry exists, only the alert list is returned,
		// even if warn entries exist too. With no entries at all, the data source is null.
		if(CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))){
			paramsCheckVO.setWarnType("alert");
			paramsCheckVO.setDataSource(paramsCheckVOMap.get("alert"));
		}else if(CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))){
			paramsCheckVO.setWarnType("warn");
			paramsCheckVO.setDataSource(paramsCheckVOMap.get("warn"));
		}else {
			paramsCheckVO.setWarnType("none");
			paramsCheckVO.setDataSource(null);
		}
		return paramsCheckVO;
	}

	public static void updateParamsCheckVOMap(
			String[] paramsArray,
			Map<String,List<ParamsCheckDsVO>> paramsCheckVOMap,
			BillParamVO billParamVO,
			ParamsCheckDsVO paramsCheckDsVO) {
		// controlType is used as an index into paramsArray, so it must be 0, 1 or 2. A value of 0
		// maps to "none" and records nothing. Each call adds the entry to at most one list.
		if("alert".equals(paramsArray[billParamVO.getControlType().intValue()])){
			List<ParamsCheckDsVO> alert = paramsCheckVOMap.get("alert");
			alert.add(paramsCheckDsVO);
		}
		if("warn".equals(paramsArray[billParamVO.getControlType().intValue()])){
			List<ParamsCheckDsVO> warn = paramsCheckVOMap.get("warn");
			warn.add(paramsCheckDsVO);
		}
	}

	/**
	 * Sums monthly amounts from subcontract, material, equipment and local cost records, keyed by
	 * finish month. A null amount counts as zero. Any failed remote call throws before any
	 * summing.
	 */
	private Map<String,BigDecimal> getCostMonth(Long projectId, Integer lastDay) {
		List<SubProjectReportVo> subList = new ArrayList<>();
		CommonResponse<List<SubProjectReportVo>> res3 = subReportApi.getMonthSubMny(projectId, lastDay);
		if (res3.isSuccess()) {
			subList = res3.getData();
		} else {
			logger.error("分包结算查询失败");
			throw new BusinessException("分包结算查询失败");
		}
		List<MaterialReportVo> materialList = new ArrayList<>();
		CommonResponse<List<MaterialReportVo>> res4 = materialContractApi.getMonthMaterialMny(projectId, lastDay);
		if (res4.isSuccess()) {
			materialList = res4.getData();
		} else {
			logger.error("物资结算查询失败");
			throw new BusinessException("物资结算查询失败");
		}
		List<EquipmentReportVo> equipmentList = new ArrayList<>();
		CommonResponse<List<EquipmentReportVo>> res5 = equipmentApi.getMonthEquipmentMny(projectId, lastDay);
		if (res5.isSuccess()) {
			equipmentList = res5.getData();
		} else {
			logger.error("设备采购租赁查询失败");
			throw new BusinessException("实际成本查询失败");
		}
		List<ProjectAppVo> costList = baseMapper.getMonthCostMny(projectId, lastDay);
		// Rows from different sources with the same month key add up. For example, subcontract 100
		// and material 50 in one month give 150.
		Map<String,BigDecimal> cbMap = new HashMap<>();
		for (SubProjectReportVo rv : subList){
			BigDecimal a = rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();

			if(cbMap.containsKey(rv.getFinishMonth())){
				BigDecimal mny = cbMap.get(rv.getFinishMonth());
				cbMap.put(rv.getFinishMonth(), mny.add(a));
			}else {
				cbMap.put(rv.getFinishMonth(), a);
			}

		}
		for (MaterialReportVo rv : materialList){
			BigDecimal a =rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();
			if(cbMap.containsKey(rv.getFinishMonth())){
				BigDecimal mny = cbMap.get(rv.getFinishMonth());
				cbMap.put(rv.getFinishMonth(), mny.add(a));
			}else {
				cbMap.put(rv.getFinishMonth(), a);
			}
		}
		for (EquipmentReportVo rv : equipmentList){
			BigDecimal a = rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();
			if(cbMap.containsKey(rv.getFinishMonth())){
				BigDecimal mny = cbMap.get(rv.getFinishMonth());
				cbMap.put(rv.getFinishMonth(), mny.add(a));
			}else {
				cbMap.put(rv.getFinishMonth(), a);
			}
		}
		for(ProjectAppVo rv : costList){
			BigDecimal a = rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();
			if(cbMap.containsKey(rv.getFinishMonth())){
				BigDecimal mny = cbMap.get(rv.getFinishMonth());
				cbMap.put(rv.getFinishMonth(), mny.add(a));
			}else {
				cbMap.put(rv.getFinishMonth(), a);
			}
		}
		return cbMap;
	}

	/**
	 * 保留两位小数（银行家舍入），空值返回0.00
	 */
	public static BigDecimal roundTwoPre(BigDecimal src) {
		// For example, 2.345 becomes 2.34 and 2.355 becomes 2.36. The warning messages in
		// checkParams round half up instead.
		return (src == null) ? new BigDecimal("0.00") : src.setScale(2, BigDecimal.ROUND_HALF_EVEN);
	}

}
