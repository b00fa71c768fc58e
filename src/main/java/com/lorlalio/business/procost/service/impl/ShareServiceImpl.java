package com.lorlalio.business.procost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.pro.income.api.IProincomeBudgetApi;
import com.lorlalio.business.pro.income.api.IProincomeContractApi;
import com.lorlalio.business.procost.bean.ShareDetailEntity;
import com.lorlalio.business.procost.bean.ShareEntity;
import com.lorlalio.business.procost.mapper.ShareMapper;
import com.lorlalio.business.procost.service.IBillSettingService;
import com.lorlalio.business.procost.service.ISettingService;
import com.lorlalio.business.procost.service.IShareDetailService;
import com.lorlalio.business.procost.service.IShareService;
import com.lorlalio.business.procost.service.IUnitService;
import com.lorlalio.business.procost.vo.MonthVO;
import com.lorlalio.business.procost.vo.ShareVO;
import com.lorlalio.business.procost.vo.SubjectReportVO;
import com.lorlalio.business.procost.vo.SubjectReportsVO;
import com.lorlalio.business.procost.vo.TemplateDatas;
import com.lorlalio.business.targetcost.api.ITargetCostFinishApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.api.IShareProjectWbsApi;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.ProjectWbsVO;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.fields.service.ICommenQueryFieldsService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("shareService")
public class ShareServiceImpl extends BaseServiceImpl<ShareMapper, ShareEntity> implements IShareService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillSettingService billSettingService;

	@Autowired
	private ISettingService settingService;

	@Autowired
	private IProjectPoolApi projectPoolApi;

	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private IShareDetailService shareDetailService;

	@Autowired
	private IProincomeBudgetApi budgetApi;

	@Autowired
	private IProincomeContractApi proincomeContractApi;

	@Autowired
	private IUnitService unitService;

	@Autowired
	private ITargetCostFinishApi targetCostFinishApi;

	@Autowired
	private IShareProjectWbsApi shareProjectWbsApi;

	@Autowired
	private IShareSubjectOrgApi shareSubjectOrgApi;

	@Autowired
	private ICommenQueryFieldsService commenQueryFieldsService;

	@Value("${procost.costSubjectId}")
	private String costSubjectId;

	/**
	 * Saves a cost record. It is rejected if the tenant already has another record for the same
	 * project, period and cost type, or if the project has a later period.
	 */
	@Override
	public CommonResponse<ShareVO> saveOrUpdateShare(ShareVO saveorUpdateVO) {
		//成本主表
		//判断当前项目期间是否存在
		LambdaQueryWrapper<ShareEntity> lambda = Wrappers.lambdaQuery();
		lambda.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
		lambda.eq(ShareEntity::getProjectId, saveorUpdateVO.getProjectId());
		lambda.eq(ShareEntity::getPeriod, saveorUpdateVO.getPeriod());
		lambda.eq(ShareEntity::getCostType, saveorUpdateVO.getCostType());
		if(null != saveorUpdateVO.getId()) {
			// On update, leave out the record's own row so it does not clash with itself.
			lambda.ne(BaseEntity::getId, saveorUpdateVO.getId());
		}
		List<ShareEntity> list = super.list(lambda);
		if(CollectionUtils.isNotEmpty(list)) {
			return CommonResponse.error("该项目的成本期间已存在,不允许重复新增");
		}
		LambdaQueryWrapper<ShareEntity> lambda3 = Wrappers.lambdaQuery();
		lambda3.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
		lambda3.eq(ShareEntity::getProjectId, saveorUpdateVO.getProjectId());
		if(null != saveorUpdateVO.getId()) {
			lambda3.ne(BaseEntity::getId, saveorUpdateVO.getId());
		}
		// Any later period of the same project blocks the save, whatever its cost type, so periods
		// can only be added at or after the current maximum. Descending order makes get(0) that
		// maximum.
		lambda3.gt(ShareEntity::getPeriod, saveorUpdateVO.getPeriod());
		lambda3.orderByDesc(ShareEntity::getPeriod);
		List<ShareEntity> list3 = super.list(lambda3);
		if(CollectionUtils.isNotEmpty(list3)) {
			return CommonResponse.error("不允许早于最大成本期间,该项目的最大成本期间为【" + list3.get(0).getPeriod() + "】");
		}
		ShareEntity entity = BeanMapper.map(saveorUpdateVO, ShareEntity.class);
		if(null != entity.getId()) {
			//明细表
			LambdaQueryWrapper<ShareDetailEntity> lambdaDetail = Wrappers.lambdaQuery();
			lambdaDetail.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
			lambdaDetail.eq(ShareDetailEntity::getShareId, entity.getId());
			// Existing detail rows are all deleted first. Rows not marked "del" get a null id so
			// the save inserts them again as new rows.
			shareDetailService.remove(lambdaDetail);
			List<ShareDetailEntity> shareDetailEntities = new ArrayList<>();
			if(CollectionUtils.isNotEmpty(entity.getShareDetail())) {
				entity.getShareDetail().forEach(e -> {
					if(!"del".equals(e.getRowState())) {
						e.setId(null);
						shareDetailEntities.add(e);
					}
				});
				entity.setShareDetail(shareDetailEntities);
			}
		}
		super.saveOrUpdate(entity, false);
		BigDecimal sumCostMny = entity.getSumCostMny() == null ? BigDecimal.ZERO : entity.getSumCostMny(); //累计成本
		BigDecimal costMny = entity.getCostMny() == null ? BigDecimal.ZERO : entity.getCostMny();
		ShareVO vo = BeanMapper.map(entity, ShareVO.class);
		// Nulls count as zero, e.g. sumCostMny 100 and costMny 20 give sumCostMnys 120.
		vo.setSumCostMnys(sumCostMny.add(costMny));
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@Override
	public List<MonthVO> getMonths(Long projectId, String year) {
		return this.getMonths(projectId, year, null);
	}

	@Override
	public List<MonthVO> getMonths(Long projectId, String year, String costType) {
		return baseMapper.geMonths(projectId, year, costType);
	}

	/**
	 * Builds one row per subject returned by the subject API, in that order. Flag 0 fills
	 * happenMny and happenDate, and flag 1 fills happenMnySum. A subject with no matching row gets
	 * zero.
	 */
	@Override
	public List<SubjectReportVO> getSubjectReport(Long projectId, String period, int type, Long wbsId) {
		logger.info("----开始");
		CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.shareSubjectOrgApi();
		if (!resDate.isSuccess()) {
			throw new BusinessException("查询科目信息失败!");
		}
		List<Long> wbsIdList = new ArrayList<>();
		logger.info("----wbsId"+wbsId);
		if (wbsId != null) {
			CommonResponse<List<ProjectWbsVO>> commonResponse = shareProjectWbsApi.queryProjectWbsList(wbsId);
			if(!commonResponse.isSuccess()){
				throw new BusinessException("查询核算对象信息失败!");
			}
			List<ProjectWbsVO> projectWbsVOList = commonResponse.getData();
			// With no wbsId the list stays empty and goes to the mapper as is.
			wbsIdList = projectWbsVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
		}
		logger.info("----开始查询");
		List<SubjectReportsVO> list = baseMapper.getSubjectReport(projectId, period, 0, wbsIdList);
		List<SubjectReportsVO> listsum = baseMapper.getSubjectReport(projectId, period, 1, wbsIdList);

		logger.info("----开始查询结果" + list.size() + "----" + listsum.size());
		Map<Long,BigDecimal> map = new HashMap<>();
		Map<Long,SubjectReportsVO> mapList = new HashMap<>();
		// Keyed by subjectId, so a repeated subject keeps only its last row.
		if(CollectionUtils.isNotEmpty(listsum)){
			listsum.forEach( e -> {
				map.put(e.getSubjectId(),e.getHappenMny()==null ? BigDecimal.ZERO:e.getHappenMny());
			});
		}
		if(CollectionUtils.isNotEmpty(list)){
			list.forEach( e -> {
				mapList.put(e.getSubjectId(),e);
			});
		}
		List<SubjectOrgVO> subjectOrgVOList = resDate.getData();
		List<SubjectReportsVO> allList = new ArrayList<>();
		for (int i = 0; i < subjectOrgVOList.size(); i++) {
			SubjectOrgVO subjectOrgVO = subjectOrgVOList.get(i);
			SubjectReportsVO vo = new SubjectReportsVO();
			vo.setId(subjectOrgVO.getId());
			// Numbers start at 1 so the subject order survives the sort on number.
			vo.setNumber(i+1);
			vo.setSubjectId(subjectOrgVO.getId());
			vo.setSubjectCode(subjectOrgVO.getSubjectCode());
			vo.setSubjectName(subjectOrgVO.getSubjectName());
			vo.setParentId(subjectOrgVO.getParentId());
			SubjectReportsVO subjectReportsVO = mapList.get(subjectOrgVO.getId());
			if(null != subjectReportsVO){
				vo.setHappenDate(subjectReportsVO.getHappenDate());
				vo.setHappenMny(subjectReportsVO.getHappenMny()==null ? BigDecimal.ZERO:subjectReportsVO.getHappenMny());
			}else{
				vo.setHappenDate(null);
				vo.setHappenMny(BigDecimal.ZERO);
			}
			vo.setHappenMnySum(map.get(subjectOrgVO.getId())==null ? BigDecimal.ZERO:map.get(subjectOrgVO.getId()));
			allList.add(vo);
		}
		// An extra entry with id 999, number 0 and parentId 0. Number 0 sorts ahead of every
		// subject, which is what remove(0) below relies on.
		SubjectReportsVO tempVo = new SubjectReportsVO();
		tempVo.setId(999L);
		tempVo.setNumber(0);
		tempVo.setParentId(0L);
		allList.add(tempVo);
		List<SubjectReportsVO> listres = new ArrayList<>();
		SubjectReportsVO vo = calculateValue(allList);
		printGoal(vo, listres);
		listres = listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
		if(0 == type) {
			// Drops the first row after sorting, which is the number-0 entry.
			listres.remove(0);
			return BeanMapper.mapList(listres, SubjectReportVO.class);
		}else{
			List<SubjectReportVO> lists = new ArrayList<>();
			if (CollectionUtils.isNotEmpty(listres)) {
				listres.forEach( e -> {
					// 跳过根节点和发生额为零的科目
					if(0L != e.getParentId() && BigDecimal.ZERO.compareTo(e.getHappenMny()== null ? BigDecimal.ZERO:e.getHappenMny()) != 0){
						lists.add(BeanMapper.map(e, SubjectReportVO.class)); }
				});
			}
			return lists;
		}
	}

	/**
	 * Builds one row per cost-setting subject with a current and a cumulative column for each
	 * period. The periods come from the caller, or from every period in the cost details if none
	 * are given.
	 */
	@Override
	public List<TemplateDatas> getSubjectReportAlls(Long projectId, List<String> periods,int type) {
		List<SubjectReportsVO> costDetailList = baseMapper.getCostDetails(projectId);
		List<SubjectReportVO> costSetting = baseMapper.getCostSetting(projectId);
		Set<String> period = new HashSet<>();
		List<String> fields = new ArrayList<>();

		if(CollectionUtils.isNotEmpty(costDetailList)) {
			costDetailList.forEach( e1 -> {
				if (StringUtils.isNotEmpty(e1.getPeriod())) {
					period.add(e1.getPeriod());
				}
			});
			List<String> periodList = new ArrayList<>(period);
			if (CollectionUtils.isNotEmpty(period)) {
				for (int i = 0; i < periodList.size(); i++) {
					fields.add(periodList.get(i));
				}
				// Periods are compared as strings, so ascending order and the earlier/later tests
				// below hold only for fixed-width period text.
				Collections.sort(fields);  //升序
			}
		}

		Map<String,List<BigDecimal>> maps = new HashMap<>();
		if (CollectionUtils.isNotEmpty(costSetting)) {
			for(int i = 0; i < costSetting.size(); i++) {
				Long subjectId = costSetting.get(i).getId();
				for(int k = 0; k < fields.size(); k ++){
					String nowPeriod = fields.get(k) == null ? "" : fields.get(k);
					BigDecimal happenMnySum = BigDecimal.ZERO; //本期
					BigDecimal happenMnySums = BigDecimal.ZERO; //累计
					for (int n = 0; n < costDetailList.size(); n++) {
						String dateString = costDetailList.get(n).getPeriod();
						// Detail rows of the same subject from an earlier period add to the
						// cumulative total, and rows of the same period add to the current amount.
						// Later periods are ignored.
						if(subjectId.equals(costDetailList.get(n).getSubjectId()) && nowPeriod.compareTo(dateString) > 0){
							BigDecimal happenMny = costDetailList.get(n).getHappenMny() == null ? BigDecimal.ZERO : costDetailList.get(n).getHappenMny();
							happenMnySums = happenMnySums.add(happenMny);
						}else if(subjectId.equals(costDetailList.get(n).getSubjectId()) && nowPeriod.compareTo(dateString) == 0){ //当前月
							BigDecimal happenMny = costDetailList.get(n).getHappenMny() == null ? BigDecimal.ZERO : costDetailList.get(n).getHappenMny();
							happenMnySum = happenMnySum.add(happenMny);
						}
					}
					List<BigDecimal> listnew = new ArrayList<>();
					listnew.add(happenMnySum);
					// Index 0 is the current amount and index 1 includes everything before it. For
					// example, earlier amounts 30 and 50 with a current amount of 20 give [20,
					// 100].
					listnew.add(happenMnySum.add(happenMnySums));
					// The key is the subject id followed by the period text, so id 12 with period
					// "P" becomes "12P". Lookups below must build it the same way.
					maps.put(subjectId + nowPeriod,listnew);
				}
			}
		}
		List<TemplateDatas> listRes = new ArrayList<>(); //返回list
		if (CollectionUtils.isNotEmpty(costSetting)) {
			for(int i = 0; i < costSetting.size(); i++) {
				SubjectReportVO e = costSetting.get(i);
				TemplateDatas td = TemplateDatas.New();
				td = BeanMapper.map(e, TemplateDatas.class);
				BigDecimal periodMnys = BigDecimal.ZERO;
				// Requested periods with no computed entry show zeros. periodMnys adds up only the
				// current amounts of the listed periods.
				if (CollectionUtils.isNotEmpty(periods)) {
					for (String key : periods) {
						td.addField(key,key);
						// Each period gets a second column, "<period>-Sum", for the cumulative
						// figure.
						td.addField(key + "-Sum", "含本期累计");
						if(maps.containsKey(e.getId() + key)) {
							td.add(key, maps.get(e.getId() + key).get(0));
							periodMnys = periodMnys.add(maps.get(e.getId() + key).get(0));
							td.add(key + "-Sum", maps.get(e.getId() + key).get(1));
						}else{
							td.add(key, BigDecimal.ZERO);
							td.add(key + "-Sum", BigDecimal.ZERO);
						}
					}
				}else{
					for (String key : fields) {
						td.addField(key,key);
						td.addField(key + "-Sum", "含本期累计");
						if(maps.containsKey(e.getId() + key)) {
							td.add(key, maps.get(e.getId() + key).get(0));
							periodMnys = periodMnys.add(maps.get(e.getId() + key).get(0));
							td.add(key + "-Sum", maps.get(e.getId() + key).get(1));
						}else{
							td.add(key, BigDecimal.ZERO);
							td.add(key + "-Sum", BigDecimal.ZERO);
						}
					}
				}
				td.setNumber(i+1);
				td.setPeriodMnys(periodMnys);
				listRes.add(td);
			}
		}
		return listRes;
	}

}
