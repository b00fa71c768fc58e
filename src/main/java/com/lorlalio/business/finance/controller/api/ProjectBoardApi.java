/*
 * Serves project dashboard figures over HTTP GET for one project id in the current tenant: payment
 * and receipt totals, a receipt dashboard, and a cost dashboard. Each endpoint builds a QueryParam
 * filter (tenant, bill states 1 and 3, project, one page of up to 10000 rows). It then either
 * calls local services directly or hands each query to a CountCallable on a short-lived thread
 * pool, for local services or for remote paths under BASE_HOST. Results are summed per field by
 * getSumMny, bucketed by calendar month through calculateSumMny, or grouped per supplier, then
 * rounded to two decimals. One QueryParam is reused and mutated between calls within a method, so
 * the order of put and remove steps decides which filters each query sees.
 */
package com.lorlalio.business.finance.controller.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.finance.bean.BondDownEntity;
import com.lorlalio.business.finance.bean.BondUpEntity;
import com.lorlalio.business.finance.bean.LoadApplyEntity;
import com.lorlalio.business.finance.bean.LoadBackEntity;
import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayForegiftEntity;
import com.lorlalio.business.finance.bean.PayForegiftRecordEntity;
import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.business.finance.bean.ReceiveEntity;
import com.lorlalio.business.finance.service.IBondDownService;
import com.lorlalio.business.finance.service.IBondUpService;
import com.lorlalio.business.finance.service.ILoadApplyService;
import com.lorlalio.business.finance.service.ILoadBackService;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayForegiftRecordService;
import com.lorlalio.business.finance.service.IPayForegiftService;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IReceiveService;
import com.lorlalio.business.finance.util.CountCallable;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.vo.PayAndReceiveMnyWarnVO;
import com.lorlalio.business.tax.api.IInvoiceApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * REST controller mapped under /api/project/; every endpoint reads the tenant from
 * InvocationInfoProxy, never from a request parameter.
 */
@RestController
@RequestMapping(value="/api/project/")
public class ProjectBoardApi {

    private static Logger logger = LoggerFactory.getLogger(ProjectBoardApi.class);

    /**
     * Host prefix joined directly to the relative paths given to the remote excute overload, such
     * as ejc-income-web/contract/pageList, which carry no leading slash.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private ITenantApi tenantApi;

    /**
     * Resolves receipt type ids to display names in getLatestCollection.
     */
    @Autowired
    private IDefdocApi defdocApi;

    /**
     * Source of the received and issued invoice lists read in getPaymentBalance and
     * getUnderInvoice.
     */
    @Autowired
    private IInvoiceApi invoiceApi;

    /**
     * Besides paged queries, this service supplies the per-project pay and receive sum maps used
     * by getPaymentBalance.
     */
    @Autowired
    private IPayContractService contractService;

    @Autowired
    private IPaySporadicService sporadicService;

    @Autowired
    private IPayReimburseService reimburseService;

    @Autowired
    private IPayForegiftService foregiftService;

    /**
     * Holds return records of foregift bills, linked through the payapply_id column and read only
     * in getDepositLoanMargin.
     */
    @Autowired
    private IPayForegiftRecordService foregiftRecordService;

    @Autowired
    private ILoadApplyService loadApplyService;

    @Autowired
    private ILoadReimburseService loadReimburseService;

    @Autowired
    private ILoadBackService loadBackService;

    @Autowired
    private IBondDownService bondDownService;

    @Autowired
    private IBondUpService bondUpService;

    @Autowired
    private IReceiveService receiveService;

    /**
     * Returns receiveMoney, payMoney and contractMoney for one project, each rounded to two
     * places. Every query is submitted to the pool and awaited before the next is submitted, so at
     * most one pool thread is busy at any time.
     */
    @GetMapping("queryPayAndReceiveByProjectId")
    CommonResponse<JSONObject> queryPayAndReceiveByProjectId(@RequestParam("projectId") Long projectId, HttpServletRequest request){
        long l = System.currentTimeMillis();
        // The authority header is forwarded only to the remote contract call; local-service calls
        // get a null authority.
        String authority = request.getHeader("authority");
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        // Page 0 with size 10000 asks for a single page, so the sums cover only the rows that page
        // returns.
        queryParam.setPageIndex(0);
        queryParam.setPageSize(10000);
        // A fresh pool for each request; the finally block shuts it down whether the queries
        // succeed or throw.
        ExecutorService threadPool = Executors.newFixedThreadPool(8);
        // Each total stays null until its query returns; roundTwoPre later turns a remaining null
        // into 0.00.
        BigDecimal receiveMoney = null;
        BigDecimal contractMoney = null;
        BigDecimal payMoney = null;
        try {
            //累计回款金额
            CommonResponse<JSONObject> receiveResp = (CommonResponse<JSONObject>) excute(threadPool,queryParam,receiveService);
            receiveMoney=getSumMny(receiveResp,"records","receiveMny");

            //项目合同金额
            CommonResponse<JSONObject> incomeResp = (CommonResponse<JSONObject>) excute(threadPool,authority,"ejc-income-web/contract/pageList",queryParam);
            contractMoney= getSumMny(incomeResp,"records","contractTaxMny");

            //累计付款金额
            queryParam.getParams().put("dependOnProject", new Parameter("eq", "1"));
            queryParam.getParams().put("payStatus", new Parameter("eq", "2"));
            CommonResponse<JSONObject> payContResp = (CommonResponse<JSONObject>) excute(threadPool,queryParam,contractService);
            BigDecimal payContMny = getSumMny(payContResp,"records","payMny");
            // payMoney starts as null and is accumulated through MathUtil.safeAdd over four
            // sources: contract, sporadic, reimbursement and loan reimbursement payments.
            payMoney = MathUtil.safeAdd(payMoney,payContMny);

            CommonResponse<JSONObject> sporadicResp = (CommonResponse<JSONObject>) excute(threadPool,queryParam,sporadicService);
            BigDecimal sporadicMny = getSumMny(sporadicResp,"records","payMny");
            payMoney = MathUtil.safeAdd(payMoney,sporadicMny);

            CommonResponse<JSONObject> reimburseResp = (CommonResponse<JSONObject>) excute(threadPool,queryParam,reimburseService);
            BigDecimal reimburseMny = getSumMny(reimburseResp,"records","payMny");
            payMoney = MathUtil.safeAdd(payMoney,reimburseMny);

            // Loan reimbursements are queried without payStatus but keep the dependOnProject
            // condition.
            queryParam.getParams().remove("payStatus");
            CommonResponse<JSONObject> loadReimburseResp = (CommonResponse<JSONObject>) excute(threadPool,queryParam,loadReimburseService);
            BigDecimal loadReimburseMny = getSumMny(loadReimburseResp,"records","reimburseMny");
            payMoney = MathUtil.safeAdd(payMoney,loadReimburseMny);

        }catch (Exception e){
            // Any exception ends the remaining queries; sums already set are kept, the others
            // report 0.00, and the endpoint still returns success.
            logger.error("查询项目收付款以及合同金额数据异常",e);
        }finally {
            threadPool.shutdown();
        }
        JSONObject resp = new JSONObject();
        resp.put("receiveMoney",roundTwoPre(receiveMoney));
        resp.put("payMoney",roundTwoPre(payMoney));
        resp.put("contractMoney",roundTwoPre(contractMoney));
        long l1 = System.currentTimeMillis();
        logger.info("queryPayAndReceiveByProjectId ---- 运行时间："+(l1-l)+"ms");
        return CommonResponse.success(resp);
    }

