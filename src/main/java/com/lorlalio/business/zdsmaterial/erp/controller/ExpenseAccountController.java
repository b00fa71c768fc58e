/*
 * Serves two HTTP endpoints for expense-account records. One is a paged reference lookup, limited
 * to the caller's tenant, status "2" and allAcceptedFlag equal to PlanConstant.INTEGER_NO. The
 * other is a sync job that pulls payment records from the ERP and stores them locally. The sync
 * endpoint builds a date window or a project filter and posts it to the ERP. On an "ok" status it
 * hands the parsed JSON to handleErpExpenseAccountData, which matches headers and details against
 * stored rows, local brands, project pool entries and purchase plan details before batch saving.
 * Failures are queued as job records, and exceptions are retried by calling the endpoint again
 * with a raised counter.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.asynchandler.QueueUtils;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ExpenseAccountDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ExpenseAccountEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandService;
import com.lorlalio.business.zdsmaterial.erp.service.IExpenseAccountDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IExpenseAccountService;
import com.lorlalio.business.zdsmaterial.erp.vo.ExpenseAccountVO;
import com.lorlalio.business.zdsmaterial.erp.vo.SyncJobExecRecordsVO;
import com.lorlalio.business.zdsmaterial.plan.purchase.service.IPurchasePlanDetailService;
import com.lorlalio.business.zdsmaterial.plan.purchase.vo.PurchasePlanDetailVO;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/expenseAccount")
public class ExpenseAccountController{

    /**
     * Path appended to the ERP host from ZDSInterfaceCommonUtil to form the sync URL; a project
     * filter later adds a ProjectOID query string to it.
     */
    private final String ERP_EXPENSE_ACCOUNT_SYNC_URL = "/cefoc/yql/getFMPayment";

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IExpenseAccountService service;
    @Autowired
    private QueueUtils queueUtils;
    @Autowired
    private IPurchasePlanDetailService purchasePlanDetailService;
	@Autowired
	private IExpenseAccountDetailService detailService;
    @Autowired
    private IBrandService brandService;

	/**
	 * Config profile used as the suffix of the queue name el_sync_erp_data_job_ that receives
	 * failed sync job records.
	 */
	@Value("${spring.cloud.config.profile}")
	private String profile;

	/**
	 * 报销单参照弹窗数据接口
	 */
	@GetMapping("refExpenseAccountData")
	public CommonResponse<IPage<ExpenseAccountVO>> refExpenseAccountData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
																		String condition, String searchObject, String searchText){
		// The five fuzzy fields are registered for text search, and the fixed equality params
		// restrict rows to the caller's tenant, allAcceptedFlag equal to PlanConstant.INTEGER_NO
		// and status "2".
		QueryParam param = new QueryParam();
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("projectName");
		fuzzyFields.add("projectCode");
		fuzzyFields.add("orgCode");
		fuzzyFields.add("billCode");
		fuzzyFields.add("payee");
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		Map<String, Parameter> params = param.getParams();
		params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		params.put("allAcceptedFlag", new Parameter("eq", PlanConstant.INTEGER_NO));
		params.put("status", new Parameter("eq", "2"));

		// condition is an optional JSON string; only its projectId key is read and turned into an
		// equality filter, other keys are ignored, and malformed JSON makes parseObject throw.
		if(StringUtils.isNotBlank(condition)) {
			JSONObject paramJson = JSONObject.parseObject(condition);
			if (paramJson.containsKey("projectId")){
				params.put("projectId",new Parameter("eq",paramJson.get("projectId")));
			}
		}
		param.getOrderMap().put("createTime", "desc");
		// Queries entities, then copies current, size and total into a new page of VOs so the
		// paging metadata survives the entity-to-VO mapping.
		IPage<ExpenseAccountEntity> page = service.queryPage(param, false);
		IPage<ExpenseAccountVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpenseAccountVO.class));
		return CommonResponse.success("查询参照数据成功！",pageData);
	}

	@PostMapping("syncErpExpenseAccount")
	public CommonResponse<String> syncErpExpenseAccount(@RequestBody Map<String, String> params){
		logger.info("*********************中电四-报销单信息同步任务 开始*********************");
		// noDate is true only when params holds the exact string "true"; then no default window is
		// built, so the ERP receives only an explicit startDate or endDate, or an empty body.
		boolean noDate = null != params && null != params.get("noDate") ? "true".equals(params.get("noDate")) : false;
		String reqDateStr = null;
		String reqResp = null;
		Map<String, Object> param = new HashMap<>();
		JSONObject reqJson = null;
		JSONArray pageData = null;
		String reqUrl = ZDSInterfaceCommonUtil.getErpReqHost() + ERP_EXPENSE_ACCOUNT_SYNC_URL;
		// reqErrorTimes counts failed attempts carried across recursive retries; a first call
		// without it starts at 0.
		Integer reqErrorTimes = null != params && null != params.get("reqErrorTimes") ? Integer.valueOf(params.get("reqErrorTimes")) : 0;

		// The default window spans three calendar days: run on the 10th, it sends BeginDateTime as
		// the 8th at 00:00:00 and EndDateTime as the 10th at 23:59:59.
		if (!noDate) {
			reqDateStr = DateFormatUtil.formatDate("yyyy-MM-dd", new Date());
			String startDateStr = DateFormatUtil.formatDate("yyyy-MM-dd", DateUtils.addDays(new Date(), -2)) + " 00:00:00";
			String endDateStr = reqDateStr + " 23:59:59";
			param.put("BeginDateTime", startDateStr);
			param.put("EndDateTime", endDateStr);
		}
		// An explicit startDate or endDate replaces its end of the window independently and is
		// sent as given.
		if (null != params.get("startDate") ) {
			param.put("BeginDateTime",params.get("startDate"));
		}
		if (null != params.get("endDate")){
			param.put("EndDateTime", params.get("endDate"));
		}
		// A projectCode switches to a per-project sync: the pool entry's sourceId goes into the
		// URL as ProjectOID and both date bounds are dropped, including explicit ones. A failed or
		// empty lookup returns an error without calling the ERP or queuing a record.
		if(null != params.get("projectCode") && StringUtils.isNotBlank(params.get("projectCode"))) {
			CommonResponse<ProjectPoolSetVO> projectResp  = projectPoolApi.getOneByCode(params.get("projectCode"));
			if (!projectResp.isSuccess()) {
				logger.error("同步任务执行失败，根据项目编码-{}查询项目信息失败！", params.get("projectCode"));
				return  CommonResponse.error("同步任务执行失败，根据项目编码查询项目信息失败！");
			}
			if (null == projectResp.getData()) {
				logger.error("同步任务执行失败，根据项目编码-{}查询项目信息为空！", params.get("projectCode"));
				return  CommonResponse.error("同步任务执行失败，根据项目编码查询项目信息为空！");
			}
			reqUrl = reqUrl + "?ProjectOID=" + projectResp.getData().getSourceId();
			param.remove("BeginDateTime");
			param.remove("EndDateTime");
		}

		// Any exception from the request, the parsing or handleErpExpenseAccountData, including
		// the BusinessException it throws, lands in the catch below and leads to a retry.
		try {
			Map<String, String> headers = null;

			headers = ZDSInterfaceCommonUtil.getErpHeaders();

			// Posts the date or project filter as a JSON body with the ERP headers; both timeout
			// arguments are 180000.
			reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(param),headers, 180000, 180000);
			reqJson = JSONObject.parseObject(reqResp);

			if ("ok".equals(reqJson.getString("status"))) {
				//获取中电四报销单信息
				handleErpExpenseAccountData(reqJson);
			} else{
				logger.error("请求中电四获取报销单结果返回失败：请求地址-{},参数-{},header-{},结果-{}", reqUrl, JSONObject.toJSONString(param), JSONObject.toJSONString(headers),reqResp);
				// A response whose status is not "ok" is logged and queued as a failed job record
				// but not retried. The method returns an error.
				queueUtils.sendMq("el_sync_erp_data_job_" + profile,JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl,JSONObject.toJSONString(param),"1",reqResp,null)));
				return CommonResponse.error("同步中电四报销单信息失败");
			}
		} catch (Exception e) {
			logger.error("获取中电四报销单信息异常, 请求地址：{}, 请求参数：{},e:", reqUrl, JSONObject.toJSONString(param, SerializerFeature.PrettyFormat), e);
			// Each caught failure is queued with flag "1", the raw response if any, and the
			// exception message before the retry decision.
			queueUtils.sendMq("el_sync_erp_data_job_" + profile,JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl,JSONObject.toJSONString(param),"1",reqResp,e.getMessage())));
			// The pre-increment counts this failure: a first call fails, 0 becomes 1, and it
			// retries; the call that raises the count to 5 stops, so at most five attempts run in
			// total.
			if (++reqErrorTimes >= 5) {
				return CommonResponse.error("同步中电四报销单信息异常");
			}
			try {
				logger.info("同步中电四报销单信息异常，5s后重试.........,");
				// The retry runs synchronously on the request thread after a 5000 ms sleep.
				// Because noDate is passed as "false" in the default case, the retried call
				// recomputes the window from the time it runs.
				Thread.sleep(5000);
				// The retry carries over the original parameters, including startDate, endDate and
				// projectCode, with the updated reqErrorTimes and noDate.
				Map<String, String> reqParam = new HashMap<>(params);
				reqParam.put("reqErrorTimes", reqErrorTimes + "");
				reqParam.put("noDate", noDate+"");
				return syncErpExpenseAccount(reqParam);
			} catch (Exception e1) {
				// Reached if the sleep is interrupted or the nested call throws; the error is
				// returned as a response rather than propagated.
				logger.error("重启中电四银行支行同步接口异常,", e1);
				return CommonResponse.error("同步中电四银行信息异常");
			}
		}
		logger.info("*********************中电四-报销单信息同步任务 结束*********************");
		// Reached only when the ERP returned "ok" and the data handling finished without an
		// exception.
		return CommonResponse.success("报销单信息同步任务执行成功！");
	}

	/**
	 * 中电四报销单接口数据处理
	 * @param reqJson ，接口返回数据
	 */
	private void handleErpExpenseAccountData(JSONObject reqJson) {
		// sourceMap holds every incoming header keyed by lowercased ERP ID. Once stored headers
		// are matched and removed from it, whatever remains is treated as new.
		Map<String, ExpenseAccountEntity> sourceMap = new HashMap<>();
		JSONArray paymentList = reqJson.getJSONArray("PaymentList");
		logger.info("待处理主表数据：{}", null != paymentList ? paymentList.size() : 0);
		JSONObject tmp = null;
		ExpenseAccountEntity expenseAccountEntity = null;
		ExpenseAccountDetailEntity tempDetail = null;
		List<ExpenseAccountEntity> saveMainList = new ArrayList<>();
		List<ExpenseAccountEntity> updateMainList = new ArrayList<>();
		List<ExpenseAccountDetailEntity> saveSubList = new ArrayList<>();
        Set<String> projectSids = new HashSet<>();
        Set<String> brandSids = new HashSet<>();

		// An empty or missing PaymentList ends processing here, so details are never stored
		// without headers in the same response.
		if (CollectionUtils.isEmpty(paymentList)) {
			logger.info("获取中电四报销单信息完成，本次待处理主表数据为空！");
			return;
		}

		for (Object obj : paymentList) {
			tmp = (JSONObject)obj;
			expenseAccountEntity = new ExpenseAccountEntity();

			// IDs are lowercased so header IDs, detail foreign keys and stored sourceIds compare
			// regardless of case; a missing C_PS_FMPaymentOID throws NullPointerException on
			// toLowerCase.
			expenseAccountEntity.setSourceId(tmp.getString("C_PS_FMPaymentOID").toLowerCase());
			expenseAccountEntity.setProjectCode(tmp.getString("Account_Project_id"));
            expenseAccountEntity.setProjectSid(tmp.getString("Account_Project_Sid"));
			expenseAccountEntity.setPayee(tmp.getString("Payee"));
			expenseAccountEntity.setBillCode(tmp.getString("ma_id"));
			expenseAccountEntity.setStatus(tmp.getString("Status"));
			expenseAccountEntity.setApprMny(tmp.getBigDecimal("ApprMoney"));
			// New headers start with allAcceptedFlag "0"; stored headers keep their flag, since
			// the update branch does not copy it.
			expenseAccountEntity.setAllAcceptedFlag("0");
            projectSids.add(expenseAccountEntity.getProjectSid());
			// A repeated sourceId overwrites the earlier header, so the last occurrence in
			// PaymentList wins.
			sourceMap.put(expenseAccountEntity.getSourceId(), expenseAccountEntity);
		}

		JSONArray paymentList_SubD = reqJson.getJSONArray("PaymentList_SubD");
		logger.info("待处理子表数据：{}", null != paymentList_SubD ? paymentList_SubD.size() : 0);
		Set<String> materialSerialNo = new HashSet<>();
		Set<String> sourceDetailIds = new HashSet<>();
		Map<String, ProjectPoolSetVO> projectSourceMap = new HashMap<>();
		if (null != paymentList_SubD) {
			for (Object obj : paymentList_SubD) {
				tmp = (JSONObject)obj;
				// A detail is dropped when BrandSid is blank, when PurchaseAmount is missing or
				// numerically zero (compareTo treats 0.00 as zero), or when ListMaterialCode is
				// absent or lacks the pd- prefix.
				tempDetail = new ExpenseAccountDetailEntity();
                //过滤品牌为空、采购数量为空或为零的数据
                if (StringUtils.isBlank(tmp.getString("BrandSid"))
						|| null == tmp.getBigDecimal("PurchaseAmount")
						|| tmp.getBigDecimal("PurchaseAmount").compareTo(BigDecimal.ZERO) == 0) {
                    logger.info("报销单明细品牌或数量为空，跳过入库：{}", tmp.toString());
                    continue;
                }
                //过滤非采购计划来源数据
                if (null == tmp.get("ListMaterialCode")
						|| !tmp.getString("ListMaterialCode").startsWith("pd-")) {
                    logger.info("报销单明细非来源于EL采购计划，跳过入库：{}", tmp.toString());
                    continue;
                }
				tempDetail.setSourceDetailId(tmp.getString("C_PS_FMPayment_SubDOID").toLowerCase());
				tempDetail.setSourceId(tmp.getString("FMPayment_FK").toLowerCase());
				tempDetail.setMemo(tmp.getString("Memo"));
				tempDetail.setSumpoint(tmp.getBigDecimal("sumpoint"));
				tempDetail.setPurchaseNum(tmp.getBigDecimal("PurchaseAmount"));
				// PurchasePrice fills both the tax and non-tax unit prices, and both amounts equal
				// price times quantity, e.g. 12.5 × 4 gives 50 for detailTaxMny and detailMny.
				tempDetail.setDetailTaxPrice(tmp.getBigDecimal("PurchasePrice"));
				tempDetail.setDetailPrice(tmp.getBigDecimal("PurchasePrice"));
				tempDetail.setDetailTaxMny(ComputeUtil.safeMultiply(tempDetail.getDetailTaxPrice(), tempDetail.getPurchaseNum()));
				tempDetail.setDetailMny(tempDetail.getDetailTaxMny());
				tempDetail.setMaterialSerialNo(tmp.getString("ListMaterialCode"));
                tempDetail.setBrandName(tmp.getString("Brand"));
                tempDetail.setBrandSid(tmp.getString("BrandSid"));
                // Brands are collected before the header check, so a detail later skipped for
                // lacking a header still adds its BrandSid to the brand lookup.
                brandSids.add(tempDetail.getBrandSid());
				if (!sourceMap.containsKey(tempDetail.getSourceId())) {
					logger.info("报销单明细非无对应主表信息，跳过入库：{}", tmp.toString());
					continue;
				}
				// Only details attached here feed sourceDetailIds and materialSerialNo for the
				// lookups below.
				sourceMap.get(tempDetail.getSourceId()).getDetailList().add(tempDetail);
				sourceDetailIds.add(tempDetail.getSourceDetailId());
				materialSerialNo.add(tempDetail.getMaterialSerialNo());
			}
		}
		// Lookups follow: stored headers by ERP ID, stored details by ERP detail ID, local brands
		// by BrandSid, project pool entries by project sid, and plan details by material serial
		// number.
		List<ExpenseAccountEntity> dbList = service.getAllBySourceIds(new ArrayList<>(sourceMap.keySet()));

		//查询已保存的报销单明细
		List<ExpenseAccountDetailEntity> dbDetailList = detailService.getAllBySourceDetailIds(new ArrayList<>(sourceDetailIds));
        Map<String, BrandEntity> brandSidMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(brandSids)){
            List<BrandEntity> dbBrands = brandService.getAllBySourceIds(new ArrayList<>(brandSids));
            if (CollectionUtils.isNotEmpty(dbBrands)){
                // Collectors.toMap throws IllegalStateException when two rows share a key; the
                // same holds for the project, detail and plan maps below.
                brandSidMap.putAll(dbBrands.stream().collect(Collectors.toMap(item -> item.getSourceId(), item->item)));
            }
        }

        CommonResponse<List<ProjectPoolSetVO>> poolResp = projectPoolApi.getAllBySourceIds(new ArrayList<>(projectSids));
        // A failed project pool call aborts the whole batch before anything is saved, and the
        // caller's catch then retries the sync.
        if (!poolResp.isSuccess()) {
            throw new BusinessException("同步失败，根据ERP项目主键获取匹配项目信息失败！");
        }
        projectSourceMap = poolResp.getData().stream().collect(Collectors.toMap(item -> item.getSourceId(), item -> item));

		Map<String, ExpenseAccountDetailEntity> dbDetailMap = new HashMap<>();
		if (CollectionUtils.isNotEmpty(dbDetailList)) {
			dbDetailMap.putAll(dbDetailList.stream().collect(Collectors.toMap(item -> item.getSourceDetailId(), item -> item)));
		}

		//查询明细对应采购计划数据
        Map<String, PurchasePlanDetailVO> planDetailMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(materialSerialNo)) {
            List<PurchasePlanDetailVO> planDetails = purchasePlanDetailService.findAllByMaterialNos(new ArrayList<>(materialSerialNo));
            planDetailMap = planDetails.stream().collect(Collectors.toMap(item -> item.getMaterialSerialNo(), item -> item));
        }
		PurchasePlanDetailVO tmpPlanDetail = null;

		if (CollectionUtils.isNotEmpty(dbList)) {
			//修改数据处理
			for (ExpenseAccountEntity dbEntity : dbList) {
				expenseAccountEntity = sourceMap.get(dbEntity.getSourceId());
				if (null != expenseAccountEntity) {
					//部分字段更新
					dbEntity.setStatus(expenseAccountEntity.getStatus());
					dbEntity.setPayee(expenseAccountEntity.getPayee());
					dbEntity.setBillCode(expenseAccountEntity.getBillCode());
					dbEntity.setApprMny(expenseAccountEntity.getApprMny());
					updateMainList.add(dbEntity);
					//新数据处理
					for (ExpenseAccountDetailEntity detail : expenseAccountEntity.getDetailList()) {
						// A detail already stored is never updated, and one without a matching
						// plan detail is skipped.
						if (dbDetailMap.containsKey(detail.getSourceDetailId())) {
							continue;
						}

						if (!planDetailMap.containsKey(detail.getMaterialSerialNo())) {
							continue;
						}
						detail.setPid(dbEntity.getId());
						//品牌名称查询
                        if ( brandSidMap.containsKey(detail.getBrandSid())){
                            detail.setBrandName(brandSidMap.get(detail.getBrandSid()).getBrandName());
                            detail.setBrandId(brandSidMap.get(detail.getBrandSid()).getId());
                        }
						tmpPlanDetail = planDetailMap.get(detail.getMaterialSerialNo());
						detail.setMaterialId(tmpPlanDetail.getMaterialId());
						detail.setMaterialCode(tmpPlanDetail.getMaterialCode());
						detail.setMaterialName(tmpPlanDetail.getMaterialName());
						detail.setMaterialTypeId(tmpPlanDetail.getMaterialTypeId());
						detail.setMaterialTypeName(tmpPlanDetail.getMaterialTypeName());
						detail.setMaterialTypeCode(tmpPlanDetail.getMaterialTypeCode());
						detail.setDetailUnitId(tmpPlanDetail.getUnitId());
						detail.setDetailUnitName(tmpPlanDetail.getUnitName());
						detail.setPropertyValue(tmpPlanDetail.getPropertyValue());
						detail.setProductCode(tmpPlanDetail.getProductCode());
						// Plan detail supplies material, type, unit, property and product fields,
						// and the accepted quantity starts at zero.
						detail.setAcceptedNum(BigDecimal.ZERO);		//已验收数量初始数字0
						saveSubList.add(detail);
					}
					//已更新从sourceMap中删走
					sourceMap.remove(dbEntity.getSourceId());
				}
			}
		}

		//新增数据处理
		if (!sourceMap.isEmpty()) {
			for (ExpenseAccountEntity e : sourceMap.values()) {
				// A new header gets a generated ID before its details, because each detail's pid
				// must point to it.
				e.setId(IdWorker.getId());
				boolean saveFlag = false;
                // Without a project pool match, projectCode keeps the ERP Account_Project_id, and
                // projectName and projectId stay unset.
                if (projectSourceMap.containsKey(e.getProjectSid())) {
                    e.setProjectCode(projectSourceMap.get(e.getProjectSid()).getCode());
                    e.setProjectName(projectSourceMap.get(e.getProjectSid()).getName());
                    e.setProjectId(projectSourceMap.get(e.getProjectSid()).getId());
                }

				if (CollectionUtils.isNotEmpty(e.getDetailList())) {
					// Details of new headers are not checked against stored details, unlike the
					// update branch.
					for (ExpenseAccountDetailEntity detail : e.getDetailList()) {
						detail.setPid(e.getId());
						if (!planDetailMap.containsKey(detail.getMaterialSerialNo())) {
							logger.info("报销单明细【{}】 非来源于EL采购计划，跳过入库~", JSONObject.toJSONString(detail));
							continue;
						}
						tmpPlanDetail = planDetailMap.get(detail.getMaterialSerialNo());
						detail.setMaterialId(tmpPlanDetail.getMaterialId());
						detail.setMaterialCode(tmpPlanDetail.getMaterialCode());
						detail.setMaterialName(tmpPlanDetail.getMaterialName());
						detail.setMaterialTypeId(tmpPlanDetail.getMaterialTypeId());
						detail.setMaterialTypeName(tmpPlanDetail.getMaterialTypeName());
						detail.setMaterialTypeCode(tmpPlanDetail.getMaterialTypeCode());
						detail.setDetailUnitId(tmpPlanDetail.getUnitId());
						detail.setDetailUnitName(tmpPlanDetail.getUnitName());
						detail.setPropertyValue(tmpPlanDetail.getPropertyValue());
						detail.setProductCode(tmpPlanDetail.getProductCode());

						detail.setAcceptedNum(BigDecimal.ZERO);		//已验收数量初始数字0
						// For new headers, a detail is stored only when its brand exists locally.
						// saveFlag is set only when the detail is stored.
						if (brandSidMap.containsKey(detail.getBrandSid())){
							detail.setBrandName(brandSidMap.get(detail.getBrandSid()).getBrandName());
							detail.setBrandId(brandSidMap.get(detail.getBrandSid()).getId());
							saveSubList.add(detail);
							saveFlag = true;
						}
					}
					//等于false说明明细全为跳过入库
					if (!saveFlag) {
						// A header whose details were all skipped, for lacking a plan detail or a
						// local brand, is not saved.
						logger.info("报销单：{}可保存子表为空，跳过入库~", JSONObject.toJSONString(e));
					} else {
						// A new header is saved only when at least one of its details is stored.
						saveMainList.add(e);
					}
				} else {
					logger.info("报销单：{}可保存子表为空，跳过入库~", JSONObject.toJSONString(e));
				}
			}
		}

		// Saves run in order: new headers, then updated headers, then details, each as a single
		// batch sized to the whole list.
		logger.info("本次保存报销单主表：{}条", saveMainList.size());
		//保存新增报销单主表
		if (CollectionUtils.isNotEmpty(saveMainList)) {
			service.saveOrUpdateBatch(saveMainList, saveMainList.size(), false);
		}

		logger.info("本次更新报销单主表: {}条", updateMainList.size());
		if (CollectionUtils.isNotEmpty(updateMainList)) {
			service.saveOrUpdateBatch(updateMainList, updateMainList.size(), false);
		}

		logger.info("本次保存报销单字表：{}条", saveSubList.size());
		//保存新增报销单明细
		if (CollectionUtils.isNotEmpty(saveSubList)) {
			detailService.saveOrUpdateBatch(saveSubList, saveSubList.size(), false);
		}


	}
}
