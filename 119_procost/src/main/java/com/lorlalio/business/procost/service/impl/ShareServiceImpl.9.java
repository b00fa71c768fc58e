package com.lorlalio.business.procost.service.impl;

import cn.hutool.core.map.MapUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.pro.income.api.IProincomeBudgetApi;
import com.lorlalio.business.pro.income.api.IProincomeContractApi;
import com.lorlalio.business.pro.income.vo.BudgetReportVO;
import com.lorlalio.business.pro.income.vo.ProductionVO;
import com.lorlalio.business.procost.bean.ShareEntity;
import com.lorlalio.business.procost.mapper.ShareMapper;
import com.lorlalio.business.procost.service.IShareService;
import com.lorlalio.business.procost.vo.SqlParam;
import com.lorlalio.business.procost.vo.SubjectReportsVO;
import com.lorlalio.business.procost.vo.ThreeReportVO;
import com.lorlalio.business.targetcost.api.ITargetCostFinishApi;
import com.lorlalio.business.targetcost.vo.CostReportVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("shareService")
public class ShareServiceImpl extends BaseServiceImpl<ShareMapper, ShareEntity> implements IShareService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IProjectPoolApi projectPoolApi;
    @Autowired
    private IProincomeBudgetApi budgetApi;
    @Autowired
    private IProincomeContractApi proincomeContractApi;
    @Autowired
	private ITargetCostFinishApi targetCostFinishApi;
    @Autowired
	private IShareSubjectOrgApi shareSubjectOrgApi;
	@Override
	public List<Map<String, Object>> queryOutputWarnCost(List<SqlParam> sqlParamList) {
		List<Map<String , Object>> mapList = new ArrayList<>();
		// 查询产值报量总额
		CommonResponse<Map<Long, ProductionVO>> mapCommonResponse = proincomeContractApi.queryTotalProduction();
		// A failed production query is only logged, and the method goes on to read its data.
		if(!mapCommonResponse.isSuccess()){
			logger.error("查询产值报量失败，报错信息：{}", mapCommonResponse.getMsg());
		}
		Map<Long , ProductionVO> data = mapCommonResponse.getData();
		logger.info("产值报量条数：{}",data.size());

		// 查询所有项目
		CommonResponse<JSONArray> jsonArrayCommonResponse = projectPoolApi.queryProjectPoolList(null,null,null);
		// Without the project list no warnings are produced at all.
		if (!jsonArrayCommonResponse.isSuccess()) {
			logger.error("查询所有项目失败！报错信息:-----{}", jsonArrayCommonResponse.getMsg());
			return mapList;
		}
		JSONArray jsonArray = jsonArrayCommonResponse.getData();
		List<ProjectPoolSetVO> projectData = JSONObject.parseArray(jsonArray.toJSONString(), ProjectPoolSetVO.class);
		// Pool entries without an id are skipped, and for a repeated id the later entry wins.
		Map<Long , ProjectPoolSetVO> projectMap = projectData.stream().filter(t->null != t.getId()).collect(Collectors.toMap(ProjectPoolSetVO::getId, item -> item, (v1, v2) -> v2));
		logger.info("项目信息条数：{}",projectMap.size());
		// 查询已提交和审批通过的成本
		LambdaQueryWrapper<ShareEntity> lambda = new LambdaQueryWrapper<>();
		lambda.eq(BaseEntity::getDr, BaseVO.DR_UNDELETE);
		// Only committed or approved bills that are not deleted count as cost.
		lambda.in(ShareEntity::getBillState, new Object[]{BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()});
		List<ShareEntity> list = super.list(lambda);
		logger.info("成本条数：{}",list.size());
		// Costs without a tenant are dropped here and can never raise a warning.
		Map<Long , List<ShareEntity>> costTenantIdMap = list.stream().filter(t->null != t.getTenantId()).collect(Collectors.groupingBy(ShareEntity::getTenantId));
		logger.info("成本租户分组条数：{}",costTenantIdMap.size());
		// Each parameter is checked against every project of its tenant. A project can therefore
		// appear once per parameter, for example once for each warn level.
		for (SqlParam sqlParam: sqlParamList){
			BigDecimal bigDecimal = null == sqlParam.getValue()? BigDecimal.ZERO : new BigDecimal(sqlParam.getValue().doubleValue());
			// Converts the percentage to a ratio at 4 decimals, using rounding mode 4
			// (ROUND_HALF_UP). For example, a value of 85 gives 0.8500 and a null value gives
			// 0.0000.
			BigDecimal roleValue = ComputeUtil.safeDiv(bigDecimal, new BigDecimal("100")).setScale(4, 4);
			List<ShareEntity> shareList = null == costTenantIdMap.get(sqlParam.getTenantId())? new ArrayList<>() : costTenantIdMap.get(sqlParam.getTenantId());
			if(CollectionUtils.isEmpty(shareList)){
				continue;
			}
			// 通过项目id分组
			Map<Long, List<ShareEntity>> costMap = shareList.stream().filter(t->null != t.getProjectId()).collect(Collectors.groupingBy(ShareEntity::getProjectId));
			if(MapUtil.isNotEmpty(costMap)){
				for (Long projectId : costMap.keySet()){
					List<ShareEntity> shareCost = costMap.get(projectId);
					if(null == shareCost || CollectionUtils.isEmpty(shareCost)){
						continue;
					}
					ProjectPoolSetVO projectPoolSetVO = projectMap.get(projectId);
					// The first cost row of the group supplies the tenant, project name and
					// fallback organisation.
					ShareEntity shareEntity = shareCost.get(0);
					// Null cost amounts count as nothing. A project whose amounts are all null
					// sums to 0.
					BigDecimal reduce = shareCost.stream().filter(e->null != e.getCostMny()).map(ShareEntity::getCostMny).reduce(BigDecimal.ZERO, BigDecimal::add);
					ProductionVO productionVO = data.get(projectId);
					// A project missing from the production map, or with a null amount, counts as
					// zero production. The threshold at 110 is then 0 and the project is skipped.
					BigDecimal productionTaxMny = null == productionVO? BigDecimal.ZERO : (null == productionVO.getProductionTaxMny()? BigDecimal.ZERO : productionVO.getProductionTaxMny());
					BigDecimal bigDecimal1 = ComputeUtil.safeMultiply(productionTaxMny, roleValue);
					logger.info ("--项目id：{},项目名称：{},实际成本累计：{},产值报量累计：{},百分比：{},百分比后产值报量累计：{}--",projectId,shareEntity.getProjectName(), reduce , productionTaxMny , roleValue , bigDecimal1);
					// The organisation comes from the project pool when the project is there.
					// Otherwise it comes from the cost row's parent organisation.
					Long orgId = null == projectPoolSetVO? shareEntity.getParentOrgId(): projectPoolSetVO.getOrgId();
					String orgName = null == projectPoolSetVO? shareEntity.getParentOrgName(): projectPoolSetVO.getOrgName();
					// A project warns only when its threshold is positive and its summed cost is
					// strictly above it. So a project with no production amount, or a zero
					// percentage, never warns. For example, production 1,000,000 at 0.8000 gives
					// 800,000, and a cost of 850,000 warns.
					if(bigDecimal1.compareTo(BigDecimal.ZERO) > 0){
						if(reduce.compareTo(bigDecimal1) > 0){
							Map<String , Object> map = new HashMap<>();
							map.put("orgId",orgId);
							map.put("orgName", orgName);
							map.put("tenantId", shareEntity.getTenantId());
							map.put("projectName", shareEntity.getProjectName());
							map.put("projectId",projectId);
							map.put("warnLevel",sqlParam.getWarnLevel());

							mapList.add(map);
						}

					}

				}
			}
		}
		return mapList;
	}

	@Override
	public List<ThreeReportVO> getThreeReportVO(Long projectId,String beginPeriod,String endPeriod) {
		int type=0;
		QueryParam param=new QueryParam();
		CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.querySubjectOrg(param);
		if (!resDate.isSuccess()) {
			throw new BusinessException("查询科目信息失败!");
		}
		logger.info("科目信息-----" + JSONObject.toJSONString(resDate.getData()));
		CommonResponse<List<BudgetReportVO>> ysRes = budgetApi.querySumBudgetMny(projectId, beginPeriod, endPeriod);
		if (!ysRes.isSuccess()) {
			throw new BusinessException("查询预算信息失败!");
		}

		List<BudgetReportVO> budgetReportVOList = ysRes.getData();
		logger.info("预算返回信息---------" + JSONObject.toJSONString(budgetReportVOList));
		Map<Long, SubjectReportsVO> ysMap=new HashMap<>();
		if (CollectionUtils.isNotEmpty(budgetReportVOList)) {
			List<SubjectReportsVO> ysList = BeanMapper.mapList(budgetReportVOList, SubjectReportsVO.class);
			// A later budget row for the same subject replaces an earlier one.
			ysList.forEach(e->ysMap.put(e.getSubjectId(),e));
		}
        //根据时间段查询当期实际成本
		List<SubjectReportsVO> listPeriod=baseMapper.getCostDetail(projectId,beginPeriod,endPeriod);
		Map<Long,SubjectReportsVO> mapPeriod=new HashMap<>();
		if (CollectionUtils.isNotEmpty(listPeriod)) {
			listPeriod.forEach(e -> mapPeriod.put(e.getSubjectId(), e));
		}
		//全量实际成本
		List<SubjectReportsVO> listAll=baseMapper.getCostDetail(projectId,"","");
		Map<Long,SubjectReportsVO> cbMap=new HashMap<>();
		if (CollectionUtils.isNotEmpty(listAll)) {
			listAll.forEach(e -> {
				e.setHappenMnyAll(e.getHappenMny());
				e.setHappenTaxMnyAll(e.getHappenTaxMny());
				//实际成本面板的数据
				if(mapPeriod.containsKey(e.getSubjectId())){
					e.setHappenMny(mapPeriod.get(e.getSubjectId()).getHappenMny()==null?BigDecimal.ZERO:mapPeriod.get(e.getSubjectId()).getHappenMny());
					e.setHappenTaxMny(mapPeriod.get(e.getSubjectId()).getHappenTaxMny()==null?BigDecimal.ZERO:mapPeriod.get(e.getSubjectId()).getHappenTaxMny());
				}else {
					e.setHappenMny(null);
					e.setHappenTaxMny(null);
				}
                cbMap.put(e.getSubjectId(),e);
			});

		}
		//查询目标
		CommonResponse<List<CostReportVO>> mbRes =targetCostFinishApi.costReportQuery(projectId,endPeriod,beginPeriod);
		if (!mbRes.isSuccess()) {
			throw new BusinessException("查询，目标信息失败!");
		}
		List<CostReportVO> mbReportVOList = mbRes.getData();
		logger.info("目标返回信息---------" + JSONObject.toJSONString(mbReportVOList));
		Map<Long, SubjectReportsVO> sjMap=new HashMap<>();
		if (CollectionUtils.isNotEmpty(mbReportVOList)) {
			List<SubjectReportsVO> sjList = BeanMapper.mapList(mbReportVOList, SubjectReportsVO.class);
			sjList.forEach(e->sjMap.put(e.getSubjectId(),e));
		}
		List<SubjectOrgVO> subjectOrgVOList = resDate.getData();
		Map<Long, SubjectReportsVO> mapList=new HashMap<>();
		if (CollectionUtils.isNotEmpty(subjectOrgVOList)) {
			subjectOrgVOList.forEach(e->{
				SubjectReportsVO vo1=new SubjectReportsVO();
				SubjectReportsVO ysvo=ysMap.get(e.getId());
				SubjectReportsVO cbvo=cbMap.get(e.getId());
				SubjectReportsVO sjvo=sjMap.get(e.getId());
				vo1.setSubjectId(e.getId());
				vo1.setSubjectName(e.getSubjectName());
				vo1.setSubjectCode(e.getSubjectCode());
				if(null!=ysvo){
					vo1.setYsHappenMny(ysvo.getYsHappenMny());
					vo1.setYsHappenTaxMny(ysvo.getYsHappenTaxMny());
					vo1.setYsHappenMnyAll(ysvo.getYsHappenMnyAll());
					vo1.setYsHappenTaxMnyAll(ysvo.getYsHappenTaxMnyAll());
				}
                if(null!=cbvo){
					vo1.setHappenMny(cbvo.getHappenMny());
					vo1.setHappenMnyAll(cbvo.getHappenMnyAll());
					vo1.setHappenTaxMny(cbvo.getHappenTaxMny());
					vo1.setHappenTaxMnyAll(cbvo.getHappenTaxMnyAll());
				}
                if(null!=sjvo){
					vo1.setCbHappenMny(sjvo.getCbHappenMny());
					vo1.setCbHappenTaxMny(sjvo.getCbHappenTaxMny());
					vo1.setCbHappenMnyAll(sjvo.getCbHappenMnyAll());
					vo1.setCbHappenTaxMnyAll(sjvo.getCbHappenTaxMnyAll());
				}
				mapList.put(e.getId(),vo1);
			});
		}
        List<SubjectReportsVO> allList=new ArrayList<>();
		for (int i=0;i<subjectOrgVOList.size();i++){
			SubjectReportsVO vo;
			SubjectOrgVO subjectOrgVO=subjectOrgVOList.get(i);
			SubjectReportsVO vo1=mapList.get(subjectOrgVO.getId());
			if(null!=vo1){
				vo=vo1;
				vo.setId(subjectOrgVO.getId());
				// The position in the subject list, starting at 1, fixes the display order used by
				// the sort at 262.
				vo.setNumber(i+1);
				vo.setSubjectId(subjectOrgVO.getId());
				vo.setSubjectCode(subjectOrgVO.getSubjectCode());
				vo.setSubjectName(subjectOrgVO.getSubjectName());
				vo.setParentId(subjectOrgVO.getParentId());

			}else {
				// Subjects without a prepared row still appear, with zero period cost.
				vo=new SubjectReportsVO();
				vo.setId(subjectOrgVO.getId());
				vo.setNumber(i+1);
				vo.setSubjectId(subjectOrgVO.getId());
				vo.setSubjectCode(subjectOrgVO.getSubjectCode());
				vo.setSubjectName(subjectOrgVO.getSubjectName());
				vo.setParentId(subjectOrgVO.getParentId());
				vo.setHappenDate(null);
				vo.setHappenMny(BigDecimal.ZERO);
				vo.setHappenMnySum(BigDecimal.ZERO);
			}
			allList.add(vo);
		}
		//虚拟根节点，汇总后移除
		SubjectReportsVO tempVo = new SubjectReportsVO();
		// Number 0 sorts this root ahead of every subject, since subjects are numbered from 1.
		// That ordering is what lets remove(0) below drop it.
		tempVo.setId(999L);
		tempVo.setNumber(0);
		tempVo.setParentId(0L);
		allList.add(tempVo);
		List<SubjectReportsVO> listres = new ArrayList<>();
		SubjectReportsVO vo = calculateValue2(allList);
		printGoal(vo, listres);
		listres = listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
		listres.remove(0);
		listres.forEach(e-> {
			//实际成本
			BigDecimal happenMny = e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny();
            //预算总额
			BigDecimal ysHappenMny = e.getYsHappenMny() == null ? BigDecimal.ZERO : e.getYsHappenMny();
			//目标成本
			BigDecimal cbHappenMny = e.getCbHappenMny() == null ? BigDecimal.ZERO : e.getCbHappenMny();
			//收入总额-目标总额
			BigDecimal srmbdifMny = ysHappenMny.subtract(cbHappenMny);
			BigDecimal srmbRate = BigDecimal.ZERO;
			// Rates are percentages of the income total at 2 decimals, rounded HALF_DOWN. A zero
			// divisor or zero difference leaves the rate at 0. For example, income 200 and target
			// 150 give a difference of 50 and a rate of 25.00.
			if ((srmbdifMny.compareTo(BigDecimal.ZERO) != 0) && ysHappenMny.compareTo(BigDecimal.ZERO) != 0) {
				srmbRate = (srmbdifMny.multiply(new BigDecimal(100)).divide(ysHappenMny, 2, BigDecimal.ROUND_HALF_DOWN));
			}
			//收入总额-目标总额
			e.setSrmbdifMny(srmbdifMny);
			//收入总额与目标偏差率
			e.setSrmbRate(srmbRate);
            //目标成本-实际成本
			BigDecimal mbsjdifMny = cbHappenMny.subtract(happenMny);
			BigDecimal mbsjRate = BigDecimal.ZERO;
			// Same rule against the target total. For example, target 150 and actual 120 give 30
			// and 20.00.
			if ((mbsjdifMny.compareTo(BigDecimal.ZERO) != 0) && cbHappenMny.compareTo(BigDecimal.ZERO) != 0) {
				mbsjRate = (mbsjdifMny.multiply(new BigDecimal(100)).divide(cbHappenMny, 2, BigDecimal.ROUND_HALF_DOWN));
			}
			//目标成本-实际成本
			e.setMbsjdifMny(mbsjdifMny);
			//目标成本与实际偏差率
			e.setMbsjRate(mbsjRate);
			//收入总额-实际成本
			BigDecimal srsjdifMny = ysHappenMny.subtract(happenMny);
			BigDecimal srsjRate = BigDecimal.ZERO;
			// Same rule as the income-versus-target rate, using the actual cost.
			if ((srsjdifMny.compareTo(BigDecimal.ZERO) != 0) && ysHappenMny.compareTo(BigDecimal.ZERO) != 0) {
				srsjRate = (srsjdifMny.multiply(new BigDecimal(100)).divide(ysHappenMny, 2, BigDecimal.ROUND_HALF_DOWN));
			}
			//收入总额-实际成本
			e.setSrsjdifMny(srsjdifMny);
			//收入与成本与实际偏差率
			e.setSrsjRate(srsjRate);
		});
		return BeanMapper.mapList(listres, ThreeReportVO.class);
	}
}