    /**
     * Assembles five independent blocks for the receipt dashboard by calling the helpers one after
     * another on the request thread. None of the helpers catch exceptions, so a failure in any of
     * them propagates out of this endpoint.
     */
    @GetMapping("queryReceiveInfoByProjectId")
    CommonResponse<JSONObject> queryReceiveInfoByProjectId(@RequestParam("projectId") Long projectId){
        long l = System.currentTimeMillis();
        //最近收款信息
        JSONObject latestCollection = getLatestCollection(projectId);
        //账面结余、发票信息
        JSONObject paymentBalance = getPaymentBalance(projectId);
        //按月收支
        JSONObject monthlyIncomeAndExpenditure = getMonthlyIncomeAndExpenditure(projectId);
        //押金、借款及保证金金额
        JSONObject depositLoanMargin = getDepositLoanMargin(projectId);
        //累计欠票
        JSONObject underInvoice = getUnderInvoice(projectId);
        JSONObject resp = new JSONObject();
        resp.put("latestCollection",latestCollection);
        resp.put("paymentBalance",paymentBalance);
        resp.put("monthlyIncomeAndExpenditure",monthlyIncomeAndExpenditure);
        resp.put("depositLoanMargin",depositLoanMargin);
        resp.put("underInvoice",underInvoice);
        long l1 = System.currentTimeMillis();
        logger.info("queryReceiveInfoByProjectId ---- 运行时间："+(l1-l)+"ms");
        return CommonResponse.success(resp);
    }

