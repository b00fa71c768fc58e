/*
 * Builds budget-versus-actual reports. For each budget it combines the planned material, labor,
 * manufacturing-expense and cost rows with actuals from purchase orders, out-store records, work
 * records, hourly rates and project expense sums, then saves one report entity with profit and
 * percentage figures. refreshAllData wipes all report data and spreads refreshBudget over a
 * ten-thread pool, passing the caller's context into each worker through RefreshBudgetThread.
 * refreshBudget must run dealMaterial and dealManual before dealCost, because those two fill the
 * per-type fee maps that dealCost reads. queryDetail reads a saved report back: it flattens labor
 * rows and their dynamic config fields into JSON and nests the cost rows into a tree through
 * createTreeDataVO.
 */
package com.lorlalio.business.report.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.basedata.bean.BudgetStageEntity;
import com.lorlalio.business.basedata.bean.HourlyRateDetailEntity;
import com.lorlalio.business.basedata.bean.HourlyRateEntity;
import com.lorlalio.business.basedata.bean.MaterialTypeEntity;
import com.lorlalio.business.basedata.bean.OutStoreEntity;
import com.lorlalio.business.basedata.bean.ProjectRegisterEntity;
import com.lorlalio.business.basedata.bean.PurchaseOrderEntity;
import com.lorlalio.business.basedata.bean.WorkRecordEntity;
import com.lorlalio.business.basedata.service.IBudgetStageService;
import com.lorlalio.business.basedata.service.IHourlyRateService;
import com.lorlalio.business.basedata.service.IMaterialTypeService;
import com.lorlalio.business.basedata.service.IOutStoreService;
import com.lorlalio.business.basedata.service.IProjectRegisterService;
import com.lorlalio.business.basedata.service.IPurchaseOrderService;
import com.lorlalio.business.basedata.service.IWorkRecordService;
import com.lorlalio.business.budget.bean.BudgetCostEntity;
import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.business.budget.bean.BudgetManualConfigEntity;
import com.lorlalio.business.budget.bean.BudgetManualEntity;
import com.lorlalio.business.budget.bean.BudgetManufactureCostEntity;
import com.lorlalio.business.budget.bean.BudgetMaterialEntity;
import com.lorlalio.business.budget.service.IBudgetManualConfigService;
import com.lorlalio.business.budget.service.IBudgetService;
import com.lorlalio.business.report.bean.BudgetReportCostEntity;
import com.lorlalio.business.report.bean.BudgetReportEntity;
import com.lorlalio.business.report.bean.BudgetReportManualConfigEntity;
import com.lorlalio.business.report.bean.BudgetReportManualEntity;
import com.lorlalio.business.report.bean.BudgetReportManufactureCostEntity;
import com.lorlalio.business.report.bean.BudgetReportMaterialEntity;
import com.lorlalio.business.report.mapper.BudgetReportMapper;
import com.lorlalio.business.report.service.IBudgetReportManualConfigService;
import com.lorlalio.business.report.service.IBudgetReportService;
import com.lorlalio.business.report.vo.BudgetReportCostVO;
import com.lorlalio.business.report.vo.BudgetReportManualConfigVO;
import com.lorlalio.business.report.vo.BudgetReportVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

@Service("budgetReportService")
public class BudgetReportServiceImpl extends BaseServiceImpl<BudgetReportMapper, BudgetReportEntity> implements IBudgetReportService {

	/**
	 * Instance logger. RefreshBudgetThread is a non-static inner class and writes its failure
	 * messages through it.
	 */
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	private IDefdocApi defdocApi;
	
	/**
	 * Budget-side labor config store, read by dealManual to get the planned per-field values of
	 * each labor row.
	 */
	@Autowired
	private IBudgetManualConfigService configService;
	
	/**
	 * Report-side labor config store: queryDetail reads from it, and dealManual writes to it in
	 * one batch per budget.
	 */
	@Autowired
	private IBudgetReportManualConfigService configReportService;

	@Autowired
	private IBudgetService budgetService;
	
	/**
	 * Used directly for the bulk deletes and for the per-project expense sum queries in
	 * dealManufactureCost.
	 */
	@Autowired
	private BudgetReportMapper budgetReportMapper;
	
	@Autowired
	private IBudgetStageService budgetStageService;

	 @Autowired
	 private IMaterialTypeService materialTypeService;
	 
	 @Autowired
	 private IPurchaseOrderService purchaseOrderService;
	 
	 @Autowired
	 private IOutStoreService outStoreService;
	 
	 @Autowired
	 private IProjectRegisterService projectRegisterService;
	 
	 @Autowired
	 private IHourlyRateService hourlyRateService;
	 
	 @Autowired
	 private IWorkRecordService workRecordService;

	@Override
	public BudgetReportVO queryDetail(Long id) {

		// Returns one report with three parts: its labor rows as JSON objects whose extra keys
		// come from the report config rows, the column definitions in configList, and the cost
		// rows nested as a tree.
		BudgetReportEntity entity = this.selectById(id);
		BudgetReportVO vo = BeanMapper.map(entity, BudgetReportVO.class);
		// Maps a labor row id to its config entries keyed by field key. LinkedHashMap keeps the
		// ascending sequence order of the query, so the dynamic columns come out in display order.
		Map<Long, LinkedHashMap<String, BudgetReportManualConfigEntity>> configMap = new  HashMap<Long, LinkedHashMap<String, BudgetReportManualConfigEntity>>();
		
		QueryWrapper<BudgetReportManualConfigEntity> configWrapper= new QueryWrapper<BudgetReportManualConfigEntity>();
		configWrapper.eq("budget_id",entity.getId() );
		configWrapper.orderByAsc("sequence");
		List<BudgetReportManualConfigEntity> oldList=configReportService.list(configWrapper);
		// A repeated field key for the same labor row replaces the stored entry but keeps the
		// position of its first insertion, as LinkedHashMap does on re-insertion.
		for(BudgetReportManualConfigEntity c:oldList) {
			if(configMap.get(c.getBudgetManualId()) != null) {
				LinkedHashMap<String, BudgetReportManualConfigEntity> d=configMap.get(c.getBudgetManualId());
				d.put(c.getFieldKey(), c);
				configMap.put(c.getBudgetManualId(),d);
			}else {
				LinkedHashMap<String, BudgetReportManualConfigEntity> d=new LinkedHashMap<String, BudgetReportManualConfigEntity>();
				d.put(c.getFieldKey(), c);
				configMap.put(c.getBudgetManualId(),d);
			}
		}
		
		List<JSONObject> detailList = new ArrayList<JSONObject>();

		List<BudgetReportManualEntity> detailEntitys = entity.getBudgetManualList();
		// Created per call, so this formatter, which is not thread-safe, is never shared between
		// requests.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (BudgetReportManualEntity de : detailEntitys) {
			JSONObject d = new JSONObject();
			// Fixed fields go in first. Dates become text in the pattern above and are left out
			// when null.
			d.put("id", de.getId());
			d.put("createUserCode", de.getCreateUserCode());
			if(de.getCreateTime() != null){
				d.put("createTime", sdf.format(de.getCreateTime()));
			}
			d.put("updateUserCode", de.getUpdateUserCode());
			if(de.getUpdateTime() != null){
				d.put("updateTime", sdf.format(de.getUpdateTime()));
			}
			d.put("dr", de.getDr());
			d.put("tenantId", de.getTenantId());
			d.put("syncEsFlag", de.getSyncEsFlag());
			d.put("version", de.getVersion());
			d.put("budgetId", de.getBudgetId());
			d.put("code", de.getCode());
			d.put("workId", de.getWorkId());
			d.put("workNum", de.getWorkNum());
			d.put("workName", de.getWorkName());
			d.put("deviceType", de.getDeviceType());
			d.put("deviceTypeName", de.getDeviceTypeName());
			// A labor row with no config entries gets only the fixed fields. Otherwise each field
			// key becomes a JSON property holding its stored value, and because these are put
			// later they replace any fixed key of the same name.
			LinkedHashMap<String, BudgetReportManualConfigEntity> m=configMap.get(de.getId());
			if(m != null) {
				for(String key:m.keySet()) {
					d.put(key, m.get(key).getFieldValue());
				}
			}
			detailList.add(d);
		}
		vo.setBudgetManualList(detailList);
		
