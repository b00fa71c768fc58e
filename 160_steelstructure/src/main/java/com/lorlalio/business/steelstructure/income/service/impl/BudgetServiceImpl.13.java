package com.lorlalio.business.steelstructure.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.center.api.IWarnCenterApi;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.procost.vo.SubjectReportVO;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.utils.MathUtil;
import com.lorlalio.business.steelstructure.income.vo.BudgetDetailReportVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetVO;
import com.lorlalio.business.steelstructure.income.vo.RevenueMaterialsVO;
import com.lorlalio.business.warn.vo.CustomWarnSettingVO;
import com.lorlalio.business.warn.vo.WarningDTO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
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

    @Autowired
	private BudgetMapper budgetMapper;

    @Autowired
    private IShareSubjectOrgApi shareSubjectOrgApi;

    @Override
    public void updateUseId(Long useId, String useType, List<Long> budgetIds) {
        // Links already held by this useId are cleared before the new ones are set. Reversing the
        // two steps would clear the links just assigned. An empty or null budgetIds leaves the
        // useId with no budgets.
        LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BudgetEntity::getUseId, useId);
        wrapper.set(BudgetEntity::getUseType, null);
        wrapper.set(BudgetEntity::getUseId, null);

        update(wrapper);

        if (CollectionUtils.isNotEmpty(budgetIds)) {
            budgetIds.forEach(e -> {
                LambdaUpdateWrapper<BudgetEntity> lambda = new LambdaUpdateWrapper<>();
                lambda.eq(BudgetEntity::getId, e);
                lambda.set(BudgetEntity::getUseType, useType);
                lambda.set(BudgetEntity::getUseId, useId);

                update(lambda);
            });
        }
    }

    @Override
    public List<BudgetVO> selectByUseId(Long useId) {
        // The query is limited to undeleted rows of the current tenant.
        LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BudgetEntity::getUseId, useId);
        wrapper.eq(BaseEntity::getDr, 0);
        wrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        List<BudgetEntity> list = list(wrapper);
        List<BudgetVO> budgetVOS = BeanMapper.mapList(list, BudgetVO.class);
        return budgetVOS;
    }

    @Override
    public void deleteUseId(List<Long> useId) {
        // Each useId is cleared by a separate update. Budgets linked to it keep their rows but
        // lose useId and useType.
        useId.forEach(e -> {
            LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BudgetEntity::getUseId, e);
            wrapper.set(BudgetEntity::getUseType, null);
            wrapper.set(BudgetEntity::getUseId, null);

            update(wrapper);
        });

    }

    @Override
    public BudgetHistoryVO queryBudgetHistory(Long id, Long accountingId){
        ContractRegisterEntity entity = (ContractRegisterEntity) contractService.selectById(id);
        BudgetHistoryVO historyVO = new BudgetHistoryVO();
        historyVO.setId(entity.getId());
        historyVO.setRegisterId(entity.getId());
        historyVO.setChangeStatus(entity.getChangeStatus());
        historyVO.setIsFinish(entity.getIsFinish());
        historyVO.setIsRelieve(entity.getIsRelieve());
        historyVO.setProjectId(entity.getProjectId());
        historyVO.setIsSuspend(entity.getIsSuspend());
        LambdaQueryWrapper<BudgetEntity> lambd = new LambdaQueryWrapper<>();
        lambd.eq(BaseEntity::getDr, 0);
        lambd.eq(BudgetEntity::getContractId, id);
        // Only budgets with bill state 1 or 3 that are not deleted count toward the contract
        // totals.
        lambd.in(BudgetEntity::getBillState, new Object[]{Integer.valueOf(1), Integer.valueOf(3)});

        List<BudgetEntity> allList = super.list(lambd);
        // The totals start at zero, so a contract with no matching budgets reports 0 for all three
        // amounts.
        BigDecimal allTaxMny = BigDecimal.ZERO;
        BigDecimal allMny = BigDecimal.ZERO;
        BigDecimal allTax = BigDecimal.ZERO;
        if (allList != null && allList.size() > 0){
            for (BudgetEntity be:allList) {
                allTaxMny = MathUtil.safeAdd(allTaxMny,be.getBudgetTaxMny());
                allMny = MathUtil.safeAdd(allMny,be.getBudgetMny());
                allTax = MathUtil.safeAdd(allTax,be.getBudgetTax());
            }
        }
        historyVO.setAllTaxMny(allTaxMny);
        historyVO.setAllMny(allMny);
        historyVO.setAllTax(allTax);
        return historyVO;
    }


    /**
     * Every listed budget is linked to useId in one update, without clearing budgets already
     * linked to it.
     */
    @Override
    public void relevanceBudget(Long useId, List<Long> ids,String useType){
        LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.in(BudgetEntity::getId, ids);

        wrapper.set(BudgetEntity::getUseId, useId);
        wrapper.set(BudgetEntity::getUseType, useType);
        update(wrapper);

    }

    @Override
    public void deleteRelevanceBudget(List<Long> ids){
        LambdaUpdateWrapper<BudgetEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.in(BudgetEntity::getId, ids);

        wrapper.set(BudgetEntity::getUseId, null);
        wrapper.set(BudgetEntity::getUseType, null);

        update(wrapper);

    }
    /**
     * Only the first entry of the warning settings supplies the level and parameter id. Nothing is
     * sent unless the warning-centre settings lookup succeeds.
     */
    private void sendMsg(BudgetEntity entity, BigDecimal oldbudgetTaxMny, BigDecimal newbudgetTaxMny) {
        String CODE = "WARNBUDGET001";
        CommonResponse<WarningDTO> response = warnCenterApi.getWarnSet(CODE, entity.getParentOrgId());
        logger.info("查询预警中心设置：{} ", JSONObject.toJSONString(response));
        if (response.isSuccess()) {
            WarningDTO orgSet = response.getData();
            EarlyWarnTransVO vo = new EarlyWarnTransVO();
            vo.setBillName(orgSet.getModuleName() + "-" + entity.getBillCode());
            vo.setPcTitle("项目预算书修订");
            vo.setOrgId(entity.getParentOrgId());
            CommonResponse<OrgVO> orgVOCommonResponse = iOrgApi.getOneById(entity.getParentOrgId());
            OrgVO orgVO = orgVOCommonResponse.getData();
            // A missing org gives an empty org name instead of stopping the message.
            vo.setOrgName(orgVO == null ? "" : orgVO.getName());
            vo.setSendOrgId(entity.getParentOrgId() + "");
            vo.setSourceId(entity.getId().toString());
            vo.setTenantId(InvocationInfoProxy.getTenantid());
            vo.setWarnSetId(orgSet.getId());
            vo.setEarlywarnName(orgSet.getName());
            vo.setWarnType(orgSet.getWarnType() + "");
            vo.setWarnLevel(((CustomWarnSettingVO) orgSet.getWarningSetings().get(0)).getWarningLevel());
            vo.setWarnSetParamId(((CustomWarnSettingVO) orgSet.getWarningSetings().get(0)).getId());
            // The old and new amounts are rounded half-up to two places before being put into the
            // template. Example: 1234.565 becomes 1234.57.
            vo.setEarlywarnContent(orgSet.getWarningContentTemplate().replaceAll("#projectName#", entity.getProjectName()).replaceAll("#budgetName#", entity.getBudgetName())
                    .replaceAll("#oldbudgetTaxMny#", oldbudgetTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString())
                    .replaceAll("#newbudgetTaxMny#", newbudgetTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
            List<EarlyWarnTransVO> earlyWarnTransVOS = new ArrayList<>();
            earlyWarnTransVOS.add(vo);
            logger.info("预警中心：{} ", JSONObject.toJSONString(earlyWarnTransVOS));
            CommonResponse<String> warnCenterByCode = warnCenterApi.sendToWarnCenterByCode(earlyWarnTransVOS, CODE);
            logger.info("预警中心响应：{}", JSONObject.toJSONString(warnCenterByCode));
        }

    }

	@Override
	public IPage<BudgetDetailReportVO> getBudgetReport(QueryParam queryParam, Boolean isExport) {
		Map<String, Object> param = new HashMap<>();

		if (null != queryParam.getParams().get("projectId")) {
			param.put("projectId", queryParam.getParams().get("projectId").getValue());
		}

		Object obj = queryParam.getParams().get("subjectId");
		if (null != obj) {
			List<Long> subjectIdList = null;
			Object objValue = ((Parameter) obj).getValue();
			// The value "8888" is passed through as the id itself. Any other value is matched with
			// "like" on innerCode against enabled subjects, and the ids of those subjects become
			// the filter.
			if (!"8888".equals(objValue)) {
				QueryParam query = new QueryParam();
				query.getParams().put("enabled", new Parameter("eq", 1));
				query.getParams().put("innerCode", new Parameter("like", objValue));
				CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.querySubjectOrg(query);
				subjectIdList = resDate.getData().stream().map(SubjectOrgVO::getId).collect(Collectors.toList());
				param.put("subjectIds", subjectIdList);
			} else {
				param.put("subjectIds", Arrays.asList(objValue));
			}
		}

		Object billStateObj = queryParam.getParams().get("billState");
		if (null != billStateObj) {
			param.put("billState", ((Parameter) billStateObj).getValue());
		}

		if (StringUtils.isNotBlank(queryParam.getSearchText())) {
			param.put("searchText", queryParam.getSearchText());
		}

		IPage<BudgetDetailReportVO> page = new Page<>();
		page.setCurrent(queryParam.getPageIndex());
		page.setSize(queryParam.getPageSize());
		Long count = budgetMapper.countGetBudgetReport(param);
		page.setTotal(count);
		// When the count is zero, the page is returned with total 0 and no records, and the list
		// query is skipped.
		if (count == 0) return page;

		// An export leaves "size" out of the parameters, while startLine is still set.
		if(!isExport){
			param.put("size", page.getSize());
		}
		// The offset is (page - 1) * size, with a page below 1 treated as the first page. Example:
		// page 3 with size 20 gives startLine 40.
		param.put("startLine", (page.getCurrent() < 1 ? 0 : page.getCurrent() - 1) * page.getSize());
		List<BudgetDetailReportVO> pageList = baseMapper.getBudgetReport(param);
		page.setRecords(pageList);

		return page;
	}

	@Override
	public List<SubjectReportVO> getCostAllDetails(QueryParam param) {

		QueryParam subjectQuery = new QueryParam();
		subjectQuery.getParams().put("enabled", new Parameter("eq", 1));
		subjectQuery.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
		CommonResponse<List<SubjectOrgVO>> subjectOrgIds = shareSubjectOrgApi.querySubjectOrg(subjectQuery);
		List<SubjectOrgVO> subjectList = subjectOrgIds.getData();

		Map<String, Object> queryParam = new HashMap<>();

		if (null != param.getParams().get("projectId")) {
			queryParam.put("projectId", param.getParams().get("projectId").getValue());
		}

		Object billStateObj = param.getParams().get("billState");
		if (null != billStateObj) {
			queryParam.put("billState", ((Parameter) billStateObj).getValue());
		}

		if (StringUtils.isNotBlank(param.getSearchText())) {
			queryParam.put("searchText", param.getSearchText());
		}

		List<SubjectReportVO> list = baseMapper.getBudgetReportAll(queryParam);
		Map<Long, BigDecimal> map = new HashMap<>();

		if (CollectionUtils.isNotEmpty(list)) {
			for (SubjectReportVO reportVO : list) {
				// Report rows are grouped by subjectId, so several rows for one subject add up to
				// a single amount.
				BigDecimal addMny = map.containsKey(reportVO.getSubjectId()) ? map.get(reportVO.getSubjectId()) : BigDecimal.ZERO;
				map.put(reportVO.getSubjectId(), ComputeUtil.safeAdd(reportVO.getHappenMny(), addMny));
			}
		}
		List<SubjectReportVO> allList = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(subjectList)) {
			for (SubjectOrgVO subjectOrgVO : subjectList) {
				SubjectReportVO vo = new SubjectReportVO();
				vo.setId(subjectOrgVO.getId());
				vo.setSubjectId(subjectOrgVO.getId());
				vo.setSubjectCode(subjectOrgVO.getSubjectCode());
				vo.setSubjectName(subjectOrgVO.getSubjectName());
				vo.setParentId(subjectOrgVO.getParentId());
				// Subjects with no report rows get whatever map.get returns for a missing key,
				// which is null, not zero.
				vo.setHappenMny(map.get(subjectOrgVO.getId()));
				allList.add(vo);
			}
		}
		List<SubjectReportVO> subjectReportVOS = com.lorlalio.business.procost.utils.TreeNodeBUtil.buildTree(allList);
		// The roll-up must run before the unlinked row is appended, so that row's amount is never
		// added into any subject.
		gatherMnyAndNum(null, subjectReportVOS);

		// Rows whose subject id is 8888 are summed into the map under that id and shown here as a
		// separate top-level row.
		SubjectReportVO vo = new SubjectReportVO();
		vo.setId(8888L);
		vo.setSubjectId(8888L);
		vo.setSubjectCode("WGL");
		vo.setSubjectName("未关联科目");
		vo.setParentId(null);
		vo.setHappenMny(map.get(vo.getId()));
		subjectReportVOS.add(vo);
		return subjectReportVOS;
	}

	@Override
	public List<RevenueMaterialsVO> getMaterialSummarylist(QueryParam queryParam) {
		Map<String, Object> param = new HashMap<>();

		if (null != queryParam.getParams().get("projectId")) {
			param.put("projectId", queryParam.getParams().get("projectId").getValue());
		}

		// The subjectIds parameter is read without a null check, so callers must always supply it.
		param.put("subjectIds", queryParam.getParams().get("subjectIds").getValue());

		if (null != queryParam.getParams().get("reportDate") && StringUtils.isNotBlank(queryParam.getParams().get("reportDate").getValue().toString())) {
			// The date range is read as "start,end", split on the comma.
			String[] dateArr = queryParam.getParams().get("reportDate").getValue().toString().split(",");
			param.put("reportStartDate", dateArr[0]);
			param.put("reportEndDate", dateArr[1]);
		}

		if (null != queryParam.getParams().get("reportNum") && StringUtils.isNotBlank(queryParam.getParams().get("reportNum").getValue().toString())) {
			String[] reportNum = queryParam.getParams().get("reportNum").getValue().toString().split(",");
			List<BigDecimal> numArr = Arrays.stream(reportNum).filter(item -> StringUtils.isNotBlank(item)).map(item -> new BigDecimal(item)).collect(Collectors.toList());
			// The bounds are sorted, so the order typed does not matter: "9,2" gives min 2 and max
			// 9.
			numArr.sort(new Comparator<BigDecimal>() {
				@Override
				public int compare(BigDecimal o1, BigDecimal o2) {
					return o1.compareTo(o2);
				}
			});
			if (numArr.size() == 2) {
				param.put("minReportNum", numArr.get(0));
				param.put("maxReportNum", numArr.get(1));
			} else {
				if (StringUtils.isNotBlank(reportNum[0])) {
					param.put("minReportNum", numArr.get(0));
				}

				if (reportNum.length == 2 && StringUtils.isNotBlank(reportNum[1])) {
					param.put("maxReportNum", numArr.get(0));
				}
			}
		}

		if (null != queryParam.getParams().get("reportMny") && StringUtils.isNotBlank(queryParam.getParams().get("reportMny").getValue().toString())) {
			String[] reportMny = queryParam.getParams().get("reportMny").getValue().toString().split(",");
			List<BigDecimal> numArr = Arrays.stream(reportMny).filter(item -> StringUtils.isNotBlank(item)).map(item -> new BigDecimal(item)).collect(Collectors.toList());
			// Same bound handling as reportNum: the values are sorted, and a single value fills
			// min or max by its position.
			numArr.sort(new Comparator<BigDecimal>() {
				@Override
				public int compare(BigDecimal o1, BigDecimal o2) {
					return o1.compareTo(o2);
				}
			});
			if (numArr.size() == 2) {
				param.put("minReportMny", numArr.get(0));
				param.put("maxReportMny", numArr.get(1));
			} else {
				if (StringUtils.isNotBlank(reportMny[0])) {
					param.put("minReportMny", numArr.get(0));
				}

				if (reportMny.length == 2 && StringUtils.isNotBlank(reportMny[1])) {
					param.put("maxReportMny", numArr.get(0));
				}
			}
		}
		return budgetMapper.pageRevenueMaterials(param);
	}

	/**
	 * 逐级汇总下级科目的发生金额
	 */
	private void gatherMnyAndNum(SubjectReportVO now, List<SubjectReportVO> list) {

		BigDecimal happenMny = null != now ? now.getHappenMny() : null;
		for (SubjectReportVO ypd : list) {
			if (CollectionUtils.isNotEmpty(ypd.getChildren())) {
				gatherMnyAndNum(ypd, ypd.getChildren());
			}
			happenMny = ComputeUtil.safeAdd(happenMny, ypd.getHappenMny());
		}
		if (null != now) {
			now.setHappenMny(happenMny);
		}
	}
}