    /**
     * Returns a target object holding overall budget, settlement to party A, total cost, two
     * progress ratios, a cost breakdown by category and month-by-month costs. Queries run one at a
     * time through the pool in the order below, and the shared queryParam gains dependOnProject
     * and payStatus only after the seven remote budget, quote and settlement lists have been
     * fetched.
     */
    @GetMapping("queryCostByProjectId")
    public CommonResponse<JSONObject> queryCostByProjectId(@RequestParam("projectId") Long projectId, HttpServletRequest request){
        long l = System.currentTimeMillis();
        String authority = request.getHeader("authority");
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        queryParam.setPageIndex(0);
        queryParam.setPageSize(10000);
        BigDecimal generalBudget = null;
        BigDecimal settlementToParta = null;
        BigDecimal subcontractingCost = null;
        BigDecimal materialCost = null;
        BigDecimal mechanicsCost = null;
        BigDecimal indirectExpense = null;
        Map<String, Map<String,BigDecimal>> monthMap = new LinkedHashMap<>();
        // Ten threads are created, though each query is awaited before the next one is submitted.
        ExecutorService threadPool = Executors.newFixedThreadPool(10);
        try {
            //总预算
            CommonResponse<JSONObject> budgetResp = (CommonResponse<JSONObject>) excute(threadPool,authority,"ejc-cost-web/budgetProject/queryList",queryParam);
            generalBudget=getSumMny(budgetResp,"records","budgetMny");

            //对甲方结算
            CommonResponse<JSONObject> quoteResp = (CommonResponse<JSONObject>) excute(threadPool,authority,"ejc-income-web/quote/pageList",queryParam);
            settlementToParta=getSumMny(quoteResp,"records","quoteTaxMny");

            //结算成本
            CommonResponse<JSONObject> subSettleResp = (CommonResponse<JSONObject>) excute(threadPool,authority,"ejc-sub-web/settle/queryList",queryParam);
            // Subcontract settlements and finish settlements are kept apart here and combined into
            // subcontractingCost further down.
            BigDecimal subSettleMny = getSumMny(subSettleResp,"records","shouldPayTaxMny");

            CommonResponse<JSONObject> subFinishResp = (CommonResponse<JSONObject>) excute(threadPool,authority,"ejc-sub-web/finish/queryList",queryParam);
            BigDecimal subFinishMny = getSumMny(subFinishResp,"records","settleTaxMny");

            CommonResponse<JSONObject> materialResp = (CommonResponse<JSONObject>) excute(threadPool,authority,"ejc-material-web/purchaseSettlement/queryList",queryParam);
            BigDecimal materialMny = getSumMny(materialResp,"records","currentSettlementAmountTax");

            CommonResponse<JSONObject> equipmentResp = (CommonResponse<JSONObject>) excute(threadPool,authority,"ejc-equipment-web/purchaseSettlement/pageList",queryParam);
            BigDecimal equipmentMny = getSumMny(equipmentResp,"records","settlementTaxMny");

            CommonResponse<JSONObject> rentResp = (CommonResponse<JSONObject>) excute(threadPool,authority,"ejc-equipment-web/rentSettlement/pageList",queryParam);
            BigDecimal rentMny = getSumMny(rentResp,"records","settlementTaxMny");

            // Sporadic and reimbursement payments must be project-bound with payStatus 2; the loan
            // reimbursement query below drops payStatus.
            queryParam.getParams().put("dependOnProject", new Parameter("eq", "1"));
            queryParam.getParams().put("payStatus", new Parameter("eq", "2"));
            CommonResponse<JSONObject> sporadicResp = (CommonResponse<JSONObject>) excute(threadPool,queryParam,sporadicService);
            BigDecimal sporadicMny = getSumMny(sporadicResp,"records","payMny");

            CommonResponse<JSONObject> reimburseResp = (CommonResponse<JSONObject>) excute(threadPool,queryParam,reimburseService);
            BigDecimal reimburseMny = getSumMny(reimburseResp,"records","payMny");

            queryParam.getParams().remove("payStatus");
            CommonResponse<JSONObject> loadReimburseResp = (CommonResponse<JSONObject>) excute(threadPool,queryParam,loadReimburseService);
            BigDecimal loadReimburseMny = getSumMny(loadReimburseResp,"records","reimburseMny");

            //计算按月份汇总的结算成本
            calculateCallableMny(monthMap,subSettleResp,"records","settleDate","shouldPayTaxMny");
            // Every cost source is bucketed by month under the single key income, each by its own
            // date field: settleDate, settlementDate, confirmTime or applyTime. Months from
            // different years fall into one bucket because the key holds only the month.
            calculateCallableMny(monthMap,subFinishResp,"records","settleDate","settleTaxMny");
            calculateCallableMny(monthMap,materialResp,"records","settlementDate","currentSettlementAmountTax");
            calculateCallableMny(monthMap,equipmentResp,"records","settlementDate","settlementTaxMny");
            calculateCallableMny(monthMap,rentResp,"records","settlementDate","settlementTaxMny");
            calculateCallableMny(monthMap,sporadicResp,"records","confirmTime","payMny");
            calculateCallableMny(monthMap,reimburseResp,"records","confirmTime","payMny");
            calculateCallableMny(monthMap,loadReimburseResp,"records","applyTime","reimburseMny");

            // Category mapping: subcontracting = settle + finish, material = material settlement +
            // sporadic pay, mechanics = equipment purchase + rent, indirect = reimbursement + loan
            // reimbursement. These run only after every query succeeds, so an exception leaves all
            // four null while budget and settlement may already be set.
            subcontractingCost=MathUtil.safeAdd(subSettleMny,subFinishMny);
            materialCost=MathUtil.safeAdd(materialMny,sporadicMny);
            mechanicsCost=MathUtil.safeAdd(equipmentMny,rentMny);
            indirectExpense=MathUtil.safeAdd(reimburseMny,loadReimburseMny);

        }catch (Exception e){
            // As in the pay-and-receive endpoint, the error is logged and a success response is
            // still built from whatever was computed.
            logger.error("查询异常",e);
        }finally {
            threadPool.shutdown();
        }
        // Sum of the four categories; for example 300 + 200 + 100 + 50 gives a total cost of 650.
        BigDecimal totalCost = MathUtil.safeAdd(MathUtil.safeAdd(MathUtil.safeAdd(subcontractingCost, materialCost),
                mechanicsCost), indirectExpense);

        JSONObject data = new JSONObject();
        JSONObject target = new JSONObject();
        target.put("generalBudget",MathUtil.roundTwoPre(generalBudget));
        target.put("settlementToParta",MathUtil.roundTwoPre(settlementToParta));
        target.put("totalCost",MathUtil.roundTwoPre(totalCost));
        JSONObject firstProcess = new JSONObject();
        // Cost against the settlement with party A: with settlement 1000 and cost 650 the ratio is
        // 650 / 1000 through MathUtil.safeDiv and the settlement benefit is 1000 - 650 = 350.
        firstProcess.put("process",MathUtil.roundTwoPre(MathUtil.safeDiv(totalCost,settlementToParta)));
        firstProcess.put("settlementBenefit",MathUtil.roundTwoPre(MathUtil.safeSub(settlementToParta,totalCost)));
        target.put("firstProcess",firstProcess);
        JSONObject secondProcess = new JSONObject();
        // The same pair measured against the overall budget instead of the settlement.
        secondProcess.put("process",MathUtil.roundTwoPre(MathUtil.safeDiv(totalCost,generalBudget)));
        secondProcess.put("managementBenefit",MathUtil.roundTwoPre(MathUtil.safeSub(generalBudget,totalCost)));
        target.put("secondProcess",secondProcess);
        JSONObject costAnalysis = new JSONObject();
        costAnalysis.put("subcontractingCost",MathUtil.roundTwoPre(subcontractingCost));
        costAnalysis.put("materialCost",MathUtil.roundTwoPre(materialCost));
        costAnalysis.put("mechanicsCost",MathUtil.roundTwoPre(mechanicsCost));
        costAnalysis.put("indirectExpense",MathUtil.roundTwoPre(indirectExpense));
        target.put("costAnalysis",costAnalysis);
        JSONObject monthlyCost = new JSONObject();
        List<String> labelList = new LinkedList<>();
        for(String key:monthMap.keySet()){
            labelList.add(key);
        }
        // Labels such as 9月 and 10月 are compared by the number before the trailing character, so
        // 9月 precedes 10月; a plain string sort would put 10月 first because 1 sorts before 9.
        Collections.sort(labelList, new Comparator<String>() {
            @Override
            public int compare(String u1, String u2) {
                // Dropping the last character of 12月 leaves 12; the difference is then reduced to
                // -1, 0 or 1.
                int diff = Integer.valueOf(u1.substring(0,u1.length()-1)) - Integer.valueOf(u2.substring(0,u2.length()-1));
                if (diff > 0) {
                    return 1;
                } else if (diff < 0) {
                    return -1;
                }
                return 0;
            }
        });
        List<BigDecimal> incomeList = new LinkedList<>();
        for(String key:labelList){
            Map<String, BigDecimal> map = monthMap.get(key);
            // Only the income key is filled by calculateCallableMny, so this list carries the
            // monthly cost totals; a month whose sum stayed null shows 0.00.
            incomeList.add(map.get("income")!=null?roundTwoPre(map.get("income")):new BigDecimal("0.00"));
        }
        monthlyCost.put("label",labelList);
        monthlyCost.put("income",incomeList);
        target.put("monthlyCost",monthlyCost);
        data.put("target",target);
        long l1 = System.currentTimeMillis();
        logger.info("queryCostByProjectId ---- 运行时间："+(l1-l)+"ms");
        return CommonResponse.success(data);
    }

