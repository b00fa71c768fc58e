package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.center.api.IWarnCenterApi;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.vo.BudgetHistoryVO;
import com.lorlalio.business.pro.income.vo.BudgetVO;
import com.lorlalio.business.warn.vo.WarningDTO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IContractRegisterService contractService;
	@Autowired
	private IWarnCenterApi warnCenterApi;
	@Autowired
	private IOrgApi iOrgApi;


	@Override
	public BigDecimal queryAllBudgetMny(Long projectId) {
		BigDecimal sumMny = null;
		LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(BudgetEntity::getProjectId,projectId);
		wrapper.in(BudgetEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
		List<BudgetEntity> entityList = super.list(wrapper);
		if(CollectionUtils.isNotEmpty(entityList)){
			sumMny = entityList.stream().map(item -> item.getBudgetTaxMny() == null ? BigDecimal.ZERO : item.getBudgetTaxMny()).reduce(BigDecimal.ZERO, BigDecimal::add);
		}
		return sumMny;
	}

	@Override
	public void updateUseId(Long useId,String useType,List<Long> budgetIds) {
		// Unbind every budget currently tied to this user first. Binding after clearing keeps the
		// new list from being wiped. An empty or null budgetIds leaves the user with no budgets.
		LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
		wrapper.eq(BudgetEntity::getUseId, useId);
		wrapper.set(BudgetEntity::getUseType,null);
		wrapper.set(BudgetEntity::getUseId,null);
		this.update(wrapper);
		if (CollectionUtils.isNotEmpty(budgetIds)){
			// Each budget is bound with its own update, so n ids cost n statements.
			budgetIds.forEach(e->{
				LambdaUpdateWrapper<BudgetEntity> lambda = new LambdaUpdateWrapper<>();
				lambda.eq(BudgetEntity::getId,e);
				lambda.set(BudgetEntity::getUseType,useType);
				lambda.set(BudgetEntity::getUseId,useId);
				this.update(lambda);
			});
		}
	}

	@Override
	public List<BudgetVO> selectByUseId(Long useId) {
		// An update wrapper used only for its where clause. It keeps undeleted rows (dr = 0) of
		// the current tenant only.
		LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
		wrapper.eq(BudgetEntity::getUseId,useId);
		wrapper.eq(BudgetEntity::getDr, 0);
		wrapper.eq(BudgetEntity::getTenantId, InvocationInfoProxy.getTenantid());
		List<BudgetEntity> list = this.list(wrapper);
		List<BudgetVO> budgetVOS = BeanMapper.mapList(list, BudgetVO.class);
		return budgetVOS;
	}

	@Override
	public void deleteUseId(List<Long> useId) {
		// One update per use id. A null list throws before anything is cleared.
		useId.forEach(e->{
				LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
				wrapper.eq(BudgetEntity::getUseId,e);
				wrapper.set(BudgetEntity::getUseType,null);
				wrapper.set(BudgetEntity::getUseId,null);
				this.update(wrapper);
		});

	}

	/**
	 * id is the contract register id. It fills both id and registerId of the result.
	 */
	@Override
	public BudgetHistoryVO queryBudgetHistory(Long id, Long accountingId) {

		ContractRegisterEntity entity = contractService.selectById(id);
		BudgetHistoryVO historyVO = new BudgetHistoryVO();
		historyVO.setId(entity.getId());
		historyVO.setRegisterId(entity.getId());
		historyVO.setChangeStatus(entity.getChangeStatus());
		historyVO.setIsFinish(entity.getIsFinish());
		historyVO.setIsRelieve(entity.getIsRelieve());
		historyVO.setProjectId(entity.getProjectId());
		historyVO.setIsSuspend(entity.getIsSuspend());
		LambdaQueryWrapper<BudgetEntity> lambd = new LambdaQueryWrapper<>();
		// Totals cover undeleted budgets of this contract in bill states 1 and 3. They stay zero
		// when none match, unlike queryAllBudgetMny.
		lambd.eq(BudgetEntity::getDr,0);
		lambd.eq(BudgetEntity::getContractId,id);
		lambd.in(BudgetEntity::getBillState, Integer.valueOf(1), Integer.valueOf(3));
		List<BudgetEntity> allList = super.list(lambd);
		BigDecimal allTaxMny = BigDecimal.ZERO;
		BigDecimal allMny = BigDecimal.ZERO;
		BigDecimal allTax =BigDecimal.ZERO;
		if(allList!=null&&allList.size()>0){
			for(BudgetEntity be : allList){
				// safeAdd is used so a budget with a missing amount does not break the sum.
				allTaxMny= MathUtil.safeAdd(allTaxMny ,be.getBudgetTaxMny());
				allMny= MathUtil.safeAdd(allMny ,be.getBudgetMny());
				allTax= MathUtil.safeAdd( allTax ,be.getBudgetTax());
			}
		}
		historyVO.setAllTaxMny(allTaxMny);
		historyVO.setAllMny(allMny);
		historyVO.setAllTax(allTax);

		return historyVO;
	}

	@Override
	public void relevanceBudget(Long useId, List<Long> ids, String useType) {
		// Binds all ids in one statement. Budgets already bound to this user but absent from ids
		// keep their binding, unlike updateUseId.
		LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
		wrapper.in(BudgetEntity::getId, ids);
		wrapper.set(BudgetEntity::getUseId, useId);
		wrapper.set(BudgetEntity::getUseType, useType);
		this.update(wrapper);
	}

	@Override
	public void deleteRelevanceBudget(List<Long> ids) {
		LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
		wrapper.in(BudgetEntity::getId, ids);
		wrapper.set(BudgetEntity::getUseId, null);
		wrapper.set(BudgetEntity::getUseType, null);
		this.update(wrapper);
	}

	private void sendMsg(BudgetEntity entity) {
		String CODE = "WARNBUDGET001";
		CommonResponse<WarningDTO> response = warnCenterApi.getWarnSet(CODE, entity.getParentOrgId());
		logger.info("查询预警中心设置：{} ", JSONObject.toJSONString(response));
		// Nothing is sent when the warn center lookup fails.
		if (response.isSuccess()) {
			WarningDTO orgSet = response.getData();
			EarlyWarnTransVO vo = new EarlyWarnTransVO();
			vo.setBillName(orgSet.getModuleName() + "-"+entity.getBillCode());
			vo.setPcTitle("项目预算书修订");
			vo.setOrgId(entity.getParentOrgId());
			CommonResponse<OrgVO> orgCom = iOrgApi.getOneById(entity.getParentOrgId());
			OrgVO orgVO = orgCom.getData();
			// A missing org gives an empty org name rather than failing.
			vo.setOrgName(orgVO == null ? "" : orgVO.getName());
			vo.setSendOrgId(entity.getParentOrgId() + "");
			vo.setSourceId(entity.getId().toString());
			vo.setTenantId(InvocationInfoProxy.getTenantid());
			vo.setWarnSetId(orgSet.getId());
			vo.setEarlywarnName(orgSet.getName());
			vo.setWarnType(orgSet.getWarnType() + "");
			// Only the first warning setting supplies level and parameter id.
			vo.setWarnLevel(orgSet.getWarningSetings().get(0).getWarningLevel());
			vo.setWarnSetParamId(orgSet.getWarningSetings().get(0).getId());
			// The template placeholders are plain text, so replaceAll matches them literally.
			vo.setEarlywarnContent(orgSet.getWarningContentTemplate().replaceAll("#projectName#", entity.getProjectName()).replaceAll("#budgetName#",entity.getBudgetName()));
			List<EarlyWarnTransVO> earlyWarnTransVOS = new ArrayList<>();
			earlyWarnTransVOS.add(vo);
			logger.info("预警中心：{} ", JSONObject.toJSONString(earlyWarnTransVOS));
			CommonResponse<String> warnCenterByCode = warnCenterApi.sendToWarnCenterByCode(earlyWarnTransVOS, CODE);
			logger.info("预警中心响应：{}" , JSONObject.toJSONString(warnCenterByCode));
		}
	}

	@Override
	public CommonResponse<JSONObject> excelImportSX2JOutProvinceInfo(HttpServletRequest request, HttpServletResponse response) {

		// Maps a field name to its spreadsheet column index. Detail and measure sheets share
		// columns 3 to 9. The other sheet has no content column, so its fields start one column
		// earlier from num (5). The fee sheet holds only feature, tax amount and subject.
		Map<String, Integer> map = new HashMap<>();

		map.put("detailFeature", 3);
		map.put("detailUnit", 4);
		map.put("detailContent", 5);
		map.put("detailNum", 6);
		map.put("detailTaxPrice", 7);
		map.put("detailTaxMny", 8);
		map.put("detailSubjectName", 9);
		map.put("measureFeature", 3);
		map.put("measureUnit", 4);
		map.put("measureContent", 5);
		map.put("measureNum", 6);
		map.put("measureTaxPrice", 7);
		map.put("measureTaxMny", 8);
		map.put("measureSubjectName", 9);
		map.put("otherFeature", 3);
		map.put("otherUnit", 4);
		map.put("otherNum", 5);
		map.put("otherTaxPrice", 6);
		map.put("otherTaxMny", 7);
		map.put("otherSubjectName", 8);
		map.put("feeFeature", 3);
		map.put("feeTaxMny", 4);
		map.put("feeSubjectName", 5);

		return excelImportSX2JListMode(request, response, true, 0, map);
	}

	@Override
	public CommonResponse<JSONObject> excelImportSX2JHKSjdc(HttpServletRequest request, HttpServletResponse response) {
		return excelImportSX2JHKSjdcListMode(request, response, true, 0);
	}

	@Override
	public CommonResponse<JSONObject> excelImportSX2JHKRcdc(HttpServletRequest request, HttpServletResponse response) {
		return excelImportSX2JHKRcdcListMode(request, response, true, 0);
	}

	@Override
	public CommonResponse<JSONObject> excelImportSX2JInProvinceInfo(HttpServletRequest request, HttpServletResponse response) {

		Map<String, Integer> map = new HashMap<>();
		// The in-province import reads only the coefficient columns. Each sits after the last
		// column listed for the same sheet in the out-province map: 9, 9, 8 and 5.
		map.put("detailCompositiveCoefficient", 9);
		map.put("measureCompositiveCoeffcient", 9);
		map.put("otherCompositiveCoefficient", 8);
		map.put("feeCompositiveCoefficient", 5);

		return excelImportSX2JListMode(request, response, false, 1, map);
	}
}
