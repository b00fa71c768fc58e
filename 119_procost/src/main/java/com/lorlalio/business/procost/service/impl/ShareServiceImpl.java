/*
 * Produces project cost records and the subject-based cost reports built on them, as a Spring
 * service over a MyBatis-Plus mapper of cost records. Saving rejects a duplicate or out-of-order
 * period, then writes the record and rebuilds its detail rows. Several report methods take a
 * subject list and attach amounts from mapper queries or from the budget and target-cost APIs.
 * They add a synthetic root with id 999, fold amounts up the parent chain with calculateValue or
 * calculateValue2, flatten the tree with printGoal and re-sort by each node's position number.
 * getDetail fans bill queries out to a thread pool through the inner BillDetailCallable, the
 * unit-aware report first regroups rows with changeSjData, changeYsData and changeCbData, and the
 * two warning methods compare projects against per-tenant rule values.
 */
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
import cn.hutool.core.map.MapUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pro.income.vo.BudgetReportVO;
import com.lorlalio.business.pro.income.vo.ProductionVO;
import com.lorlalio.business.procost.bean.BillSettingEntity;
import com.lorlalio.business.procost.bean.SettingEntity;
import com.lorlalio.business.procost.bean.UnitEntity;
import com.lorlalio.business.procost.util.DateUtil;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.procost.vo.ShareDetailVO;
import com.lorlalio.business.procost.vo.SqlParam;
import com.lorlalio.business.procost.vo.SubjectFlagVO;
import com.lorlalio.business.procost.vo.ThreeReportVO;
import com.lorlalio.business.procost.vo.UnitDetailVO;
import com.lorlalio.business.targetcost.vo.CostReportVO;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import java.math.RoundingMode;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import javax.servlet.http.HttpServletRequest;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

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

	/**
	 * Bound from the procost.costSubjectId property when the bean is created; the placeholder
	 * carries no default value after the key.
	 */
	@Value("${procost.costSubjectId}")
	private String costSubjectId;

	/**
	 * Validates and stores one cost record per project, period and cost type within the current
	 * tenant, rebuilding its detail rows on update. Both guards exclude the record's own id when
	 * one is present, so re-saving an existing record does not collide with itself. A rejected
	 * save returns an error response without writing anything. A successful one returns the saved
	 * entity mapped to ShareVO, with sumCostMnys set to the stored cumulative amount plus this
	 * period's amount.
	 */
	@Override
	public CommonResponse<ShareVO> saveOrUpdateShare(ShareVO saveorUpdateVO) {
		//成本主表
		//判断当前项目期间是否存在
		LambdaQueryWrapper<ShareEntity> lambda = Wrappers.lambdaQuery();
		// The tenant comes from the invocation context, not from the submitted VO, so the
		// duplicate check only sees records of the calling tenant.
		lambda.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
		lambda.eq(ShareEntity::getProjectId, saveorUpdateVO.getProjectId());
		lambda.eq(ShareEntity::getPeriod, saveorUpdateVO.getPeriod());
		lambda.eq(ShareEntity::getCostType, saveorUpdateVO.getCostType());
		if(null != saveorUpdateVO.getId()) {
			lambda.ne(BaseEntity::getId, saveorUpdateVO.getId());
		}
		List<ShareEntity> list = super.list(lambda);
		if(CollectionUtils.isNotEmpty(list)) {
			return CommonResponse.error("该项目的成本期间已存在,不允许重复新增");
		}
		// The second guard ignores cost type: any record of the same project whose period is
		// greater than the submitted one blocks the save, so a new period may not precede the
		// project's latest period. The database compares the stored period values, which are in
		// time order when they share the yyyy-MM form used by queryCollectionWarnCost. Sorting
		// descending puts the latest period first so the message can quote it.
		LambdaQueryWrapper<ShareEntity> lambda3 = Wrappers.lambdaQuery();
		lambda3.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
		lambda3.eq(ShareEntity::getProjectId, saveorUpdateVO.getProjectId());
		if(null != saveorUpdateVO.getId()) {
			lambda3.ne(BaseEntity::getId, saveorUpdateVO.getId());
		}
		lambda3.gt(ShareEntity::getPeriod, saveorUpdateVO.getPeriod());
		lambda3.orderByDesc(ShareEntity::getPeriod);
		List<ShareEntity> list3 = super.list(lambda3);
		if(CollectionUtils.isNotEmpty(list3)) {
			return CommonResponse.error("不允许早于最大成本期间,该项目的最大成本期间为【" + list3.get(0).getPeriod() + "】");
		}
		ShareEntity entity = BeanMapper.map(saveorUpdateVO, ShareEntity.class);
		// On update every stored detail row of this record is deleted first. Submitted rows not
		// marked del then get a null id, so they are saved as new rows rather than matched to the
		// rows just removed. Example: stored rows A and B, submitted A unchanged, B marked del and
		// a new C, give new rows A and C with fresh ids. On insert the submitted detail list is
		// left as mapped, del rows included.
		if(null != entity.getId()) {
			//明细表
			LambdaQueryWrapper<ShareDetailEntity> lambdaDetail = Wrappers.lambdaQuery();
			lambdaDetail.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
			lambdaDetail.eq(ShareDetailEntity::getShareId, entity.getId());
			shareDetailService.remove(lambdaDetail);
			List<ShareDetailEntity> shareDetailEntities = new ArrayList<>();
			// With no submitted detail rows the delete above has still run and nothing is re-added
			// here.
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
		// Null amounts count as zero only for the response; the stored entity keeps them as they
		// were. Example: cumulative 1200 and period 300 give sumCostMnys 1500, and a null
		// cumulative with 300 gives 300.
		BigDecimal sumCostMny = entity.getSumCostMny() == null ? BigDecimal.ZERO : entity.getSumCostMny(); //累计成本
		BigDecimal costMny = entity.getCostMny() == null ? BigDecimal.ZERO : entity.getCostMny();
		ShareVO vo = BeanMapper.map(entity, ShareVO.class);
		vo.setSumCostMnys(sumCostMny.add(costMny));
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * Passes a null cost type to the three-argument form, which hands it unchanged to the mapper's
	 * geMonths query.
	 */
	@Override
	public List<MonthVO> getMonths(Long projectId, String year) {
		return this.getMonths(projectId, year, null);
	}

	@Override
	public List<MonthVO> getMonths(Long projectId, String year, String costType) {
		return baseMapper.geMonths(projectId, year, costType);
	}

	/**
	 * Builds the subject tree for one project period with each subject's period amount
	 * (happenMny), its date and a running amount (happenMnySum), optionally narrowed to the WBS
	 * ids the WBS API returns for wbsId. Subjects come from the remote subject API in its order,
	 * and calculateValue folds amounts into every ancestor. type 0 returns all subjects except the
	 * synthetic root, zero rows included; any other type returns only non-root rows whose
	 * rolled-up happenMny is non-zero. A failed subject or WBS lookup throws BusinessException.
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
		// Without wbsId the id list stays empty, and that same empty list is passed to both mapper
		// queries; with one, the WBS API's result decides which ids are passed.
		if (wbsId != null) {
			CommonResponse<List<ProjectWbsVO>> commonResponse = shareProjectWbsApi.queryProjectWbsList(wbsId);
			if(!commonResponse.isSuccess()){
				throw new BusinessException("查询核算对象信息失败!");
			}
			List<ProjectWbsVO> projectWbsVOList = commonResponse.getData();
			wbsIdList = projectWbsVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
		}
		logger.info("----开始查询");
		// The same mapper query runs twice, with 0 and with 1 as its third argument; rows from the
		// call with 1 only feed happenMnySum, rows from the call with 0 feed happenMny and
		// happenDate.
		List<SubjectReportsVO> list = baseMapper.getSubjectReport(projectId, period, 0, wbsIdList);
		List<SubjectReportsVO> listsum = baseMapper.getSubjectReport(projectId, period, 1, wbsIdList);

		logger.info("----开始查询结果" + list.size() + "----" + listsum.size());
		Map<Long,BigDecimal> map = new HashMap<>();
		Map<Long,SubjectReportsVO> mapList = new HashMap<>();
		// Both results are indexed by subject id; if a query returned a subject twice, put keeps
		// the later row, and a null happenMny is stored as zero.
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
		// Each subject becomes a node numbered by its list position from 1, so sorting by number
		// after flattening restores the API's order. A subject without a parent hangs under 999,
		// the synthetic root added below. A subject with no cost row gets zero amounts and no
		// date.
		for (int i = 0; i < subjectOrgVOList.size(); i++) {
			SubjectOrgVO subjectOrgVO = subjectOrgVOList.get(i);
			SubjectReportsVO vo = new SubjectReportsVO();
			vo.setId(subjectOrgVO.getId());
			vo.setNumber(i+1);
			vo.setSubjectId(subjectOrgVO.getId());
			vo.setSubjectCode(subjectOrgVO.getSubjectCode());
			vo.setSubjectName(subjectOrgVO.getSubjectName());
			vo.setParentId(null != subjectOrgVO.getParentId() ? subjectOrgVO.getParentId().longValue() : 999L);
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
		// The synthetic root has id 999, number 0 and parent 0. Number 0 sorts it to the front,
		// which the remove(0) below relies on. Parent 0 matches no node, so the root is the node
		// left after the fold. This relies on no real subject carrying id 999 or 0.
		SubjectReportsVO tempVo = new SubjectReportsVO();
		tempVo.setId(999L);
		tempVo.setNumber(0);
		tempVo.setParentId(0L);
		allList.add(tempVo);
		List<SubjectReportsVO> listres = new ArrayList<>();
		// calculateValue returns the root after folding every node's happenMny and happenMnySum
		// into its ancestors and linking children; printGoal then walks it depth-first into
		// listres. A node whose parentId names no node in the list is removed during the fold
		// without being linked, so it never reaches listres. Example: leaf 3 holding 40 under node
		// 2 holding 10 gives node 2 a happenMny of 50.
		SubjectReportsVO vo = calculateValue(allList);
		printGoal(vo, listres);
		// Depth-first order mixes branches in hash order, so this sort by number is what gives
		// callers the subject-list order with the root first.
		listres = listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
		// remove(0) drops the root, which the sort placed first because its number is 0.
		if(0 == type) {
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
	 * Pivots actual cost into one TemplateDatas row per subject from the project's cost settings.
	 * Each period gets a pair of columns: that period's amount and the cumulative amount up to and
	 * including it. Columns follow the caller's periods when given, otherwise every distinct
	 * non-empty period in the project's cost details in ascending string order. periodMnys on each
	 * row sums only the period amounts over the chosen columns, leaving out the cumulative ones.
	 */
	@Override
	public List<TemplateDatas> getSubjectReportAlls(Long projectId, List<String> periods,int type) {
		// Both mapper queries read every row for the project at once and everything after is
		// computed in memory; cost setting rows supply the subject id (their id) and the row
		// order, cost detail rows supply subject, period and amount.
		List<SubjectReportsVO> costDetailList = baseMapper.getCostDetails(projectId);
		List<SubjectReportVO> costSetting = baseMapper.getCostSetting(projectId);
		Set<String> period = new HashSet<>();
		List<String> fields = new ArrayList<>();

		// A HashSet removes duplicate periods and Collections.sort orders them as strings, which
		// is chronological for same-width year-month text. Example: details in periods B, A, B
		// give two columns, A then B.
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
				Collections.sort(fields);  //升序
			}
		}

		// maps is keyed by the subject id's decimal text followed by the period text, and each
		// value holds [period amount, cumulative amount]. For each subject and column, detail rows
		// of that subject with an earlier period go into the cumulative part, and rows of the same
		// period into the period part. Example: subject 7 with 100 in period A and 40 in period B,
		// A sorting first, gives key 7A the values [100, 100] and key 7B the values [40, 140].
		Map<String,List<BigDecimal>> maps = new HashMap<>();
		if (CollectionUtils.isNotEmpty(costSetting)) {
			for(int i = 0; i < costSetting.size(); i++) {
				Long subjectId = costSetting.get(i).getId();
				for(int k = 0; k < fields.size(); k ++){
					String nowPeriod = fields.get(k) == null ? "" : fields.get(k);
					BigDecimal happenMnySum = BigDecimal.ZERO; //本期
					BigDecimal happenMnySums = BigDecimal.ZERO; //累计
					// The detail list is rescanned for every subject and every column, so the work
					// grows with subjects times periods times detail rows; keys are only built for
					// periods in fields.
					for (int n = 0; n < costDetailList.size(); n++) {
						String dateString = costDetailList.get(n).getPeriod();
						// Earlier and equal are decided by String.compareTo on the period text, so
						// the period format has to sort chronologically for the cumulative column
						// to be right.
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
					listnew.add(happenMnySum.add(happenMnySums));
					maps.put(subjectId + nowPeriod,listnew);
				}
			}
		}
		List<TemplateDatas> listRes = new ArrayList<>(); //返回list
		// When caller periods are given, columns follow their order exactly, and a period absent
		// from the data gets zeros in both columns because no key was built for it; otherwise the
		// columns are the sorted detail periods.
		if (CollectionUtils.isNotEmpty(costSetting)) {
			for(int i = 0; i < costSetting.size(); i++) {
				SubjectReportVO e = costSetting.get(i);
				TemplateDatas td = TemplateDatas.New();
				td = BeanMapper.map(e, TemplateDatas.class);
				BigDecimal periodMnys = BigDecimal.ZERO;
				if (CollectionUtils.isNotEmpty(periods)) {
					for (String key : periods) {
						// Each period yields two fields, the period as its own header and key plus
						// -Sum titled 含本期累计, followed by their values, so every row declares the
						// same column definitions.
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
				// Row numbers start at 1 and follow the order of the cost settings query.
				td.setNumber(i+1);
				td.setPeriodMnys(periodMnys);
				listRes.add(td);
			}
		}
		return listRes;
	}








    /**
     * Returns a two-figure summary for a project. happenMny sums costMny over the tenant's
     * committed or passed records of the project, skipping nulls. happenMnySum is set only when
     * the tenant has at least one setting row. It totals happenMny over the bill details that
     * getDetail returns with no end day and type 1, using the first setting row's taxFlag.
     */
    @Override
    public SubjectReportVO queryProReports(HttpServletRequest request,  Long projectId) {
        LambdaQueryWrapper<SettingEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(SettingEntity::getTenantId, InvocationInfoProxy.getTenantid());
        List<SettingEntity> shareEntityList = settingService.list(lambda);

        SubjectReportVO resVo = new SubjectReportVO();
        LambdaQueryWrapper<ShareEntity> shareQuery = Wrappers.lambdaQuery();
        shareQuery.eq(ShareEntity::getTenantId, InvocationInfoProxy.getTenantid());
        shareQuery.eq(ShareEntity::getProjectId, projectId);
        // Only records in the committed or passed bill state count toward happenMny.
        shareQuery.in(ShareEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()});
        List<ShareEntity> list = super.list(shareQuery);
        BigDecimal happenMny = list.stream().filter(e -> null != e.getCostMny()).map(ShareEntity::getCostMny).reduce(BigDecimal.ZERO,BigDecimal::add);
        resVo.setHappenMny(happenMny);
        // With no setting row for the tenant no bill queries run and happenMnySum stays unset on
        // the result.
        if(CollectionUtils.isNotEmpty(shareEntityList)){
            List<ShareDetailVO> listDetail = getDetail(projectId, "",shareEntityList.get(0).getTaxFlag(),null,shareEntityList.get(0).getMaterialCost(),1,request,null);
            BigDecimal sum = listDetail.stream().map(ShareDetailVO::getHappenMny).reduce(BigDecimal.ZERO,BigDecimal::add);
            resVo.setHappenMnySum(sum);
        }
         return resVo;
    }


    /**
     * Gathers bill detail rows for a project by running one bill query per matching bill setting
     * in parallel and concatenating the results in settings order. Without billType it uses
     * settings whose type is 2, narrowed to costType when that is non-null; with billType it uses
     * that bill type's settings except those whose type is 9. Any exception from building a
     * condition, submitting a task or reading a result is logged and ends collection, returning
     * the rows gathered so far.
     */
    @Override
    public List<ShareDetailVO> getDetail(Long  projectId, String endDay,String taxFlag,String billType,String materialCost,int type,HttpServletRequest request,String costType) {
        List<BillSettingEntity>  list = new ArrayList<>();
        List<ShareDetailVO> listRes = new ArrayList<>();
        // An empty billType string counts the same as null, so both take the type-2 path.
        if(null ==  billType || "".equals(billType) ){
            QueryWrapper<BillSettingEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("type",2);
            queryWrapper.eq(costType!=null,"cost_type",costType);
            list= billSettingService.list(queryWrapper);
        } else {
            QueryWrapper<BillSettingEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("bill_type_code",billType);
            queryWrapper.ne("type",9);
            list= billSettingService.list(queryWrapper);
        }

        //从header中获取权限数据参数
        String authority = request.getHeader("authority");

        ExecutorService threadPool = null;
        try {
            // The authority header and the current RequestAttributes are read on the request
            // thread and handed to each task, because RequestContextHolder is bound to the calling
            // thread and pool threads would not see them. The pool size equals the number of
            // settings so every query runs at once. With no settings, newFixedThreadPool rejects
            // the size 0 with IllegalArgumentException, which the catch logs before an empty list
            // is returned.
            threadPool = Executors.newFixedThreadPool(list.size());
            List<Future<JSONObject>> callables = new ArrayList<>();
            for(BillSettingEntity entity : list){
                //判断是否是默认查询查询
                logger.info("condition拼接前---："+entity.getBillType());

                // Each stored condition is a SQL fragment holding placeholder words.
                // String.replace swaps every occurrence of projectId for the quoted project id
                // and, when an end day is given, every occurrence of endDate for the quoted end
                // day. Any other text containing those words is rewritten as well. Example: a
                // quote inside the end day is doubled, so a'b is inserted as 'a''b'.
                String condition = "";
                if(null !=  endDay && !"".equals(endDay) ){
                    // 转义反斜杠和单引号，防止拼接的条件被注入
                    condition = entity.getConditions().replace("projectId", "'"+projectId+"'").replace("endDate", "'"+ endDay.replace("\\", "\\\\").replace("'", "''") +"'");
                } else {
                    // For type 1 without an end day, the text from the last occurrence of "and
                    // proportion_flag != 1" to one character before the last "order" is removed,
                    // so that clause disappears while the ordering stays. Both markers must exist
                    // in that order, otherwise substring throws and the catch ends the whole
                    // collection before any rows are read.
                    if(type==1){
                        condition = entity.getConditions().replace("projectId", "'"+projectId+"'");
                        String endDate = condition.substring(condition.lastIndexOf("and proportion_flag != 1"),condition.lastIndexOf("order")-1);
                        condition = condition.replace(endDate, "");
                    } else {
                        condition = entity.getConditions().replace("projectId", "'"+projectId+"'");
                        String endDate = condition.substring(condition.lastIndexOf("and "),condition.lastIndexOf("order")-1);
                        condition = condition.replace(endDate, "");
                    }
                }

                logger.info("condition拼接后---："+ condition);
                // Each task gets the captured request attributes, the bill type code, the
                // setting's parameter, the finished condition, the authority header, the tax flag
                // and the setting's path.
                Callable<JSONObject> shareDetailCallable = new BillDetailCallable(RequestContextHolder.getRequestAttributes(),
                        entity.getBillTypeCode(), entity.getParameter(), condition, authority,taxFlag,entity.getPath());
                Future<JSONObject> shareDetailFuture = threadPool.submit(shareDetailCallable);
                callables.add(shareDetailFuture);
            }
            // Futures are read in submission order and get blocks until each task finishes, so the
            // output follows the settings query, not completion time. A task that threw surfaces
            // here as ExecutionException; rows from earlier futures are kept and later ones are
            // dropped.
            for(Future<JSONObject> callable : callables){
                JSONObject json = callable.get();
                if(null != json && null != json.get("jsonRes")){
                    listRes.addAll((List<ShareDetailVO>)json.get("jsonRes"));
                }

            }
        } catch(Exception e) {
            logger.error("获取单据信息异常：", e);
        }  finally{
            // shutdown stops the pool from taking new tasks and lets its threads end once queued
            // tasks finish; it does not wait, so after an early exception tasks may still be
            // running when the method returns.
            if(null != threadPool){
                threadPool.shutdown();
            }
        }
        return listRes;
    }

    /**
     * Finds the bill setting whose type is 9 and runs its condition, with every billId replaced by
     * the quoted sourceId, as a query for billType. The first returned row is mapped to a
     * SubjectFlagVO, and null is returned when there are none. No tenant condition is added here.
     * MyBatis-Plus getOne throws when several settings match, and with none the null setting makes
     * the next line throw.
     */
    @Override
    public  SubjectFlagVO getSubkectFlag(Long sourceId,String billType) {
        BillSettingEntity billSettingEntity = new BillSettingEntity();
        LambdaQueryWrapper<BillSettingEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(BillSettingEntity::getType, 9);

        billSettingEntity = billSettingService.getOne(lambda);
        List<Map<String, Object>> list = commenQueryFieldsService.queryBillList(billType, billSettingEntity.getParameter(),
                billSettingEntity.getConditions().replace("billId", "'"+sourceId+"'"));
        SubjectFlagVO newsVos = null;
        if (CollectionUtils.isNotEmpty(list)) {
            newsVos = BeanMapper.map(list.get(0), SubjectFlagVO.class);
        }

        return newsVos;
    }

    /**
     * Builds the subject tree for a project over a period range from one mapper query that
     * supplies both happenMny and happenMnySum per subject. It folds both into every ancestor,
     * drops the synthetic root, and adds each node's share of its category and of the grand total
     * as percentages. Subjects come from the remote subject API in its order, and a failed lookup
     * throws BusinessException.
     */
    @Override
    public List<SubjectReportVO> getCostAllDetails(Long projectId,String beginPeriod,String endPeriod) {
        int type = 0;
        // 这个科目主题下的所有分摊的金额对应的科目  行转列
        CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.shareSubjectOrgApi();
        if(!resDate.isSuccess()){
            throw new BusinessException("查询科目信息失败!");
        }
        // Rows are indexed by subject id, later duplicates replacing earlier ones; subjects
        // without a row get zero amounts and no date so they still appear in the tree.
        List<SubjectReportsVO> listsum = baseMapper.getCostAllDetails(projectId,beginPeriod,endPeriod);
        Map<Long,SubjectReportsVO> mapList = new HashMap<>();
        if(CollectionUtils.isNotEmpty(listsum)){
            listsum.forEach(e->{
                mapList.put(e.getSubjectId(), e);
            });
        }

        List<SubjectOrgVO> subjectOrgVOList = resDate.getData();
        List<SubjectReportsVO> allList = new ArrayList<>();
        for(int i=0; i<subjectOrgVOList.size(); i++){
            SubjectOrgVO subjectOrgVO = subjectOrgVOList.get(i);
            SubjectReportsVO vo = new SubjectReportsVO();

            vo.setId(subjectOrgVO.getId());
            vo.setNumber(i+1);
            vo.setSubjectId(subjectOrgVO.getId());
            vo.setSubjectCode(subjectOrgVO.getSubjectCode());
            vo.setSubjectName(subjectOrgVO.getSubjectName());
            vo.setParentId(null !=subjectOrgVO.getParentId()?subjectOrgVO.getParentId().longValue():999L);

            SubjectReportsVO subjectReportsVO = mapList.get(subjectOrgVO.getId());
            if(null != subjectReportsVO){
                vo.setHappenDate(subjectReportsVO.getHappenDate());
                vo.setHappenMny(subjectReportsVO.getHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getHappenMny());
                vo.setHappenMnySum(subjectReportsVO.getHappenMnySum()==null?BigDecimal.ZERO:subjectReportsVO.getHappenMnySum());
            }else {
                vo.setHappenDate(null);
                vo.setHappenMny(BigDecimal.ZERO);
                vo.setHappenMnySum(BigDecimal.ZERO);
            }

            allList.add(vo);
        }
        SubjectReportsVO tempVo = new SubjectReportsVO();
        tempVo.setId(999L);
        tempVo.setNumber(0);
        tempVo.setParentId(Long.valueOf(0));
        allList.add(tempVo);
        List<SubjectReportsVO> listres = new ArrayList<>();
        // calculateValue repeatedly sums the children's happenMny and happenMnySum into their
        // parents until only the root is left; printGoal then lists every linked node once, ready
        // for sorting.
        SubjectReportsVO vo = calculateValue(allList);
        printGoal(vo,listres);
        listres = listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
        if(0 == type){
            listres.remove(0);
            // 一级科目 总额
            Map<String,BigDecimal> sjcbFlMap = listres.stream().filter(item ->999L == item.getParentId().longValue() && null != item.getHappenMny()).collect(Collectors.toMap(SubjectReportsVO::getSubjectCode, SubjectReportsVO::getHappenMny));
            BigDecimal sjcbAllMny = listres.stream().filter(item ->999L == item.getParentId().longValue() && null != item.getHappenMny() ).map(SubjectReportsVO::getHappenMny).reduce(BigDecimal.ZERO,BigDecimal::add);

            listres.forEach(e->{
                BigDecimal happenMny = e.getHappenMny()==null?BigDecimal.ZERO:e.getHappenMny();
                // A node's category is found from the first two characters of its code, which
                // matches only when top-level codes are exactly two characters; a code shorter
                // than two characters makes substring throw. Example: a node coded 0103 holding
                // 250, under category 01 totalling 1000 and a grand total of 5000, gets sjcbFlRate
                // 25.00 and sjcbAllRate 5.00.
                String subjectCode = e.getSubjectCode().substring(0, 2);
                BigDecimal sjcbFlMny = sjcbFlMap.get(subjectCode) == null?BigDecimal.ZERO:sjcbFlMap.get(subjectCode);

                // Percentages are amount times 100 divided by the base, kept to two decimals with
                // HALF_DOWN. A zero or negative amount or base gives 0 instead of a division. A
                // top-level node with a positive amount gets 100.00 for its own category.
                if(happenMny.compareTo(BigDecimal.ZERO)>0 && sjcbFlMny.compareTo(BigDecimal.ZERO)>0){
                    e.setSjcbFlRate(happenMny.multiply(new BigDecimal(100)).divide(sjcbFlMny,2, RoundingMode.HALF_DOWN));
                }else {
                    e.setSjcbFlRate(BigDecimal.ZERO);
                }
                if(happenMny.compareTo(BigDecimal.ZERO)>0 && sjcbAllMny.compareTo(BigDecimal.ZERO)>0){
                    e.setSjcbAllRate(happenMny.multiply(new BigDecimal(100)).divide(sjcbAllMny,2, RoundingMode.HALF_DOWN));
                }else {
                    e.setSjcbAllRate(BigDecimal.ZERO);
                }
            });

            return BeanMapper.mapList(listres, SubjectReportVO.class);
        }else {
            List<SubjectReportVO> lists = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(listres)){
                listres.forEach(e->{
                    if(0 != e.getParentId()){
                        BigDecimal happenMny = e.getHappenMny()==null?BigDecimal.ZERO:e.getHappenMny();
                        if(BigDecimal.ZERO.compareTo(happenMny) != 0){
                            lists.add(BeanMapper.map(e, SubjectReportVO.class));
                        }
                    }
                });
            }
            return lists;
        }

    }

    /**
     * Lists every WBS node of the project with the amounts booked over the period range against
     * the subjects matched by a like condition on innerCode built from subjectId. The mapper's
     * rows are indexed by WBS id, so the last row for a WBS wins. WBS nodes without a row keep
     * null amounts and no subject id. The list is flat, in the WBS API's order, with each node's
     * parentId copied unchanged.
     */
    @Override
    public List<SubjectReportVO> getDetailsBySubjectId(Long projectId, String beginPeriod, String endPeriod, Long subjectId) {
        // 这个科目主题下的所有分摊的金额对应的科目  按照WBS行转列
        //通过父科目id，查出对应下级所有的科目id
        QueryParam param = new QueryParam();
        param.getParams().put("innerCode",new Parameter("like",subjectId));
        CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.querySubjectOrg(param);
        if(!resDate.isSuccess()){
            throw new BusinessException("查询科目信息失败!");
        }
        List<Long> subjectIdList = resDate.getData().stream().map(SubjectOrgVO::getId).collect(Collectors.toList());
        logger.info("科目主键--"+subjectIdList);
        // The whole matched subject id list goes to the mapper in one call.
        List<SubjectReportsVO> list = baseMapper.getDetailsBySubjectId(projectId,beginPeriod,endPeriod,subjectIdList);
        Map<Long,SubjectReportsVO> mapList = new HashMap<>();
        if(CollectionUtils.isNotEmpty(list)){
            list.forEach(e->{
                mapList.put(e.getWbsId(), e);
            });
        }

        CommonResponse<List<ProjectWbsVO>> commonResponse = shareProjectWbsApi.queryByProjectId(projectId);
        if(!commonResponse.isSuccess()){
            throw new BusinessException("查询核算对象信息失败!");
        }
        List<ProjectWbsVO> projectWbsVOList = commonResponse.getData();
        List<SubjectReportsVO> listres = new ArrayList<>();
        for(int i=0; i<projectWbsVOList.size(); i++){
            SubjectReportsVO reportsVO = new SubjectReportsVO();

            ProjectWbsVO projectWbsVO = projectWbsVOList.get(i);
            reportsVO.setId(projectWbsVO.getId());
            reportsVO.setWbsId(projectWbsVO.getId());
            reportsVO.setWbsId(projectWbsVO.getId());
            reportsVO.setWbsName(projectWbsVO.getName());
            reportsVO.setWbsCode(projectWbsVO.getCode());
            reportsVO.setParentId(projectWbsVO.getParentId());

            // A WBS node with a mapper row gets its amount and tax amount, null read as zero, and
            // the row's subject id; a node without one is still listed with those fields left
            // null.
            SubjectReportsVO subjectReportsVO = mapList.get(projectWbsVO.getId());
            if(null != subjectReportsVO){
                reportsVO.setHappenMny(subjectReportsVO.getHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getHappenMny());
                reportsVO.setHappenTaxMny(subjectReportsVO.getHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getHappenTaxMny());
                reportsVO.setSubjectId(subjectReportsVO.getSubjectId());
            }
            listres.add(reportsVO);
        }
        return BeanMapper.mapList(listres, SubjectReportVO.class);
    }

    /**
     * Returns the mapper's detail rows for one WBS node, the subjects matched by the innerCode
     * like condition and the period range, each labelled with its WBS name from the project's WBS
     * list. A row whose WBS id is not in that list gets a null name. Failed subject or WBS lookups
     * throw BusinessException before the mapper runs.
     */
    @Override
    public List<SubjectReportsVO> getDetailsByWbsId(Long projectId, String beginPeriod, String endPeriod, Long subjectId,Long wbsId) {
        // 查找核算对象名称
        QueryParam param = new QueryParam();
        param.getParams().put("innerCode",new Parameter("like",subjectId));
        CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.querySubjectOrg(param);
        if(!resDate.isSuccess()){
            throw new BusinessException("查询科目信息失败!");
        }
        List<Long> subjectIdList = resDate.getData().stream().map(SubjectOrgVO::getId).collect(Collectors.toList());
        logger.info("科目主键--"+subjectIdList);

        CommonResponse<List<ProjectWbsVO>> commonResponse = shareProjectWbsApi.queryByProjectId(projectId);
        if(!commonResponse.isSuccess()){
            throw new BusinessException("查询核算对象信息失败!");
        }
        List<ProjectWbsVO> projectWbsVOList = commonResponse.getData();
        Map<Long,String> map = new HashMap<>();
        if(CollectionUtils.isNotEmpty(projectWbsVOList)){
            projectWbsVOList.forEach(e->{
                map.put(e.getId(),e.getName());
            });
        }

        List<SubjectReportsVO> res = baseMapper.getDetailsByWbsId(projectId,beginPeriod,endPeriod,subjectIdList,wbsId);
        if(CollectionUtils.isNotEmpty(res)){
            res.forEach(e->{
                e.setWbsName(map.get(e.getWbsId()));
            });
        }

        return res;
    }





    /**
     * Gathers budget, cost and target figures per subject, arranges them
     * into a subject tree and works out the variance and share rates.
     */
    @Override
    public List<ThreeReportVO> getThreeReports(Long projectId, String beginPeriod, String endPeriod) {
        int type = 0;
        QueryParam param = new QueryParam();
        // Subjects whose name is 税金 are excluded by a ne condition passed to the remote query, so
        // they get no node in this report.
        param.getParams().put("subject_name", new Parameter("ne", "税金"));
        CommonResponse<List<SubjectOrgVO>> resDate = shareSubjectOrgApi.querySubjectOrg(param);
        if (!resDate.isSuccess()) {
            throw new BusinessException("查询科目信息失败!");
        }
        logger.info("科目信息-----" + JSONObject.toJSONString(resDate.getData()));
        // Budget rows are indexed by subject id, a later duplicate replacing an earlier one, with
        // their ys fields taken as the API returns them.
        CommonResponse<List<BudgetReportVO>> ysRes = budgetApi.querySumBudgetMny(projectId, beginPeriod, endPeriod);
        if (!ysRes.isSuccess()) {
            throw new BusinessException("查询预算信息失败!");
        }
        List<BudgetReportVO> budgetReportVOList = ysRes.getData();
        logger.info("预算返回信息---------" + JSONObject.toJSONString(budgetReportVOList));
        Map<Long, SubjectReportsVO> ysMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(budgetReportVOList)) {
            List<SubjectReportsVO> ysList = BeanMapper.mapList(budgetReportVOList, SubjectReportsVO.class);
            ysList.forEach(e -> ysMap.put(e.getSubjectId(), e));
        }
        // Cost is read twice: once for the period range, and once with empty strings for both
        // bounds, whose rows are treated as cumulative. Each cumulative row copies its own amounts
        // into the All fields. It then takes the range amounts as happenMny and happenTaxMny, null
        // read as zero, or null when the subject had no cost in the range. A subject that only
        // appears in the range query is therefore left out of cbMap.
        List<SubjectReportsVO> listPeriod = this.baseMapper.getCostDetail(projectId, beginPeriod, endPeriod);
        Map<Long, SubjectReportsVO> mapPeriod = new HashMap<>();
        if (CollectionUtils.isNotEmpty(listPeriod)) {
            listPeriod.forEach(e ->
                    mapPeriod.put(e.getSubjectId(), e));
        }
        List<SubjectReportsVO> listAll = this.baseMapper.getCostDetail(projectId, "", "");
        Map<Long, SubjectReportsVO> cbMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(listAll)) {
            listAll.forEach(e -> {
                e.setHappenMnyAll(e.getHappenMny());
                e.setHappenTaxMnyAll(e.getHappenTaxMny());
                if (mapPeriod.containsKey(e.getSubjectId())) {
                    e.setHappenMny(mapPeriod.get(e.getSubjectId()).getHappenMny() == null ? BigDecimal.ZERO : mapPeriod.get(e.getSubjectId()).getHappenMny());
                    e.setHappenTaxMny(mapPeriod.get(e.getSubjectId()).getHappenTaxMny() == null ? BigDecimal.ZERO : mapPeriod.get(e.getSubjectId()).getHappenTaxMny());
                } else {
                    e.setHappenMny(null);
                    e.setHappenTaxMny(null);
                }
                cbMap.put(e.getSubjectId(), e);
            });
        }
        // The target-cost API takes the end period before the begin period, and they are passed in
        // that order here.
        CommonResponse<List<CostReportVO>> mbRes = targetCostFinishApi.costReportQuery(projectId, endPeriod, beginPeriod);
        if (!mbRes.isSuccess()) {
            throw new BusinessException("查询，目标信息失败!");
        }
        List<CostReportVO> mbReportVOList = mbRes.getData();
        logger.info("目标返回信息---------" + JSONObject.toJSONString(mbReportVOList));

        Map<Long, SubjectReportsVO> sjMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(mbReportVOList)) {
            List<SubjectReportsVO> sjList = BeanMapper.mapList(mbReportVOList, SubjectReportsVO.class);
            sjList.forEach(e -> sjMap.put(e.getSubjectId(), e));
        }
        // Every subject gets a fresh node holding budget (ys), actual (happen) and target (cb)
        // figures copied from the three maps by subject id; a source without that subject leaves
        // its fields null, which the rates later read as zero.
        List<SubjectOrgVO> subjectOrgVOList = resDate.getData();
        Map<Long, SubjectReportsVO> mapList = new HashMap<>();
        if (CollectionUtils.isNotEmpty(subjectOrgVOList)) {
            subjectOrgVOList.forEach(e -> {
                SubjectReportsVO vo1 = new SubjectReportsVO();
                SubjectReportsVO ysvo = ysMap.get(e.getId());
                SubjectReportsVO cbvo = cbMap.get(e.getId());
                SubjectReportsVO sjvo = sjMap.get(e.getId());
                vo1.setSubjectId(e.getId());
                vo1.setSubjectName(e.getSubjectName());
                vo1.setSubjectCode(e.getSubjectCode());
                if (null != ysvo) {
                    vo1.setYsHappenMny(ysvo.getYsHappenMny());
                    vo1.setYsHappenTaxMny(ysvo.getYsHappenTaxMny());
                    vo1.setYsHappenMnyAll(ysvo.getYsHappenMnyAll());
                    vo1.setYsHappenTaxMnyAll(ysvo.getYsHappenTaxMnyAll());
                }
                if (null != cbvo) {
                    vo1.setHappenMny(cbvo.getHappenMny());
                    vo1.setHappenMnyAll(cbvo.getHappenMnyAll());
                    vo1.setHappenTaxMny(cbvo.getHappenTaxMny());
                    vo1.setHappenTaxMnyAll(cbvo.getHappenTaxMnyAll());
                }
                if (null != sjvo) {
                    vo1.setCbHappenMny(sjvo.getCbHappenMny());
                    vo1.setCbHappenTaxMny(sjvo.getCbHappenTaxMny());
                    vo1.setCbHappenMnyAll(sjvo.getCbHappenMnyAll());
                    vo1.setCbHappenTaxMnyAll(sjvo.getCbHappenTaxMnyAll());
                }
                mapList.put(e.getId(), vo1);
            });
        }
        //根据科目id组织治理
        List<SubjectReportsVO> allList = new ArrayList<>();
        // A subject without a parent is given 999 by writing into the API's own VO before it is
        // copied, so the list from the remote response is changed too. Numbers follow the subject
        // list from 1 and restore that order after flattening.
        for (int i = 0; i < subjectOrgVOList.size(); i++) {
            SubjectOrgVO subjectOrgVO = subjectOrgVOList.get(i);
            SubjectReportsVO vo = mapList.get(subjectOrgVO.getId());
            if(null == subjectOrgVO.getParentId()){
                subjectOrgVO.setParentId(999L);
            }
            if (null != vo) {
                vo.setId(subjectOrgVO.getId());
                vo.setNumber(i + 1);
                vo.setSubjectId(subjectOrgVO.getId());
                vo.setSubjectCode(subjectOrgVO.getSubjectCode());
                vo.setSubjectName(subjectOrgVO.getSubjectName());
                vo.setParentId(subjectOrgVO.getParentId());
            } else {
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
        SubjectReportsVO tempVo = new SubjectReportsVO();
        tempVo.setId(999L);
        tempVo.setNumber(0);
        tempVo.setParentId(0L);
        allList.add(tempVo);
        //计算合计
        List<SubjectReportsVO> listres = new ArrayList<>();
        // calculateValue2 folds the four actual and four budget amounts of children into parents;
        // target amounts are not summed, so each parent keeps its own cb figures, and happenMnySum
        // is not folded either.
        SubjectReportsVO vo = calculateValue2(allList);
        printGoal(vo,listres);
        listres=listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
        // The sort placed the synthetic root first because its number is 0, and remove(0) drops
        // it.
        listres.remove(0);
        logger.info("listres---"+JSONObject.toJSONString(listres));
        /**处理分类的合计 **/
        //需要的分类信息
        Map<String,BigDecimal> sjcbFlMap = listres.stream().filter(item ->999L == item.getParentId() && null != item.getHappenMny()).collect(Collectors.toMap(SubjectReportsVO::getSubjectCode,SubjectReportsVO::getHappenMny));
        logger.info("分类Map---"+ sjcbFlMap);
        //需要的合计信息
        BigDecimal sjcbAllMny = listres.stream().filter(item -> 999L == item.getParentId() && null != item.getHappenMny()).map(SubjectReportsVO::getHappenMny).reduce(BigDecimal.ZERO,BigDecimal::add);
        // Each node gets three variances. srmb is budget minus target over budget, mbsj is target
        // minus actual over target, and srsj is budget minus actual over budget. Each rate is the
        // difference times 100 over the base, to two decimals with HALF_DOWN, and 0 when the
        // difference or the base is 0. Example: budget 1000, target 800 and actual 900 give 200
        // and 20.00, -100 and -12.50, and 100 and 10.00. Target amounts are not rolled up, so a
        // parent's target variance uses only its own target figure.
        listres.forEach(e -> {
            BigDecimal happenMny = e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny();
            BigDecimal ysHappenMny = e.getYsHappenMny() == null ? BigDecimal.ZERO : e.getYsHappenMny();
            BigDecimal cbHappenMny = e.getCbHappenMny() == null ? BigDecimal.ZERO : e.getCbHappenMny();

            BigDecimal srmbdifMny = ysHappenMny.subtract(cbHappenMny);
            BigDecimal srmbRate = BigDecimal.ZERO;
            if (srmbdifMny.compareTo(BigDecimal.ZERO) != 0 && ysHappenMny.compareTo(BigDecimal.ZERO) != 0) {
                srmbRate = srmbdifMny.multiply(new BigDecimal(100)).divide(ysHappenMny, 2, BigDecimal.ROUND_HALF_DOWN);
            }
            e.setSrmbdifMny(srmbdifMny);
            e.setSrmbRate(srmbRate);

            BigDecimal mbsjdifMny = cbHappenMny.subtract(happenMny);
            BigDecimal mbsjRate = BigDecimal.ZERO;
            if (mbsjdifMny.compareTo(BigDecimal.ZERO) != 0 && cbHappenMny.compareTo(BigDecimal.ZERO) != 0) {
                mbsjRate = mbsjdifMny.multiply(new BigDecimal(100)).divide(cbHappenMny, 2, BigDecimal.ROUND_HALF_DOWN);
            }
            e.setMbsjdifMny(mbsjdifMny);
            e.setMbsjRate(mbsjRate);

            BigDecimal srsjdifMny = ysHappenMny.subtract(happenMny);
            BigDecimal srsjRate = BigDecimal.ZERO;
            if (srsjdifMny.compareTo(BigDecimal.ZERO) != 0 && ysHappenMny.compareTo(BigDecimal.ZERO) != 0) {
                srsjRate = srsjdifMny.multiply(new BigDecimal(100)).divide(ysHappenMny, 2, BigDecimal.ROUND_HALF_DOWN);
            }
            e.setSrsjdifMny(srsjdifMny);
            e.setSrsjRate(srsjRate);

            //设置实际成本占分类的百分比
            //科目编码的前两位
            String subjectCode = e.getSubjectCode().substring(0,2);
            //获取对应的分类金额
            BigDecimal sjcbFlMny =sjcbFlMap.get(subjectCode) == null?BigDecimal.ZERO:sjcbFlMap.get(subjectCode);
            logger.info("编码---"+subjectCode+"   "+" 分类金额=="+sjcbFlMny);
            // As in getCostAllDetails, the category comes from the first two characters of the
            // code, and only a positive amount and base yield a rate.
            if(happenMny.compareTo(BigDecimal.ZERO) > 0 && sjcbFlMny.compareTo(BigDecimal.ZERO)>0){
                e.setSjcbFlRate(happenMny.multiply(new BigDecimal(100)).divide(sjcbFlMny, 2, BigDecimal.ROUND_HALF_DOWN));
                logger.info("分类占比---" + e.getSjcbFlRate());
            }else{
                e.setSjcbFlRate(BigDecimal.ZERO);
            }
            if (happenMny.compareTo(BigDecimal.ZERO) > 0 && sjcbAllMny.compareTo(BigDecimal.ZERO) > 0) {
                logger.info("合计金额=="+sjcbAllMny);
                e.setSjcbAllRate(happenMny.multiply(new BigDecimal(100)).divide(sjcbAllMny, 2, BigDecimal.ROUND_HALF_DOWN));
            } else {
                logger.info("合计金额======"+sjcbAllMny);
                e.setSjcbAllRate(BigDecimal.ZERO);
            }
        });
        return BeanMapper.mapList(listres, ThreeReportVO.class);
    }

	
	
	
	
	
	/**
	 * Unit-aware variant of the three-way report. Nodes come from UnitEntity rows whose dr is 0,
	 * rather than from the remote subject list, and each row's id stands for the subject id of the
	 * cost, budget and target rows. Each source is regrouped per subject by changeSjData,
	 * changeYsData or changeCbData, which convert quantities to the row's unit where a factor
	 * exists. The merged nodes are folded up the tree and the root is dropped; quantity and amount
	 * variances and unit prices are then computed.
	 */
	@Override
	public List<ThreeReportVO> getNumpReports(Long projectId, String beginPeriod, String endPeriod) {
		int type=0;
		QueryWrapper<UnitEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("dr", 0);
		logger.info("科目信息开始查询-----");
		List<UnitEntity> list = unitService.list(queryWrapper);
		logger.info("科目信息-----"+list);
		// subjectMap maps each unit row id to its unit name, empty when null, and the change
		// helpers read it to decide whether a row's unit equals the subject's own unit; unitMap
		// from queryUnitDetailMap gives, per subject id, the conversion unit names and scale
		// factors.
		Map<Long, String> subjectMap=new HashMap<>();
		list.forEach(e->{
			subjectMap.put(e.getId(), (e.getUnitName()==null?"":e.getUnitName()));
		});
		logger.info("科目子表信息开始查询-----");
		Map<Long, List<UnitDetailVO>> unitMap = unitService.queryUnitDetailMap();
		logger.info("科目信息-----"+JSONObject.toJSONString(list));
		//当月成本数据
		List<SubjectReportsVO> listPeriod = baseMapper.getCostDetailUnit(projectId, beginPeriod, endPeriod);
		// Range cost rows are keyed by subject id text followed by unit name, a null unit counting
		// as empty text, so a subject booked in two units keeps two entries; subject 7 in unit t
		// gives key 7t.
		Map<String, SubjectReportsVO> mapPeriod=new HashMap<>();
		if (CollectionUtils.isNotEmpty(listPeriod)) {
			listPeriod.forEach(e->{
				String unitName = (e.getUnit()==null?"":e.getUnit());
				mapPeriod.put(e.getSubjectId()+unitName,e);
			});
		}
		//累计成本数据
		List<SubjectReportsVO> listAll = baseMapper.getCostDetailUnit(projectId, "", "");
		// Cumulative rows take the range amounts of the same subject and unit, or null without a
		// range row; num is not swapped, so it keeps the cumulative query's quantity.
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
		if (!ysRes.isSuccess()) {
			throw new BusinessException("查询预算信息失败!");
		}
		logger.info("预算信息-----"+JSONObject.toJSONString(ysRes.getData()));
		List<BudgetReportVO> budgetReportVOList = ysRes.getData();
		Map<Long, SubjectReportsVO> ysMap = changeYsData(budgetReportVOList, subjectMap, unitMap);
		//目标当月，累计数据
		CommonResponse<List<CostReportVO>> mbRes = targetCostFinishApi.costReportQueryNew(projectId, endPeriod, beginPeriod);
		if (!mbRes.isSuccess()) {
			throw new BusinessException("查询，目标信息失败!");
		}
		List<CostReportVO> mbReportVOList = mbRes.getData();
		logger.info("目标返回信息---------"+JSONObject.toJSONString(mbReportVOList));
		// Each of the three maps holds one accumulated row per subject, built on the first row
		// seen for that subject.
		Map<Long, SubjectReportsVO> mbMap = changeCbData(mbReportVOList, subjectMap, unitMap);
		//三种方式的数据合并
		Map<Long, SubjectReportsVO> mapList=new HashMap<>();
		// For every unit row a fresh node takes its unit name, subject name and code plus the
		// three sources' figures, looked up by the unit row's id; budget and target quantities are
		// copied as they are, each paired with a unit price only when quantity and amount are both
		// positive.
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
					// Unit price is amount divided by quantity to two decimals with HALF_DOWN.
					// Example: a budget of 1000 for quantity 8 gives ysPrice 125.00; a quantity of
					// 0 leaves ysPrice unset while ysNum still shows 0.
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
					// Unlike budget and target, the cost quantity is copied only together with its
					// price, so a zero, negative or missing quantity or amount leaves num null.
					// The amount here is the range amount, while the quantity came through the
					// cumulative row.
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
	
		// Numbers follow the unit list from 1. Parent ids are copied as stored, without the 999
		// default the other reports apply, so only rows whose parent is 999 hang directly under
		// the synthetic root.
		List<SubjectReportsVO> allList = new ArrayList<>();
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
		SubjectReportsVO tempVo = new SubjectReportsVO();
		tempVo.setId(999L);
		tempVo.setNumber(0);
		tempVo.setParentId(0L);
		allList.add(tempVo);

		List<SubjectReportsVO> listres = new ArrayList<>();
		// calculateValue2 folds actual and budget amounts into parents; quantities, prices and
		// target figures are not summed, so a parent row shows only its own quantities.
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
			// Six variances follow, three for quantities and three for amounts: budget minus
			// target over budget, target minus actual over target, and budget minus actual over
			// budget. Each rate is the difference times 100 over the base, to two decimals with
			// HALF_DOWN, and 0 when the difference or the base is 0. Example with quantities
			// budget 50, target 40 and actual 45: srmbNum 10 and 20.00, mbsjNum -5 and -12.50,
			// srsjNum 5 and 10.00.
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
			// num reads as zero here for rows without cost and for rows whose cost quantity or
			// amount was not positive, so such rows show the whole target quantity as the
			// difference.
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
			// The base is the budget quantity, so a row with an actual quantity of 5 and no budget
			// quantity gets srsjNum -5 and a rate of 0.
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

	/**
	 * Returns per-subject cost for one source record of a project, folded up the subject tree. The
	 * mapper's tax amount is parked in happenMnySum because calculateValue only sums happenMny and
	 * happenMnySum. After flattening it is copied back into happenTaxMny. With subjectIds given,
	 * only those subjects are returned, in subject-list order; otherwise every subject except the
	 * synthetic root.
	 */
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
			// Subjects without a parent hang under the synthetic root 999, and numbers from 1 keep
			// the API's order.
			vo.setParentId(null != subjectOrgVO.getParentId() ? subjectOrgVO.getParentId().longValue() : 999L);
			SubjectReportsVO subjectReportsVO = mapList.get(subjectOrgVO.getId());
			if(null != subjectReportsVO){
				vo.setHappenMny(subjectReportsVO.getHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getHappenMny());
				// happenMnySum carries the tax amount here, null read as zero, which lets the
				// roll-up add it into every ancestor.
				vo.setHappenMnySum(subjectReportsVO.getHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getHappenTaxMny());
			}else{
				vo.setHappenMny(BigDecimal.ZERO);
				vo.setHappenMnySum(BigDecimal.ZERO);
			}

			allList.add(vo);
		}
		SubjectReportsVO tempVo = new SubjectReportsVO();
		tempVo.setId(999L);
		tempVo.setNumber(0);
		tempVo.setParentId(0L);
		allList.add(tempVo);
		List<SubjectReportsVO> listres = new ArrayList<>();
		SubjectReportsVO vo = calculateValue(allList);
		printGoal(vo, listres);
		listres = listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
		listres.remove(0);
		List<CostDetailVO> resList=new ArrayList<>();
		Set<Long> set=new HashSet<>();
		// The requested ids go into a HashSet for constant-time lookups; duplicate ids in the
		// request have no effect, and an empty or null list returns every node.
		if(CollectionUtils.isNotEmpty(subjectIds)){
			set.addAll(subjectIds);
		}
		if(CollectionUtils.isNotEmpty(set)){
			listres.forEach(e->{
				// The parked tax amount is restored to happenTaxMny on every node before mapping,
				// so CostDetailVO carries the rolled-up tax amount in that field.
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



    /**
     * Groups actual-cost rows by subject id, summing their amounts and, where the subject's
     * unit settings allow it, converting their quantities into the subject's main unit.
     */
    public Map<Long,SubjectReportsVO> changeSjData(List<SubjectReportsVO> sjList, Map<Long, String> subjectMap, Map<Long, List<UnitDetailVO>> unitMap) {
        logger.info("开始转换实际信息-----");
        // sjMap keeps one accumulator per subject: the first row seen for a subject is stored
        // itself and later rows are added into it, so the input rows are modified. For every row
        // that is kept the four amounts are summed. The row's quantity is zeroed, kept or
        // converted depending on units before it is added.
        Map<Long,SubjectReportsVO> sjMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(sjList)){
            sjList.forEach(e->{
                String sjUnitName = e.getUnit();
                logger.info("实际信息单位-----"+sjUnitName);
                Long subjectId = e.getSubjectId();
                logger.info("实际成本信息科目主键-----"+subjectId);
                // A row without a unit keeps its amounts but its quantity is set to 0, and the
                // accumulator's quantity is not changed by it.
                if (StringUtils.isEmpty(sjUnitName)){
                    //如果没有单位
                    logger.info("实际成本数据单位为空，则直接将数量为0  按照subjectId金额相加-----");
                    //如果没有单位金额相加的相加
                    e.setNum(BigDecimal.ZERO);
                    if (sjMap.containsKey(subjectId)){
                        SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                        BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                        BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                        BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                        BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                        sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                        sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                        sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                        sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                        subjectReportsVO.setHappenMny(sjHappenMny);
                        subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                        subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                        subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                        sjMap.put(subjectId,subjectReportsVO);
                    }else{
                        sjMap.put(subjectId,e);
                    }
                }else{
                    // A row with a unit is only used when its subject has a unit row in
                    // subjectMap; otherwise no branch matches and the row, amounts included, is
                    // left out of the result.
                    if (subjectMap.containsKey(subjectId)){
                        logger.info("实际成本数据科目在对应关系表里。。");
                        String unitName = subjectMap.get(subjectId);
                        // When the subject's own unit is empty, the row counts like a row without
                        // a unit: quantity 0, amounts summed.
                        if (StringUtils.isEmpty(unitName)){
                            //对应主表单位
                            logger.info("实际成本数据科目 对应主表单位为空!!!!!!!!!!!");
                            e.setNum(BigDecimal.ZERO);
                            if (sjMap.containsKey(subjectId)){
                                SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                                BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                                BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                                BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                                BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                                sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                                sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                                sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                                sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                                subjectReportsVO.setHappenMny(sjHappenMny);
                                subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                                subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                                subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                                sjMap.put(subjectId,subjectReportsVO);
                            }else{
                                sjMap.put(subjectId,e);
                            }
                        }else{
                            //对应主表单位不为空
                            List<UnitDetailVO> unitDetailVOList = unitMap.get(subjectId);
                            // A row already in the subject's own unit adds its quantity unchanged;
                            // this check comes before any conversion rows are consulted.
                            if (unitName.equals(sjUnitName)){
                                logger.info("实际成本数据科目 对应主表单位一致==========");
                                //单位一致
                                if (sjMap.containsKey(subjectId)){
                                    SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                                    BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                                    BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                                    BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                                    BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                                    BigDecimal num = subjectReportsVO.getNum() == null ? BigDecimal.ZERO : subjectReportsVO.getNum();
                                    sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                                    sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                                    sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                                    sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                                    num = num.add(e.getNum() == null ? BigDecimal.ZERO : e.getNum());
                                    subjectReportsVO.setHappenMny(sjHappenMny);
                                    subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                                    subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                                    subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                                    subjectReportsVO.setNum(num);
                                    sjMap.put(subjectId,subjectReportsVO);
                                }else{
                                    sjMap.put(subjectId,e);
                                }
                            }else{
                                // A different unit with no conversion rows for the subject, or
                                // with conversion rows that lack this unit, zeroes the quantity
                                // and still sums the amounts.
                                if (CollectionUtils.isEmpty(unitDetailVOList)){
                                    logger.info("实际成本数据科目 对应未设置子表!!!!!!!!!");
                                    //子表未设置
                                    e.setNum(BigDecimal.ZERO);
                                    if (sjMap.containsKey(subjectId)){
                                        SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                                        BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                                        BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                                        BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                                        BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                                        sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                                        sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                                        sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                                        sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                                        subjectReportsVO.setHappenMny(sjHappenMny);
                                        subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                                        subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                                        subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                                        sjMap.put(subjectId,subjectReportsVO);
                                    }else{
                                        sjMap.put(subjectId,e);
                                    }
                                }else{
                                    // The conversion rows become a unit-name to factor map.
                                    // Collectors.toMap throws IllegalStateException on a repeated
                                    // unit name and NullPointerException on a null factor, and
                                    // either exception stops the whole report.
                                    Map<String, BigDecimal> map = unitDetailVOList.stream().collect(Collectors.toMap(UnitDetailVO::getConversionUnitName, UnitDetailVO::getScaleFactor));
                                    if (!map.containsKey(sjUnitName)){
                                        logger.info("实际成本数据科目 对应设置子表 没有该单位!!!!!!!!!");
                                        //没有该单位
                                        e.setNum(BigDecimal.ZERO);
                                        if (sjMap.containsKey(subjectId)){
                                            SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                                            BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                                            BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                                            BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                                            BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                                            sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                                            sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                                            sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                                            sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                                            subjectReportsVO.setHappenMny(sjHappenMny);
                                            subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                                            subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                                            subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                                            sjMap.put(subjectId,subjectReportsVO);
                                        }else{
                                            sjMap.put(subjectId,e);
                                        }
                                    }else{
                                        logger.info("实际成本数据科目 转换开始------>");
                                        //有该单位
                                        BigDecimal scaleFactor = map.get(sjUnitName);
                                        logger.info("实际成本数据科目 转换系数------>"+scaleFactor);
                                        BigDecimal sjNum = e.getNum() == null ? BigDecimal.ZERO : e.getNum();
                                        // The converted quantity is the row's quantity divided by
                                        // the factor to two decimals with HALF_DOWN. Example: 2500
                                        // with a factor of 1000 gives 2.50; a factor of 0 makes
                                        // divide throw ArithmeticException.
                                        e.setNum(sjNum.divide(scaleFactor,2, BigDecimal.ROUND_HALF_DOWN));
                                        if (sjMap.containsKey(subjectId)){
                                            SubjectReportsVO subjectReportsVO = sjMap.get(subjectId);
                                            BigDecimal sjHappenMny  = subjectReportsVO.getHappenMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMny();
                                            BigDecimal sjHappenTaxMny = subjectReportsVO.getHappenTaxMny() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMny();
                                            BigDecimal sjHappenMnyAll = subjectReportsVO.getHappenMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenMnyAll();
                                            BigDecimal sjHappenTaxMnyAll = subjectReportsVO.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : subjectReportsVO.getHappenTaxMnyAll();
                                            BigDecimal num = subjectReportsVO.getNum() == null ? BigDecimal.ZERO : subjectReportsVO.getNum();
                                            sjHappenMny = sjHappenMny.add(e.getHappenMny() == null ? BigDecimal.ZERO : e.getHappenMny());
                                            sjHappenTaxMny = sjHappenTaxMny.add(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                                            sjHappenMnyAll = sjHappenMnyAll.add(e.getHappenMnyAll() == null ? BigDecimal.ZERO : e.getHappenMnyAll());
                                            sjHappenTaxMnyAll = sjHappenTaxMnyAll.add(e.getHappenTaxMnyAll() == null ? BigDecimal.ZERO : e.getHappenTaxMnyAll());
                                            num = num.add(e.getNum() == null ? BigDecimal.ZERO : e.getNum());

                                            subjectReportsVO.setHappenMny(sjHappenMny);
                                            subjectReportsVO.setHappenTaxMny(sjHappenTaxMny);
                                            subjectReportsVO.setHappenMnyAll(sjHappenMnyAll);
                                            subjectReportsVO.setHappenTaxMnyAll(sjHappenTaxMnyAll);
                                            subjectReportsVO.setNum(num);
                                            sjMap.put(subjectId,subjectReportsVO);
                                        }else{
                                            sjMap.put(subjectId,e);
                                        }
                                    }


                                }
                            }
                        }
                    }
                }

            });
        }

        // A subject that had only left-out rows is absent from the map, and the merge in
        // getNumpReports then leaves its cost fields null.
        return sjMap;
    }




    /**
     * 转换预算数据
     * @param ysReportList 预算报表返回值 包含各个单位金额
     * @param ysSubjectMap  预算数据科目单位对应关系
     * @param ysUnitListMap  预算数据科目单位转换关系
     */
    public Map<Long,SubjectReportsVO> changeYsData(List<BudgetReportVO> ysReportList,Map<Long,String> ysSubjectMap ,Map<Long,List<UnitDetailVO>> ysUnitListMap){
        logger.info("开始转换预算信息-----");
        // resultMap follows the same accumulate-into-first-row scheme as changeSjData, on rows
        // mapped from the API's BudgetReportVOs, with ysNum and ysNumAll as the quantities and
        // ysUnitName as the row's unit; the mapped SubjectReportsVO rows are the ones modified.
        Map<Long,SubjectReportsVO> resultMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(ysReportList)){
            List<SubjectReportsVO> searchVOList = BeanMapper.mapList(ysReportList,SubjectReportsVO.class );

            searchVOList.forEach(e -> {
                String ysUnitName = e.getYsUnitName();
                logger.info("预算信息单位-----"+ ysUnitName);
                Long subjectId = e.getSubjectId();
                logger.info("预算信息科目主键-----"+ subjectId);
                // Without a unit both budget quantities are set to 0 and only the four amounts are
                // added.
                if(StringUtils.isEmpty(ysUnitName)){
                    logger.info("预算数据单位为空，则直接将数量为0  按照subjectId金额相加-----");
                    e.setYsNum(BigDecimal.ZERO);
                    e.setYsNumAll(BigDecimal.ZERO);
                    if(resultMap.containsKey(subjectId)){
                        SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                        BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                        BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                        BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                        BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();


                        ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                        ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                        ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                        ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                        scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                        scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                        scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                        scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                        resultMap.put(subjectId,scmAndXcl5511VO);
                    }  else {
                        resultMap.put(subjectId,e);
                    }
                } else {
                    // A row with a unit whose subject has no unit row is left out, amounts
                    // included, as for cost rows.
                    if (ysSubjectMap.containsKey(subjectId)) {
                        logger.info("预算数据科目在对应关系表里。。");
                        String ysUnitNameOne = ysSubjectMap.get(subjectId);
                        if (StringUtils.isEmpty(ysUnitNameOne)) {
                            logger.info("预算数据科目 对应主表单位为空!!!!!!!!!!!");
                            e.setYsNum(BigDecimal.ZERO);
                            e.setYsNumAll(BigDecimal.ZERO);
                            if(resultMap.containsKey(subjectId)){
                                SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                                BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                                BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                                BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                                BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();

                                ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                                ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                                ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                                ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                                scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                                scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                                scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                                scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                                resultMap.put(subjectId,scmAndXcl5511VO);
                            }  else {
                                resultMap.put(subjectId,e);
                            }
                        } else {
                            List<UnitDetailVO> unitDetailVOS = ysUnitListMap.get(subjectId);
                            // When the row's unit equals the subject's own unit, both quantities
                            // are added unchanged; this is decided before conversion rows are
                            // looked at.
                            if (ysUnitNameOne.equals(ysUnitName)) {
                                logger.info("预算数据科目 对应主表单位一致==========");
                                if(resultMap.containsKey(subjectId)){
                                    SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                                    BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                                    BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                                    BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                                    BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();
                                    BigDecimal ysNum = scmAndXcl5511VO.getYsNum() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsNum();
                                    BigDecimal ysNumAll = scmAndXcl5511VO.getYsNumAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsNumAll();
                                    ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                                    ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                                    ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                                    ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                                    ysNum = ysNum.add(e.getYsNum() == null ? BigDecimal.ZERO : e.getYsNum());
                                    ysNumAll = ysNumAll.add(e.getYsNumAll() == null ? BigDecimal.ZERO : e.getYsNumAll());
                                    scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                                    scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                                    scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                                    scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                                    scmAndXcl5511VO.setYsNum(ysNum);
                                    scmAndXcl5511VO.setYsNumAll(ysNumAll);
                                    resultMap.put(subjectId,scmAndXcl5511VO);
                                }  else {
                                    resultMap.put(subjectId,e);
                                }
                            } else if(CollectionUtils.isEmpty(unitDetailVOS)){
                                // A differing unit with no conversion rows zeroes both quantities
                                // but keeps the amounts.
                                logger.info("预算数据科目 对应未设置子表!!!!!!!!!");
                                e.setYsNum(BigDecimal.ZERO);
                                e.setYsNumAll(BigDecimal.ZERO);
                                if(resultMap.containsKey(subjectId)){
                                    SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                                    BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                                    BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                                    BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                                    BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();

                                    ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                                    ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                                    ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                                    ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                                    scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                                    scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                                    scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                                    scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                                    resultMap.put(subjectId,scmAndXcl5511VO);
                                }  else {
                                    resultMap.put(subjectId,e);
                                }
                            } else {
                                //存在单位对应关系
                                Map<String, BigDecimal> unitMap = unitDetailVOS.stream().collect(Collectors.toMap(UnitDetailVO::getConversionUnitName, UnitDetailVO::getScaleFactor));

                                // A conversion table without this unit also zeroes both
                                // quantities; the table is built by toMap under the same duplicate
                                // and null rules as in changeSjData.
                                if (!unitMap.containsKey(ysUnitName)) {
                                    logger.info("预算数据科目 对应设置子表 没有该单位!!!!!!!!!");
                                    //不包含单位
                                    e.setYsNum(BigDecimal.ZERO);
                                    e.setYsNumAll(BigDecimal.ZERO);

                                    if(resultMap.containsKey(subjectId)){
                                        SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                                        BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                                        BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                                        BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                                        BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();

                                        ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                                        ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                                        ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                                        ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                                        scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                                        scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                                        scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                                        scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                                        resultMap.put(subjectId,scmAndXcl5511VO);
                                    }  else {
                                        resultMap.put(subjectId,e);
                                    }
                                } else {
                                    logger.info("预算数据科目 转换开始------>");
                                    BigDecimal scaleFactor = unitMap.get(ysUnitName);
                                    logger.info("预算数据科目 转换系数------>"+scaleFactor);
                                    BigDecimal ysNum = e.getYsNum() == null ? BigDecimal.ZERO : e.getYsNum();
                                    BigDecimal ysNumAll = e.getYsNumAll() == null ? BigDecimal.ZERO : e.getYsNumAll();
                                    // Period and cumulative quantities are divided by the same
                                    // factor to two decimals with HALF_DOWN. Example: ysNum 500
                                    // and ysNumAll 1500 with a factor of 100 give 5.00 and 15.00.
                                    e.setYsNum(ysNum.divide(scaleFactor, 2, BigDecimal.ROUND_HALF_DOWN));
                                    e.setYsNumAll(ysNumAll.divide(scaleFactor, 2, BigDecimal.ROUND_HALF_DOWN));

                                    if(resultMap.containsKey(subjectId)){
                                        SubjectReportsVO scmAndXcl5511VO = resultMap.get(subjectId);
                                        BigDecimal ysHappenMny = scmAndXcl5511VO.getYsHappenMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMny();
                                        BigDecimal ysHappenTaxMny = scmAndXcl5511VO.getYsHappenTaxMny() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenTaxMny();
                                        BigDecimal ysHappenMnyAll = scmAndXcl5511VO.getYsHappenMnyAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsHappenMnyAll();
                                        BigDecimal ysHappenTaxMnyAll = scmAndXcl5511VO.getYsHappenTaxMnyAll() == null ? BigDecimal.ZERO:scmAndXcl5511VO.getYsHappenTaxMnyAll();
                                        BigDecimal ysNumOne = scmAndXcl5511VO.getYsNum() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsNum();
                                        BigDecimal ysNumAllOne = scmAndXcl5511VO.getYsNumAll() == null ? BigDecimal.ZERO : scmAndXcl5511VO.getYsNumAll();

                                        ysHappenMny = ysHappenMny.add( e.getYsHappenMny()==null? BigDecimal.ZERO : e.getYsHappenMny());
                                        ysHappenTaxMny = ysHappenTaxMny.add(e.getYsHappenTaxMny() == null?BigDecimal.ZERO :e.getYsHappenTaxMny());
                                        ysHappenMnyAll = ysHappenMnyAll.add(e.getYsHappenMnyAll() == null?BigDecimal.ZERO:e.getYsHappenMnyAll());
                                        ysHappenTaxMnyAll = ysHappenTaxMnyAll.add(e.getYsHappenTaxMnyAll() == null?BigDecimal.ZERO:e.getYsHappenTaxMnyAll());
                                        ysNumOne = ysNumOne.add(e.getYsNum() == null ? BigDecimal.ZERO : e.getYsNum());
                                        ysNumAllOne = ysNumAllOne.add(e.getYsNumAll() == null ? BigDecimal.ZERO : e.getYsNumAll());
                                        scmAndXcl5511VO.setYsHappenMny(ysHappenMny);
                                        scmAndXcl5511VO.setYsHappenTaxMny(ysHappenTaxMny);
                                        scmAndXcl5511VO.setYsHappenMnyAll(ysHappenMnyAll);
                                        scmAndXcl5511VO.setYsHappenTaxMnyAll(ysHappenTaxMnyAll);
                                        scmAndXcl5511VO.setYsNum(ysNumOne);
                                        scmAndXcl5511VO.setYsNumAll(ysNumAllOne);
                                        resultMap.put(subjectId,scmAndXcl5511VO);
                                    }  else {
                                        resultMap.put(subjectId,e);
                                    }
                                }
                            }
                        }

                    }
                }


            });
        }

        return resultMap;
    }



    // Converts target cost report rows into per-subject cost summaries, aggregating amounts and
    // quantities by subject and scaling quantities by unit conversion factors.
    public Map<Long, SubjectReportsVO> changeCbData(List<CostReportVO> mbReportVOList,Map<Long, String> subjectMap, Map<Long, List<UnitDetailVO>> unitMap){
        logger.info("开始转换目标成本信息-----");
        // cbMap applies the same per-subject accumulation to target rows mapped from
        // CostReportVOs, with cbNum and cbNumAll as the quantities and cbUnitName as the row's
        // unit.
        Map<Long, SubjectReportsVO> cbMap=new HashMap<>();
        if(CollectionUtils.isNotEmpty(mbReportVOList)) {
            List<SubjectReportsVO> cbList = BeanMapper.mapList(mbReportVOList, SubjectReportsVO.class);
            cbList.forEach(e->{
                String cbUnitName = e.getCbUnitName();
                logger.info("目标成本信息单位-----"+cbUnitName);
                Long subjectId = e.getSubjectId();
                logger.info("目标成本信息科目主键-----"+subjectId);
                if(StringUtils.isEmpty(cbUnitName)){
                    logger.info("目标成本数据单位为空，则直接将数量为0  按照subjectId金额相加-----");
                    e.setCbNum(BigDecimal.ZERO);
                    e.setCbNumAll(BigDecimal.ZERO);
                    if(cbMap.containsKey(subjectId)){
                        SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                        BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                        BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                        BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                        BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                        cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                        cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                        cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                        cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                        subjectReportsVO.setCbHappenMny(cbHappenMny);
                        subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                        subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                        subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                        cbMap.put(subjectId,subjectReportsVO);
                    }else{
                        cbMap.put(subjectId,e);
                    }
                }else{
                    // Target rows that carry a unit are only kept when their subject has a unit
                    // row; the others are left out together with their amounts.
                    if(subjectMap.containsKey(subjectId)){
                        logger.info("目标成本数据科目在转换表里有-----");
                        String unitName = subjectMap.get(subjectId);
                        if(StringUtils.isEmpty(unitName)){
                            logger.info("目标成本数据科目 未设置主表单位!!!!!!!");
                            e.setCbNum(BigDecimal.ZERO);
                            e.setCbNumAll(BigDecimal.ZERO);
                            if(cbMap.containsKey(subjectId)){
                                SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                                BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                                BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                                BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                                BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                                cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                                cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                                cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                                cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                                subjectReportsVO.setCbHappenMny(cbHappenMny);
                                subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                                subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                                subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                                cbMap.put(subjectId,subjectReportsVO);
                            }else{
                                cbMap.put(subjectId,e);
                            }
                        }else{
                            List<UnitDetailVO> unitDetailVOList = unitMap.get(subjectId);
                            // The subject's own unit is checked before any conversion: equal names
                            // add both quantities unchanged.
                            if(unitName.equals(cbUnitName)){
                                logger.info("目标成本数据科目 与设置主表单位一致=====");
                                if(cbMap.containsKey(subjectId)){
                                    SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                                    BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                                    BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                                    BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                                    BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                                    BigDecimal num = subjectReportsVO.getCbNum()==null?BigDecimal.ZERO:subjectReportsVO.getCbNum();
                                    BigDecimal numAll = subjectReportsVO.getCbNumAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbNumAll();
                                    cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                                    cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                                    cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                                    cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                                    num=num.add(e.getCbNum()==null?BigDecimal.ZERO:e.getCbNum());
                                    numAll=numAll.add(e.getCbNumAll()==null?BigDecimal.ZERO:e.getCbNumAll());
                                    subjectReportsVO.setCbHappenMny(cbHappenMny);
                                    subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                                    subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                                    subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                                    subjectReportsVO.setCbNum(num);
                                    subjectReportsVO.setCbNumAll(numAll);
                                    cbMap.put(subjectId,subjectReportsVO);
                                }else{
                                    cbMap.put(subjectId,e);
                                }
                            }else{
                                if(CollectionUtils.isEmpty(unitDetailVOList)){
                                    logger.info("目标成本数据科目 对应未设置子表!!!!!!!!!");
                                    e.setCbNum(BigDecimal.ZERO);
                                    e.setCbNumAll(BigDecimal.ZERO);
                                    if(cbMap.containsKey(subjectId)){
                                        SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                                        BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                                        BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                                        BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                                        BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                                        cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                                        cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                                        cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                                        cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                                        subjectReportsVO.setCbHappenMny(cbHappenMny);
                                        subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                                        subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                                        subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                                        cbMap.put(subjectId,subjectReportsVO);
                                    }else{
                                        cbMap.put(subjectId,e);
                                    }
                                }else{
                                    // 根据获取的数据  转换单位名称和转换系数成map
                                    Map<String, BigDecimal> map = unitDetailVOList.stream().collect(Collectors.toMap(UnitDetailVO::getConversionUnitName, UnitDetailVO::getScaleFactor));
                                    // Without a conversion entry for this unit, both quantities
                                    // become 0 while the amounts still accumulate.
                                    if(!map.containsKey(cbUnitName)){
                                        logger.info("目标成本数据科目 对应设置子表 没有该单位!!!!!!!!!");
                                        e.setCbNum(BigDecimal.ZERO);
                                        e.setCbNumAll(BigDecimal.ZERO);
                                        if(cbMap.containsKey(subjectId)){
                                            SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                                            BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                                            BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                                            BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                                            BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                                            cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                                            cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                                            cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                                            cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                                            subjectReportsVO.setCbHappenMny(cbHappenMny);
                                            subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                                            subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                                            subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                                            cbMap.put(subjectId,subjectReportsVO);
                                        }else{
                                            cbMap.put(subjectId,e);
                                        }
                                    }else{
                                        logger.info("目标成本数据科目 开始转换------>");
                                        BigDecimal scaleFactor = map.get(cbUnitName);
                                        logger.info("目标成本数据科目 转换系数------>"+scaleFactor);
                                        BigDecimal cbNum = e.getCbNum()==null?BigDecimal.ZERO:e.getCbNum();
                                        BigDecimal cbNumAll = e.getCbNumAll()==null?BigDecimal.ZERO:e.getCbNumAll();
                                        // Conversion divides both target quantities by the factor
                                        // to two decimals with HALF_DOWN before they are added.
                                        // Example: cbNum 30 with a factor of 12 gives 2.50.
                                        e.setCbNum(cbNum.divide(scaleFactor, 2,BigDecimal.ROUND_HALF_DOWN));
                                        e.setCbNumAll(cbNumAll.divide(scaleFactor, 2,BigDecimal.ROUND_HALF_DOWN));
                                        if(cbMap.containsKey(subjectId)){
                                            SubjectReportsVO subjectReportsVO = cbMap.get(subjectId);
                                            BigDecimal cbHappenMny = subjectReportsVO.getCbHappenMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMny();
                                            BigDecimal cbHappenTaxMny = subjectReportsVO.getCbHappenTaxMny()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMny();
                                            BigDecimal cbHappenMnyAll = subjectReportsVO.getCbHappenMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenMnyAll();
                                            BigDecimal cbHappenTaxMnyAll = subjectReportsVO.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbHappenTaxMnyAll();
                                            BigDecimal num = subjectReportsVO.getCbNum()==null?BigDecimal.ZERO:subjectReportsVO.getCbNum();
                                            BigDecimal numAll = subjectReportsVO.getCbNumAll()==null?BigDecimal.ZERO:subjectReportsVO.getCbNumAll();
                                            cbHappenMny=cbHappenMny.add(e.getCbHappenMny()==null?BigDecimal.ZERO:e.getCbHappenMny());
                                            cbHappenTaxMny=cbHappenTaxMny.add(e.getCbHappenTaxMny()==null?BigDecimal.ZERO:e.getCbHappenTaxMny());
                                            cbHappenMnyAll=cbHappenMnyAll.add(e.getCbHappenMnyAll()==null?BigDecimal.ZERO:e.getCbHappenMnyAll());
                                            cbHappenTaxMnyAll=cbHappenTaxMnyAll.add(e.getCbHappenTaxMnyAll()==null?BigDecimal.ZERO:e.getCbHappenTaxMnyAll());
                                            num=num.add(e.getCbNum()==null?BigDecimal.ZERO:e.getCbNum());
                                            numAll=numAll.add(e.getCbNumAll()==null?BigDecimal.ZERO:e.getCbNumAll());
                                            subjectReportsVO.setCbHappenMny(cbHappenMny);
                                            subjectReportsVO.setCbHappenTaxMny(cbHappenTaxMny);
                                            subjectReportsVO.setCbHappenMnyAll(cbHappenMnyAll);
                                            subjectReportsVO.setCbHappenTaxMnyAll(cbHappenTaxMnyAll);
                                            subjectReportsVO.setCbNum(num);
                                            subjectReportsVO.setCbNumAll(numAll);
                                            cbMap.put(subjectId,subjectReportsVO);
                                        }else{
                                            cbMap.put(subjectId,e);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        return cbMap;
    }






    /**
     * Runs one bill query on a pool thread and returns its rows, mapped to ShareDetailVOs, under
     * the key jsonRes of a JSONObject. Before querying, it stores the authority header in the
     * captured request attributes and binds them to its own thread. Code on this thread that reads
     * RequestContextHolder then sees the originating request.
     */
    class BillDetailCallable implements Callable<JSONObject> {
        /**
         * All tasks of one getDetail call hold the same attributes object, and each writes the
         * same authority value into it.
         */
        private RequestAttributes context;
        private String billTypeCode;
        private String parameter;
        private String condition;
        /**
         * The authority header value from the originating request, null when the header was
         * absent; it is stored, not parsed.
         */
        private String authority;
        /**
         * Only the exact string 0 changes behaviour, in call.
         */
        private String taxFlag;
        private String path;

        public BillDetailCallable(RequestAttributes context, String billTypeCode, String parameter, String condition, String authority, String taxFlag, String path){
            this.context = context;
            this.billTypeCode = billTypeCode;
            this.parameter = parameter;
            this.condition = condition;
            this.authority = authority;
            this.taxFlag = taxFlag;
            this.path = path;
        }

        @Override
        public JSONObject call() throws Exception {
            JSONObject jsonObject = new JSONObject();
            // Scope 0 is RequestAttributes.SCOPE_REQUEST, so the header value becomes a
            // request-scope attribute named authority.
            context.setAttribute("authority", authority, 0);
            // Binding happens before the query so that anything reading RequestContextHolder on
            // this pool thread finds the request.
            RequestContextHolder.setRequestAttributes(context);
            // queryBillList receives the bill type code, the setting's parameter and the finished
            // condition; a null or empty result leaves newsVos null.
            List<Map<String, Object>> list = commenQueryFieldsService.queryBillList(billTypeCode, parameter, condition);
            List<ShareDetailVO> newsVos = null;
            if (CollectionUtils.isNotEmpty(list)) {
                newsVos = BeanMapper.mapList(list, ShareDetailVO.class);
                newsVos.forEach(e -> {
                    e.setBillType(billTypeCode);
                    // When taxFlag is "0", happenMny is replaced by happenTaxMny, null read as
                    // zero, so sums over happenMny such as the one in queryProReports add that
                    // figure instead.
                    if ("0".equals(taxFlag)) {
                        e.setHappenMny(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                    }
                    // Rows marked add pass the del filter in saveOrUpdateShare, whose update path
                    // clears their ids before saving; until then the id holds the source bill's
                    // id.
                    e.setRowState("add");
                    e.setId(e.getSourceId());
                    e.setPath(path);
                });
            }
            // Null is stored when the query returned nothing, and getDetail skips a null jsonRes.
            jsonObject.put("jsonRes", newsVos);
            return jsonObject;
        }
    }

    //移除集合中作为其他成员父节点的成员，剩下的即为最底部的叶子节点，集合之后返回
	public   List<SubjectReportsVO> getBottomNode(List<SubjectReportsVO> listGoal){
		
        // Leaves are found by removing every id that some node names as its parent. Example: nodes
        // 999 (parent 0), 1 (parent 999), and 2 and 3 (parent 1) leave 2 and 3. A repeated id
        // keeps only the later node in the map. The result follows hash order, which callers undo
        // by sorting on number.
        Map<Long,SubjectReportsVO> map = new HashMap<Long,SubjectReportsVO>();
		
		//将当前集合放入map，key为id，value为当前实例对象
		for(SubjectReportsVO g : listGoal){
			map.put(g.getId(), g);
		}
		
		//通过当前的实例对象，将其父节点从map中移除
		for(SubjectReportsVO g : listGoal){
			Long pid = g.getParentId();
			if(map.containsKey(pid))
				map.remove(pid);
		}
		
		//将目前的map所有值全部取出放入list返回。这部分代表所有的没有子节点的节点。
		return new ArrayList<SubjectReportsVO>(map.values());
	}
	
	   //将子节点的值累加到父节点
		public   List<SubjectReportsVO> setParentValue(List<SubjectReportsVO> listAllGoal , List<SubjectReportsVO> listBottomGoal){
			// The current leaves are grouped by parent id, and each group becomes one addition
			// into that parent.
			Map<Long,List<SubjectReportsVO>> map = new HashMap<Long,List<SubjectReportsVO>>();
			
			for(SubjectReportsVO g : listBottomGoal){
				Long pid = g.getParentId();
				List<SubjectReportsVO> listGoal = map.get(pid);
				
				//当list为空时才创建list
				if(listGoal == null)
					listGoal = new ArrayList<SubjectReportsVO>();
				
				//当以pid为父节点的list不为空时，直接为原list加入新的底部节点
				listGoal.add(g);
				
				//然后重新放回map中，key仍为 pid
				map.put(pid, listGoal);
			}
		
			// For each parent id the group's happenMny and happenMnySum are totalled and added to
			// the parent's own values. A node only becomes a leaf after its own children were
			// folded into it, so each amount reaches every ancestor exactly once. Example: leaves
			// 2 (30) and 3 (20) under node 1 holding 5 give node 1 the value 55; in the next pass
			// node 1 is a leaf and adds 55 to the root.
			for(Long i : map.keySet()){
				List<SubjectReportsVO> tempListGoal = map.get(i);
				//获取父节点pid对应的子节点列表

                BigDecimal result = BigDecimal.ZERO;
                BigDecimal result2 = BigDecimal.ZERO;
                //for循环本节点所有子节点值。并统计
				for(SubjectReportsVO g : tempListGoal) {
					result = result.add(g.getHappenMny()==null? BigDecimal.ZERO: g.getHappenMny());
					result2 = result2.add(g.getHappenMnySum()== null? BigDecimal.ZERO: g.getHappenMnySum());
				}
				//循环listAllGoal所有的点，并且为id等于父id的那个目标节点叠加所有子节点的值
				for(SubjectReportsVO g : listAllGoal){
					Long id = g.getId();
					// Parents are found by a linear scan of the remaining nodes; a parent id with
					// no node left in the list matches nothing, and that group's leaves are
					// removed below without being linked anywhere.
					if(id.longValue() == i.longValue()){
						List<SubjectReportsVO> tempList = g.getChildren();
						if(tempList!=null) {
                            // The new group comes first and the parent's earlier children are
                            // appended after it; the group list itself becomes the parent's
                            // children list, so it is not a copy.
                            tempListGoal.addAll(tempList);
                        }
						g.setChildren(tempListGoal);
						//然后获取当前节点的值
						BigDecimal score = g.getHappenMny()==null? BigDecimal.ZERO: g.getHappenMny();
						BigDecimal score2 = g.getHappenMnySum() == null? BigDecimal.ZERO: g.getHappenMnySum();
						//累加子节点的值
						score = score.add(result);
						score2 = score2.add(result2);
						g.setHappenMny(score);
						g.setHappenMnySum(score2);
					}
				}
			}
			
			// Folded leaves are taken out of the working list, which is the caller's list modified
			// in place and returned.
			for(SubjectReportsVO g : listBottomGoal){
				listAllGoal.remove(g);
			}
			return listAllGoal;
		}
	
		/**
		 * Performs the same fold as setParentValue over eight amounts: happenMny, happenTaxMny,
		 * their All totals and the four budget amounts. happenMnySum, quantities and target
		 * amounts are not totalled.
		 */
		public   List<SubjectReportsVO> setParentValue2(List<SubjectReportsVO> listAllGoal , List<SubjectReportsVO> listBottomGoal){
			Map<Long,List<SubjectReportsVO>> map = new HashMap<Long,List<SubjectReportsVO>>();

			for(SubjectReportsVO g : listBottomGoal){
				Long pid = g.getParentId();
				List<SubjectReportsVO> listGoal = map.get(pid);

				//当list为空时才创建list
				if(listGoal == null)
					listGoal = new ArrayList<SubjectReportsVO>();

				//当以pid为父节点的list不为空时，直接为原list加入新的底部节点
				listGoal.add(g);

				//然后重新放回map中，key仍为 pid
				map.put(pid, listGoal);
			}
		
			for(Long i : map.keySet()){
				List<SubjectReportsVO> tempListGoal = map.get(i);
				//获取父节点pid对应的子节点列表

                BigDecimal result = BigDecimal.ZERO,result2= BigDecimal.ZERO,
						result3 = BigDecimal.ZERO,result4= BigDecimal.ZERO,
						result5 = BigDecimal.ZERO,result6= BigDecimal.ZERO,
						result7 = BigDecimal.ZERO,result8= BigDecimal.ZERO;

				for(SubjectReportsVO g : tempListGoal) {
					result = result.add(g.getHappenMny()==null? BigDecimal.ZERO: g.getHappenMny());
					result2 = result2.add(g.getHappenTaxMny() == null? BigDecimal.ZERO: g.getHappenTaxMny());
					result3 = result3.add(g.getHappenMnyAll()== null? BigDecimal.ZERO: g.getHappenMnyAll());
					result4 = result4.add(g.getHappenTaxMnyAll() == null? BigDecimal.ZERO: g.getHappenTaxMnyAll());
					result5 = result5.add(g.getYsHappenMny()==null? BigDecimal.ZERO: g.getYsHappenMny());
					result6 = result6.add(g.getYsHappenTaxMny() == null? BigDecimal.ZERO: g.getYsHappenTaxMny());
					result7 = result7.add(g.getYsHappenMnyAll() == null? BigDecimal.ZERO: g.getYsHappenMnyAll());
					result8 = result8.add(g.getYsHappenTaxMnyAll()== null? BigDecimal.ZERO: g.getYsHappenTaxMnyAll());
				}
				//循环listAllGoal所有的点，并且为id等于父id的那个目标节点叠加所有子节点的值
				for(SubjectReportsVO g : listAllGoal){
					Long id = g.getId();
					if(id.longValue() == i.longValue()){
						List<SubjectReportsVO> tempList = g.getChildren();
						if(tempList!=null) {
                            tempListGoal.addAll(tempList);
                        }
						g.setChildren(tempListGoal);

                        BigDecimal score = g.getHappenMny()==null? BigDecimal.ZERO: g.getHappenMny();
						BigDecimal score2 = g.getHappenTaxMny() == null? BigDecimal.ZERO: g.getHappenTaxMny();
						BigDecimal score3 = g.getHappenMnyAll()== null? BigDecimal.ZERO: g.getHappenMnyAll();
						BigDecimal score4 = g.getHappenTaxMnyAll() == null? BigDecimal.ZERO: g.getHappenTaxMnyAll();
						BigDecimal score5 = g.getYsHappenMny()==null? BigDecimal.ZERO: g.getYsHappenMny();
						BigDecimal score6 = g.getYsHappenTaxMny() == null? BigDecimal.ZERO: g.getYsHappenTaxMny();
						BigDecimal score7 = g.getYsHappenMnyAll() == null? BigDecimal.ZERO: g.getYsHappenMnyAll();
						BigDecimal score8 = g.getYsHappenTaxMnyAll()== null? BigDecimal.ZERO: g.getYsHappenTaxMnyAll();
						BigDecimal score9 = g.getCbHappenMny() == null? BigDecimal.ZERO: g.getCbHappenMny();
						BigDecimal score10 = g.getCbHappenTaxMny()== null? BigDecimal.ZERO: g.getCbHappenTaxMny();
						//累加子节点的值
						score = score.add(result);
						score2 = score2.add(result2);
						score3 = score3.add(result3);
						score4 = score4.add(result4);
						score5 = score5.add(result5);
						score6 = score6.add(result6);
						score7 = score7.add(result7);
						score8 = score8.add(result8);
						g.setHappenMny(score);
						g.setHappenTaxMny(score2);
						g.setHappenMnyAll(score3);
						g.setHappenTaxMnyAll(score4);
						g.setYsHappenMny(score5);
						g.setYsHappenTaxMny(score6);
						g.setYsHappenMnyAll(score7);
						g.setYsHappenTaxMnyAll(score8);
					}
				}
			}

			for(SubjectReportsVO g : listBottomGoal){
				listAllGoal.remove(g);
			}
			return listAllGoal;
		}

		/**
		 * Folds leaves into parents one level per call until a single node remains, then returns
		 * it. Example: a subject tree three levels deep under the root takes four calls, three
		 * folds and the call that sees one node. Callers always append the synthetic root, so the
		 * first call never gets an empty list. Recursion depth grows with tree height, not node
		 * count.
		 */
		public   SubjectReportsVO calculateValue(List<SubjectReportsVO> listGoal){
			//当listGoal只有一个元素的时候，一样说明只有一个根节点。并且说明该根节点是最终的加值之后的根节点
			if(listGoal.size() == 1){
				return listGoal.get(0);
			}else{
				//否则：1）获取所有的底部节点；2）为父亲节点添加子节点，其中包含了自己被赋值过子节点值的儿子节点（并重新赋值）；
				List<SubjectReportsVO> listBottomGoal = getBottomNode(listGoal);
				List<SubjectReportsVO> list = setParentValue(listGoal , listBottomGoal);

			    return calculateValue(list);
			}
		
	   }
		
	   /**
	    * Appends the node, then its children depth-first in pre-order, so each linked node appears
	    * once and the root comes first; recursion depth equals the tree depth.
	    */
	   public void printGoal(SubjectReportsVO goal , List<SubjectReportsVO> list)
	   {
		   //首先将自身加入到list中
		   list.add(goal);
		   List<SubjectReportsVO> listGoal = goal.getChildren();
		   if(listGoal == null || listGoal.size() == 0)
			   return;
		   else{
			   for(SubjectReportsVO g : listGoal){
				   printGoal(g,list);
			   }
		   }
	   }
	   /**
	    * Uses the same recursion as calculateValue but folds with setParentValue2, for the reports
	    * that carry budget and target fields.
	    */
	   public   SubjectReportsVO calculateValue2(List<SubjectReportsVO> listGoal){
		   //当listGoal只有一个元素的时候，一样说明只有一个根节点。并且说明该根节点是最终的加值之后的根节点
		   if(listGoal.size() == 1){
			   return listGoal.get(0);
		   }else{
			   //否则：1）获取所有的底部节点；2）为父亲节点添加子节点，其中包含了自己被赋值过子节点值的儿子节点（并重新赋值）；

			   List<SubjectReportsVO> listBottomGoal = getBottomNode(listGoal);
			   List<SubjectReportsVO> list = setParentValue2(listGoal , listBottomGoal);

			   return calculateValue2(list);
		   }


	   }
    /**
     * Reports projects that have no committed or passed cost record for the month before oneDate,
     * once a tenant's rule allows it. A rule fires when betweenDays is at least the rule's value.
     * Each pool project of the rule's tenant that has no such record then yields one map with its
     * org, tenant, project and the rule's warnLevel. A failed project pool call is logged and an
     * empty list is returned.
     */
    @Override
    public List<Map<String, Object>> queryCollectionWarnCost(List<SqlParam> sqlParamList) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Date date = new Date();
        // oneDate comes from DateUtil.setDays(date, 1) and betweenDays is DateUtil's day count
        // between now and oneDate; s is the month before oneDate in yyyy-MM form, matched against
        // the stored period text.
        Date oneDate = DateUtil.setDays(date, 1);
        Integer betweenDays = DateUtil.getBetweenDays(date, oneDate);
        Date oldDate = DateUtil.addMonths(oneDate, -1);
        String s = DateFormatUtil.formatDate("yyyy-MM", oldDate);
        CommonResponse<JSONArray> jsonArrayCommonResponse = projectPoolApi.queryProjectPoolList(null, null,null);
        if (!jsonArrayCommonResponse.isSuccess()) {
            logger.error("查询所有项目失败！报错信息:-----{}" + jsonArrayCommonResponse.getMsg());
            return mapList;
        }
        JSONArray data = jsonArrayCommonResponse.getData();
        List<ProjectPoolSetVO> projectData = JSONObject.parseArray(data.toJSONString(), ProjectPoolSetVO.class);
        logger.info("项目信息条数：{}", projectData.size());
        // Unlike the save checks, no tenant condition is added, so that month's records from every
        // tenant are read and then grouped by tenant id; rows without a tenant are dropped.
        LambdaQueryWrapper<ShareEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(ShareEntity::getPeriod, s);
        lambda.eq(ShareEntity::getDr, BaseVO.DR_UNDELETE);
        lambda.in(ShareEntity::getBillState, new Object[]{BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()});
        List<ShareEntity> list = super.list(lambda);
        logger.info("成本条数：{}", list.size());
        Map<Long, List<ShareEntity>> costTenantIdMap = list.stream().filter(t->null!=t.getTenantId()).collect(Collectors.groupingBy(BaseEntity::getTenantId));
        logger.info("成本租户分组条数：{}", costTenantIdMap.size());
        for (SqlParam sqlParam : sqlParamList) {
            // Fractional rule values are truncated by intValue. Example: with betweenDays 5, a
            // rule value of 3 fires while 7 is skipped.
            Integer day = sqlParam.getValue().intValue();
            logger.info("当前日期：{},当前月第一天日期：{}，差值：{},上一个月：{},隔天数：{},租户id:{}", DateFormatUtil.formatDate("yyyy-MM-dd", date),
                    DateFormatUtil.formatDate("yyyy-MM-dd", oneDate), betweenDays, s, day, sqlParam.getTenantId());
            if (betweenDays < day) {
                logger.error("不到预警时间");
                continue;
            }
            // A tenant with no records gets an empty list, so every one of its pool projects is
            // reported when the rule fires.
            List<ShareEntity> shareList = null == costTenantIdMap.get(sqlParam.getTenantId()) ? new ArrayList<>() : costTenantIdMap.get(sqlParam.getTenantId());
            Map<Long, List<ShareEntity>> costMap = shareList.stream().filter(t->null!=t.getProjectId()).collect(Collectors.groupingBy(ShareEntity::getProjectId));
            if (CollectionUtils.isNotEmpty(projectData)) {
                for (ProjectPoolSetVO projectPoolSetVO : projectData) {
                    if (null != projectPoolSetVO.getTenantId()) {
                        if (projectPoolSetVO.getTenantId().equals(sqlParam.getTenantId())) {
                            // Pool ids are matched against the records' project ids; each firing
                            // rule scans all pool entries, so a project is reported once per
                            // firing rule of its tenant.
                            List<ShareEntity> shareEntities = costMap.get(projectPoolSetVO.getId());
                            if (null != shareEntities && !CollectionUtils.isEmpty(shareEntities)) {
                                continue;
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("orgId", projectPoolSetVO.getOrgId());
                                map.put("orgName", projectPoolSetVO.getOrgName());
                                map.put("tenantId", projectPoolSetVO.getTenantId());
                                map.put("projectName", projectPoolSetVO.getName());
                                map.put("projectId", projectPoolSetVO.getId());
                                map.put("warnLevel", sqlParam.getWarnLevel());
                                mapList.add(map);
                            }
                        }
                    }
                }
            }
        }
        return mapList;
    }

	/**
	 * Flags projects whose cumulative cost is greater than a percentage of their reported
	 * production amount. Each tenant rule's value is turned into a ratio. For each project with
	 * committed or passed cost records of that tenant, the summed costMny is compared with
	 * productionTaxMny times the ratio. A warning map is added only when that threshold is
	 * positive and the cost exceeds it. A failed production or project-pool call is logged and an
	 * empty list is returned.
	 */
	@Override
	public List<Map<String, Object>> queryOutputWarnCost(List<SqlParam> sqlParamList) {
		List<Map<String , Object>> mapList = new ArrayList<>();
		// 查询产值报量总额
		CommonResponse<Map<Long, ProductionVO>> mapCommonResponse = proincomeContractApi.queryTotalProduction();
		// A failed production query is logged and no warnings are produced.
		if(!mapCommonResponse.isSuccess()){
			logger.error("查询产值报量失败，报错信息：{}", mapCommonResponse.getMsg());
			return mapList;
		}
		// Production figures are keyed by project id; a project missing here gets a threshold of
		// zero and so never warns.
		Map<Long , ProductionVO> data = mapCommonResponse.getData();
		logger.info("产值报量条数：{}",data.size());

		// 查询所有项目
		CommonResponse<JSONArray> jsonArrayCommonResponse = projectPoolApi.queryProjectPoolList(null,null,null);
		if (!jsonArrayCommonResponse.isSuccess()) {
			logger.error("查询所有项目失败！报错信息:-----{}", jsonArrayCommonResponse.getMsg());
			return mapList;
		}
		JSONArray jsonArray = jsonArrayCommonResponse.getData();
		List<ProjectPoolSetVO> projectData = JSONObject.parseArray(jsonArray.toJSONString(), ProjectPoolSetVO.class);
		// Pool entries are indexed by id with null ids dropped; when two entries share an id, the
		// merge function keeps the later one.
		Map<Long , ProjectPoolSetVO> projectMap = projectData.stream().filter(t->null != t.getId()).collect(Collectors.toMap(ProjectPoolSetVO::getId, item -> item, (v1, v2) -> v2));
		logger.info("项目信息条数：{}",projectMap.size());
		// 查询已提交和审批通过的成本
		LambdaQueryWrapper<ShareEntity> lambda = new LambdaQueryWrapper<>();
		// No period or tenant condition is added, so costMny later sums over every committed or
		// passed record of each project across all periods.
		lambda.eq(BaseEntity::getDr, BaseVO.DR_UNDELETE);
		lambda.in(ShareEntity::getBillState, new Object[]{BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()});
		List<ShareEntity> list = super.list(lambda);
		logger.info("成本条数：{}",list.size());
		Map<Long , List<ShareEntity>> costTenantIdMap = list.stream().filter(t->null != t.getTenantId()).collect(Collectors.groupingBy(ShareEntity::getTenantId));
		logger.info("成本租户分组条数：{}",costTenantIdMap.size());
		for (SqlParam sqlParam: sqlParamList){
			// The rule value goes through new BigDecimal(double), which carries the double's
			// binary expansion. It is then divided by 100 with ComputeUtil.safeDiv and set to four
			// decimals with rounding mode 4, the legacy ROUND_HALF_UP constant.
			BigDecimal bigDecimal = null == sqlParam.getValue()? BigDecimal.ZERO : new BigDecimal(sqlParam.getValue().doubleValue());
			BigDecimal roleValue = ComputeUtil.safeDiv(bigDecimal, new BigDecimal("100")).setScale(4, 4);
			List<ShareEntity> shareList = null == costTenantIdMap.get(sqlParam.getTenantId())? new ArrayList<>() : costTenantIdMap.get(sqlParam.getTenantId());
			// A tenant without cost records is skipped, so its projects can never warn here.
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
					// The first record of a project group supplies the tenant and project name
					// used in the warning.
					ShareEntity shareEntity = shareCost.get(0);
					BigDecimal reduce = shareCost.stream().filter(e->null != e.getCostMny()).map(ShareEntity::getCostMny).reduce(BigDecimal.ZERO, BigDecimal::add);
					ProductionVO productionVO = data.get(projectId);
					BigDecimal productionTaxMny = null == productionVO? BigDecimal.ZERO : (null == productionVO.getProductionTaxMny()? BigDecimal.ZERO : productionVO.getProductionTaxMny());
					BigDecimal bigDecimal1 = ComputeUtil.safeMultiply(productionTaxMny, roleValue);
					logger.info ("--项目id：{},项目名称：{},实际成本累计：{},产值报量累计：{},百分比：{},百分比后产值报量累计：{}--",projectId,shareEntity.getProjectName(), reduce , productionTaxMny , roleValue , bigDecimal1);
					// Org id and name come from the project pool entry when one exists, otherwise
					// from the first record's parent org fields.
					Long orgId = null == projectPoolSetVO? shareEntity.getParentOrgId(): projectPoolSetVO.getOrgId();
					String orgName = null == projectPoolSetVO? shareEntity.getParentOrgName(): projectPoolSetVO.getOrgName();
					// Example: a threshold of 800000 with cumulative cost 850000 adds a warning,
					// while a cost equal to the threshold does not, because the comparison is
					// strictly greater.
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

	/**
	 * Produces the same budget, actual and target report as getThreeReports, with three
	 * differences visible here. The subject query has no name filter, and the 999 parent default
	 * is set on the report node rather than the API object. No category or total shares are
	 * computed. Amounts are folded by calculateValue2, so each parent's target figures remain its
	 * own.
	 */
	@Override
	public List<ThreeReportVO> getThreeReportVO(Long projectId,String beginPeriod,String endPeriod) {
		int type=0;
		QueryParam param=new QueryParam();
		// An empty QueryParam asks the subject API without conditions, so every subject it returns
		// gets a node.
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
			ysList.forEach(e->ysMap.put(e.getSubjectId(),e));
		}
        //根据时间段查询当期实际成本
		List<SubjectReportsVO> listPeriod=baseMapper.getCostDetail(projectId,beginPeriod,endPeriod);
		// Range rows are indexed by subject id; the cumulative query below, called with empty
		// bounds, decides which subjects enter cbMap at all.
		Map<Long,SubjectReportsVO> mapPeriod=new HashMap<>();
		if (CollectionUtils.isNotEmpty(listPeriod)) {
			listPeriod.forEach(e -> mapPeriod.put(e.getSubjectId(), e));
		}
		//全量实际成本
		List<SubjectReportsVO> listAll=baseMapper.getCostDetail(projectId,"","");
		// As in getThreeReports, cumulative amounts move to the All fields and range amounts
		// replace them, null when the subject has no range cost.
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
		// The target-cost API receives endPeriod before beginPeriod, matching its parameter order.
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
		// Each subject gets a merged node holding the budget (ys), actual and target (cb) fields
		// copied by subject id; missing sources leave null fields that the rates read as zero.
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
		// Nodes are numbered from 1 in subject-list order and given 999 as parent when they have
		// none; the sort after flattening restores this order.
		for (int i=0;i<subjectOrgVOList.size();i++){
			SubjectReportsVO vo;
			SubjectOrgVO subjectOrgVO=subjectOrgVOList.get(i);
			SubjectReportsVO vo1=mapList.get(subjectOrgVO.getId());
			if(null!=vo1){
				vo=vo1;
				vo.setId(subjectOrgVO.getId());
				vo.setNumber(i+1);
				vo.setSubjectId(subjectOrgVO.getId());
				vo.setSubjectCode(subjectOrgVO.getSubjectCode());
				vo.setSubjectName(subjectOrgVO.getSubjectName());
				vo.setParentId(null != subjectOrgVO.getParentId() ? subjectOrgVO.getParentId().longValue() : 999L);

			}else {
				vo=new SubjectReportsVO();
				vo.setId(subjectOrgVO.getId());
				vo.setNumber(i+1);
				vo.setSubjectId(subjectOrgVO.getId());
				vo.setSubjectCode(subjectOrgVO.getSubjectCode());
				vo.setSubjectName(subjectOrgVO.getSubjectName());
				vo.setParentId(null != subjectOrgVO.getParentId() ? subjectOrgVO.getParentId().longValue() : 999L);
				vo.setHappenDate(null);
				vo.setHappenMny(BigDecimal.ZERO);
				vo.setHappenMnySum(BigDecimal.ZERO);
			}
			allList.add(vo);
		}
		//虚拟根节点，汇总后移除
		SubjectReportsVO tempVo = new SubjectReportsVO();
		tempVo.setId(999L);
		tempVo.setNumber(0);
		tempVo.setParentId(0L);
		allList.add(tempVo);
		List<SubjectReportsVO> listres = new ArrayList<>();
		// The fold adds children's actual and budget amounts into parents; target amounts stay per
		// node.
		SubjectReportsVO vo = calculateValue2(allList);
		printGoal(vo, listres);
		listres = listres.stream().sorted(Comparator.comparing(SubjectReportsVO::getNumber)).collect(Collectors.toList());
		// remove(0) drops the synthetic root, which sorted first with number 0.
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
			// Example: ysHappenMny 1000 and target 800 give srmbdifMny 200 and srmbRate 20.00; a
			// zero ysHappenMny leaves the rate at 0 whatever the difference.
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
			// Example: target 800 and actual 900 give mbsjdifMny -100 and mbsjRate -12.50,
			// negative when actual cost exceeds target.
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
			// Example: ysHappenMny 1000 and actual 900 give srsjdifMny 100 and srsjRate 10.00;
			// HALF_DOWN rounds to the nearest hundredth with exact halves going toward zero, so
			// 12.345 becomes 12.34.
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