    /**
     * 获取账面结余及发票信息
     * @param projectId
     * @return
     */
    private JSONObject getPaymentBalance(Long projectId) {
        // Computes the book balance as the project's summed receipts minus summed payments, both
        // picked from tenant-wide maps keyed by project id, then totals input and sales invoices
        // from the invoice API.
        JSONObject paymentBalance = new JSONObject();
        // The sum maps are built for a list of tenants; only the current tenant is passed, and
        // this project's entry is picked out of the result.
        List<Long> tenantIds = Collections.singletonList(InvocationInfoProxy.getTenantid());
        Map<Long, PayAndReceiveMnyWarnVO> payMap = contractService.getSumPayMnyMap(tenantIds);
        Map<Long, PayAndReceiveMnyWarnVO> receiveMap = contractService.getSumReceiveMnyMap(tenantIds);
        // A project absent from a map yields null, reported as 0.00; with receipts 5000 and
        // payments 3200 the balance is 1800, and it goes negative when payments exceed receipts.
        BigDecimal receiveMoney = receiveMap.containsKey(projectId)?receiveMap.get(projectId).getSumReceiveMny():null;
        BigDecimal payMoney = payMap.containsKey(projectId)?payMap.get(projectId).getSumPayMny():null;
        BigDecimal balanceMny = MathUtil.safeSub(receiveMoney, payMoney);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        queryParam.getParams().put("dependOnProject", new Parameter("eq", "1"));
        queryParam.setPageIndex(0);
        queryParam.setPageSize(10000);
        // Received (input) invoices are filtered with dependOnProject = 1; the invoice API returns
        // its rows under list, not records.
        CommonResponse<JSONObject> receiveResp = invoiceApi.getReceiveListByQueryParam(queryParam);
        BigDecimal inputInvoice = getSumMny(receiveResp,"list","invoiceTaxMny");
        // Removed before the sales invoice query, so issued invoices are matched only by tenant,
        // bill state and project.
        queryParam.getParams().remove("dependOnProject");
        CommonResponse<JSONObject> openResp = invoiceApi.getOpenListByQueryParam(queryParam);
        BigDecimal salesInvoice = getSumMny(openResp,"list","invoiceTaxMny");
        paymentBalance.put("paymentBalance",roundTwoPre(balanceMny));
        paymentBalance.put("projectCollection",roundTwoPre(receiveMoney));
        paymentBalance.put("projectExpenditure",roundTwoPre(payMoney));
        paymentBalance.put("salesInvoice",roundTwoPre(salesInvoice));
        paymentBalance.put("inputInvoice",roundTwoPre(inputInvoice));
        return paymentBalance;
    }

