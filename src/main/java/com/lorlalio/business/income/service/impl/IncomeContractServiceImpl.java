/*
 * Implements the income-contract service on top of the framework's base service. It saves and
 * loads a contract together with its detail rows and clause rows, and keeps running collected and
 * invoiced totals on the contract. It also builds dashboard, report and warning figures. Most
 * report methods take the tenant id from the invocation context and pass it, often with a list of
 * org ids, to mapper aggregate queries, then merge the returned per-month or per-key amounts into
 * maps or VOs. One summed figure comes from an Elasticsearch index through a client injected with
 * required=false.
 */
package com.lorlalio.business.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.income.bean.ClaimEntity;
import com.lorlalio.business.income.bean.ContractFinishSettleEntity;
import com.lorlalio.business.income.bean.IncomeContractClauseEntity;
import com.lorlalio.business.income.bean.IncomeContractDetailEntity;
import com.lorlalio.business.income.bean.IncomeContractEntity;
import com.lorlalio.business.income.bean.ProductionEntity;
import com.lorlalio.business.income.bean.QuoteEntity;
import com.lorlalio.business.contractbase.home.util.EJCDateUtil;
import com.lorlalio.business.income.history.ProjectProgressVo;
import com.lorlalio.business.income.mapper.IncomeContractMapper;
import com.lorlalio.business.income.mapper.ProductionMapper;
import com.lorlalio.business.income.mapper.QuoteMapper;
import com.lorlalio.business.income.service.IClaimService;
import com.lorlalio.business.income.service.IContractFinishSettleService;
import com.lorlalio.business.income.service.IIncomeContractClauseService;
import com.lorlalio.business.income.service.IIncomeContractDetailService;
import com.lorlalio.business.income.service.IIncomeContractService;
import com.lorlalio.business.income.service.IProductionService;
import com.lorlalio.business.income.service.IQuoteService;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.business.income.vo.BiVo;
import com.lorlalio.business.income.vo.IncomeContractClauseVo;
import com.lorlalio.business.income.vo.IncomeContractDetailVo;
import com.lorlalio.business.income.vo.IncomeContractVo;
import com.lorlalio.business.income.vo.ProjectCountVO;
import com.lorlalio.business.income.vo.ProjectDataVO;
import com.lorlalio.business.contractbase.home.vo.ProjectInOutVO;
import com.lorlalio.business.income.vo.ProjectVo;
import com.lorlalio.business.income.vo.ProjectWarnVo;
import com.lorlalio.business.market.vo.SqlParam;
import com.lorlalio.business.income.vo.comparator.ContractDetailComparatorVo;
import com.lorlalio.business.contractbase.home.vo.FinanceUseResSubVO;
import com.lorlalio.business.income.vo.report.FinanceUseResVO;
import com.lorlalio.business.income.vo.warn.IncomeContractWarnVo;
import com.lorlalio.business.income.vo.warn.QualityAssuranceEndDateWarnVo;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.FilterOrgIdVo;
import com.lorlalio.business.promaterial.finance.service.IReceiveService;
import com.lorlalio.business.promaterial.finance.vo.SumReceiveVO;
import com.lorlalio.business.promaterial.taxnew.service.IInvoiceOpenPoolService;
import com.lorlalio.business.promaterial.taxnew.vo.InvoiceOpenRecordVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.Aggregations;
import org.elasticsearch.search.aggregations.metrics.ParsedSum;
import org.elasticsearch.search.aggregations.metrics.SumAggregationBuilder;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Registered as the bean incomeContractService. Queries go both through the injected
 * contractMapper and through the inherited baseMapper.
 */
@Service("incomeContractService")
public class IncomeContractServiceImpl extends BaseServiceImpl<IncomeContractMapper, IncomeContractEntity> implements IIncomeContractService {

    /**
     * Rule code sent to the bill-code service when saveOrUpdate receives a contract without a bill
     * code.
     */
    private static final String INCOME_CONTRACT_BILL_CODE = "INCOME_CONTRACT";

    /**
     * Besides contract reads, this mapper carries most of the cross-module aggregate queries the
     * report methods use: receipts, payments, invoices, settlements and quotes.
     */
    @Autowired
    private IncomeContractMapper contractMapper;

    /**
     * Writes detail rows. saveOrUpdate calls it twice in a row so that parent links between new
     * rows can be resolved.
     */
    @Autowired
    private IIncomeContractDetailService detailsService;

    /**
     * Writes and deletes clause rows. queryDetail reads them ordered by createTime.
     */
    @Autowired
    private IIncomeContractClauseService clauseService;

    /**
     * Supplies generated bill codes. Callers must check isSuccess before using the data.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

	/**
	 * Source of the per-contract invoice record used by queryFinanceHistory and queryTaxHistory.
	 */
	@Autowired
	private IInvoiceOpenPoolService invoiceOpenPoolService;
	/**
	 * Used only to count a project department's employees in getprogress.
	 */
	@Autowired
	private IUserApi userApi;
	@Autowired
	private QuoteMapper quoteMapper;
	@Autowired
	private IQuoteService quoteService;
	@Autowired
	private IClaimService claimService;
	@Autowired
	private IProductionService productionService;
    /**
     * Because required=false, this can be null when no client bean exists. getProjectSumMny
     * catches every exception around the search and falls back to zero.
     */
    @Autowired(required=false)
    private RestHighLevelClient client;
    @Autowired
	private IOrgApi iOrgApi;
	/**
	 * Final-settlement records. updateCollectMny copies the collected total onto them, and
	 * queryFinanceHistory reads the first one for a contract.
	 */
	@Autowired
	private IContractFinishSettleService finishSettleService;
	/**
	 * Turns an org id, date range and project status into the list of org ids that the BI queries
	 * use.
	 */
	@Autowired
	private IProjectApi projectApi;
	@Autowired
	private ProductionMapper productionMapper;
	/**
	 * Gives the receipt list of a contract. A null result makes queryFinanceHistory throw.
	 */
	@Autowired
	private IReceiveService receiveService;