		//组装手动输入项
		if(oldList != null && oldList.size() > 0) {
			// The column list is taken from the labor row that owns the lowest-sequence config
			// entry; the keys of the other rows are not consulted. With no config rows at all,
			// configList stays unset.
			LinkedHashMap<String, BudgetReportManualConfigEntity> cMap=configMap.get(oldList.get(0).getBudgetManualId());
			LinkedList<BudgetReportManualConfigVO> configList=new LinkedList<BudgetReportManualConfigVO>();
			for(String key:cMap.keySet()) {
				BudgetReportManualConfigVO cv=	BeanMapper.map(cMap.get(key), BudgetReportManualConfigVO.class);
				configList.add(cv);
			}
			vo.setConfigList(configList);
		}
		
		//组装成本信息
		List<BudgetReportCostVO> budgetCostList= vo.getBudgetCostList();
		// Sorting by code before building the tree fixes the order of the roots and of each
		// parent's children, since createTreeDataVO keeps list order.
		Collections.sort(budgetCostList, Comparator.comparing(BudgetReportCostVO::getCode));
		budgetCostList=createTreeDataVO(budgetCostList);
		vo.setBudgetCostList(budgetCostList);
		
		
		return vo;
	}

	@Override
	public void refreshAllData(){
		// Everything is deleted before any budget is rebuilt, so the report tables stay partly
		// empty until every worker finishes. Workers therefore call refreshBudget with clean=false
		// and do no per-budget delete.
		budgetReportMapper.delAllData();
		//查询成本科目的类别
		CommonResponse<List<DefdocDetailVO>> defResrones=defdocApi.getDefDocByDefCode("tcx_cost_type");
	    List<DefdocDetailVO>	costTypeList=defResrones.getData();
		
		//查询所有预算
		QueryWrapper<BudgetEntity> bWrapper= new QueryWrapper<BudgetEntity>();
		// An empty wrapper means every budget row is refreshed.
		List<BudgetEntity> entitys=budgetService.list(bWrapper);
		
		//创建线程池进行多线程处理
		ExecutorService threadPool = Executors.newFixedThreadPool(10);
		// Caller context is captured on the submitting thread because pool threads do not have it.
		// Spring's RequestContextHolder is bound to the current thread.
		String authority = (String) InvocationInfoProxy.getExtendAttribute("authority");
		RequestAttributes context = RequestContextHolder.getRequestAttributes();
		// Snapshot of the invocation fields. RefreshBudgetThread.call turns the id-valued entries
		// back into Long by parsing their string form.
		Map<String,Object> invocationInfo=new HashMap<String,Object>();
		invocationInfo.put("callid", InvocationInfoProxy.getCallid());
		invocationInfo.put("tenantid", InvocationInfoProxy.getTenantid());
		invocationInfo.put("employeeId", InvocationInfoProxy.getEmployeeId());
		invocationInfo.put("locale", InvocationInfoProxy.getLocale());
		invocationInfo.put("logints", InvocationInfoProxy.getLogints());
		invocationInfo.put("orgId", InvocationInfoProxy.getOrgId());
		invocationInfo.put("sysid", InvocationInfoProxy.getSysid());
		invocationInfo.put("theme", InvocationInfoProxy.getTheme());
		invocationInfo.put("timeZone", InvocationInfoProxy.getTimeZone());
		invocationInfo.put("usercode", InvocationInfoProxy.getUsercode());
		invocationInfo.put("userid", InvocationInfoProxy.getUserid());
		invocationInfo.put("userType", InvocationInfoProxy.getUserType());
		//循环每个预算
		for (BudgetEntity entity : entitys) {
			Callable<CommonResponse<String>> refreshBudgetCallable = new RefreshBudgetThread(entity,costTypeList,authority,context,invocationInfo);
			// The returned Future is not kept, so a failure shows up only through the log lines
			// written inside call.
			threadPool.submit(refreshBudgetCallable);
		}
		// shutdown stops new submissions but does not wait. This method returns while budgets are
		// still being rebuilt, and the pool threads end once the queue drains.
		threadPool.shutdown();
	}
	
	/**
	 * One unit of refresh work. It holds a budget row and the captured caller context, installs
	 * that context on the worker thread, then runs refreshBudget for the budget.
	 */
	public class RefreshBudgetThread implements Callable<CommonResponse<String>> {
		
		/**
		 * The budget as listed by refreshAllData; refreshBudget reloads it by id because clean is
		 * false.
		 */
		BudgetEntity entity;
		private RequestAttributes context;
        private String authority;
        private Map<String,Object> invocationInfo;
        private List<DefdocDetailVO> costTypeList;

		public RefreshBudgetThread (BudgetEntity entity,List<DefdocDetailVO> costTypeList,
				String authority,RequestAttributes context,Map<String,Object> invocationInfo) {
            this.entity = entity;
            this.authority = authority;
            this.context = context;
            this.invocationInfo=invocationInfo;
            this.costTypeList=costTypeList;
        }
		
		@Override
		public CommonResponse<String> call() {
			try {
				// Each setter receives null when the snapshot had no value. Tenant, employee, org
				// and user ids are rebuilt as Long, so a value whose string form is not a number
				// throws and the task ends in the error branch.
				RequestContextHolder.setRequestAttributes(this.context);
				InvocationInfoProxy.setCallid(invocationInfo.get("callid") != null?invocationInfo.get("callid").toString():null);
				InvocationInfoProxy.setTenantid(invocationInfo.get("tenantid") != null?Long.parseLong(invocationInfo.get("tenantid").toString()):null);
				InvocationInfoProxy.setEmployeeId(invocationInfo.get("employeeId") != null?Long.parseLong(invocationInfo.get("employeeId").toString()):null);
				InvocationInfoProxy.setLocale(invocationInfo.get("locale") != null?invocationInfo.get("locale").toString():null);
				InvocationInfoProxy.setLogints(invocationInfo.get("logints") != null?invocationInfo.get("logints").toString():null);
				InvocationInfoProxy.setOrgId(invocationInfo.get("orgId") != null?Long.parseLong(invocationInfo.get("orgId").toString()):null);
				InvocationInfoProxy.setSysid(invocationInfo.get("sysid") != null?invocationInfo.get("sysid").toString():null);
				InvocationInfoProxy.setTheme(invocationInfo.get("theme") != null?invocationInfo.get("theme").toString():null);
				InvocationInfoProxy.setTimeZone(invocationInfo.get("timeZone") != null?invocationInfo.get("timeZone").toString():null);
				InvocationInfoProxy.setUsercode(invocationInfo.get("usercode") != null?invocationInfo.get("usercode").toString():null);
				InvocationInfoProxy.setUserid(invocationInfo.get("userid") != null?Long.parseLong(invocationInfo.get("userid").toString()):null);
				InvocationInfoProxy.setUserType(invocationInfo.get("userType") != null?invocationInfo.get("userType").toString():null);
				InvocationInfoProxy.setExtendAttribute("authority",this.authority);
				// clean=false because the bulk delete already happened in refreshAllData.
				refreshBudget(entity,false,costTypeList);
			} catch (Exception e) {
				// Any exception is caught here, so one failing budget does not stop the others in
				// the pool. Only the project name and bill code identify it in the log.
				logger.info("预算：【{}】【{}】生成报表失败",entity.getProjectName(),entity.getBillCode());
				logger.info("错误信息：{}",e);
				return CommonResponse.error("执行失败");
			}
			return CommonResponse.success("执行成功");
		}
		
	}


	@Override
	public void refreshBudget(BudgetEntity entity,Boolean clean,List<DefdocDetailVO> costTypeList) {
		// Rebuilds and saves the report for one budget. clean=true deletes that budget's report
		// data first and uses the given entity as passed; clean=false skips the delete and reloads
		// the budget by id. costTypeList may be null, in which case dealManufactureCost fetches
		// it.
		if(clean) {
			budgetReportMapper.delAllDataById(entity.getId());
		}else {
		    // The deal methods below read the budget's material, labor, manufacturing-expense and
		    // cost lists from this reloaded object.
		    entity=budgetService.selectById(entity.getId());
		}
		// The report starts as a field-by-field copy of the budget, so fields not set below keep
		// the values from that copy.
		BudgetReportEntity re=BeanMapper.map(entity, BudgetReportEntity.class);
		//查询项目信息,获取产值
		ProjectRegisterEntity project=projectRegisterService.selectById(entity.getProjectId());
		re.setProjectRevenue(project.getOutputValue());
		//预估利润 产值-预算金额
		if(re.getProjectRevenue() != null) {
			if(entity.getBudgetAmount() != null){
				re.setEstimatedProfit(re.getProjectRevenue().subtract(entity.getBudgetAmount()));
			}else {
				re.setEstimatedProfit(re.getProjectRevenue());
			}
		}else if(entity.getBudgetAmount() != null){
			re.setEstimatedProfit(new BigDecimal(0).subtract(entity.getBudgetAmount()));
		}
		// Filled by dealMaterial with actual tax-inclusive material spend per material type,
		// already divided by 10000 there; dealCost multiplies it back.
		Map<Long,BigDecimal> materialTypeFeeMap=new HashMap<Long,BigDecimal>();//记录记算过的材料类别价格
		//处理材料
		List<BudgetReportMaterialEntity> budgetMaterialList=dealMaterial(entity,materialTypeFeeMap);
		re.setBudgetMaterialList(budgetMaterialList);
		//处理人工
		Map<Long,BigDecimal> deviceTypeFeeMap=new HashMap<Long,BigDecimal>();//记录计算过的设备类别价格
		// Filled by dealManual with actual labor cost per stage type (hours times norm rate), and
		// read by dealCost for the labor child rows.
		List<BudgetReportManualEntity> budgetManualList=dealManual(entity,deviceTypeFeeMap);
		re.setBudgetManualList(budgetManualList);
		//处理待摊费
		BigDecimal allCost=new BigDecimal(0);
		// Sum of the actual amounts of all manufacturing-expense rows; rows with a null actual add
		// nothing. dealCost stores this sum on the cost row named 制造费用.
		List<BudgetReportManufactureCostEntity> budgetManufactureCostList=dealManufactureCost(entity,costTypeList);
		for(BudgetReportManufactureCostEntity en:budgetManufactureCostList) {
			if(en.getOccurAmount() != null) {
				allCost=allCost.add(en.getOccurAmount());
			}
		}
		// dealCost, called next, must run after the three deal calls: it reads both fee maps and
		// allCost, and it sets on re the planned and actual totals that the profit steps below
		// use.
		re.setBudgetManufactureCostList(budgetManufactureCostList);
		//生成总成本信息
		List<BudgetReportCostEntity> budgetCostList=dealCost(entity,materialTypeFeeMap,deviceTypeFeeMap,allCost,re);
		re.setBudgetCostList(budgetCostList);
		//实时利润 产值-实时总成本
		if(re.getProjectRevenue() != null) {
			// dealCost always sets OccurCostTotalAmount to a non-null sum, so after it runs this
			// real-time profit depends only on whether revenue is known.
			if(re.getOccurCostTotalAmount() != null) {
			   re.setRealTimeProfit(re.getProjectRevenue().subtract(re.getOccurCostTotalAmount()));
			}else {
			   re.setRealTimeProfit(re.getProjectRevenue());
			}
		}else if(re.getOccurCostTotalAmount() != null) {
		   re.setRealTimeProfit(new BigDecimal(0).subtract(re.getOccurCostTotalAmount()));
		}
		//利润 就是预算总成本-实时总成本
		if(re.getCostTotalAmount() != null) {
			// dealCost does not assign CostTotalAmount, so this uses whatever the budget copy at
			// the top put there.
			if(re.getOccurCostTotalAmount() != null) {
				re.setProfit(re.getCostTotalAmount().subtract(re.getOccurCostTotalAmount()));
			}else {
				re.setProfit(re.getCostTotalAmount());
			}
		}else if(re.getOccurCostTotalAmount() != null){
			re.setProfit(new BigDecimal(0).subtract(re.getOccurCostTotalAmount()));
		}
		//材料利润  就是 预算-实时
		if(re.getMaterialTotalAmount() != null) {
			if(re.getOccurMaterialTotalAmount() != null) {
				re.setMaterialProfit(re.getMaterialTotalAmount().subtract(re.getOccurMaterialTotalAmount()));
			}else {
				re.setMaterialProfit(re.getMaterialTotalAmount());
			}
		}else if(re.getOccurMaterialTotalAmount() != null) {
			re.setMaterialProfit(new BigDecimal(0).subtract(re.getOccurMaterialTotalAmount()));
		}
		//人工利润  就是 预算-实时
		if(re.getManualTotalAmount() != null) {
			if(re.getOccurManualTotalAmount() != null) {
				re.setManualProfit(re.getManualTotalAmount().subtract(re.getOccurManualTotalAmount()));
			}else {
				re.setManualProfit(re.getManualTotalAmount());
			}
		}else if(re.getOccurManualTotalAmount() != null) {
			re.setManualProfit(new BigDecimal(0).subtract(re.getOccurManualTotalAmount()));
		}
		//制造费用利润  就是 预算-实时
		if(re.getManufactureCostTotalAmount() != null) {
			if(re.getOccurManufactureCostTotalAmount() != null) {
				re.setManufactureProfit(re.getManufactureCostTotalAmount().subtract(re.getOccurManufactureCostTotalAmount()));
			}else {
				re.setManufactureProfit(re.getManufactureCostTotalAmount());
			}
		}else if(re.getOccurManufactureCostTotalAmount() != null) {
			re.setManufactureProfit(new BigDecimal(0).subtract(re.getOccurManufactureCostTotalAmount()));
		}
		//保存数据
		saveOrUpdate(re,false);
	}
	
	
	//获取成本信息
	private List<BudgetReportCostEntity> dealCost(BudgetEntity entity, Map<Long, BigDecimal> materialTypeFeeMap,
			Map<Long, BigDecimal> deviceTypeFeeMap, BigDecimal allCost,BudgetReportEntity re) {
		//组装成本信息
		List<BudgetCostEntity> budgetCostList=entity.getBudgetCostList();
		//把budgetCostList 转化为BudgetReportCostEntity
		List<BudgetReportCostEntity> vos=BeanMapper.mapList(budgetCostList, BudgetReportCostEntity.class);
		// Works in three passes over the copied cost rows. Pass one finds the ids of the rows
		// named 设备材料成本 and 设备人工成本 and sets the 制造费用 row's actual to allCost; if several rows carry
		// one name, the last id wins. Pass two gives each child of those two rows its actual from
		// the fee maps. Pass three puts the child sums on the two parents and adds up the report
		// totals.
		Long mId=null;//材料编码
		BigDecimal allMaMoney=new BigDecimal(0);//材料价格
		Long lId=null;//人工编码
		BigDecimal alllaMoney=new BigDecimal(0);//人工价格
		//遍历材料费人工费,获取编码
		for(BudgetReportCostEntity en:vos) {
			if("设备材料成本".equals(en.getCostName())) {
				mId=en.getId();
			}
			if("设备人工成本".equals(en.getCostName())) {
				lId=en.getId();
			}
			if("制造费用".equals(en.getCostName())) {
				en.setOccurAmount(allCost);
				// Rate is actual over planned times 100, rounded to four places before scaling:
				// actual 2500 over planned 10000 gives 0.2500, stored as 25.0000. A null or zero
				// planned amount leaves the rate untouched, so the division cannot fail.
				if(en.getCostAmount() != null && en.getOccurAmount() != null && en.getCostAmount().compareTo(new BigDecimal(0)) != 0){
					en.setOccurRate(en.getOccurAmount().divide(en.getCostAmount(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
				}
			}
		}
		//遍历所有行,给各项目具体会发生的金额
		for(BudgetReportCostEntity en:vos) {
			// Only direct children are matched. A row whose pid is null, or equals neither id,
			// keeps its copied actual. If either parent row is absent, its id stays null and
			// equals never matches it.
			if(en.getPid() != null) {
				if(en.getPid().equals(mId)) {//设备材料成本
					// costId holds a material type id as text and must parse as a long; otherwise
					// parseLong throws and the whole budget refresh fails. A blank costId leaves
					// the copied actual in place and adds nothing to the parent sum.
					if(StringUtils.isNotBlank(en.getCostId())) {
						BigDecimal m=materialTypeFeeMap.get(Long.parseLong(en.getCostId()));
						if(m != null) {
							// dealMaterial stores amounts divided by 10000, so 1.234567 becomes
							// 12345.670000 here.
							m=m.multiply(new BigDecimal(10000));//需要将金额转为元为单位
						}
						en.setOccurAmount(m);
						if(en.getOccurAmount() != null) {
							allMaMoney=allMaMoney.add(m);//将所有材料费用加起来
						}
					}
					if(en.getCostAmount() != null && en.getOccurAmount() != null && en.getCostAmount().compareTo(new BigDecimal(0)) != 0){
						en.setOccurRate(en.getOccurAmount().divide(en.getCostAmount(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
					}
				}else if(en.getPid().equals(lId)) {
					//设备人工成本
					if(StringUtils.isNotBlank(en.getCostId())) {
						// Labor amounts are looked up by costId against stage types and used
						// unscaled, unlike the material amounts.
						BigDecimal m=deviceTypeFeeMap.get(Long.parseLong(en.getCostId()));
						en.setOccurAmount(m);
						if(en.getOccurAmount() != null) {
							alllaMoney=alllaMoney.add(m);//将所有人工费用加起来
						}
					}
					if(en.getCostAmount() != null && en.getOccurAmount() != null && en.getCostAmount().compareTo(new BigDecimal(0)) != 0){
						en.setOccurRate(en.getOccurAmount().divide(en.getCostAmount(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
					}
				}
			}
		}
		// Both totals cover only the three top-level rows, so child amounts are never counted
		// twice.
		BigDecimal costTotalAmount=new BigDecimal(0);//预算金额总计
		BigDecimal occurCostTotalAmount=new BigDecimal(0);//发生金额总计
		// Pass three also marks every row, matched or not, as new for the save.
		for(BudgetReportCostEntity en:vos) {
			if("设备材料成本".equals(en.getCostName())) {//设备材料成本
				// The parent's copied actual is replaced by the sum of its children, even when
				// that sum is zero.
				en.setOccurAmount(allMaMoney);
				if(en.getCostAmount() != null && en.getOccurAmount() != null && en.getCostAmount().compareTo(new BigDecimal(0)) != 0){
					en.setOccurRate(en.getOccurAmount().divide(en.getCostAmount(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
				}
				re.setMaterialTotalAmount(en.getCostAmount());
				re.setOccurMaterialTotalAmount(en.getOccurAmount());
				re.setOccurMaterialRate(en.getOccurRate());
				if(en.getCostAmount() != null) {
					costTotalAmount=costTotalAmount.add(en.getCostAmount());
				}
				if(en.getOccurAmount() != null) {
					occurCostTotalAmount=occurCostTotalAmount.add(en.getOccurAmount());
				}
			}
			if("设备人工成本".equals(en.getCostName())) { //设备人工成本
				en.setOccurAmount(alllaMoney);
				if(en.getCostAmount() != null && en.getOccurAmount() != null && en.getCostAmount().compareTo(new BigDecimal(0)) != 0){
					en.setOccurRate(en.getOccurAmount().divide(en.getCostAmount(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
				}
				re.setManualTotalAmount(en.getCostAmount());
				re.setOccurManualTotalAmount(en.getOccurAmount());
				re.setOccurManualRate(en.getOccurRate());
				if(en.getCostAmount() != null) {
					costTotalAmount=costTotalAmount.add(en.getCostAmount());
				}
				if(en.getOccurAmount() != null) {
					occurCostTotalAmount=occurCostTotalAmount.add(en.getOccurAmount());
				}
			}
			// The manufacturing row's actual and rate were set in pass one, so this pass only
			// copies them to the report and adds them to the totals.
			if("制造费用".equals(en.getCostName())) {
				re.setManufactureCostTotalAmount(en.getCostAmount());
				re.setOccurManufactureCostTotalAmount(en.getOccurAmount());
				re.setOccurManufactureCostRate(en.getOccurRate());
				if(en.getCostAmount() != null) {
					costTotalAmount=costTotalAmount.add(en.getCostAmount());
				}
				if(en.getOccurAmount() != null) {
					occurCostTotalAmount=occurCostTotalAmount.add(en.getOccurAmount());
				}
			}
			//设置为新增状态
			en.setRowState("add");
		}
		re.setOccurCostTotalAmount(occurCostTotalAmount);
		// Overall rate is computed as above; a zero planned total gives a rate of 0 instead of a
		// division.
		if(costTotalAmount != null && occurCostTotalAmount != null) {
			if(costTotalAmount.compareTo(new BigDecimal(0)) != 0) {
				re.setOccurCostRate(occurCostTotalAmount.divide(costTotalAmount,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
			}else {
				re.setOccurCostRate(new BigDecimal(0));
			}
		}
		return vos;
	}

	//处理材料
	public List<BudgetReportMaterialEntity> dealMaterial(BudgetEntity entity,Map<Long,BigDecimal> materialTypeFeeMap){
		//查询项目信息,获取项目编码
		ProjectRegisterEntity project=projectRegisterService.selectById(entity.getProjectId());
		// Builds report material rows. Budget lines are grouped by work number and material type,
		// then actual quantities and amounts from purchase orders and out-store records are added
		// to the matching groups; anything that fits no group goes to a single "other" row. It
		// also adds up the actual amount per material type into materialTypeFeeMap for dealCost.
		// The project is loaded only for its code, which filters both actual sources.
		List<BudgetReportMaterialEntity> vos=new ArrayList<BudgetReportMaterialEntity>();
		List<BudgetMaterialEntity> materialList=entity.getBudgetMaterialList();
		// Catch-all row for actuals. Both of its totals start at zero, so the additions below
		// never meet null.
		BudgetReportMaterialEntity other=new BudgetReportMaterialEntity();//其他
		other.setWorkName("其他");
		other.setWorkNum("其他");
		other.setOccurQuantity(new BigDecimal(0));
		other.setOccurMaterialTaxTotalPrice(new BigDecimal(0));
		//工作存放键map
		Map<String,Map<Long,BudgetReportMaterialEntity>> map=new HashMap<String,Map<Long,BudgetReportMaterialEntity>>();
		//按照工作编码+材料类别合并
		if(materialList != null && materialList.size() > 0) {
			// Outer key is the work number, inner key the material type id. The first budget line
			// of a pair is copied; later lines add their quantity and tax-inclusive total price,
			// where null plus x gives x and x plus null keeps x. Quantities 3 and 4 on the same
			// pair become 7.
			for(BudgetMaterialEntity et:materialList) {
				Map<Long,BudgetReportMaterialEntity> wmap=map.get(et.getWorkNum());
				if(wmap != null) {
					//合并
					if(wmap.get(et.getMaterialType()) != null) {
						BudgetReportMaterialEntity en=wmap.get(et.getMaterialType());
						if(en.getQuantity() != null && et.getQuantity() != null) {
							en.setQuantity(en.getQuantity().add(et.getQuantity()));
						}else if(en.getQuantity() == null && et.getQuantity() != null) {
							en.setQuantity(et.getQuantity());
						}
						if(en.getMaterialTaxTotalPrice() != null && et.getMaterialTaxTotalPrice() != null) {
							en.setMaterialTaxTotalPrice(en.getMaterialTaxTotalPrice().add(et.getMaterialTaxTotalPrice()));
						}else if(en.getMaterialTaxTotalPrice() == null && et.getMaterialTaxTotalPrice() != null) {
							en.setMaterialTaxTotalPrice(et.getMaterialTaxTotalPrice());
						}
						wmap.put(et.getMaterialType(), en);
					}else {
						BudgetReportMaterialEntity en=BeanMapper.map(et, BudgetReportMaterialEntity.class);
						wmap.put(en.getMaterialType(), en);
					}
				}else {
					wmap=new HashMap<Long,BudgetReportMaterialEntity>();
					BudgetReportMaterialEntity en=BeanMapper.map(et, BudgetReportMaterialEntity.class);
					wmap.put(en.getMaterialType(), en);
				}
				map.put(et.getWorkNum(), wmap);
			}
		}
	     //查询所有材料类别
		 QueryWrapper<MaterialTypeEntity> mwrapper= new QueryWrapper<MaterialTypeEntity>();
		 // Only types with dr equal to 0 take part in matching.
		 mwrapper.eq("dr", 0);
		 List<MaterialTypeEntity> materialTypeList=materialTypeService.list(mwrapper);
		 
		 Map<String,Long> materialTypeMap=new HashMap<String,Long>();//对照去
		 List<String> materialTypeNameList=new ArrayList<String>();
		 // Types with a blank first-relation text take no part in matching. A later type with the
		 // same text replaces the earlier one in the map.
		 for(MaterialTypeEntity en:materialTypeList) {
			 if(StringUtils.isNotBlank(en.getFirstRelation())) {
				 materialTypeNameList.add(en.getFirstRelation());
				 materialTypeMap.put(en.getFirstRelation(), en.getId());
			 }
		 }
		   
		//查询项目下state为1的采购订单
		 QueryWrapper<PurchaseOrderEntity> pwrapper= new QueryWrapper<PurchaseOrderEntity>();
		 // Only orders of this project with state "1" count as actual spend.
		 pwrapper.eq("project_code",project.getCode() );
		 pwrapper.eq("state","1" );
		 List<PurchaseOrderEntity>	purchaseList=purchaseOrderService.list(pwrapper);
		 if(purchaseList != null && purchaseList.size() > 0) {
			 //先初始化材料类别与材料code map
			 Map<String,Long> materialFirstMap=new HashMap<String,Long>(); 
			 // A material code is assigned to the first type, in query order, whose first-relation
			 // text contains the code's first character; code "A123" goes to a type whose text
			 // contains "A". Codes that match no type stay absent and end up in "other".
			 for(PurchaseOrderEntity et:purchaseList) {
				 for(String s:materialTypeNameList) {
					 if(StringUtils.isNotBlank(et.getMaterialCode())) {
						 if(s.contains(et.getMaterialCode().substring(0,1))) {
							 materialFirstMap.put(et.getMaterialCode(), materialTypeMap.get(s));
							 break;
						 }
					 }
				 }
			 }
			 for(PurchaseOrderEntity et:purchaseList) {
				 // Purchase orders are joined to budget groups by comparing the order's WBS code
				 // with the budget work number.
				 Map<Long,BudgetReportMaterialEntity> wmap=map.get(et.getWbsCode());
				 if(et.getMny() != null) {
					 // The amount is divided by 10000 at six places to match the budget's units,
					 // so 12345.67 becomes 1.234567. This also changes the loaded order entity in
					 // memory.
					 et.setMny(et.getMny().divide(new BigDecimal(10000),6,BigDecimal.ROUND_HALF_UP)) ;//换算为万元，多保留两位小数以减少四舍五入误差
				 }
				 if(wmap != null) {
					 Long materialType=materialFirstMap.get(et.getMaterialCode());
					 // An order counts toward a group only when its code maps to a type and that
					 // type was budgeted under this WBS code. Otherwise both its quantity and its
					 // amount go to "other".
					 if(materialType == null || wmap.get(materialType) == null){
						 //计入其他
						 if(et.getNum() != null) {
							 other.setOccurQuantity(et.getNum().add(other.getOccurQuantity()));
						 }
						 if(et.getMny() != null) {
							 other.setOccurMaterialTaxTotalPrice(et.getMny().add(other.getOccurMaterialTaxTotalPrice()));
						 }
					 }else {
						 BudgetReportMaterialEntity en=wmap.get(materialType);
						 if(en.getOccurQuantity() != null && et.getNum() != null) {
							 en.setOccurQuantity(en.getOccurQuantity().add(et.getNum()));
						 }else if(en.getOccurQuantity() == null && et.getNum() != null) {
							 en.setOccurQuantity(et.getNum());
						 }
						 if(en.getOccurMaterialTaxTotalPrice() != null && et.getMny() != null) {
							 en.setOccurMaterialTaxTotalPrice(en.getOccurMaterialTaxTotalPrice().add(et.getMny()));
						 }else if(en.getOccurMaterialTaxTotalPrice() == null && et.getMny() != null) {
							 en.setOccurMaterialTaxTotalPrice(et.getMny());
						 }
						 wmap.put(materialType, en);
					 }
				 }else {
					//计入其他
					 if(et.getNum() != null) {
						 other.setOccurQuantity(et.getNum().add(other.getOccurQuantity()));
					 }
					 if(et.getMny() != null) {
						 other.setOccurMaterialTaxTotalPrice(et.getMny().add(other.getOccurMaterialTaxTotalPrice()));
					 }
				 }
				 // For an unknown WBS code this stores null, which later lookups and the assembly
				 // loop treat as having no group.
				 map.put(et.getWbsCode(), wmap);
			 }
		 }
		//查询出库单
		 QueryWrapper<OutStoreEntity> owrapper= new QueryWrapper<OutStoreEntity>();
		 owrapper.eq("project_code",project.getCode() );
		 List<OutStoreEntity>	outStoreList=outStoreService.list(owrapper);
		 if(outStoreList != null && outStoreList.size() > 0) {
			//先初始化材料类别与材料code map
			 Map<String,Long> materialFirstMap=new HashMap<String,Long>(); 
			 for(OutStoreEntity et:outStoreList) {
				 for(String s:materialTypeNameList) {
					 if(StringUtils.isNotBlank(et.getMaterialCode())) {
						 if(s.contains(et.getMaterialCode().substring(0,1))) {
							 materialFirstMap.put(et.getMaterialCode(), materialTypeMap.get(s));
							 break;
						 }
					 }
				 }
			 }
			 for(OutStoreEntity et:outStoreList) {
				 Map<Long,BudgetReportMaterialEntity> wmap=map.get(et.getWbsCode());
				 if(et.getMny() != null) {
					 et.setMny(et.getMny().divide(new BigDecimal(10000),6,BigDecimal.ROUND_HALF_UP)) ;//换算为万元，多保留两位小数以减少四舍五入误差
				 }
				 if(wmap != null) {
					 Long materialType=materialFirstMap.get(et.getMaterialCode());
					 if(materialType == null || wmap.get(materialType) == null){
						//计入其他
						 if(et.getNum() != null) {
							 other.setOccurQuantity(et.getNum().add(other.getOccurQuantity()));
						 }
						 if(et.getMny() != null) {
							 other.setOccurMaterialTaxTotalPrice(et.getMny().add(other.getOccurMaterialTaxTotalPrice()));
						 }
					 }else {
						 BudgetReportMaterialEntity en=wmap.get(materialType);
                         if(en.getOccurQuantity() != null && et.getNum() != null) {
								 en.setOccurQuantity(en.getOccurQuantity().add(et.getNum()));
						 }else if(en.getOccurQuantity() == null && et.getNum() != null) {
							 en.setOccurQuantity(et.getNum());
						 }
						 if(en.getOccurMaterialTaxTotalPrice() != null && et.getMny() != null) {
							 en.setOccurMaterialTaxTotalPrice(en.getOccurMaterialTaxTotalPrice().add(et.getMny()));
						 }else if(en.getOccurMaterialTaxTotalPrice() == null && et.getMny() != null) {
							 en.setOccurMaterialTaxTotalPrice(et.getMny());
						 }
						 wmap.put(materialType, en);
                     }
                }else {
                	//计入其他
					 if(et.getNum() != null) {
						 other.setOccurQuantity(et.getNum().add(other.getOccurQuantity()));
					 }
					 if(et.getMny() != null) {
						 other.setOccurMaterialTaxTotalPrice(et.getMny().add(other.getOccurMaterialTaxTotalPrice()));
					 }
                }
                map.put(et.getWbsCode(), wmap);
			}
		 }
		
		 //组装数据
		 if(map != null && map.size() > 0) {
			// Each group row gets two percentages, actual over budget amount and actual over
			// budget quantity, each times 100 at four places when both values are present, plus a
			// fresh id.
			for(String code:map.keySet()) {
				Map<Long,BudgetReportMaterialEntity> wmap=map.get(code);
				if(wmap != null && wmap.size() > 0) {
					for(Long idd :wmap.keySet()) {
						BudgetReportMaterialEntity en=wmap.get(idd);
						//发生费用占比
						if( en.getOccurMaterialTaxTotalPrice() != null &&  en.getMaterialTaxTotalPrice()!= null){
							en.setOccurRate( en.getOccurMaterialTaxTotalPrice().divide( en.getMaterialTaxTotalPrice(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
						}
						//数量发生比
						if(en.getOccurQuantity() != null && en.getQuantity() != null ) {
							en.setOccurQuantityRate(en.getOccurQuantity().divide(en.getQuantity(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
						}
						// Actual amounts are summed per material type across all work numbers: 0.5
						// under one work number and 0.3 under another give 0.8 for that type. A
						// first null actual is stored as null, and a later non-null one then
						// replaces it.
						if(en.getMaterialType() != null) {
							BigDecimal free=materialTypeFeeMap.get(en.getMaterialType());
                            if(free != null ) {
                            	if(en.getOccurMaterialTaxTotalPrice() != null) {
                            		free=free.add(en.getOccurMaterialTaxTotalPrice());
                            	}
                            }else {
                            	free=en.getOccurMaterialTaxTotalPrice();
                            }
                            materialTypeFeeMap.put(en.getMaterialType(), free);
						}
						en.setId(IdWorker.getId());
						en.setRowState("add");
						vos.add(en);
					}
				}
			}
		 }
		 // The "other" row is kept only when both its quantity and its amount are non-zero. Unlike
		 // the group rows, it gets no generated id here.
		 if(other.getOccurQuantity() != null || other.getOccurMaterialTaxTotalPrice() != null) {
			 if(other.getOccurQuantity() == null) {
				 other.setOccurQuantity(new BigDecimal(0));
			 }
			 if(other.getOccurMaterialTaxTotalPrice() == null) {
				 other.setOccurMaterialTaxTotalPrice(new BigDecimal(0));
			 }
			 if(other.getOccurQuantity().compareTo(new BigDecimal(0)) != 0 && other.getOccurMaterialTaxTotalPrice().compareTo(new BigDecimal(0)) != 0) {
				 other.setRowState("add");
				 vos.add(other);
			 }
		 }
		return vos;
	}
	
	//处理人工
	public List<BudgetReportManualEntity> dealManual(BudgetEntity entity,Map<Long,BigDecimal> deviceTypeFeeMap){
		//查询项目信息,获取项目编码
		ProjectRegisterEntity project=projectRegisterService.selectById(entity.getProjectId());
		// Builds report labor rows. Budget labor rows are merged by work number, work records give
		// actual hours per WBS code and stage type, and each planned config field gets a companion
		// actual field. Actual labor cost per stage type goes into deviceTypeFeeMap for dealCost.
		// The report config rows are saved here, while the labor rows are returned for the
		// caller's save.
		List<BudgetReportManualEntity> vos=new ArrayList<BudgetReportManualEntity>();
		List<BudgetManualEntity> budgetManualList=entity.getBudgetManualList();
		Map<String,BudgetReportManualEntity> map=new HashMap<String,BudgetReportManualEntity>();
	    // Maps a labor row id to its budget config entries by field key, in sequence order.
	    Map<Long, LinkedHashMap<String, BudgetManualConfigEntity>> configMap = new  HashMap<Long, LinkedHashMap<String, BudgetManualConfigEntity>>();
				
		QueryWrapper<BudgetManualConfigEntity> configWrapper= new QueryWrapper<BudgetManualConfigEntity>();
		configWrapper.eq("budget_id",entity.getId() );
		configWrapper.orderByAsc("sequence");
		List<BudgetManualConfigEntity> oldList=configService.list(configWrapper);
		for(BudgetManualConfigEntity c:oldList) {
			if(configMap.get(c.getBudgetManualId()) != null) {
				LinkedHashMap<String, BudgetManualConfigEntity> d=configMap.get(c.getBudgetManualId());
				d.put(c.getFieldKey(), c);
				configMap.put(c.getBudgetManualId(),d);
			}else {
				LinkedHashMap<String, BudgetManualConfigEntity> d=new LinkedHashMap<String, BudgetManualConfigEntity>();
				d.put(c.getFieldKey(), c);
				configMap.put(c.getBudgetManualId(),d);
			}
		}
		//按照工作编码合并
		if(budgetManualList != null && budgetManualList.size() > 0) {
			// Rows that share a work number collapse into the first one. Each later row's config
			// values are added into the first row's entries key by key, with null plus x giving x.
			// Keys the later row lacks are skipped, and keys only the later row has are not
			// carried over. This updates the config entities held in configMap, which the final
			// loop reads.
			for(BudgetManualEntity en:budgetManualList) {
				if(map.get(en.getWorkNum()) != null) {
					BudgetReportManualEntity ety=map.get(en.getWorkNum());
					LinkedHashMap<String, BudgetManualConfigEntity> d=configMap.get(ety.getId());
					LinkedHashMap<String, BudgetManualConfigEntity> od=configMap.get(en.getId());
					for(String key:d.keySet()) {
						BudgetManualConfigEntity a=d.get(key);
						BudgetManualConfigEntity o2=od != null ? od.get(key) : null;
						if(o2 == null) {
							continue;
						}
						if(a.getFieldValue() != null && o2.getFieldValue()  != null) {
							a.setFieldValue(a.getFieldValue().add(o2.getFieldValue()));
						}else if(a.getFieldValue() == null && o2.getFieldValue() != null) {
							a.setFieldValue(o2.getFieldValue());
						}
					}
				}else {
					BudgetReportManualEntity ety=BeanMapper.map(en, BudgetReportManualEntity.class);
					map.put(en.getWorkNum(),ety);
				}
			}
		}
	     //查询所有阶段信息
		 QueryWrapper<BudgetStageEntity> stageWrapper= new QueryWrapper<BudgetStageEntity>();
		 // All stages are read. A stage's task-contrast text maps to its type, and that type is
		 // the key used for hours, hourly rates and config budget types.
		 List<BudgetStageEntity> stageList=budgetStageService.list(stageWrapper);
		 Map<String,Long> stageMap=new HashMap<String,Long>();//对照去
		 List<String> stageNameList=new ArrayList<String>();
		 for(BudgetStageEntity en:stageList) {
			 if(StringUtils.isNotBlank(en.getTaskContrast())) {
					 stageNameList.add(en.getTaskContrast());
					 stageMap.put(en.getTaskContrast(), en.getType());
			 }
		 }
		//查询计时工资
		 QueryParam param=new QueryParam();
		 // Takes the newest hourly-rate header by create time, then reloads it by id to get its
		 // detail lines.
		 LinkedHashMap<String, String> orderMap=param.getOrderMap();
		 orderMap.put("create_time", "desc");
		 param.setLimit(1);
		 param.setOrderMap(orderMap);
		 List<HourlyRateEntity> hourlyRateList=hourlyRateService.queryList(param);
		 Map<Long, HourlyRateDetailEntity> hourlyRateMap=new HashMap<Long, HourlyRateDetailEntity>();//人工费定额标准
		 if(hourlyRateList != null && hourlyRateList.size() > 0) {
			 HourlyRateEntity hourlyRateEntity=hourlyRateService.selectById(hourlyRateList.get(0).getId());
			 List<HourlyRateDetailEntity> hourlyRateDetailList=hourlyRateEntity.getHourlyRateDetailList();
			 for(HourlyRateDetailEntity en:hourlyRateDetailList) {
				 // Detail lines are keyed by hourly type; a repeated type keeps the last line.
				 hourlyRateMap.put(en.getHourlyType(), en);
			 }
		 }
		//查询工时录入
		 QueryWrapper<WorkRecordEntity> workRecordWrapper= new QueryWrapper<WorkRecordEntity>();
		 workRecordWrapper.eq("project_code",project.getCode() );
		 // Work records are filtered by project code and later joined to budget labor rows by
		 // comparing their WBS code with the work number.
		 List<WorkRecordEntity> workRecordList=workRecordService.list(workRecordWrapper);
		 Map<String,Map<Long,BigDecimal>> workMap=new HashMap<String,Map<Long,BigDecimal>>();//时间归属的阶段编码
		 Map<String,Map<Long,BigDecimal>> conversionWorkMap=new HashMap<String,Map<Long,BigDecimal>>();//按照级别换算的工时
		
		 if(workRecordList != null && workRecordList.size() > 0) {
			 Map<String,Long> workTaskMap=new HashMap<String,Long>();//对照去
			 // A work task is assigned to the first stage, in query order, whose task-contrast
			 // text contains the task text; unmatched tasks get no type.
			 for(WorkRecordEntity et:workRecordList) {
				 for(String s:stageNameList) {
					//匹配去阶段
					 if(StringUtils.isNotBlank(et.getWorkTask())) {
						 if(s.contains(et.getWorkTask())) {
							 workTaskMap.put(et.getWorkTask(), stageMap.get(s));
							 break;
						 }
					 }
				 }
			 }
			 // workMap sums hours per WBS code and stage type, dividing each recorded value by 10:
			 // records of 25 and 15 for one stage give 2.5 + 1.5 = 4. A record whose task matches
			 // no stage adds nothing when it opens a new WBS bucket.
			 for(WorkRecordEntity we:workRecordList) {
				 Map<Long,BigDecimal> wmap=workMap.get(we.getWbsCode());
				 if(wmap != null) {
					//阶段类型
					 Long type=workTaskMap.get(we.getWorkTask());
					 if(type == null || wmap.get(type) == null){
						 BigDecimal en=we.getWorkHour();
						 if(we.getWorkHour() != null) {
							 en=we.getWorkHour().divide(new BigDecimal(10));//将1/10工时转换为1工时
						 }
						 wmap.put(type, en);
					 }else {
						 BigDecimal en=wmap.get(type);
						 if(we.getWorkHour() != null) {
							 BigDecimal workHour=we.getWorkHour().divide(new BigDecimal(10));
							 en=en.add(workHour);
						 }
						 wmap.put(type, en);
					 }
				 }else {
					 wmap=new HashMap<Long,BigDecimal>();
					 Long type=workTaskMap.get(we.getWorkTask());
					 if(type != null) {
						 BigDecimal en=we.getWorkHour();
						 if(we.getWorkHour() != null) {
							 en=we.getWorkHour().divide(new BigDecimal(10));//将1/10工时转换为1工时
						 }
						 wmap.put(type, en);
					 }
                }
				workMap.put(we.getWbsCode(), wmap);
				//换算成本信息
			    Map<Long,BigDecimal> wcmap=conversionWorkMap.get(we.getWbsCode());
			    if(wcmap != null) {
					  //阶段类型
					 Long type=workTaskMap.get(we.getWorkTask());
					 HourlyRateDetailEntity hourlyRate=hourlyRateMap.get(type);
					 if(type == null || wcmap.get(type) == null){
						 BigDecimal workHour=we.getWorkHour();
						 if(we.getWorkHour() != null) {
							 workHour=workHour.divide(new BigDecimal(10));//将1/10工时转换为1工时
						 }else {
							 workHour=new BigDecimal(0);
						 }
						 if(hourlyRate == null) {
							 //无对应计时工资,工时保持不变
						 }else if("初级".equals(we.getLevel())) {
							 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getPrimaryRate());
						 }else if("中级".equals(we.getLevel())) {
							 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getMidRate());
						 }else if("高级".equals(we.getLevel())) {
							 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getHighRate());
						 }else if("特级".equals(we.getLevel())) {
							 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getSpecialRate());
						 }
						 wcmap.put(type, workHour);
					 }else {
						 BigDecimal en=wcmap.get(type);
						 if(we.getWorkHour() != null) {
							 BigDecimal workHour=we.getWorkHour().divide(new BigDecimal(10));
							 if(hourlyRate == null) {
								 //无对应计时工资,工时保持不变
							 }else if("初级".equals(we.getLevel())) {
								 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getPrimaryRate());
							 }else if("中级".equals(we.getLevel())) {
								 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getMidRate());
							 }else if("高级".equals(we.getLevel())) {
								 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getHighRate());
							 }else if("特级".equals(we.getLevel())) {
								 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getSpecialRate());
							 }
							 en=en.add(workHour);
						 }
						 wcmap.put(type, en);
					 }
				 }else {
					 wcmap=new HashMap<Long,BigDecimal>();
					 Long type=workTaskMap.get(we.getWorkTask());
					 HourlyRateDetailEntity hourlyRate=hourlyRateMap.get(type);
					 if(type != null) {
						 BigDecimal workHour=we.getWorkHour();
						 if(we.getWorkHour() != null) {
							 workHour=workHour.divide(new BigDecimal(10));
						 }else {
							 workHour=new BigDecimal(0);
						 }
						 if(hourlyRate == null) {
							 //无对应计时工资,工时保持不变
						 }else if("初级".equals(we.getLevel())) {
							 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getPrimaryRate());
						 }else if("中级".equals(we.getLevel())) {
							 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getMidRate());
						 }else if("高级".equals(we.getLevel())) {
							 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getHighRate());
						 }else if("特级".equals(we.getLevel())) {
							 workHour=workHour.divide(new BigDecimal(100)).subtract(hourlyRate.getSpecialRate());
						 }
						 wcmap.put(type, workHour);
					 }
                }
				conversionWorkMap.put(we.getWbsCode(), wcmap);
			}
		 }
		 Map<Long,Long> idMap=new HashMap<Long, Long>();
		 List<BudgetReportManualConfigEntity> cvos = new ArrayList<BudgetReportManualConfigEntity>();
		 // For each merged work number, the row gets a new id and the config entries of its
		 // original id are copied into report config rows. Only keys containing "budget" are kept.
		 // Each one yields the planned row and, right after it, an actual row, so sequences run 1
		 // for the first planned field, 2 for its actual, 3 for the next planned field, and so on.
		 for(String key:map.keySet()) {
			 LinkedHashMap<String, BudgetManualConfigEntity> dm=configMap.get(map.get(key).getId());
			 LinkedHashMap<String, BudgetManualConfigEntity> dlm=new LinkedHashMap<String, BudgetManualConfigEntity>();
			 BudgetReportManualEntity en=map.get(key) ;
			 Long id=IdWorker.getId();
			 idMap.put(en.getId(), id);
			 en.setId(id);
			 en.setRowState("add");
			 vos.add(en);
			 Integer sequence=1;
			 if(dm != null && dm.size() > 0) {
				 for(String s:dm.keySet()) { 
					 BudgetManualConfigEntity b=dm.get(s);
					 String fieldName=b.getFieldName();
					 if(s.contains("budget")) {
						 //保存预算项,并生成对应的发生项
						 b.setBudgetManualId(id);
						 b.setId(IdWorker.getId());
						 b.setSequence(sequence);
						 cvos.add(BeanMapper.map(b,BudgetReportManualConfigEntity.class));
						 dlm.put(s, b);
						 sequence++;
						 BudgetManualConfigEntity c=BeanMapper.map(b,BudgetManualConfigEntity.class);
						 c.setId(IdWorker.getId());
						 // The actual field key is "occur" plus the planned key. Its name replaces
						 // 预算 with 发生, or gets 【发生】 appended when the name lacks 预算.
						 c.setFieldKey("occur"+b.getFieldKey());
						 if(fieldName.contains("预算")) {
							 fieldName=   fieldName.replaceAll("预算","发生");
						 }else {
							   fieldName=  fieldName+"【发生】";
						 }
						 c.setFieldName(fieldName);
						 //填充发生信息,根据对应的工作编码和工作任务填充对应的值
						 BigDecimal m=new BigDecimal(0);
						 // The actual value is the hour total from workMap for this work number
						 // and the field's budget type, or null when there is none. Cost is hours
						 // times the rate detail's norm rate, so 4 hours at 50 gives 200; without
						 // a rate detail the cost is 0.
						 if(workMap.get(key) != null && workMap.get(key).get(b.getBudgetType()) != null) {
							 BigDecimal v=workMap.get(key).get(b.getBudgetType());//获得某个任务的工时
							  c.setFieldValue(v);
							 //设置价格 需获取计时工资的信息
							 HourlyRateDetailEntity hourlyRate=hourlyRateMap.get(b.getBudgetType());
							 if(hourlyRate != null) {
								 m=v.multiply(hourlyRate.getNormRate());
							 }
						 }else {
							 c.setFieldValue(null);
						 }
						 // Labor cost accumulates per budget type across all rows and fields, so
						 // two fields of the same type each add their cost. Fields without hours
						 // still put their type into the map, adding 0.
						 BigDecimal dmoney=deviceTypeFeeMap.get(b.getBudgetType());
						 if(dmoney == null) {
							 dmoney=new BigDecimal(0);
						 }
						 dmoney=dmoney.add(m);
						 //将 该类别人工费统计出来
						 deviceTypeFeeMap.put(b.getBudgetType(), dmoney);
						 c.setSequence(sequence);
						 cvos.add(BeanMapper.map(c,BudgetReportManualConfigEntity.class));
						 dlm.put(s, c);
						 sequence++;
					 }
				 }
			 }
		 }
		 // All report config rows of this budget are saved in one batch sized to the list.
		 if(cvos != null && cvos.size() > 0){
			configReportService.saveOrUpdateBatch(cvos,cvos.size(),false); 
		 }
		return vos;
	}
	
	//处理待摊费
	public List<BudgetReportManufactureCostEntity> dealManufactureCost(BudgetEntity entity,List<DefdocDetailVO> costTypeList) {
		// Builds report manufacturing-expense rows, one slot per cost type. Planned amounts come
		// from the budget, and actual amounts come from the project's reimbursement and
		// expense-application sums. A cost item that is not among the cost types is ignored, and a
		// slot that receives nothing is dropped.
		List<BudgetReportManufactureCostEntity> vos=new ArrayList<BudgetReportManufactureCostEntity>();
		Map<Long,BudgetReportManufactureCostEntity> map=new HashMap<Long,BudgetReportManufactureCostEntity>();
	    // refreshAllData passes the list it already fetched; a null list triggers the fetch here.
	    if(costTypeList == null) {
		    //查询成本科目的类别
			CommonResponse<List<DefdocDetailVO>> defResrones=defdocApi.getDefDocByDefCode("tcx_cost_type");
			costTypeList=defResrones.getData();
	    }
	    // Each slot starts as an empty entity whose null id marks it as not yet filled.
	    for(DefdocDetailVO defdocDetailVO: costTypeList){
			BudgetReportManufactureCostEntity en=new BudgetReportManufactureCostEntity();
			map.put(defdocDetailVO.getId(),en);
		 }
		//放入预算阶段数据
		List<BudgetManufactureCostEntity>	manufactureCostList=entity.getBudgetManufactureCostList();
		if(manufactureCostList != null && manufactureCostList.size() > 0) {
			for(BudgetManufactureCostEntity et:manufactureCostList) {
				BudgetReportManufactureCostEntity en=map.get(et.getCostItem());
				if(en != null) {
					// The first row for a slot replaces the placeholder with a copy of itself;
					// later rows add their planned amount, with null plus x giving x.
					if(en.getId() == null) {
						en=BeanMapper.map(et, BudgetReportManufactureCostEntity.class);
					}else if(en.getAmount() != null && et.getAmount() != null) {
						en.setAmount(en.getAmount().add(et.getAmount()));
					}else if(en.getAmount() == null && et.getAmount() != null) {
						en.setAmount(et.getAmount());
					}
					map.put(et.getCostItem(), en);
				}
			}
		}
		Map<String, Object> param = new HashMap<String, Object>();
		// Both sum queries are keyed by project id, not budget id.
		param.put("projectId", entity.getProjectId());
		//按照项目及分类 汇总待摊费报销合计
		List<BudgetReportManufactureCostEntity>	reimburseList=budgetReportMapper.querySumCostReimburseAmount(param);
		if(reimburseList != null && reimburseList.size() > 0) {
			for(BudgetReportManufactureCostEntity et:reimburseList) {
				BudgetReportManufactureCostEntity en=map.get(et.getCostItem());
				if(en != null) {
					// Same merge on the actual amount. If a slot had no planned row, the first sum
					// row becomes the slot.
					if(en.getId() == null) {
						en=BeanMapper.map(et, BudgetReportManufactureCostEntity.class);
					}else if(en.getOccurAmount() != null && et.getOccurAmount() != null) {
						en.setOccurAmount(en.getOccurAmount().add(et.getOccurAmount()));
					}else if(en.getOccurAmount() == null && et.getOccurAmount() != null) {
						en.setOccurAmount(et.getOccurAmount());
					}
					map.put(et.getCostItem(), en);
				 }
			   }
		}
		//按照项目及分类 汇总待摊费费用申请合计
	   List<BudgetReportManufactureCostEntity>	applyList=budgetReportMapper.querySumCostApplyAmount(param);
		if(applyList != null && applyList.size() > 0) {
			for(BudgetReportManufactureCostEntity et:applyList) {
				BudgetReportManufactureCostEntity en=map.get(et.getCostItem());
				if(en != null) {
					if(en.getId() == null) {
						en=BeanMapper.map(et, BudgetReportManufactureCostEntity.class);
					}else if(en.getOccurAmount() != null && et.getOccurAmount() != null) {
						en.setOccurAmount(en.getOccurAmount().add(et.getOccurAmount()));
					}else if(en.getOccurAmount() == null && et.getOccurAmount() != null) {
						en.setOccurAmount(et.getOccurAmount());
					}
					map.put(et.getCostItem(), en);
				}
			}
		}
		for(Long idd :map.keySet()) {
			BudgetReportManufactureCostEntity en=map.get(idd);
			// A placeholder that was never filled has no cost item and is skipped.
			if(en.getCostItem() == null) {
			  continue;
			}
			// Rate is actual over planned times 100 at four places: 2 over 5 gives 0.4000, stored
			// as 40.0000.
			if(en.getAmount() != null && en.getOccurAmount() != null) {
				 en.setOccurRate(en.getOccurAmount().divide(en.getAmount(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
			}
			en.setId(IdWorker.getId());
			en.setRowState("add");
			vos.add(en);
		}
		return vos;
	}
	
	
	//成本信息列表层级关系
	public List<BudgetReportCostVO> createTreeDataVO(List<BudgetReportCostVO> list){
		// Turns a flat list into a tree of roots with nested children, linking each row to the row
		// whose id equals its pid. Rows keep the order of the input list, both among the roots and
		// inside each children list, and they are changed in place.
		List<BudgetReportCostVO> resp = new ArrayList<>();
		List<String> rootItems = new ArrayList<>();
		Map<String, BudgetReportCostVO> listMap = new HashMap<>();
		for(BudgetReportCostVO vo : list){
			// String copies of id and pid are stored as tid and tpid.
			vo.setTid(vo.getId().toString());
			if(vo.getPid()!=null){
				vo.setTpid(vo.getPid().toString());
			}
			listMap.put(vo.getId().toString(), vo);
		}
		for (int i = 0; i < list.size(); i++) {
			 BudgetReportCostVO orgEntity = list.get(i);
			 // A pid that is null, zero or negative, or that names a row not in the list, makes
			 // the row a root. Rows 1 (pid 0), 2 (pid 1) and 3 (pid 9) give roots 1 and 3, with 2
			 // under 1.
			 String parentId = (orgEntity.getPid() != null && orgEntity.getPid()>0) ?
					 orgEntity.getPid().toString() : "";
			 BudgetReportCostVO parent = listMap.get(parentId);
			 if (parent != null) {
				 List<BudgetReportCostVO> child = parent.getChildren();
				 // A child is appended to any children list the parent already holds.
				 if(child != null){
					 child.add(orgEntity);
				 }else{
					 List<BudgetReportCostVO> children = new ArrayList<>();
					 children.add(orgEntity);
					 parent.setChildren(children);
				 }
			 } else {
				 rootItems.add(orgEntity.getId().toString());
			 }
		 }
		 // Only roots are returned; every other row is reached through its parent.
		 for( String rootId: rootItems){
			 resp.add(listMap.get(rootId));
		 }
		return resp;
	}
}