    /**
     * 获取最新收款信息
     * @param projectId
     * @return
     */
    private JSONObject getLatestCollection(Long projectId){
        //最新收款信息-start
        LambdaQueryWrapper<ReceiveEntity> lambda = new LambdaQueryWrapper<>();
        // Finds the project's newest receipt by creation time and reports its confirm date,
        // receipt type name and amount. With no matching receipt all three are null, and money
        // then passes through MathUtil.roundTwoPre.
        lambda.eq(ReceiveEntity::getTenantId, InvocationInfoProxy.getTenantid());
        lambda.eq(ReceiveEntity::getProjectId, projectId);
        lambda.in(ReceiveEntity::getBillState, 1, 3);
        lambda.orderByDesc(ReceiveEntity::getCreateTime);
        List<ReceiveEntity> list = receiveService.list(lambda);
        String collectionDate = null;
        String collectionType = null;
        BigDecimal money = null;
        if(CollectionUtils.isNotEmpty(list)){
            // Descending createTime order puts the newest receipt first, so element 0 is the only
            // row used.
            ReceiveEntity entity = list.get(0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The date shown is the confirm time formatted as yyyy-MM-dd, not the creation time
            // that decided the ordering.
            collectionDate=sdf.format(entity.getConfirmTime());
            // The type name comes from a custom-document list looked up by a fixed id and matched
            // against the receipt's type id.
            CommonResponse<List<DefdocDetailVO>> defResp = defdocApi.getDefDocByDefId(330358772148207658L);
            // A failed lookup is only logged; processing continues, and the type stays null unless
            // data is still present.
            if(!defResp.isSuccess()){
                logger.error("获取自定义档案列表失败：{}",defResp.getMsg());
            }
            if(defResp.getData()!=null){
                for(DefdocDetailVO vo:defResp.getData()){
                    // Every entry is scanned without breaking, so if several match the receipt
                    // type id the last one's name is kept.
                    if(vo.getId().equals(entity.getReceiveType())){
                        collectionType=vo.getName();
                    }
                }
            }
            money = entity.getReceiveMny();
        }
        JSONObject latestCollection = new JSONObject();
        latestCollection.put("collectionDate",collectionDate);
        latestCollection.put("collectionType",collectionType);
        latestCollection.put("money",MathUtil.roundTwoPre(money));
        //最新收款信息-end
        return latestCollection;
    }

    /**
     * 获取按月收支
     * @param projectId
     * @return
     */
    public JSONObject getMonthlyIncomeAndExpenditure(Long projectId){
        //查询收款列表
        QueryParam queryParam = new QueryParam();
        // Builds parallel label, income and expenditure lists per calendar month. Receipts count
        // as income by confirm time; contract, sporadic and reimbursement payments by confirm time
        // and loan reimbursements by apply time count as expenditure. All five lists are fetched
        // first, then bucketed.
        queryParam.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        queryParam.setPageIndex(0);
        queryParam.setPageSize(10000);
        // Receipts are read before dependOnProject and payStatus are added, so they use only the
        // base filters.
        List<ReceiveEntity> receiveEntities = receiveService.queryList(queryParam,false);

        // Payment lists from here require project-bound bills with payStatus 2.
        queryParam.getParams().put("dependOnProject", new Parameter("eq", "1"));
        queryParam.getParams().put("payStatus", new Parameter("eq", "2"));
        List<PayContractEntity> contractEntities = contractService.queryList(queryParam,false);
        List<PaySporadicEntity> paySporadicEntities = sporadicService.queryList(queryParam,false);
        List<PayReimburseEntity> reimburseEntities = reimburseService.queryList(queryParam,false);

        // Loan reimbursements keep dependOnProject but not payStatus, the same filters the two
        // other endpoints use for them.
        queryParam.getParams().remove("payStatus");
        List<LoadReimburseEntity> loadReimburseEntities = loadReimburseService.queryList(queryParam,false);
        Map<String, Map<String,BigDecimal>> monthMap = new LinkedHashMap<>();
        if(ListUtil.isNotEmpty(receiveEntities)){
            for(ReceiveEntity entity:receiveEntities){
                calculateSumMny(monthMap,entity.getConfirmTime(),"income",entity.getReceiveMny());
            }
        }
        if(ListUtil.isNotEmpty(contractEntities)){
            Map<String,List<PayContractEntity>> listMap = new HashMap<>();
            for(PayContractEntity entity:contractEntities){
                calculateSumMny(monthMap,entity.getConfirmTime(),"expenditure",entity.getPayMny());
            }
        }
        if(ListUtil.isNotEmpty(paySporadicEntities)){
            for(PaySporadicEntity entity:paySporadicEntities){
                calculateSumMny(monthMap,entity.getConfirmTime(),"expenditure",entity.getPayMny());
            }
        }
        if(ListUtil.isNotEmpty(reimburseEntities)){
            for(PayReimburseEntity entity:reimburseEntities){
                calculateSumMny(monthMap,entity.getConfirmTime(),"expenditure",entity.getPayMny());
            }
        }
        if(ListUtil.isNotEmpty(loadReimburseEntities)){
            for(LoadReimburseEntity entity:loadReimburseEntities){
                calculateSumMny(monthMap,entity.getApplyTime(),"expenditure",entity.getReimburseMny());
            }
        }
        JSONObject back = new JSONObject();
        List<String> labelList = new LinkedList<>();
        for(String key:monthMap.keySet()){
            labelList.add(key);
        }
        // Same numeric month sort as in queryCostByProjectId: the trailing character is cut off
        // and the rest parsed as an integer.
        Collections.sort(labelList, new Comparator<String>() {
            @Override
            public int compare(String u1, String u2) {
                int diff = Integer.valueOf(u1.substring(0,u1.length()-1)) - Integer.valueOf(u2.substring(0,u2.length()-1));
                if (diff > 0) {
                    return 1;
                } else if (diff < 0) {
                    return -1;
                }
                return 0;
            }
        });
        List<BigDecimal> incomeList = new LinkedList<>();
        List<BigDecimal> expenditureList = new LinkedList<>();
        // Each label adds exactly one income and one expenditure entry, so the three lists stay
        // the same length; receipts of 100 in March and only payments of 50 in May give labels 3月,
        // 5月, income 100.00, 0.00 and expenditure 0.00, 50.00.
        for(String key:labelList){
            Map<String, BigDecimal> map = monthMap.get(key);
            incomeList.add(map.get("income")!=null?roundTwoPre(map.get("income")):new BigDecimal("0.00"));
            expenditureList.add(map.get("expenditure")!=null?roundTwoPre(map.get("expenditure")):new BigDecimal("0.00"));
        }
        back.put("label",labelList);
        back.put("income",incomeList);
        back.put("expenditure",expenditureList);
        return back;
    }

    /**
     * 获取押金、借款及保证金金额
     * @param projectId
     * @return
     */
    public JSONObject getDepositLoanMargin(Long projectId){
        // Computes four balances from local bills, all queried with the same unchanged filter:
        // uncollectedDeposit, uncollectedLoan, depositReturned and uncollectedMargin, each rounded
        // to two places with nulls reported as 0.00.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        queryParam.setPageIndex(0);
        queryParam.setPageSize(10000);
        //1、尚未收取的保证金：=付保证金-退保证金，付保证金金额
        List<PayForegiftEntity> foregiftEntities = foregiftService.queryList(queryParam,false);
        // uncollectedDeposit = total paid on foregift bills minus total returned on their return
        // records; paid 10000 and returned 4000 leave 6000.
        BigDecimal sumPayMny =null;
        if(CollectionUtils.isNotEmpty(foregiftEntities)){
            for(PayForegiftEntity vo:foregiftEntities){
                sumPayMny=MathUtil.safeAdd(sumPayMny,vo.getPayMny());
            }
        }
        // Return records are tied to bills through payapply_id, so only records of the bills
        // fetched above are counted.
        List<Long> foregiftIds = foregiftEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
        BigDecimal sumReturnMny = null;
        // The record query runs only when at least one bill id exists; otherwise the returned
        // total stays null.
        if(CollectionUtils.isNotEmpty(foregiftIds)){
            List<PayForegiftRecordEntity> foregiftRecordEntities = foregiftRecordService.list(new QueryWrapper<PayForegiftRecordEntity>().in("payapply_id", foregiftIds));
            if(CollectionUtils.isNotEmpty(foregiftRecordEntities)){
                for(PayForegiftRecordEntity vo:foregiftRecordEntities){
                    sumReturnMny=MathUtil.safeAdd(sumReturnMny,vo.getReturnMny());
                }
            }
        }
        BigDecimal uncollectedDeposit = MathUtil.safeSub(sumPayMny, sumReturnMny);

        //2、尚未上交的借款：申请金额-冲借款金额-现金回款
        //借款申请金额
        List<LoadApplyEntity> loadApplyEntities = loadApplyService.queryList(queryParam,false);
        // uncollectedLoan = loan applications minus loan reimbursements minus cash repayments;
        // 5000 - 3000 - 500 leaves 1500.
        BigDecimal sumApplyMny =null;
        if(CollectionUtils.isNotEmpty(loadApplyEntities)){
            for(LoadApplyEntity vo:loadApplyEntities){
                sumApplyMny=MathUtil.safeAdd(sumApplyMny,vo.getApplyMny());
            }
        }
        //冲借款金额
        List<LoadReimburseEntity> loadReimburseEntities = loadReimburseService.queryList(queryParam,false);
        BigDecimal sumReimburseMny =null;
        if(CollectionUtils.isNotEmpty(loadReimburseEntities)){
            for(LoadReimburseEntity vo:loadReimburseEntities){
                sumReimburseMny=MathUtil.safeAdd(sumReimburseMny,vo.getReimburseMny());
            }
        }
        //现金回款
        List<LoadBackEntity> loadBackEntities = loadBackService.queryList(queryParam,false);
        BigDecimal sumBackMny =null;
        if(CollectionUtils.isNotEmpty(loadBackEntities)){
            for(LoadBackEntity vo:loadBackEntities){
                sumBackMny=MathUtil.safeAdd(sumBackMny,vo.getBackMny());
            }
        }
        BigDecimal uncollectedLoan = MathUtil.safeSub(MathUtil.safeSub(sumApplyMny,sumReimburseMny),sumBackMny);

        //3、已退回的保证金：=下浮项目保证金金额总和-退保证金金额
        List<BondDownEntity> bondDownEntities = bondDownService.queryList(queryParam,false);
        BigDecimal depositReturned =null;
        if(CollectionUtils.isNotEmpty(bondDownEntities)){
            for(BondDownEntity vo:bondDownEntities){
                // Each bond-down bill contributes its paid minus backed amount, and those
                // differences are summed into depositReturned.
                depositReturned=MathUtil.safeAdd(depositReturned, MathUtil.safeSub(vo.getPayMny() , vo.getBackMny()));
            }
        }

        //4、尚未收取的保函：=付保函总和-退保函
        List<BondUpEntity> bondUpEntities = bondUpService.queryList(queryParam,false);
        BigDecimal uncollectedMargin =null;
        if(CollectionUtils.isNotEmpty(bondUpEntities)){
            for(BondUpEntity vo:bondUpEntities){
                // Bond-up bills are netted the same way, paid minus backed, into
                // uncollectedMargin.
                uncollectedMargin=MathUtil.safeAdd(uncollectedMargin, MathUtil.safeSub(vo.getPayMny() , vo.getBackMny()));
            }
        }
        JSONObject back = new JSONObject();
        back.put("uncollectedDeposit",roundTwoPre(uncollectedDeposit));
        back.put("uncollectedLoan",roundTwoPre(uncollectedLoan));
        back.put("depositReturned",roundTwoPre(depositReturned));
        back.put("uncollectedMargin",roundTwoPre(uncollectedMargin));
        return back;
    }

    /**
     * 获取累计欠票信息
     * @param projectId
     * @return
     */
    public JSONObject getUnderInvoice(Long projectId){
        // Works out per supplier how much has been paid on contracts beyond what has been
        // invoiced, keeps suppliers with a positive amount owed, and returns their total plus the
        // five largest with each one's share of that total.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        queryParam.getParams().put("dependOnProject", new Parameter("eq", "1"));
        queryParam.getParams().put("contractId", new Parameter("ne", null));
        queryParam.setPageIndex(0);
        queryParam.setPageSize(10000);
        // Received invoices are read first, from the list key, while payStatus is not yet part of
        // the filter.
        CommonResponse<JSONObject> resp = invoiceApi.getReceiveListByQueryParam(queryParam);
        JSONArray jsonArray = new JSONArray();
        if (resp.isSuccess() && resp.getData() != null) {
            jsonArray = resp.getData().getJSONArray("list");
        }else{
            logger.error("获取列表失败：{}", resp.getMsg());
        }
        Map<Long,JSONObject> map = new HashMap<>();
        if(CollectionUtils.isNotEmpty(jsonArray)){
            for(int i=0;i<jsonArray.size();i++){
                JSONObject vo= jsonArray.getJSONObject(i);
                BigDecimal invoiceTaxMny = vo.getBigDecimal("invoiceTaxMny");
                // Invoices are subtracted (flag false) from the supplier's running amount.
                calculateSumMnyBySupplierId(map,vo.getLong("supplierId"),invoiceTaxMny,vo.getString("supplierName"),false);
            }
        }
        // Added after the invoice query, so only the contract payments carry payStatus 2.
        queryParam.getParams().put("payStatus", new Parameter("eq", "2"));
        List<PayContractEntity> contractEntities = contractService.queryList(queryParam,false);
        if(CollectionUtils.isNotEmpty(contractEntities)){
            for(PayContractEntity vo:contractEntities){
                // Contract payments are added (flag true) under the receiving unit id, which
                // shares one key space with invoice supplier ids; paid 1000 and invoiced 600 leave
                // 400 owed.
                calculateSumMnyBySupplierId(map,vo.getReceiveUnitId(),vo.getPayMny(),vo.getReceiveUnitName(),true);
            }
        }
        Iterator<Map.Entry<Long, JSONObject>> it = map.entrySet().iterator();
        BigDecimal accumulatedUnderInvoice = null;
        while(it.hasNext()){
            BigDecimal amountOwed = it.next().getValue().getBigDecimal("amountOwed");
            amountOwed=amountOwed!=null?amountOwed:BigDecimal.ZERO;
            // Removing through the iterator lets entries be dropped mid-iteration without a
            // ConcurrentModificationException; a supplier with 300 paid and 500 invoiced, giving
            // -200, is dropped here and never counted in the total.
            if(amountOwed.compareTo(BigDecimal.ZERO)<= 0){
                //如果<=0,说明不存在欠票，不需要再放入List
                it.remove();
                continue;
            }
            accumulatedUnderInvoice= MathUtil.safeAdd(accumulatedUnderInvoice,amountOwed);
        }
        List<JSONObject> dataList = new ArrayList<>();
        for(Long key:map.keySet()){
            JSONObject value = map.get(key);
            BigDecimal amountOwed = value.getBigDecimal("amountOwed")!=null?value.getBigDecimal("amountOwed"):BigDecimal.ZERO;
            // Share of the total owed, left unrounded; a supplier owing 400 out of a 1000 total
            // gets 400 / 1000 through MathUtil.safeDiv.
            BigDecimal proportion = MathUtil.safeDiv(amountOwed, accumulatedUnderInvoice);
            // The rounded amount is written back, so the sort below compares two-decimal values.
            value.put("amountOwed",roundTwoPre(amountOwed));
            value.put("proportion",proportion);
            dataList.add(value);
        }
        // The sort is descending by amountOwed, so the five rows kept below are the five largest
        // amounts owed.
        Collections.sort(dataList, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                BigDecimal mny1 = o1.getBigDecimal("amountOwed");
                BigDecimal mny2 = o2.getBigDecimal("amountOwed");
                return mny2.compareTo(mny1);
            }
        });
        // subList is a view of dataList; the JSON round trip on the next line copies it into a new
        // JSONArray.
        dataList=dataList.size()>5?dataList.subList(0,5):dataList;
        JSONArray array = JSONArray.parseArray(JSON.toJSONString(dataList));
        JSONObject back = new JSONObject();
        // With no supplier owing anything the total is null and reported as 0.00, and the list is
        // empty.
        back.put("accumulatedUnderInvoice",roundTwoPre(accumulatedUnderInvoice!=null?accumulatedUnderInvoice:BigDecimal.ZERO));
        back.put("list",array);
        return back;
    }


    /**
     * Sums one decimal field across the array under the given key of a response. It returns null
     * when the call failed, the data is absent, the key is missing or the array is empty, so
     * callers treat null as nothing found. Remote and local lists use records, the invoice API
     * uses list.
     */
    private static BigDecimal getSumMny(CommonResponse<JSONObject> resp, String records, String field){
        JSONArray jsonArray = new JSONArray();
        if (resp.isSuccess() && resp.getData() != null) {
            // The whole response is logged on every successful call, which for a 10000-row page
            // can be large.
            logger.info("查询列表结果：{}", resp);
            jsonArray = resp.getData().getJSONArray(records);
        }else{
            logger.error("获取列表失败：{}", resp.getMsg());
        }
        BigDecimal sumMny=null;
        if(CollectionUtils.isNotEmpty(jsonArray)){
            for(int i=0;i<jsonArray.size();i++){
                JSONObject obj=jsonArray.getJSONObject(i);
                sumMny=MathUtil.safeAdd(sumMny,obj.getBigDecimal(field));
            }
        }
        return sumMny;
    }

    /**
     * 接口结果结算成本数据根据月份分组
     * @param monthMap
     * @param resp
     * @param records
     * @param dateField
     * @param mnyField
     */
    private void calculateCallableMny(Map<String, Map<String,BigDecimal>> monthMap, CommonResponse<JSONObject> resp, String records, String dateField, String mnyField){
        // Same response unwrapping as getSumMny, but each row's amount is added to its month
        // bucket under the fixed key income instead of to one total; queryCostByProjectId reads
        // that key back when building its cost list.
        JSONArray jsonArray = new JSONArray();
        if (resp.isSuccess() && resp.getData() != null) {
            jsonArray = resp.getData().getJSONArray(records);
        }else{
            logger.error("获取列表失败：{}", resp.getMsg());
        }
        if(CollectionUtils.isNotEmpty(jsonArray)){
            for(int i=0;i<jsonArray.size();i++){
                JSONObject obj=jsonArray.getJSONObject(i);
                calculateSumMny(monthMap,obj.getDate(dateField),"income",obj.getBigDecimal(mnyField));
            }
        }
    }

    /**
     * 计算按月汇总的收支金额
     * @param monthMap
     * @param date
     * @param key
     * @param value
     */
    private void calculateSumMny(Map<String, Map<String, BigDecimal>> monthMap, Date date, String key, BigDecimal value) {
        // Each call uses its own calendar. Passing a null date makes Calendar.setTime
        // throw a NullPointerException.
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the JVM default time zone, so that zone decides which month a
        // timestamp near a month boundary falls into.
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so a date in March gives 2 and the key 3月; the year is not
        // part of the key.
        String month=calendar.get(Calendar.MONTH) + 1+"月";
        Map<String,BigDecimal> mnyMap = new HashMap<>();
        BigDecimal mny = null;
        // An existing month adds the value to its current sum for that key, so receipts of 100 and
        // 50 in March leave income 150 there.
        if(monthMap.containsKey(month)){
            mnyMap = monthMap.get(month);
            mny = MathUtil.safeAdd(mnyMap.get(key), value);
            mnyMap.put(key,mny);
        }else{
            // A new month starts a fresh map holding only this key, even when value is null.
            mnyMap = new HashMap<>();
            mnyMap.put(key,value);
        }
        // For an existing month this stores the same map object again; for a new month it is what
        // adds the bucket.
        monthMap.put(month,mnyMap);
    }

    /**
     * Map按照supplierId分组汇总
     * @param map
     * @param supplierId
     * @param mny
     * @param supplierName
     * @param flag 判断是否加数
     */
    private void calculateSumMnyBySupplierId(Map<Long, JSONObject> map, Long supplierId, BigDecimal mny, String supplierName, Boolean flag) {
        // Keeps one JSON object per supplier id with amountOwed and supplierName; flag true adds
        // the amount, false subtracts it, and a supplier seen for the first time starts from zero.
        // A first invoice of 600 gives 0 - 600 = -600, then a payment of 1000 raises it to 400.
        JSONObject data = new JSONObject();
        BigDecimal amountOwed = null;
        if(map.containsKey(supplierId)){
            data = map.get(supplierId);
            if(flag){
                amountOwed = MathUtil.safeAdd(data.getBigDecimal("amountOwed"),mny);
            }else{
                amountOwed = MathUtil.safeSub(data.getBigDecimal("amountOwed"),mny);
            }
        }else{
            if(flag){
                amountOwed = MathUtil.safeAdd(BigDecimal.ZERO,mny);
            }else{
                amountOwed = MathUtil.safeSub(BigDecimal.ZERO,mny);
            }
        }
        data.put("amountOwed",amountOwed);
        // The name is overwritten on every call, so the last call for a supplier sets the name
        // shown.
        data.put("supplierName",supplierName);
        map.put(supplierId,data);
    }

    /**
     * 调用远程接口方法
     * @param threadPool
     * @param authority
     * @param url
     * @param queryParam
     * @return
     * @throws ExecutionException
     * @throws InterruptedException
     */
    private Object excute(ExecutorService threadPool,String authority,String url, QueryParam queryParam) throws ExecutionException, InterruptedException {
        // RequestContextHolder keeps attributes per thread, so the current request's attributes
        // are captured here and handed to the CountCallable running on a pool thread, together
        // with the authority header and the full URL.
        Callable<Object> callable = new CountCallable(RequestContextHolder.getRequestAttributes(),authority,BASE_HOST+url, queryParam,null);
        Future<Object> future = threadPool.submit(callable);
        // future.get blocks until the call finishes and rethrows its failure as
        // ExecutionException, which the calling endpoint's catch block logs.
        return future.get();
    }

    /**
     * 调用本地方法
     * @param threadPool
     * @param queryParam
     * @param service
     * @return
     * @throws ExecutionException
     * @throws InterruptedException
     */
    private Object excute(ExecutorService threadPool,QueryParam queryParam,IBaseService service) throws ExecutionException, InterruptedException {
        // The local overload passes null authority and URL and supplies the service instead, with
        // the same blocking wait.
        Callable<Object> callable = new CountCallable(RequestContextHolder.getRequestAttributes(),null,null, queryParam,service);
        Future<Object> future = threadPool.submit(callable);
        return future.get();
    }

    /**
     * Null becomes 0.00, so missing totals still show two decimals; other values keep two places
     * with half-even rounding, so 12.345 becomes 12.34 and 12.355 becomes 12.36.
     */
    public static BigDecimal roundTwoPre(BigDecimal src) {
        return src == null ? new BigDecimal("0.00") : src.setScale(2, BigDecimal.ROUND_HALF_EVEN);
    }
}