	/**
	 * Builds a month-by-month finance chart for the current tenant and the given orgs. dateIn
	 * selects the window. thisYear spans January to December of the current year. near3Year,
	 * near3Mon and near6Mon end at getMonth(0) and start at getMonth(-35), getMonth(-2) and
	 * getMonth(-5). Any other value, null included, gives January to December of last year. Nine
	 * mapper queries return per-month totals, which are then laid out as eleven series, each
	 * holding a total and one value per month.
	 */
	@Override
	public CommonResponse<FinanceUseResVO> queryFinanceUse(String dateIn, List<Long> orgIds) {
		String startMonth = null;
		String endMonth = null;

		if("thisYear".equals(dateIn)){
			startMonth = EJCDateUtil.getYear() + "-01";
			endMonth = EJCDateUtil.getYear() + "-12";
		}else if("near3Year".equals(dateIn)){
			startMonth = EJCDateUtil.getMonth(-35);
			endMonth = EJCDateUtil.getMonth(0);
		}else if("near3Mon".equals(dateIn)){
			startMonth = EJCDateUtil.getMonth(-2);
			endMonth = EJCDateUtil.getMonth(0);
		}else if("near6Mon".equals(dateIn)){
			startMonth = EJCDateUtil.getMonth(-5);
			endMonth = EJCDateUtil.getMonth(0);
		}else{
			startMonth = EJCDateUtil.getLastYear() + "-01";
			endMonth = EJCDateUtil.getLastYear() + "-12";
		}

		// Every aggregate below is scoped to the tenant of the current invocation context.
		Long tenantId = InvocationInfoProxy.getTenantid();

		List<FinanceUseResSubVO> proRes = productionMapper.totalProductionMoney(startMonth,endMonth, orgIds, tenantId);
		List<FinanceUseResSubVO> openRes = contractMapper.totalOpenInvince(startMonth,endMonth, orgIds, tenantId);
		List<FinanceUseResSubVO> recRes = contractMapper.totalReceiveInvince(startMonth,endMonth, orgIds, tenantId);

		List<FinanceUseResSubVO> conRes = contractMapper.totalOutContractMoney(startMonth,endMonth, orgIds, tenantId);
		List<FinanceUseResSubVO> quoteRes = quoteMapper.totalFinQuoteMoney(startMonth,endMonth, orgIds, tenantId);
		List<FinanceUseResSubVO> recMoneyRes = contractMapper.totalFinReceiveMoney(startMonth,endMonth, orgIds, tenantId);
		List<FinanceUseResSubVO> payRes = contractMapper.totalFinOutMoney(startMonth,endMonth, orgIds, tenantId);
		List<FinanceUseResSubVO> payContractRes = contractMapper.totalPayContractFinOutMoney(startMonth,endMonth, orgIds, tenantId);
		List<FinanceUseResSubVO> settleRes = contractMapper.totalFinSettleMoney(startMonth,endMonth, orgIds, tenantId);

		// Each result list becomes a month-to-total map. Collectors.toMap throws on a repeated
		// month and on a null total, so each query must return at most one row per month, with a
		// non-null total.
		Map<String, BigDecimal> prodMap = proRes.stream().collect(Collectors.toMap(FinanceUseResSubVO::getMon, FinanceUseResSubVO::getTotal));
		Map<String, BigDecimal> openInvoiceMap = openRes.stream().collect(Collectors.toMap(FinanceUseResSubVO::getMon, FinanceUseResSubVO::getTotal));
		Map<String, BigDecimal> recInvoiceMap = recRes.stream().collect(Collectors.toMap(FinanceUseResSubVO::getMon, FinanceUseResSubVO::getTotal));

		Map<String, BigDecimal> conMap = conRes.stream().collect(Collectors.toMap(FinanceUseResSubVO::getMon, FinanceUseResSubVO::getTotal));
		Map<String, BigDecimal> quoteMap = quoteRes.stream().collect(Collectors.toMap(FinanceUseResSubVO::getMon, FinanceUseResSubVO::getTotal));
		Map<String, BigDecimal> recMoneyMap = recMoneyRes.stream().collect(Collectors.toMap(FinanceUseResSubVO::getMon, FinanceUseResSubVO::getTotal));
		Map<String, BigDecimal> payMap = payRes.stream().collect(Collectors.toMap(FinanceUseResSubVO::getMon, FinanceUseResSubVO::getTotal));
		Map<String, BigDecimal> settleMap = settleRes.stream().collect(Collectors.toMap(FinanceUseResSubVO::getMon, FinanceUseResSubVO::getTotal));
		Map<String, BigDecimal> payContractMap = payContractRes.stream().collect(Collectors.toMap(FinanceUseResSubVO::getMon, FinanceUseResSubVO::getTotal));

        FinanceUseResVO resVO = new FinanceUseResVO();
		// The month axis comes from the window, not from the query results. Months with no rows
		// still get an entry, which is zero for the direct series.
		List<String> monthData = EJCDateUtil.getMonthBetween(startMonth,endMonth);
		HashMap<String, FinanceUseResSubVO> subVOMap = new HashMap<>();
		// Each key is bound to its source map and to its setter below only by its position in this
		// list. Reordering or inserting a key shifts every series after it.
		List<String> keyList = Arrays.asList("production", "partAReport", "backMoney", "openInvince", "jiesuanjine",
				"receiveInvince", "payMoney", "yingshouweishou", "yingfuweifu", "zhangmianjine", "conOutTotal");
		// For each month, every key computes one value and appends it to its own series. Each
		// series therefore ends with exactly one entry per month, in monthData order.
		for (String mon : monthData) {
			BigDecimal monVal = BigDecimal.ZERO;
			for (String key : keyList) {
				if(key.equals(keyList.get(0))){
					monVal = ComputeUtil.nullToZero(prodMap.get(mon));
				}
				if(key.equals(keyList.get(1))){
					monVal = ComputeUtil.nullToZero(quoteMap.get(mon));
				}
				if(key.equals(keyList.get(2))){
					monVal = ComputeUtil.nullToZero(recMoneyMap.get(mon));
				}
				if(key.equals(keyList.get(3))){
					monVal = ComputeUtil.nullToZero(openInvoiceMap.get(mon));
				}
				if(key.equals(keyList.get(4))){
					monVal = ComputeUtil.nullToZero(settleMap.get(mon));
				}
				if(key.equals(keyList.get(5))){
					monVal = ComputeUtil.nullToZero(recInvoiceMap.get(mon));
				}
				if(key.equals(keyList.get(6))){
					monVal = ComputeUtil.nullToZero(payMap.get(mon));
				}
				// The three difference series subtract the raw map values with safeSub. For
				// example, quoted 500 and received 300 in a month puts 200 into the series that
				// goes to setShouldRecNotRec.
				if(key.equals(keyList.get(7))){
					monVal = ComputeUtil.safeSub(quoteMap.get(mon), recMoneyMap.get(mon));
				}
				if(key.equals(keyList.get(8))){
					// Settled amount minus contract payments. payContractMap is a separate query
					// from payMap, which feeds the payMoney series. For example, 800 settled and
					// 600 paid gives 200 for setShouldPayNotPay.
					monVal = ComputeUtil.safeSub(settleMap.get(mon), payContractMap.get(mon));
				}
				if(key.equals(keyList.get(9))){
					// Received minus all payments (payMap) for the month. This series goes to
					// setBillMoney.
					monVal = ComputeUtil.safeSub(recMoneyMap.get(mon), payMap.get(mon));
				}
				if(key.equals(keyList.get(10))){
					monVal = ComputeUtil.nullToZero(conMap.get(mon));
				}
                // Series objects are created on a key's first month. If the month list is empty,
                // none are created and every setter below receives null.
                FinanceUseResSubVO subVO = subVOMap.get(key);
				if(subVO == null){
					subVO = new FinanceUseResSubVO();
					subVOMap.put(key,subVO);
				}

				// Running total over the window. For example, monthly values 100, 0 and 50 give a
				// total of 150.
				subVO.setTotal(ComputeUtil.safeAdd(subVO.getTotal(),monVal));
				List<BigDecimal> monthDataList = subVO.getMonthData();
				if(monthDataList == null){
					monthDataList = new ArrayList<>();
					subVO.setMonthData(monthDataList);
				}
				monthDataList.add(monVal);
            }
        }

		// The month list is also the chart axis. Each series' monthData lines up with it by index.
		resVO.setMonthData(monthData);
		resVO.setProduction(subVOMap.get(keyList.get(0)));
		resVO.setPartAReport(subVOMap.get(keyList.get(1)));
		resVO.setBackMoney(subVOMap.get(keyList.get(2)));
		resVO.setOpenInvince(subVOMap.get(keyList.get(3)));
		resVO.setSettleMoney(subVOMap.get(keyList.get(4)));
		resVO.setReceiveInvince(subVOMap.get(keyList.get(5)));
		resVO.setPayMoney(subVOMap.get(keyList.get(6)));
		resVO.setShouldRecNotRec(subVOMap.get(keyList.get(7)));
		resVO.setShouldPayNotPay(subVOMap.get(keyList.get(8)));
		resVO.setBillMoney(subVOMap.get(keyList.get(9)));
		resVO.setConOutTotal(subVOMap.get(keyList.get(10)));

        return CommonResponse.success("查询资金使用数据成功！", resVO);
    }

