package com.lorlalio.business.procost.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.pro.income.api.IProincomeBudgetApi;
import com.lorlalio.business.pro.income.vo.BudgetReportVO;
import com.lorlalio.business.procost.bean.ShareEntity;
import com.lorlalio.business.procost.bean.UnitEntity;
import com.lorlalio.business.procost.mapper.ShareMapper;
import com.lorlalio.business.procost.service.IShareService;
import com.lorlalio.business.procost.service.IUnitService;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.procost.vo.SubjectReportsVO;
import com.lorlalio.business.procost.vo.ThreeReportVO;
import com.lorlalio.business.procost.vo.UnitDetailVO;
import com.lorlalio.business.targetcost.api.ITargetCostFinishApi;
import com.lorlalio.business.targetcost.vo.CostReportVO;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("shareService")
public class ShareServiceImpl extends BaseServiceImpl<ShareMapper, ShareEntity> implements IShareService {
	
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	private IProincomeBudgetApi budgetApi;
	
	@Autowired
	private IUnitService unitService;
	
	@Autowired
	private ITargetCostFinishApi targetCostFinishApi;
	@Autowired
    private IShareSubjectOrgApi shareSubjectOrgApi;
	
	@Override
	public List<ThreeReportVO> getNumpReports(Long projectId, String beginPeriod, String endPeriod) {
		int type=0;
		QueryWrapper<UnitEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("dr", 0);
		logger.info("科目信息开始查询-----");
		List<UnitEntity> list = unitService.list(queryWrapper);
		logger.info("科目信息-----"+list);
		// A null unit name is stored as "" so that every subject has an entry.
		Map<Long, String> subjectMap=new HashMap<>();
		list.forEach(e->{
			subjectMap.put(e.getId(), (e.getUnitName()==null?"":e.getUnitName()));
		});
		logger.info("科目子表信息开始查询-----");
		Map<Long, List<UnitDetailVO>> unitMap = unitService.queryUnitDetailMap();
		logger.info("科目信息-----"+JSONObject.toJSONString(list));
		//当月成本数据
		List<SubjectReportsVO> listPeriod = baseMapper.getCostDetailUnit(projectId, beginPeriod, endPeriod);
		Map<String, SubjectReportsVO> mapPeriod=new HashMap<>();
		if (CollectionUtils.isNotEmpty(listPeriod)) {
			listPeriod.forEach(e->{
				String unitName = (e.getUnit()==null?"":e.getUnit());
				// The key is the subject id joined to the unit name as text, with a null unit read
				// as "". For example, subject 12 with unit "m" gives "12m". The cumulative rows
				// are matched on this same key.
				mapPeriod.put(e.getSubjectId()+unitName,e);
			});
		}
		//累计成本数据
		List<SubjectReportsVO> listAll = baseMapper.getCostDetailUnit(projectId, "", "");
		if (CollectionUtils.isNotEmpty(listAll)) {
			listAll.forEach(e->{
				e.setHappenMnyAll(e.getHappenMny());
				e.setHappenTaxMnyAll(e.getHappenTaxMny());
				String unitName = (e.getUnit()==null?"":e.getUnit());
				if (mapPeriod.containsKey(e.getSubjectId()+unitName)) {
					e.setHappenMny(mapPeriod.get(e.getSubjectId()+unitName).getHappenMny()==null?BigDecimal.ZERO:mapPeriod.get(e.getSubjectId()+unitName).getHappenMny());
					e.setHappenTaxMny(mapPeriod.get(e.getSubjectId()+unitName).getHappenTaxMny()==null?BigDecimal.ZERO:mapPeriod.get(e.getSubjectId()+unitName).getHappenTaxMny());
				}else {
					e.setHappenMny(null);
					e.setHappenTaxMny(null);
				}
			});
		}
		//成本当月数据，累计数据数据
		Map<Long, SubjectReportsVO> cbMap = this.changeSjData(listAll, subjectMap, unitMap);
		//预算当月数据，累计数据
		CommonResponse<List<BudgetReportVO>> ysRes = budgetApi.querySumBudgetMnyNew(projectId, beginPeriod, endPeriod);
		// A failed budget call aborts the whole report. No partial result is returned.
		if (!ysRes.isSuccess()) {
			throw new BusinessException("查询预算信息失败!");
		}
		logger.info("预算信息-----"+JSONObject.toJSONString(ysRes.getData()));
		List<BudgetReportVO> budgetReportVOList = ysRes.getData();
		Map<Long, SubjectReportsVO> ysMap = changeYsData(budgetReportVOList, subjectMap, unitMap);
		//目标当月，累计数据
		CommonResponse<List<CostReportVO>> mbRes = targetCostFinishApi.costReportQueryNew(projectId, endPeriod, beginPeriod);
		// A failed target call aborts the whole report, just as a failed budget call does.
		if (!mbRes.isSuccess()) {
			throw new BusinessException("查询，目标信息失败!");
		}
		List<CostReportVO> mbReportVOList = mbRes.getData();
		logger.info("目标返回信息---------"+JSONObject.toJSONString(mbReportVOList));
		Map<Long, SubjectReportsVO> mbMap = changeCbData(mbReportVOList, subjectMap, unitMap);
		//三种方式的数据合并
		Map<Long, SubjectReportsVO> mapList=new HashMap<>();
		if (CollectionUtils.isNotEmpty(list)) {
			list.forEach(e->{
				SubjectReportsVO vo1 = new SubjectReportsVO();
				SubjectReportsVO ysvo = ysMap.get(e.getId());
				SubjectReportsVO cbvo = cbMap.get(e.getId());
				SubjectReportsVO mbvo = mbMap.get(e.getId());
				vo1.setUnit(e.getUnitName());
				vo1.setSubjectId(e.getId());
				vo1.setSubjectName(e.getSubjectName());
				vo1.setSubjectCode(e.getSubjectCode());
				//合并预算数据
				if (null!=ysvo) {
					vo1.setYsHappenMny(ysvo.getYsHappenMny());
					vo1.setYsHappenTaxMny(ysvo.getYsHappenTaxMny());
					vo1.setYsHappenMnyAll(ysvo.getYsHappenMnyAll());
					vo1.setYsHappenTaxMnyAll(ysvo.getYsHappenTaxMnyAll());
					BigDecimal ysNum = ysvo.getYsNum();
					BigDecimal ysHappenMny = ysvo.getYsHappenMny();
					vo1.setYsNum(ysNum);
					vo1.setYsNumAll(ysvo.getYsNumAll());
					// A unit price is set only when both quantity and amount are positive, rounded
					// to 2 places half down. For example, 100 / 3 gives 33.33.
					if (null != ysNum && null != ysHappenMny && ysNum.compareTo(BigDecimal.ZERO) > 0
							&& ysHappenMny.compareTo(BigDecimal.ZERO) > 0) {
						vo1.setYsPrice(ysHappenMny.divide(ysNum, 2, BigDecimal.ROUND_HALF_DOWN));
					}
				}
				//合并成本数据
				if (null!=cbvo) {
					vo1.setHappenMny(cbvo.getHappenMny());
					vo1.setHappenMnyAll(cbvo.getHappenMnyAll());
					vo1.setHappenTaxMny(cbvo.getHappenTaxMny());
					vo1.setHappenTaxMnyAll(cbvo.getHappenTaxMnyAll());
					BigDecimal num = cbvo.getNum();
					BigDecimal happenMny = cbvo.getHappenMny();
					// The quantity is copied only when both quantity and amount are positive.
					// Otherwise num stays null, and the rate step below treats it as zero.
					if (null != num && null != happenMny && num.compareTo(BigDecimal.ZERO) > 0
							&& happenMny.compareTo(BigDecimal.ZERO) > 0) {
						vo1.setNum(num);
						vo1.setPrice(happenMny.divide(num, 2, BigDecimal.ROUND_HALF_DOWN));
					}
				}
				//合并目标数据
				if (null!=mbvo) {
					vo1.setCbHappenMny(mbvo.getCbHappenMny());
					vo1.setCbHappenTaxMny(mbvo.getCbHappenTaxMny());
					vo1.setCbHappenMnyAll(mbvo.getCbHappenMnyAll());
					vo1.setCbHappenTaxMnyAll(mbvo.getCbHappenTaxMnyAll());
					BigDecimal mbnum = mbvo.getCbNum();
					BigDecimal mbhappenMny = mbvo.getCbHappenMny();
					vo1.setCbNum(mbnum);
					vo1.setCbNumAll(mbvo.getCbNumAll());
					if (null != mbnum && null != mbhappenMny && mbnum.compareTo(BigDecimal.ZERO) > 0
							&& mbhappenMny.compareTo(BigDecimal.ZERO) > 0) {
						vo1.setCbPrice(mbhappenMny.divide(mbnum, 2, BigDecimal.ROUND_HALF_DOWN));
					}
				}
				mapList.put(e.getId(), vo1);
			});
		}
	
		List<SubjectReportsVO> allList = new ArrayList<>();
		// The row number follows the order of the unit list, starting at 1. That keeps it above
		// the extra row's 0.
		for (int i = 0; i < list.size(); i++) {
			UnitEntity subjectOrgVO = list.get(i);
			SubjectReportsVO vo = mapList.get(subjectOrgVO.getId());
			if (null != vo) {
				vo.setId(subjectOrgVO.getId());
				vo.setNumber(i + 1);
				vo.setUnit(subjectOrgVO.getUnitName());
				vo.setSubjectId(subjectOrgVO.getId());
				vo.setSubjectCode(subjectOrgVO.getSubjectCode());
				vo.setSubjectName(subjectOrgVO.getSubjectName());
				vo.setParentId(subjectOrgVO.getParentId());
			}else {
				vo = new SubjectReportsVO();
				vo.setId(subjectOrgVO.getId());
				vo.setNumber(i + 1);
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
		// This extra row has number 0, so after the sort by number it comes first and is the row
		// dropped by remove(0).
		SubjectReportsVO tempVo = new SubjectReportsVO();
		tempVo.setId(999L);
		tempVo.setNumber(0);
		tempVo.setParentId(0L);
		allList.add(tempVo);

		List<SubjectReportsVO> listres = new ArrayList<>();
		SubjectReportsVO vo = calculateValue2(allList);
		printGoal(vo, listres);
		listres = listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
		listres.remove(0);
		//计算各种比率
		listres.forEach(e->{
			BigDecimal happenMny = e.getHappenMny()==null?BigDecimal.ZERO:e.getHappenMny();
			BigDecimal num = e.getNum()==null?BigDecimal.ZERO:e.getNum();
			BigDecimal ysHappenMny = e.getYsHappenMny()==null?BigDecimal.ZERO:e.getYsHappenMny();
			BigDecimal ysNum = e.getYsNum()==null?BigDecimal.ZERO:e.getYsNum();
			BigDecimal cbHappenMny = e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny();
			BigDecimal cbNum = e.getCbNum()==null?BigDecimal.ZERO:e.getCbNum();
			
			//预算数量 srmbNum 预算金额srmbdifMny 预算比目标 srmbRate srmbNumRate
			BigDecimal srmbNum = ysNum.subtract(cbNum);
			BigDecimal srmbNumRate = BigDecimal.ZERO;
			if (srmbNum.compareTo(BigDecimal.ZERO)!=0 && ysNum.compareTo(BigDecimal.ZERO)!=0) {
				srmbNumRate=(srmbNum.multiply(new BigDecimal(100))).divide(ysNum, 2, BigDecimal.ROUND_HALF_DOWN);
			}
			e.setSrmbNum(srmbNum);
			e.setSrmbNumRate(srmbNumRate);
			
			BigDecimal srmbdifMny = ysHappenMny.subtract(cbHappenMny);
			BigDecimal srmbRate = BigDecimal.ZERO;
			if (srmbdifMny.compareTo(BigDecimal.ZERO)!=0 && ysHappenMny.compareTo(BigDecimal.ZERO)!=0) {
				srmbRate=(srmbdifMny.multiply(new BigDecimal(100))).divide(ysHappenMny, 2, BigDecimal.ROUND_HALF_DOWN);
			}
			e.setSrmbdifMny(srmbdifMny);
			e.setSrmbRate(srmbRate);
			
			
			//目标实际数量 mbsjNum 目标实际金额
			// mbsjdifMny 目标比实际mbsjRate  mbsjNumRate 
			BigDecimal mbsjNum = cbNum.subtract(num);
			BigDecimal mbsjNumRate = BigDecimal.ZERO;
			if (mbsjNum.compareTo(BigDecimal.ZERO)!=0&&cbNum.compareTo(BigDecimal.ZERO)!=0) {
				mbsjNumRate=(mbsjNum.multiply(new BigDecimal(100))).divide(cbNum, 2, BigDecimal.ROUND_HALF_DOWN);
			}
			e.setMbsjNum(mbsjNum);
			e.setMbsjNumRate(mbsjNumRate);
			
			
			BigDecimal mbsjdifMny = cbHappenMny.subtract(happenMny);
			BigDecimal mbsjRate = BigDecimal.ZERO;
			if (mbsjdifMny.compareTo(BigDecimal.ZERO)!=0&&cbHappenMny.compareTo(BigDecimal.ZERO)!=0) {
				mbsjRate=(mbsjdifMny.multiply(new BigDecimal(100))).divide(cbHappenMny, 2, BigDecimal.ROUND_HALF_DOWN);
			}
			e.setMbsjdifMny(mbsjdifMny);
			e.setMbsjRate(mbsjRate);
			
			
			//预算实际数量 srsjNum 预算实际金额srsjdifMny 预算比实际srsjRate  srsjNumRate
			BigDecimal srsjNum = ysNum.subtract(num);
			BigDecimal srsjNumRate = BigDecimal.ZERO;
			if (srsjNum.compareTo(BigDecimal.ZERO)!=0&&ysNum.compareTo(BigDecimal.ZERO)!=0) {
				srsjNumRate=(srsjNum.multiply(new BigDecimal(100))).divide(ysNum, 2, BigDecimal.ROUND_HALF_DOWN);
			}
			e.setSrsjNum(srsjNum);
			e.setSrsjNumRate(srsjNumRate);
			
			
			BigDecimal srsjdifMny = ysHappenMny.subtract(happenMny);
			BigDecimal srsjRate = BigDecimal.ZERO;
			if (srsjdifMny.compareTo(BigDecimal.ZERO)!=0&&ysHappenMny.compareTo(BigDecimal.ZERO)!=0) {
				srsjRate=(srsjdifMny.multiply(new BigDecimal(100))).divide(ysHappenMny, 2, BigDecimal.ROUND_HALF_DOWN);
			}
			e.setSrsjdifMny(srsjdifMny);
			e.setSrsjRate(srsjRate);
			
		});
		
		
		return BeanMapper.mapList(listres, ThreeReportVO.class);
	}

	@Override
	public List<CostDetailVO> queryDetailByProject(Long projectId, Long sourceId, List<Long> subjectIds) {
		//科目信息
		CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.shareSubjectOrgApi();
		if (!resDate.isSuccess()) {
			throw new BusinessException("查询科目信息失败!");
		}
		logger.info("科目信息-----"+JSONObject.toJSONString(resDate.getData()));
		//科目下的成本数据
		List<SubjectReportsVO> listPeriod = baseMapper.queryDetailByProject(projectId, sourceId);
		// If the mapper returns several rows for one subject, the last one wins.
		Map<Long, SubjectReportsVO> mapList=new HashMap<>();
		if (CollectionUtils.isNotEmpty(listPeriod)) {
			listPeriod.forEach(e->{
				mapList.put(e.getSubjectId(),e);
			});
		}
		List<SubjectOrgVO> subjectOrgVOList = resDate.getData();

		List<SubjectReportsVO> allList = new ArrayList<>();
		for (int i = 0; i < subjectOrgVOList.size(); i++) {
			SubjectOrgVO subjectOrgVO = subjectOrgVOList.get(i);
			SubjectReportsVO vo = new SubjectReportsVO();
			vo.setId(subjectOrgVO.getId());
			vo.setNumber(i + 1);
			vo.setSubjectId(subjectOrgVO.getId());
			vo.setSubjectCode(subjectOrgVO.getSubjectCode());
			vo.setSubjectName(subjectOrgVO.getSubjectName());
			vo.setParentId(subjectOrgVO.getParentId());
			SubjectReportsVO subjectReportsVO = mapList.get(subjectOrgVO.getId());
			if(null != subjectReportsVO){
				vo.setHappenMny(subjectReportsVO.getHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getHappenMny());
				// The tax-inclusive amount is parked in happenMnySum here and copied into
				// happenTaxMny before the mapping below. A null amount becomes zero.
				vo.setHappenMnySum(subjectReportsVO.getHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getHappenTaxMny());
			}else{
				vo.setHappenMny(BigDecimal.ZERO);
				vo.setHappenMnySum(BigDecimal.ZERO);
			}

			allList.add(vo);
		}
		// This extra row has number 0, so after the sort by number it comes first and is the row
		// dropped by remove(0).
		SubjectReportsVO tempVo = new SubjectReportsVO();
		tempVo.setId(999L);
		tempVo.setNumber(0);
		tempVo.setParentId(0L);
		allList.add(tempVo);
		List<SubjectReportsVO> listres = new ArrayList<>();
		SubjectReportsVO vo = calculateValue(allList);
		printGoal(vo, listres);
		listres = listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
		// Row numbers restart at 1 in the order of the subject list returned by the share API.
		listres.remove(0);
		List<CostDetailVO> resList=new ArrayList<>();
		Set<Long> set=new HashSet<>();
		if(CollectionUtils.isNotEmpty(subjectIds)){
			set.addAll(subjectIds);
		}
		// A null or empty id list returns every row. Otherwise only the listed subjects are
		// returned, and duplicate ids count once.
		if(CollectionUtils.isNotEmpty(set)){
			listres.forEach(e->{
				// happenTaxMny is filled from happenMnySum before mapping so that CostDetailVO
				// receives the tax-inclusive amount.
				e.setHappenTaxMny(e.getHappenMnySum()==null?BigDecimal.ZERO:e.getHappenMnySum());
				if(set.contains(e.getSubjectId())){
					CostDetailVO resVo = BeanMapper.map(e, CostDetailVO.class);
					resList.add(resVo);
				}
			});

		}else{
			listres.forEach(e->{
				e.setHappenTaxMny(e.getHappenMnySum()==null?BigDecimal.ZERO:e.getHappenMnySum());
				CostDetailVO resVo = BeanMapper.map(e, CostDetailVO.class);
				resList.add(resVo);
			});
		}

		return resList;
	}
}