    /**
     * Saves a contract with its detail and clause rows, then returns the reloaded contract. The
     * steps run in a fixed order: fill a blank bill code, reject a code already used in the
     * tenant, copy the amounts into the base and before-change fields, save the header so it has
     * an id, then apply the row-state changes to details and clauses. checkList and clauseList
     * must be non-null, because both are iterated directly.
     */
    @Override
    @SuppressWarnings("Duplicates")
    public CommonResponse<IncomeContractVo> saveOrUpdate(IncomeContractVo contractVo) {
        Long tenantId = InvocationInfoProxy.getTenantid();
		// A blank code is requested from the bill-code service. A failed call throws before
		// anything is written.
		if (StringUtils.isBlank(contractVo.getBillCode())) {
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(INCOME_CONTRACT_BILL_CODE, tenantId);
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			contractVo.setBillCode(billCode.getData());
		}
        IncomeContractEntity entity= BeanMapper.map(contractVo, IncomeContractEntity.class);
		// Duplicate check on tenant plus bill code. When the VO has an id greater than zero, that
		// record itself is excluded. For a new contract (null or non-positive id), any match
		// blocks the save.
		LambdaQueryWrapper<IncomeContractEntity> lambda = Wrappers.lambdaQuery();
		lambda.eq(IncomeContractEntity::getTenantId, tenantId);
		lambda.eq(IncomeContractEntity::getBillCode, contractVo.getBillCode());
		lambda.ne(contractVo.getId() != null && contractVo.getId() > 0, IncomeContractEntity::getId, contractVo.getId());
		List<IncomeContractEntity> entities = super.list(lambda);
		if(entities != null && entities.size() > 0){
			throw new BusinessException("存在相同编码，不允许保存!");
		}
		//设置基准含税含未税金额
        entity.setBaseTaxMoney(entity.getContractTaxMny());
		// Runs on every save, updates included. Afterwards the base and before-change amounts
		// always equal the current contractTaxMny and contractMny.
		entity.setBaseMoney(entity.getContractMny());
		entity.setBeforeChangeTaxMny(entity.getContractTaxMny());
		entity.setBeforeChangeMny(entity.getContractMny());


        // The header must be saved first: a new contract gets its generated id here, and added
        // detail and clause rows take it as their contractId.
        super.saveOrUpdate(entity);

        // 保存合同明细
        List<IncomeContractDetailVo> detailsVos = contractVo.getCheckList();
        // Rows are sorted by rowState. add rows get the contract id and a cleared id so they are
        // inserted. edit rows are written as mapped. del rows contribute only their id. Rows with
        // any other state are skipped.
        List<IncomeContractDetailEntity> saveOrUpldates = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();
        for (IncomeContractDetailVo detailsVo : detailsVos) {
            // 明细变更类型置为0
            detailsVo.setChangeType(0);
            // changeType is set on the VO before mapping, so every added or edited detail is
            // stored with change type 0. queryDetail hides rows whose change_type is 5.
            if ("add".equals(detailsVo.getRowState())) {
                IncomeContractDetailEntity detailslist = BeanMapper.map(detailsVo, IncomeContractDetailEntity.class);
                detailslist.setContractId(entity.getId());
                detailslist.setId(null);
                saveOrUpldates.add(detailslist);
            } else if ("edit".equals(detailsVo.getRowState())) {
                IncomeContractDetailEntity detailslist = BeanMapper.map(detailsVo, IncomeContractDetailEntity.class);
                saveOrUpldates.add(detailslist);
            } else if ("del".equals(detailsVo.getRowState())) {
                deleteIds.add(detailsVo.getId());
            }
        }
        if (saveOrUpldates.size() > 0) {
            // First pass: inserts and updates the rows, so every added row gets a database id.
            detailsService.saveOrUpdateBatch(saveOrUpldates, saveOrUpldates.size(), false);

			// 保存后用生成的id回填父级id
			Map<String, Long> idMap = new HashMap<>();
			// Rows carry a client-side tid and a parent tid (tpid). Mapping each tid to its saved
			// id lets a child point at a parent added in the same request. For example, a parent
			// with tid a1 saved as id 901 gives a child with tpid a1 the parentId 901.
			for (IncomeContractDetailEntity cdEntity : saveOrUpldates) {
				idMap.put(cdEntity.getTid(), cdEntity.getId());
			}
			// A tpid that matches no row in this batch resolves to a null parentId. Rows with an
			// empty tpid keep the parentId mapped from the VO.
			for (IncomeContractDetailEntity cdEntity : saveOrUpldates) {
				if (StringUtils.isNotEmpty(cdEntity.getTpid())) {
					cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
				}
			}
			// Second pass: writes the resolved parentId values.
			detailsService.saveOrUpdateBatch(saveOrUpldates, saveOrUpldates.size(), false);
		}
        if (deleteIds.size() > 0) {
            detailsService.removeByIds(deleteIds, false);
        }

        // 保存合同条款
        List<IncomeContractClauseVo> clauseVos = contractVo.getClauseList();
        // Clauses follow the same rowState rules, except that added clauses keep whatever id was
        // mapped from the VO.
        List<IncomeContractClauseEntity> clauseList = new ArrayList<>();
        List<Long> deleteClauseIds = new ArrayList<>();
        for (IncomeContractClauseVo clauseVo : clauseVos) {
            if ("add".equals(clauseVo.getRowState())) {
                IncomeContractClauseEntity detailslist = BeanMapper.map(clauseVo, IncomeContractClauseEntity.class);
				detailslist.setContractId(entity.getId());
                clauseList.add(detailslist);
            } else if ("edit".equals(clauseVo.getRowState())) {
                IncomeContractClauseEntity detailslist = BeanMapper.map(clauseVo, IncomeContractClauseEntity.class);
                clauseList.add(detailslist);
            } else if ("del".equals(clauseVo.getRowState())) {
                deleteClauseIds.add(clauseVo.getId());
            }
        }
        if (clauseList.size() > 0) {
            clauseService.saveOrUpdateBatch(clauseList, clauseList.size(), false);
        }
        if (deleteClauseIds.size() > 0) {
            clauseService.removeByIds(deleteClauseIds, false);
        }
        // The response is built by reloading through queryDetail, so it shows the stored state
        // with details rebuilt as a tree.
        return CommonResponse.success(queryDetail(entity.getId()));
    }

    /**
     * Loads a contract with its detail tree and its clauses, or returns null when no contract has
     * that id. Details with change_type 5 are left out. Each loaded detail gets tid from its id,
     * tpid from a positive parentId (empty otherwise) and rowState edit, so a client can send the
     * rows straight back to saveOrUpdate. The flat list is sorted with ContractDetailComparatorVo
     * before TreeNodeBUtil builds the tree.
     */
    @Override
    public IncomeContractVo queryDetail(Long id) {
        IncomeContractEntity entity = contractMapper.selectById(id);
        if (entity != null) {
			// setCustomField works on the entity before mapping, so whatever it fills in is copied
			// into the VO.
			setCustomField(entity);
            IncomeContractVo contractVo = BeanMapper.map(entity, IncomeContractVo.class);
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contractId", new Parameter("eq", contractVo.getId()));
			queryParam.getParams().put("change_type", new Parameter("ne", 5));
            List<IncomeContractDetailEntity> purchaseDetailss = detailsService.queryList(queryParam, false);
            if (purchaseDetailss != null && purchaseDetailss.size() > 0) {
				for (IncomeContractDetailEntity cdEntity : purchaseDetailss) {
					cdEntity.setTid(cdEntity.getId().toString());
					cdEntity.setTpid(cdEntity.getParentId() != null && cdEntity.getParentId() > 0 ? cdEntity.getParentId().toString() : "");
					cdEntity.setRowState("edit");
				}
				List<IncomeContractDetailVo> resultMapList = BeanMapper.mapList(purchaseDetailss, IncomeContractDetailVo.class);
				Collections.sort(resultMapList, new ContractDetailComparatorVo());
                contractVo.setCheckList(TreeNodeBUtil.buildTree(resultMapList));
            }
            QueryParam query = new QueryParam();
            query.getParams().put("contractId", new Parameter("eq", contractVo.getId()));
            query.getOrderMap().put("createTime", "asc");
            List<IncomeContractClauseEntity> clauses = clauseService.queryList(query, false);
            if (clauses != null && clauses.size() > 0) {
                List<IncomeContractClauseVo> clauseVoList = BeanMapper.mapList(clauses, IncomeContractClauseVo.class);
                contractVo.setClauseList(clauseVoList);
            }
            return contractVo;
        }
        return null;
    }

    /**
     * Only the id of each VO is used. For each contract in turn, detail rows and clauses are
     * deleted before the contract row itself.
     */
    @Override
    @SuppressWarnings("Duplicates")
    public void deleteContract(List<IncomeContractVo> vos) {
        for (IncomeContractVo vo : vos) {
           detailsService.deleteByContractId(vo.getId());
           clauseService.deleteByContractId(vo.getId());
		   contractMapper.deleteById(vo.getId());
	   }
	}

	/**
	 * Turns the generic query parameters into a wrapper and replaces its select list with two sums
	 * over the matching contracts. originalAmount comes from base_tax_money and curAmount from
	 * contract_tax_mny, each rounded to 2 decimals in SQL.
	 */
	@Override
	public Map<String, Object> countContractAmount(QueryParam queryParam) {
        Map<String, Object> resp = new HashMap<String, Object>();
		QueryWrapper wrapper = changeToQueryWrapper(queryParam);
		//计算收入合同总额
		wrapper.select("round(sum(base_tax_money),2) as originalAmount, round(sum(contract_tax_mny),2) as curAmount");
		resp = super.getMap(wrapper);
		return resp;
	}

	@Override
	public Date getSignDate(Long id) {
		return contractMapper.getSignDate(id);
	}

    /**
     * Sets or adjusts the contract's collected total, then copies the result onto its
     * final-settlement records. A null type makes collectMny the new total, with null becoming
     * zero. true adds it to the stored total and false subtracts it. For example, stored 1000 and
     * collectMny 200 give 1200 for true, 800 for false and 200 for null.
     */
    @Override
    public void updateCollectMny(Long contractId, BigDecimal collectMny, Boolean type) {
		BigDecimal sumCollectMny = BigDecimal.ZERO;
		if(type == null){
			sumCollectMny = ComputeUtil.nullToZero(collectMny);
		}else{
			// Only the add and subtract cases read the contract, and for them the contract must
			// exist.
			IncomeContractEntity contractEntity = super.selectById(contractId);
			sumCollectMny = ComputeUtil.nullToZero(contractEntity.getSumCollectMny());
			if (type) {
			    sumCollectMny = ComputeUtil.safeAdd(sumCollectMny, collectMny);
			} else {
				sumCollectMny = ComputeUtil.safeSub(sumCollectMny, collectMny);
			}
		}

		// Only this one column is set, so other contract fields are not rewritten.
		LambdaUpdateWrapper<IncomeContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.set(IncomeContractEntity::getSumCollectMny, sumCollectMny);
		updateWrapper.eq(IncomeContractEntity::getId, contractId);
		super.update(updateWrapper);
		// Every finish-settle row with this contractId gets the same total. When none exist, the
		// update matches nothing.
		LambdaUpdateWrapper<ContractFinishSettleEntity> updateFinishSettleWrapper = new LambdaUpdateWrapper<>();
		updateFinishSettleWrapper.eq(ContractFinishSettleEntity::getContractId, contractId);
		updateFinishSettleWrapper.set(ContractFinishSettleEntity::getSumCollectMny, sumCollectMny);
		finishSettleService.update(updateFinishSettleWrapper);
	}

	/**
	 * Adds (type true) or subtracts (type false) an invoiced amount from the contract's untaxed
	 * and taxed running totals, with a stored null counted as zero. type and both amounts must be
	 * non-null, since unboxing and BigDecimal arithmetic reject null. For example, stored taxed
	 * 5000 with invoicingTaxMny 1130 and type true gives 6130. The entity read at the top is
	 * written back whole by id.
	 */
	@Override
	public void updateInvoicingMny(Long contractId, BigDecimal invoicingTaxMny, BigDecimal invoicingMny, Boolean type) {
		IncomeContractEntity contractEntity = super.selectById(contractId);
		BigDecimal sumInvoicingMny = contractEntity.getSumInvoicingMny() == null ? BigDecimal.ZERO : contractEntity.getSumInvoicingMny();
		if (type) {
			sumInvoicingMny = sumInvoicingMny.add(invoicingMny);
		} else {
			sumInvoicingMny = sumInvoicingMny.subtract(invoicingMny);
		}
		BigDecimal sumInvoicingTaxMny = contractEntity.getSumInvoicingTaxMny() == null ? BigDecimal.ZERO : contractEntity.getSumInvoicingTaxMny();
		if (type) {
			sumInvoicingTaxMny = sumInvoicingTaxMny.add(invoicingTaxMny);
		} else {
			sumInvoicingTaxMny = sumInvoicingTaxMny.subtract(invoicingTaxMny);
		}
		contractEntity.setSumInvoicingTaxMny(sumInvoicingTaxMny);
		contractEntity.setSumInvoicingMny(sumInvoicingMny);
		super.updateById(contractEntity);
	}

	@Override
	public IncomeContractVo searchContract(Long projectId){
		return contractMapper.searchContract(projectId);
	}

	/**
	 * Builds a contract's finance history onto the contract entity itself. It adds the receipt
	 * list, the final settlement amount and the part of it still uncollected, warranty end date
	 * and amount, the taxed invoiced total and the collection percentage. If the receipt service
	 * returns null, the method throws instead of returning partial data.
	 */
	@Override
	public IncomeContractEntity queryFinanceHistory(Long id) {
		IncomeContractEntity contractEntity = baseMapper.selectById(id);
		//根据合同id查询已收金额集合
		SumReceiveVO vo = receiveService.getSumReceiveVOList(id, null);
		if(null != vo){
			contractEntity.setReceiveVOList(vo.getReceiveVOList());
			//查询最终结算list
			LambdaQueryWrapper<ContractFinishSettleEntity> lambda = Wrappers.lambdaQuery();
			lambda.eq(ContractFinishSettleEntity::getContractId,id);
			List<ContractFinishSettleEntity> list = finishSettleService.list(lambda);
			// The collected total comes from the stored contract, not from the receipt list above.
			BigDecimal sumCollectMny = contractEntity.getSumCollectMny();
			if(CollectionUtils.isNotEmpty(list)){
				// Only the first final-settlement row is used. With none, endSettleMny keeps the
				// contract's stored value, which the percentage below then uses.
				ContractFinishSettleEntity finishSettleEntity = list.get(0);
				BigDecimal endSettleMny = finishSettleEntity.getEndSettleMny();
				//结算金额
				contractEntity.setEndSettleMny(endSettleMny);
				//结算未收回
				contractEntity.setEndSettleUnRecMny(ComputeUtil.safeSub(endSettleMny,sumCollectMny));
				//质保到期日期
				Date warrantyEndDate = finishSettleEntity.getWarrantyEndDate();
				// The warranty fields are overwritten only when the settlement row has a value.
				// Otherwise the contract's own values stay.
				if(warrantyEndDate != null){
					contractEntity.setQualityAssuranceEndDate(warrantyEndDate);
				}
				//质保金额
				BigDecimal warrantyAmount = finishSettleEntity.getWarrantyAmount();
				if(warrantyAmount != null){
					contractEntity.setQualityAssuranceMny(warrantyAmount);
				}
			}
			//根据合同id查询开票登记记录
			InvoiceOpenRecordVO invoiceOpenRecord = invoiceOpenPoolService.getInvoiceOpenRecord(id);
			// When an invoice record exists, its taxed amount replaces the stored running total.
			if(null != invoiceOpenRecord){
				//获取开票含税金额
				contractEntity.setSumInvoicingTaxMny(invoiceOpenRecord.getInvoiceTaxMny());
			}
			//回款占比
			BigDecimal endSettleMny = contractEntity.getEndSettleMny();
			// Collected over settled, via ComputeUtil.bigDecimalPercent at 2 places. It is
			// computed only when a collected amount exists and isNotEmpty accepts the settlement
			// amount.
			if(sumCollectMny != null && ComputeUtil.isNotEmpty(endSettleMny)){
				contractEntity.setSumCollectScale(ComputeUtil.bigDecimalPercent(sumCollectMny,endSettleMny,2));
			}
		}else{
			throw new BusinessException("获取收款登记数据失败， 请稍后再试");
		}
		return contractEntity;
	}

	/**
	 * Returns the contract's invoice record with the contract's taxed amount and tax rate added. A
	 * null record from the invoice pool is raised as a BusinessException rather than returned
	 * empty.
	 */
	@Override
	public InvoiceOpenRecordVO queryTaxHistory(Long id) {
		IncomeContractEntity contractEntity = baseMapper.selectById(id);
		//查询开票相关信息
		InvoiceOpenRecordVO invoiceOpenRecord = invoiceOpenPoolService.getInvoiceOpenRecord(id);
		if(null != invoiceOpenRecord){
			invoiceOpenRecord.setContractTaxMny(contractEntity.getContractTaxMny());
			invoiceOpenRecord.setTaxRate(contractEntity.getTaxRate());
			return invoiceOpenRecord;
		}else{
			throw new BusinessException("网络异常,查询发票记录失败,请稍后再试!");
		}

	}

	/**
	 * Returns a reduced view of the contract. The full entity is mapped, then only the listed
	 * fields are copied to a fresh VO, so details, clauses and everything else stay unset.
	 */
	@Override
	public IncomeContractVo contractDetail(Long id) {
		IncomeContractEntity entity = contractMapper.selectById(id);
		IncomeContractVo contractVo = BeanMapper.map(entity, IncomeContractVo.class);
		IncomeContractVo vo = new IncomeContractVo();
		vo.setId(contractVo.getId());
		vo.setContractName(contractVo.getContractName());
		vo.setContractTaxMny(contractVo.getContractTaxMny());
		vo.setTaxRate(contractVo.getTaxRate());
		vo.setProjectId(contractVo.getProjectId());
		vo.setProjectName(contractVo.getProjectName());
		vo.setCustomerId(contractVo.getCustomerId());
		vo.setCustomerName(contractVo.getCustomerName());
		vo.setContractorUnit(contractVo.getContractorUnit());
		vo.setContractorUnitName(contractVo.getContractorUnitName());
		vo.setOrgId(contractVo.getOrgId());
		vo.setOrgName(contractVo.getOrgName());
		vo.setVersion(contractVo.getVersion());
		return vo;
	}
	/**
	 * Returns headline capital figures for the tenant and orgs. range 2 passes the current
	 * calendar year to every query; any other value passes a null year. range must be non-null,
	 * because comparing it with the literal unboxes it. Receivable-not-received is quoted minus
	 * received, for example 900 and 600 give 300. Payable-not-paid is settled minus contract
	 * payments.
	 */
	@Override
	public CommonResponse<Map<String, BigDecimal>> capitalCount(Integer range, List<Long> orgIds) {
		//筛选条件 2本年
		String year=null;
		String startMonth = null;
		String endMonth = null;
		if(range == 2){
			year = Calendar.getInstance().get(Calendar.YEAR)+"";
			startMonth = EJCDateUtil.getYear() + "-01";
			endMonth = EJCDateUtil.getMonth(0);
		}

		Long tenantId = InvocationInfoProxy.getTenantid();

		//入账合同金额(收入)
		BigDecimal inContractMoney = contractMapper.inContractMoney(range, year, orgIds, tenantId);
		//累计到账 (累计回款金额)
		BigDecimal totalReceiveMoney = contractMapper.totalReceiveMoney(range, year, orgIds, tenantId);
		//累计付款(累计付款)
		BigDecimal outContractMoney = contractMapper.outContractMoney(range, year, orgIds, tenantId);
		//累计成本(累计结算)
		BigDecimal totalSettleMoney = contractMapper.totalSettleMoney(range, year, orgIds, tenantId);
		//累计成本 - 其他费用(含登记维度)
		BigDecimal totalOutMoney = contractMapper.totalOutMoney(range, year, orgIds, tenantId);

		//应收未收 - 报量金额  - 登记到账
		//应付未付 - 合同结算  - （付款申请+付款登记）
		//报量金额
		BigDecimal totalQuoteMoney = quoteService.totalQuoteMoney(range, year, orgIds, tenantId);
		//付款申请金额+付款登记
		BigDecimal totalContractOutMoney = contractMapper.totalContractOutMoney(range, year, orgIds, tenantId);
		BigDecimal shouldRecNotRec = ComputeUtil.safeSub(totalQuoteMoney, totalReceiveMoney);
		BigDecimal shouldPayNotPay = ComputeUtil.safeSub(totalSettleMoney, totalContractOutMoney);

		Map<String,BigDecimal> map = new HashMap<>();
		map.put("inContractMoney",inContractMoney);
		map.put("shouldRecNotRec",shouldRecNotRec);
		map.put("shouldPayNotPay",shouldPayNotPay);
		map.put("totalReceiveMoney",totalReceiveMoney);
		map.put("outContractMoney",outContractMoney);
		map.put("totalSettleMoney",totalSettleMoney);
		map.put("totalOutMoney",totalOutMoney);
		// bookMoney ignores orgIds. getProjectSumMny scopes itself by the child orgs of the
		// caller's org.
		map.put("bookMoney",getProjectSumMny());

		return CommonResponse.success("查询数据成功！", map);
	}


    /**
	 * 调用elasticSearch接口获取项目可用资金总和
	 */
	private BigDecimal getProjectSumMny() {
		// Sums the xiangmukeyongzijin field over the project_finance index, counting a missing
		// value as 0. Only documents of the current tenant are included, and their
		// projectDepartmentId must be a child of the current org. Any exception during the search
		// is printed and the result falls back to zero, so callers cannot tell a failed search
		// from an empty one.
		SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
		SumAggregationBuilder aggregation = AggregationBuilders.sum("sum_mny")
				.field("xiangmukeyongzijin").missing(0);
		searchSourceBuilder.aggregation(aggregation);
		BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
		boolQuery.must(QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid().toString()));
		// The child-org lookup runs outside the try blocks, so a failed org call propagates
		// instead of yielding zero.
		boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		SearchRequest searchRequest = new SearchRequest("project_finance");
		searchSourceBuilder.query(boolQuery);
		// The hit count and the 60 second timeout apply to this request. Only the sum aggregation
		// is read from the response.
		searchSourceBuilder.trackTotalHits(true);
		searchSourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
		searchRequest.source(searchSourceBuilder);
		BigDecimal sumMny = null;
		try {
			SearchResponse response = null;
			try {
				response = client.search(searchRequest, RequestOptions.DEFAULT);
				Aggregations aggregations = response.getAggregations();
				ParsedSum sum_mny = aggregations.get("sum_mny");
				sumMny = ComputeUtil.toBigDecimal(sum_mny.getValue());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ComputeUtil.nullToZero(sumMny);
	}

	@Override
	public CommonResponse<List<Map>> getproject(List<Long>orgIds) {
		Long tenantId = InvocationInfoProxy.getTenantid();

		List<Map>map = contractMapper.getproject(orgIds,tenantId);

		return CommonResponse.success("查询数据成功！",map);
	}

	/**
	 * Assembles a project progress card as a map: dates, time progress, duration, remaining days,
	 * output against contract amount, and team size. Dates from getProjectDate take precedence.
	 * Only when that query returns no row are the planned commencement and finish dates from the
	 * detail row used. The detail row must exist, since its map is written to.
	 */
	@Override
	public CommonResponse<Map> getprogress(Long projectId) {
		Map map = contractMapper.getProjectDetail(projectId);
		Map Datemap = contractMapper.getProjectDate(projectId);
		SimpleDateFormat fm = new SimpleDateFormat("yyy-MM-dd");
		Date now = new Date();
		Date start = null;
		Date end = null;
		if(Datemap!=null){
			if (Datemap.get("endDate") != null) {
				end = (Date) Datemap.get("endDate");
			}
			if (Datemap.get("startDate") != null) {
				start = (Date) Datemap.get("startDate");
			}
		}else{
			if (map.get("plannedFinishDate") != null) {
				end = (Date) map.get("plannedFinishDate");
			}
			if (map.get("plannedCommencementDate") != null) {
				start = (Date) map.get("plannedCommencementDate");
			}
		}

		// A missing date is shown as 未知.
		map.put("startDate",start!=null?fm.format(start):"未知");
		map.put("endDate",end!=null?fm.format(end):"未知");
		map.put("customerName",map.get("customerName"));
		map.put("projectState",map.get("projectState"));
		//时间进度
		if(end!=null&&start!=null){
			if(DateUtil.daysBetween(end,now)>=0){
				map.put("dateProgress","100%");
			}else{
				int elapsedDays = DateUtil.daysBetween(start, now);
				if (elapsedDays <= 0) {
					map.put("dateProgress","0%");
				} else {
					int totalDays = DateUtil.daysBetween(start, end);
					int progressPercent = elapsedDays * 100 / totalDays;
					map.put("dateProgress",progressPercent + "%");
				}
			}
			// days is the start-to-end span clamped at zero. It is filled in on every branch
			// above.
			int allDays = DateUtil.daysBetween(start, end);
			map.put("days",allDays>=0?allDays:0);
		}else{
			map.put("dateProgress","0%");
			map.put("days","未知");
		}

//		工期剩余（天）
		if(end!=null){
			// remainDays counts from now to end and shows 0 once that count goes negative.
			int subEnd = DateUtil.daysBetween(now, end);
			map.put("remainDays",subEnd>=0?subEnd:0);
		}else{
			map.put("remainDays","未知");
		}
		BigDecimal outputMoney = contractMapper.outputMoney(projectId);
		BigDecimal contractMoney = contractMapper.contractMoney(projectId);
		map.put("contractMoney",contractMoney);
		map.put("outputMoney",outputMoney);
		// Output divided by contract amount to 8 places, times 100, rounded half-up to a whole
		// number. For example, 375000 of 1200000 gives 0.3125, then 31.25, shown as 31%. A zero
		// contract amount gives 0%. Both amounts must be non-null.
		if(contractMoney.compareTo(BigDecimal.ZERO)==0){
			map.put("outputProgress","0%");
		}else{
			map.put("outputProgress",outputMoney.divide(contractMoney,8,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(0,BigDecimal.ROUND_HALF_UP)+"%");
		}
		// projectDepartmentId from the detail row picks the department. managerNum is the size of
		// its employee list.
		CommonResponse<List<Map<String, Object>>> membersResp = userApi.getEmployeeList((Long)map.get("projectDepartmentId"));
		//数据异常判断
		if(!membersResp.isSuccess()){
			throw new BusinessException("查询失败，获取项目成员失败。");
		}
		map.put("managerNum",membersResp.getData().size());
		return CommonResponse.success("查询数据成功！",map);
	}

	/**
	 * Loads detail rows for all projects in one query, then runs one outputMoney query per
	 * project.
	 */
	@Override
	public CommonResponse<List<ProjectProgressVo>> getprogressList(List<Long> projectIds) {
		List<ProjectProgressVo>list = contractMapper.getProjectDetailList(projectIds);
		for (ProjectProgressVo pro:list) {
			pro.setOutputMoney(contractMapper.outputMoney(pro.getProjectId()));
		}
		return CommonResponse.success("查询数据成功！",list);
	}

	/**
	 * range 2 passes the current calendar year, anything else a null year. The mapper rows are
	 * returned unchanged.
	 */
	@Override
	public CommonResponse<List<Map>> costCount(Integer range, List<Long> orgIds) {
		//筛选条件 2本年
		String year=null;
		if(range == 2){
			year = Calendar.getInstance().get(Calendar.YEAR)+"";
		}

		Long tenantId = InvocationInfoProxy.getTenantid();


		List<Map> map = contractMapper.costCount(range, year, orgIds, tenantId);
		return CommonResponse.success("查询数据成功！",map);
	}

    /**
     * 获取预算、支出合同、实际成本数据
     * @param projectIds
     * @return
     */
    private JSONObject getBudgetAndCostData(List<Long> projectIds, JSONObject resVO) {
        List<String> sumList = Arrays.asList("yusuan", "zhichuhetongjine", "shijichengben");
        SearchRequest searchRequest = new SearchRequest("budgetpro_cost");
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        boolQuery.must(QueryBuilders.termsQuery("projectId", projectIds));
        for (String key : sumList) {
            SumAggregationBuilder aggregation = AggregationBuilders.sum("sum_" + key)
                    .field(key).missing(0);
            sourceBuilder.aggregation(aggregation);
        }
        sourceBuilder.query(boolQuery);
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        try {
            SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
            Aggregations aggregations = response.getAggregations();

            // 预算、支出合同、实际成本汇总
            for (String key : sumList) {
                ParsedSum sum_mny = aggregations.get("sum_" + key);
                resVO.put(key, ComputeUtil.toBigDecimal(sum_mny.getValue()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resVO;
    }

	/**
	 * 根据名称查询相关项目
	 * @param name
	 * @param list
	 * @param type
	 * @return
	 */
	private List<ProjectDataVO> projectCountByName(String name, List<ProjectCountVO> list, Integer type) {
		Map<String, ProjectDataVO> map = new HashMap<>();
		for (ProjectCountVO vo : list) {
			String voName = null;
			String childrenName = null;
			if (type == 0) {
				voName = vo.getProvince();
				childrenName = vo.getCity();
			} else {
				voName = vo.getCity();
				childrenName = vo.getCounty();
			}
			if (voName.equals(name)) {
				BigDecimal contractTaxMny = vo.getContractTaxMny() == null ? BigDecimal.ZERO : vo.getContractTaxMny();
				if (!map.containsKey(childrenName)) {
					ProjectDataVO pvo = new ProjectDataVO();
					pvo.setName(childrenName);
					pvo.setValue(1);
					pvo.setContractMoney(contractTaxMny);
					map.put(childrenName, pvo);
				} else {
					ProjectDataVO projectDataVO = map.get(childrenName);
					projectDataVO.setValue(projectDataVO.getValue() + 1);
					projectDataVO.setContractMoney(projectDataVO.getContractMoney().add(contractTaxMny));
					map.put(childrenName, projectDataVO);
				}
			}
		}
		Map<String, List<ProjectCountVO>> projectCountVOMap = null;
		if (type == 0) {
			projectCountVOMap = list.stream().collect(Collectors.groupingBy(ProjectCountVO::getCity));
		} else {
			projectCountVOMap = list.stream().collect(Collectors.groupingBy(ProjectCountVO::getCounty));
		}
		ArrayList<ProjectDataVO> projectDataVOS = new ArrayList<>(map.values());
		for (ProjectDataVO dataVO : projectDataVOS) {
			if (map.containsKey(dataVO.getName())) {
				List<ProjectCountVO> projectCountVOS = projectCountVOMap.get(dataVO.getName());
				List<ProjectVo> projectVos = new ArrayList<>();
				for (ProjectCountVO projectCountVO : projectCountVOS) {
					ProjectVo projectVo = new ProjectVo();
					projectVo.setId(projectCountVO.getId());
					projectVo.setName(projectCountVO.getProjectName());
					projectVo.setOrgId(projectCountVO.getOrgId());
					projectVos.add(projectVo);
				}
				dataVO.setProjectList(projectVos);
			}
		}
		return projectDataVOS;
	}

	/**
	 * Pages the project income and expense list with hand-built limits. A null orgIds entry
	 * returns an empty page without querying, and a zero count returns the page with an empty
	 * record list. Otherwise the offset is (pageIndex - 1) * pageSize, with pages below 1 treated
	 * as page 1; for example, pageIndex 3 and pageSize 20 give startLine 40. pageIndex and
	 * pageSize must be present. params is modified in place.
	 */
	@Override
	public IPage<ProjectInOutVO> proPageList(Map<String, Object> params) {
		//if orgIds is null, return an empty page.
		Object orgIds = params.get("orgIds");
		if (orgIds == null) return new Page<>();

		List<ProjectInOutVO> voList = new ArrayList<>();
		IPage<ProjectInOutVO> page = new Page<>();
		page.setCurrent(Integer.valueOf(params.get("pageIndex").toString()));
		page.setSize(Integer.valueOf(params.get("pageSize").toString()));
		//query record count
		long total = contractMapper.count(params);
		page.setTotal(total);
		if (total == 0) {
			page.setRecords(voList);
			return page;
		}
		long startLine = (page.getCurrent() < 1 ? 0 : page.getCurrent() - 1) * page.getSize();
		params.put("startLine", startLine);
		params.put("pageSize", page.getSize());
		voList = contractMapper.getList(params);
		page.setRecords(voList);

		return page;
	}

	@Override
	public List<Map<String, Object>> incomeMnyWarn(List<SqlParam> sqlParamList) {
		return baseMapper.incomeMnyWarn(sqlParamList);
	}

	@Override
	public List<IncomeContractWarnVo> outIncomeMnyWarn(List<Long> tenantIds) {
		return baseMapper.outIncomeMnyWarn(tenantIds);
	}

	@Override
	public List<QualityAssuranceEndDateWarnVo> qualityAssuranceEndDateWarn(List<Long> tenantIds) {
		return baseMapper.qualityAssuranceEndDateWarn(tenantIds);
	}

	@Override
	public BigDecimal getInContractMoneySum(Map<String, Object> params) {
		return contractMapper.getInContractMoneySum(params);
	}

	@Override
	public void refreshInvoiceMny(Map<Long, BigDecimal> map) {
	}

    @Override
    public IPage selectPage(Page<IncomeContractEntity> pageData, QueryWrapper wrapper) {
        return baseMapper.selectPage(pageData,wrapper);
    }

    /**
     * Sets the address on every contract of the project in one update. Success is reported
     * whatever the number of matched rows.
     */
    @Override
    public CommonResponse<String> refreshAddress(Long projectId, String address) {
		LambdaUpdateWrapper<IncomeContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(IncomeContractEntity ::getProjectId, projectId);
		updateWrapper.set(IncomeContractEntity::getAddress, address);
		super.update(updateWrapper);
		return CommonResponse.success("详细地址修改成功！");
    }

    /**
     * Counts whole days from date2 to date1 for yyyy-MM-dd strings; the result is positive when
     * date1 is later. The millisecond difference becomes seconds, is cast to int and divided by
     * 86400, so a partial day is truncated toward zero. An unparseable string is printed and gives
     * 0, the same as equal dates.
     */
    public static int subtractDay(String date1, String date2) {
        int rs=0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date start = simpleDateFormat.parse(date1);
            Date end = simpleDateFormat.parse(date2);
            // 获取两个时间的秒数差异
            long sss= (start.getTime()-end.getTime())/1000;
            rs=((int)sss)/(60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return rs;
    }

    public static void main(String[] args) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            System.out.println(DateUtil.daysBetween(sdf.parse("2022-10-11"),new Date()));
            System.out.println(subtractDay("2022-10-19","2022-10-11"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Assert.notNull throws IllegalArgumentException with this message before any query runs.
	 */
	@Override
	public BigDecimal fetchSghtzje(Long projectId) {
		Assert.notNull(projectId, "项目id不能为空");
		return baseMapper.fetchSghtzje(projectId);
	}

	/**
	 * Collects one project's headline amounts from five table sums and three mapper sums. Each
	 * table sum is wrapped in ifnull(..., 0), so mny is never null and always parses into a
	 * BigDecimal. Only bill states 1 and 3 are counted. When projectId is null, the project
	 * condition is dropped from the table sums, so they cover the whole tenant. The mapper sums
	 * still receive the null id.
	 */
	@Override
	public Map<String, BigDecimal> costSquareChart(Long projectId) {
		QueryWrapper<IncomeContractEntity> query = Wrappers.query();
		query.select("ifnull(sum(contract_tax_mny), 0) as mny")
				.eq("dr", 0).in("bill_state", 1,3)
				.eq("tenant_id", InvocationInfoProxy.getTenantid())
				.eq(projectId != null, "project_id", projectId);
		Map<String, Object> map = this.getMap(query);
		BigDecimal sumContractMny = new BigDecimal(map.get("mny").toString());

		QueryWrapper<ClaimEntity> cliamWrapper = Wrappers.query();
		cliamWrapper.select("ifnull(sum(occur_mny), 0) as mny").in("bill_state", 1,3)
				.eq("tenant_id", InvocationInfoProxy.getTenantid())
				.eq(projectId != null, "project_id", projectId);
		Map<String, Object> mapClaim = claimService.getMap(cliamWrapper);
		BigDecimal sumClaimMny = new BigDecimal(mapClaim.get("mny").toString());

		BigDecimal sumQuoteMny = BigDecimal.ZERO;
		BigDecimal finishSettleMny = BigDecimal.ZERO;
		//查询项目的最终结算金额
		QueryWrapper<ContractFinishSettleEntity> settleQueryWrapper = Wrappers.query();
		settleQueryWrapper.select("ifnull(sum(end_settle_mny), 0) as mny")
				.eq("dr", 0)
				.in("bill_state", 1,3)
				.eq("tenant_id",InvocationInfoProxy.getTenantid())
				.eq(projectId != null, "project_id",projectId);
		Map<String, Object> map1 = finishSettleService.getMap(settleQueryWrapper);
		finishSettleMny = new BigDecimal(map1.get("mny").toString());
		//查询报量金额
		QueryWrapper<QuoteEntity> queryWrapper = Wrappers.query();
		queryWrapper.select("ifnull(sum(quote_tax_mny), 0) as mny").eq("dr", 0).in("bill_state", 1,3)
				.eq("tenant_id", InvocationInfoProxy.getTenantid())
				.eq(projectId != null, "project_id", projectId);
		Map<String, Object> map2 = quoteService.getMap(queryWrapper);
		sumQuoteMny = new BigDecimal(map2.get("mny").toString());

		BigDecimal sumProductionMny  = BigDecimal.ZERO;
		QueryWrapper<ProductionEntity> productionWrapper = Wrappers.query();
		productionWrapper.select("ifnull(sum(finish_tax_mny), 0) as mny").eq("dr", 0).in("bill_state", 1,3)
				.eq("tenant_id", InvocationInfoProxy.getTenantid())
				.eq(projectId != null, "project_id", projectId);
		Map<String, Object> map3 = productionService.getMap(productionWrapper);
		sumProductionMny = new BigDecimal(map3.get("mny").toString());

		// Arrays.asList gives a one-element list, even for a null id.
		List<Long> projectIds = Arrays.asList(projectId);

		BigDecimal sumReceiveMny = contractMapper.allInMoney(projectIds);	// 收款
		BigDecimal sumPayMny = contractMapper.allOutMoney(projectIds, null);// 付款
		BigDecimal sumOpenRegistMny = baseMapper.queryOpenRegistMny(projectId);// 开票登记

		HashMap<String, BigDecimal> hashMap = new HashMap<>();
		hashMap.put("sumContractMny",sumContractMny);
		hashMap.put("sumClaimMny",sumClaimMny);
		hashMap.put("sumQuoteMny",sumQuoteMny);
		hashMap.put("sumProductionMny",sumProductionMny);
		//最终结算为0时使用报量金额
		hashMap.put("finishSettleMny",finishSettleMny);
		// sumSettleMny is the final settlement when it is above zero and the quoted amount
		// otherwise. sumSettleFrom records the choice: 2 for final settlement, 1 for quoted. For
		// example, settlement 0 and quoted 450 give 450 with source 1.
		hashMap.put("sumSettleMny",ComputeUtil.isGreaterThan(finishSettleMny, BigDecimal.ZERO) ? finishSettleMny : sumQuoteMny);
		hashMap.put("sumSettleFrom",ComputeUtil.isGreaterThan(finishSettleMny, BigDecimal.ZERO) ? ComputeUtil.toBigDecimal(2) : BigDecimal.ONE);
		hashMap.put("sumReceiveMny", sumReceiveMny);
		hashMap.put("sumPayMny",sumPayMny);
		hashMap.put("sumOpenRegistMny",sumOpenRegistMny);
		return hashMap;
	}

	/**
	 * 查询项目收入分析价格
	 * @param orgId
	 * @param dateIn
	 * @return
	 */
	@Override
	public BiVo queryProjectMnyCollection(Long orgId, String dateIn,String projectStatus) {
		// Every figure stays zero unless orgId is given. The org ids come from the project API,
		// filtered by org, date range and project status. The mapper queries are called with null
		// date bounds.
		BigDecimal sumFinishTaxMny=new BigDecimal(0);
		BigDecimal sumContractTaxMny=new BigDecimal(0);
		BigDecimal amountReceived=new BigDecimal(0);//到账金额
		BigDecimal amountReceivable=new BigDecimal(0);//应收金额
		BigDecimal uncollectedamount=new BigDecimal(0);//未收金额
		BigDecimal totalamount=new BigDecimal(0);//结算金额
		BigDecimal amountdue=new BigDecimal(0);
		BigDecimal overpaymentAmount=new BigDecimal(0);//超付金额
		BigDecimal ProductionProportion=new BigDecimal(0);//产值占比
		FilterOrgIdVo filterOrgVo = new FilterOrgIdVo();
		filterOrgVo.setOrgId(orgId);
		filterOrgVo.setDateIn(dateIn);
		filterOrgVo.setProjectStatus(projectStatus);
		CommonResponse<List<Long>> listCommonResponse = projectApi.queryFilterOrgIds(filterOrgVo);
		List<Long> orgIds=listCommonResponse.getData();
		Long tenantId = InvocationInfoProxy.getTenantid();
		if (filterOrgVo.getOrgId() != null) {
			// The production total adds up the returned rows, counting a null total as zero.
			List<FinanceUseResSubVO> list = productionMapper.totalProductionMoney(null, null, orgIds, tenantId);
			if(CollectionUtils.isNotEmpty(list)){
				for (FinanceUseResSubVO vo : list) {
					sumFinishTaxMny= ComputeUtil.safeAdd(sumFinishTaxMny,(vo.getTotal() == null ? BigDecimal.ZERO : vo.getTotal()));
				}
			}
			// Each of these sums is queried twice, once for the null check and once for the value.
			// A null result becomes zero.
			amountReceived=contractMapper.totalReceiveMoney(null, null, orgIds, tenantId)==null ?BigDecimal.ZERO:contractMapper.totalReceiveMoney(null, null, orgIds, tenantId);
			// Receivable is the total of issued invoices, and uncollected is receivable minus
			// received. For example, invoiced 1000 and received 700 give 300.
			List<FinanceUseResSubVO> list1 = contractMapper.totalOpenInvince(null,null, orgIds, tenantId);
			for (FinanceUseResSubVO vo : list1) {
				amountReceivable= ComputeUtil.safeAdd(amountReceivable,vo.getTotal()==null?BigDecimal.ZERO:vo.getTotal());
			}
			uncollectedamount=ComputeUtil.safeSub(amountReceivable,amountReceived);
			sumContractTaxMny=contractMapper.inContractMoney(null, null, orgIds, tenantId)==null ?BigDecimal.ZERO:contractMapper.inContractMoney(null, null, orgIds, tenantId);
			// Production over contract amount, via ComputeUtil.bigDecimalPercent at 2 places. The
			// contract total has already been turned from null into zero.
			ProductionProportion=ComputeUtil.bigDecimalPercent(sumFinishTaxMny,sumContractTaxMny,2);
			totalamount=contractMapper.totalOutMoney(null, null, orgIds, tenantId)==null?BigDecimal.ZERO:contractMapper.totalOutMoney(null, null, orgIds, tenantId);
			amountdue=contractMapper.totalCurrentReceiveMnyTax(orgIds, tenantId,null)==null?BigDecimal.ZERO:contractMapper.totalCurrentReceiveMnyTax(orgIds, tenantId,null);
			// totalOutMoney minus totalCurrentReceiveMnyTax. For example, 900 and 1000 give -100.
			overpaymentAmount=ComputeUtil.safeSub(totalamount,amountdue);
		}
		BiVo vo=new BiVo();
		vo.setSumFinishTaxMny(sumFinishTaxMny);
		vo.setSumContractTaxMny(ComputeUtil.nullToZero(sumContractTaxMny));
		vo.setProductionProportion(ProductionProportion);
		vo.setAmountReceived(ComputeUtil.nullToZero(amountReceived));
		vo.setAmountReceivable(ComputeUtil.nullToZero(amountReceivable));
		vo.setUncollectedamount(ComputeUtil.nullToZero(uncollectedamount));
		vo.setTotalamount(ComputeUtil.nullToZero(totalamount));
		vo.setAmountdue(ComputeUtil.nullToZero(amountdue));
		vo.setOverpaymentAmount(ComputeUtil.nullToZero(overpaymentAmount));
		return vo;
	}

	/**
	 * Resolves org ids the same way as queryProjectMnyCollection, but always runs the warning
	 * query, including when orgId is null.
	 */
	@Override
	public List<ProjectWarnVo> queryProjectOverDueWarn(Long orgId, String dateIn,String projectStatus) {
		FilterOrgIdVo filterOrgVo = new FilterOrgIdVo();
		filterOrgVo.setOrgId(orgId);
		filterOrgVo.setDateIn(dateIn);
		filterOrgVo.setProjectStatus(projectStatus);
		CommonResponse<List<Long>> listCommonResponse = projectApi.queryFilterOrgIds(filterOrgVo);
		List<Long> orgIds=listCommonResponse.getData();
		Long tenantId = InvocationInfoProxy.getTenantid();
		return contractMapper.projectOverDueWarn(orgIds, tenantId);
	}

    /**
     * Builds a flat map of a project's spending figures. Contract-related keys share a category
     * prefix with the suffixes ApplyMny, PayMny, SettleMny or ReceiveMny. For each PayMny key, the
     * matching settlement key gives prefix+SettleSub (settled minus paid) and the matching receipt
     * key gives prefix+InvoiceSub (received minus paid). Every value is rounded to 2 places at the
     * end.
     */
    @Override
    public Map<String, BigDecimal> queryOutDate(Long projectId) {
        Map<String, BigDecimal> map = new HashMap<>();
        Long tenantId = InvocationInfoProxy.getTenantid();

        // Only the receipt-registration sum is also scoped by the child orgs of the caller's org.
        // The other queries take just tenant and project.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        // 合同付款相关参数
        BigDecimal allConOutMny = BigDecimal.ZERO;
        BigDecimal allSettleMny = BigDecimal.ZERO;
        BigDecimal conApplyMny = BigDecimal.ZERO;
        BigDecimal conPayMny = BigDecimal.ZERO;

        // 零星支出
        Map<String, BigDecimal> payMap = contractMapper.totalSporadicPayMny(tenantId, projectId);
        // 收款登记
        BigDecimal receiveRegistMny = contractMapper.totalCurrentReceiveMnyTax(orgIds, tenantId, projectId);
        // 入库发料
        BigDecimal inStoreMny = contractMapper.totalInstoreMny(tenantId, projectId);
        // 合同支出
        Map<String, BigDecimal> conMnyMap = contractMapper.outContractMoneyMap(tenantId, projectId);
        // Adds every category value, so these maps must hold no null values.
        allConOutMny = conMnyMap.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        Map<String, BigDecimal> settleMnyMap = contractMapper.totalSettleMoneyMap(tenantId, projectId);
        allSettleMny = settleMnyMap.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add);

        // 分类下的已申请、已付款数据
        Map<String, BigDecimal> financeMnyMap = contractMapper.totalContractOutMoneyMap(tenantId, projectId);
		// 已收款
		Map<String, BigDecimal> invoiceReceiveMnyMap = contractMapper.totalCurrentReceiveMnyTaxMap(tenantId, projectId);

        Set<String> financeKeys = financeMnyMap.keySet();
        Set<String> settleKeys = settleMnyMap.keySet();
		Set<String> invoiceKeys = invoiceReceiveMnyMap.keySet();
        for (String financeKey : financeKeys) {
            // Keys are classified by suffix. A key ending in neither suffix is only copied through
            // by putAll below.
            if (financeKey.endsWith("ApplyMny")) {
                conApplyMny = ComputeUtil.safeAdd(conApplyMny, financeMnyMap.get(financeKey));
            } else if (financeKey.endsWith("PayMny")) {
                BigDecimal payMny = financeMnyMap.get(financeKey);
                conPayMny = ComputeUtil.safeAdd(conPayMny, payMny);
				// Takes the prefix before the last PayMny. For example, xPayMny gives x, which is
				// compared with the prefix of each settlement and receipt key.
				String paySubStr = financeKey.substring(0, financeKey.lastIndexOf("PayMny"));
                for (String settleKey : settleKeys) {
                    // Every settlement key must contain SettleMny, and every receipt key
                    // ReceiveMny, because lastIndexOf would return -1 and substring would throw.
                    String settleSubStr = settleKey.substring(0, settleKey.lastIndexOf("SettleMny"));
                    if (paySubStr.equals(settleSubStr)) {
                        // For example, xSettleMny 1000 and xPayMny 650 give xSettleSub 350. Only
                        // the first matching key is used.
                        BigDecimal settleSubMny = ComputeUtil.safeSub(settleMnyMap.get(settleKey), payMny);
                        map.put(settleSubStr + "SettleSub", settleSubMny);
                        break;
                    }
                }
				for (String key : invoiceKeys) {
					String invoiceSubStr = key.substring(0, key.lastIndexOf("ReceiveMny"));
					if (paySubStr.equals(invoiceSubStr)) {
						BigDecimal invoiceSubMny = ComputeUtil.safeSub(invoiceReceiveMnyMap.get(key), payMny);
						map.put(invoiceSubStr + "InvoiceSub", invoiceSubMny);
						break;
					}
				}
            }
        }
        map.put("allConOutMny", ComputeUtil.nullToZero(allConOutMny));
        map.put("allSettleMny", ComputeUtil.nullToZero(allSettleMny));
        map.put("conApplyMny", ComputeUtil.nullToZero(conApplyMny));
        map.put("conPayMny", ComputeUtil.nullToZero(conPayMny));
        map.put("sporadicPayMny", ComputeUtil.nullToZero(payMap.get("sporadicPayMny")));
        map.put("payReimbursePayMny", ComputeUtil.nullToZero(payMap.get("payReimbursePayMny")));
        map.put("loadReimburseMny", ComputeUtil.nullToZero(payMap.get("loadReimburseMny")));
		map.put("receiveRegistMny", ComputeUtil.nullToZero(receiveRegistMny));
        map.put("inStoreMny", ComputeUtil.nullToZero(inStoreMny));
        // The source maps are copied in last. A source key equal to one of the summary names above
        // would replace that summary.
        map.putAll(conMnyMap);
        map.putAll(settleMnyMap);
        map.putAll(financeMnyMap);
		map.putAll(invoiceReceiveMnyMap);
        // Only existing keys are replaced, so the key set does not change while it is streamed.
        map.keySet().stream().forEach(item -> {
            map.put(item, ComputeUtil.scale(map.get(item), 2));
        });
        return map;
    }

	/**
	 * 开票、收款计算
	 * @param projectId
	 * @return
	 */
	@Override
	public Map<String, BigDecimal> queryInvoiceDate(Long projectId) {
		// With a project id, the three queries are scoped to that project and orgIds stays null.
		// Without one, they cover the child orgs of the caller's org. Later maps win on key
		// clashes.
		Map<String, BigDecimal> map = new HashMap<>();
		Long tenantId = InvocationInfoProxy.getTenantid();
		List<Long> orgIds = null;
		if(projectId == null){
			orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
		}
		Map<String, BigDecimal>invoiceReceiveMap = contractMapper.getInvoiceReceiveMny(tenantId,projectId,orgIds);
		Map<String, BigDecimal>invoiceOpenMap = contractMapper.getInvoiceOpenMny(tenantId,projectId,orgIds);
		Map<String, BigDecimal>taxCostBackMap = contractMapper.getTaxCostBack(tenantId,projectId,orgIds);
		map.putAll(invoiceReceiveMap);
		map.putAll(invoiceOpenMap);
		map.putAll(taxCostBackMap);
		// taxSub is openTax minus receiveTax. For example, 130 and 90 give 40.
		map.put("taxSub", ComputeUtil.safeSub(map.get("openTax"),map.get("receiveTax")));
		// The instanceof check skips any value that is not a BigDecimal at runtime, which the
		// map's erased generic type cannot rule out.
		map.keySet().stream().filter(item -> map.get(item) instanceof BigDecimal).forEach(item -> {
			map.put(item,ComputeUtil.scale(map.get(item), 2));
		});
		return map;
	}

	/**
	 * Summarizes a year of business across the child orgs of the caller's org. After the projects
	 * are counted, orgIds is replaced by those projects' org ids, so every later sum covers only
	 * orgs with a counted project. With no projects, it becomes the single id 1L and projectNum is
	 * 0.
	 */
	@Override
	public CommonResponse<Map<String, Object>> queryBusinessCase(String year, String type) {
		Long tenantId = InvocationInfoProxy.getTenantid();
		List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
		List<ProjectCountVO> projectCountVOS = contractMapper.countProject(year, orgIds, tenantId, type);
		if(CollectionUtils.isNotEmpty(projectCountVOS)){
			orgIds = projectCountVOS.stream().map(ProjectCountVO::getOrgId).collect(Collectors.toList());
		}else{
			orgIds = Arrays.asList(1L);
		}
		Map<String, Object> map = new HashMap<>();
		map.put("projectNum",projectCountVOS.size());
		BigDecimal sumIncomeContractMny = contractMapper.getSumIncomeContractMoney(year, orgIds, tenantId);
		map.put("sumIncomeContractMny",sumIncomeContractMny);
		BigDecimal sumClaimMny = contractMapper.getSumClaimMny(year, orgIds, tenantId);
		map.put("sumClaimMny",sumClaimMny);
		BigDecimal sumProductionMny = contractMapper.getSumProductionMny(year, orgIds, tenantId);
		map.put("sumProductionMny",sumProductionMny);
		BigDecimal sumQuoteMny = contractMapper.getSumQuoteMoney(year, orgIds, tenantId);
		map.put("sumQuoteMny",sumQuoteMny);
		BigDecimal sumOpenInvinceMny = contractMapper.getSumOpenInvinceMny(year, orgIds, tenantId);
		map.put("sumOpenInvinceMny",sumOpenInvinceMny);
		BigDecimal sumReceiveMny = contractMapper.getSumReceiveMny(year, orgIds, tenantId);
		map.put("sumReceiveMny",sumReceiveMny);
		BigDecimal sumOutContractMny = contractMapper.getSumOutContractMny(year, orgIds, tenantId);
		map.put("sumOutContractMny",sumOutContractMny);
		BigDecimal sumOutSettleMny = contractMapper.getSumOutSettleMny(year, orgIds, tenantId);
		map.put("sumOutSettleMny",sumOutSettleMny);
		BigDecimal sumPayContractApplyMny = contractMapper.getSumPayContractApplyMny(year, orgIds, tenantId);
		map.put("sumPayContractApplyMny",sumPayContractApplyMny);
		// One query returns both payment kinds under two keys. sumPayMny adds contract payments
		// and other payments.
		Map<String, BigDecimal> sumPayMnyMap = contractMapper.getSumPayMny(year, orgIds, tenantId);
		BigDecimal sumPayContractPayMny = sumPayMnyMap.get("payContractPayMny");
		BigDecimal sumOtherPayMny = sumPayMnyMap.get("otherPayMny");
		map.put("sumOtherPayMny",sumOtherPayMny);
		map.put("sumPayMny", ComputeUtil.safeAdd(sumPayContractPayMny,sumOtherPayMny));
		BigDecimal sumReceiveInvinceMny = contractMapper.getSumReceiveInvinceMny(year, orgIds, tenantId);
		map.put("sumReceiveInvinceMny",sumReceiveInvinceMny);
		// profitMny is received minus total payments. For example, 800 received and 500 paid give
		// 300.
		map.put("profitMny", ComputeUtil.safeSub(ComputeUtil.toBigDecimal(map.get("sumReceiveMny")),ComputeUtil.toBigDecimal(map.get("sumPayMny"))));
		return CommonResponse.success("查询数据成功！", map);
	}
}
