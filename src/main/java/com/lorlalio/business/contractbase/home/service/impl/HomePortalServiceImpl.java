/*
 * Builds the home portal dashboard figures: portfolio money totals, a paged per-organisation tree,
 * paged per-project rows, monthly series and single-project charts. Most public methods follow one
 * path. They resolve a set of projects or organisations, build a base QueryParam holding the
 * tenant and a project or org filter, and deep-copy it into one variant per figure. The variants
 * run concurrently on a fixed thread pool created for that call, through ListCallable against the
 * contract and settlement pool services or against REST paths under BASE_HOST, and the BigDecimal
 * fields of the returned rows are then summed. The three performance helpers repeat that pattern
 * with a pool of their own and run only after the caller's pool has been shut down. The
 * single-project chart methods query through MyBatis-Plus wrappers and HomePortalMapper instead,
 * and no state is kept between calls beyond the injected clients and configuration.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.home.consts.BusinessStatusEnum;
import com.lorlalio.business.contractbase.home.consts.DevTypeEnum;
import com.lorlalio.business.contractbase.home.consts.ProjectStatusEnum;
import com.lorlalio.business.contractbase.home.consts.ProjectSurveyEnum;
import com.lorlalio.business.contractbase.home.mapper.HomePortalMapper;
import com.lorlalio.business.contractbase.home.service.IHomePortalService;
import com.lorlalio.business.contractbase.home.util.EJCDateUtil;
import com.lorlalio.business.contractbase.home.util.ListCallable;
import com.lorlalio.business.contractbase.home.util.PageUtil;
import com.lorlalio.business.contractbase.home.vo.CostDetailVO;
import com.lorlalio.business.contractbase.home.vo.FinanceCountVO;
import com.lorlalio.business.contractbase.home.vo.FinanceUseResSubVO;
import com.lorlalio.business.contractbase.home.vo.FinanceUseResVO;
import com.lorlalio.business.contractbase.home.vo.ProjectInOutVO;
import com.lorlalio.business.contractbase.home.vo.ProjectPoolSetTreeVO;
import com.lorlalio.business.contractbase.home.vo.TargetCostDetailVO;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.pool.contractpool.service.IContractPoolService;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.bean.SettlePoolEntity;
import com.lorlalio.business.contractbase.pool.settlepool.service.ISettlePoolService;
import com.lorlalio.business.contractbase.utils.TreeNodeBUtil;
import com.lorlalio.business.outputvalcount.api.IOutputValueApi;
import com.lorlalio.business.outputvalcount.vo.OutputValDTO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.Utils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Registered under the bean name "ContractService". The base class is typed on HomePortalMapper
 * and ContractPoolEntity, and the same mapper is also injected below as `mapper` for its custom
 * queries.
 */
@Service("ContractService")
public class HomePortalServiceImpl extends BaseServiceImpl<HomePortalMapper, ContractPoolEntity> implements IHomePortalService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Prefix for every REST query URL. Paths are appended with no separator, as in BASE_HOST +
     * "ejc-profinance-web/...", so the configured value must end with the separator.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IDefdocApi defdocApi;

    /**
     * Project pool client. queryProjectPoolList and queryProjectPoolByProjectId read their project
     * sets through it, and every project-scoped figure starts from those sets.
     */
    @Autowired
    private IProjectPoolApi projectSetApi;

    /**
     * Contract pool service. It is used two ways: as a ListCallable target taking a QueryParam,
     * and through MyBatis-Plus list(wrapper) in the single-project charts.
     */
    @Autowired
    private IContractPoolService contractService;

    /**
     * Settlement pool service, used the same two ways as contractService plus a direct queryList
     * call in thisProductMny.
     */
    @Autowired
    private ISettlePoolService settleService;

    /**
     * Runs the custom SQL queries for target cost detail, paid indirect cost, cost detail per
     * project and target cost per project.
     */
    @Autowired
    private HomePortalMapper mapper;

    /**
     * Resolves a cost category name to its subject ids, which costSquareChart uses to split cost
     * rows.
     */
    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;

    /**
     * Supplies output value sums keyed by org id for proPageOrgList.
     */
    @Autowired
    private IOutputValueApi outputValueApi;

    /**
     * Reads the system parameter named by PROJECT_SETTLE_RANGE_PARAM, whose value lists the
     * settlement source types that count as project settlements.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    //项目结算单查询范围参数
    private String PROJECT_SETTLE_RANGE_PARAM = "P-zF77230174";

    /**
     * Returns one flat map of portfolio totals over every project the pool query yields for the
     * org. Once projects exist all twenty-two keys are put, even when their value is zero. With no
     * projects the response is a success that carries an empty map, so callers must not assume the
     * keys are present.
     */
    @Override
    public CommonResponse<Map<String, BigDecimal>> capitalCount(String range, String dateIn, Long orgId) {
        // Any range other than the building code leaves projectStatus null, and any dateIn other
        // than the this-year code leaves year null. Both are handed to queryProjectPoolList as
        // they are.
        String projectStatus = null;
        String year = null;
        if(ProjectSurveyEnum.RANGE_BUILDING.getCode().equals(range)){
            projectStatus = "1";
        }
        if(ProjectSurveyEnum.THISYEAR.getCode().equals(dateIn)){
            // The year is turned into a string by concatenation with "", which is the form
            // queryProjectPoolList takes.
            year = EJCDateUtil.getYear()+"";
        }
        List<Long> projectIds = new ArrayList<>();
        List<ProjectPoolSetVO> projectList = queryProjectPoolList(projectStatus, year, orgId);
        // Ids come straight from the pool rows with no de-duplication. The list is used both in
        // the "in" filter and in getPerformanceMny.
        projectIds = projectList.stream().map(ProjectPoolSetVO::getId).collect(Collectors.toList());
        //当前部门及个人下没有数据直接返回
        if (CollectionUtils.isEmpty(projectIds)) {
            return CommonResponse.success("项目为空！", new HashMap<>());
        }
        // Base filter holding the tenant from the invocation context and the project ids. Each
        // query below takes a deep copy, so adding sourceType or billState to one variant never
        // leaks into the base or into a sibling.
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("in", projectIds));
        // Creates a new ten-thread pool on each call. Eleven tasks are submitted below, so one
        // waits for a free thread. The pool is shut down in the finally block after the results
        // are read.
        ExecutorService threadPool = Executors.newFixedThreadPool(10);
        // 产值体量
        QueryParam param1 = Utils.deepCopy(param);
        // Construction contracts. Their rows supply the contract tax amount, the claim total and
        // the reply total used below.
        param1.getParams().put("sourceType", new Parameter("eq", ContractTypeEnum.施工合同.getTypeCode()));
        // 生产产值
        QueryParam param2 = Utils.deepCopy(param);
        // Settlement rows of the output-report source type feed productionMoney.
        param2.getParams().put("sourceType", new Parameter("eq", SettleSourceTypeEnum.产值报量.getCode()));
        // 对甲报量
        QueryParam param3 = Utils.deepCopy(param);
        // Settlement rows of the owner-report source type feed totalQuoteMoney.
        param3.getParams().put("sourceType", new Parameter("eq", SettleSourceTypeEnum.对甲报量.getCode()));
        // 支出合同
        QueryParam param4 = Utils.deepCopy(param);
        // Outgoing contracts, filtered by property rather than by source type. They feed
        // outContractMoney.
        param4.getParams().put("contractProperty", new Parameter("eq", ContractPropertyEnum.支出合同.getPropertyCode()));
        // 待付款结算 排除诉讼费结算
        QueryParam param5 = Utils.deepCopy(param);
        // Settlements with settleProperty "0", with lawsuit-fee settlements excluded by a "ne"
        // filter. They form the base that payments are measured against.
        param5.getParams().put("settleProperty", new Parameter("eq", "0"));
        param5.getParams().put("sourceType", new Parameter("ne", SettleSourceTypeEnum.诉讼费结算.getCode()));
        // 累计付款
        QueryParam webParam = Utils.deepCopy(param);
        // Only the REST-backed copies get page index 0, page size -1 and the billState "1,3"
        // filter. The service-backed params above were copied before these were set, so they carry
        // none of them.
        webParam.setPageIndex(0);
        webParam.setPageSize(-1);
        webParam.getParams().put("billState", new Parameter("in", "1,3"));
        // Payments and receipts each take webParam unchanged: param6 for payments and param7 for
        // receipts.
        QueryParam param6 = Utils.deepCopy(webParam);
        // 累计收款
        QueryParam param7 = Utils.deepCopy(webParam);
        // 目标成本
        QueryParam param9 = Utils.deepCopy(webParam);
        // The target cost query also requires enableState 1 and latestFlag 1 on top of the shared
        // web filters.
        param9.getParams().put("enableState", new Parameter("eq", 1));
        param9.getParams().put("latestFlag", new Parameter("eq", 1));
        // 已发生成本
        QueryParam param10 = Utils.deepCopy(webParam);
        // The cost detail query drops the billState filter inherited from webParam and filters by
        // proportionFlag 1 instead.
        param10.getParams().remove("billState");
        param10.getParams().put("proportionFlag", new Parameter("eq", 1));

        // 成本调整
        QueryParam param11 = Utils.deepCopy(webParam);
        // 预算
        QueryParam param12 = Utils.deepCopy(webParam);

        // 查询
        Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, contractService);
        // Service-backed tasks receive the service object and REST tasks receive a full URL. Each
        // returns a Future of JSONArray that is read only in the try block below.
        Future<JSONArray> future2 = ListCallable.excute(threadPool, param2, settleService);
        Future<JSONArray> future3 = ListCallable.excute(threadPool, param3, settleService);
        Future<JSONArray> future4 = ListCallable.excute(threadPool, param4, contractService);
        Future<JSONArray> future5 = ListCallable.excute(threadPool, param5, settleService);
        Future<JSONArray> future6 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/paymentRegister/queryList", param6);
        Future<JSONArray> future7 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/receiptRegister/queryList", param7);
        Future<JSONArray> future9 = ListCallable.excute(threadPool, BASE_HOST + "ejc-targetcost-web/duty/queryList", param9);
        Future<JSONArray> future10 = ListCallable.excute(threadPool, BASE_HOST + "ejc-procost-web/costDetail/queryList", param10);
        Future<JSONArray> future11 = ListCallable.excute(threadPool, BASE_HOST + "ejc-proincome-web/costAdjust/queryList", param11);
        Future<JSONArray> future12 = ListCallable.excute(threadPool, BASE_HOST + "ejc-proincome-web/budget/queryList", param12);

        // Every result starts as an empty list, so a failed query leaves its figure at zero
        // instead of throwing later during summing.
        List<ContractPoolEntity> contractList = new ArrayList<>();
        List<SettlePoolEntity> productionList = new ArrayList<>();
        List<SettlePoolEntity> quoteList = new ArrayList<>();
        List<ContractPoolEntity> outContractList = new ArrayList<>();
        List<SettlePoolEntity> settleList = new ArrayList<>();
        JSONArray paymentList = new JSONArray();
        JSONArray receiptList = new JSONArray();
        JSONArray targetList = new JSONArray();
        JSONArray costList = new JSONArray();
        JSONArray adjustList = new JSONArray();
        JSONArray budgetList = new JSONArray();

        // The futures are read in a fixed order, and get() has no timeout. If one throws, the
        // exception is logged and every later list keeps its empty default, while earlier lists
        // keep their data. The response is still a success.
        try {
            // Service results come back as JSONArray and are converted to typed entities by a
            // round trip through a JSON string. REST results stay as raw JSONObjects.
            contractList = JSONObject.parseArray(future1.get().toJSONString(), ContractPoolEntity.class);
            productionList = JSONObject.parseArray(future2.get().toJSONString(), SettlePoolEntity.class);
            quoteList = JSONObject.parseArray(future3.get().toJSONString(), SettlePoolEntity.class);
            outContractList = JSONObject.parseArray(future4.get().toJSONString(), ContractPoolEntity.class);
            settleList = JSONObject.parseArray(future5.get().toJSONString(), SettlePoolEntity.class);
            paymentList = future6.get();
            receiptList = future7.get();
            targetList = future9.get();
            costList = future10.get();
            adjustList = future11.get();
            budgetList = future12.get();
        }catch (Exception e){
            logger.error("查询数据异常", e);
        }finally {
            // shutdown lets tasks already running finish and accepts no new ones. Nothing else
            // uses this pool afterwards.
            threadPool.shutdown();
        }

        // Every sum below skips null amounts and reduces from ZERO, so an empty list yields 0. For
        // example, rows of 100, null and 50 give 150.
        BigDecimal incomeMny = contractList.stream().filter(x -> x.getContractTaxMny() != null)
                .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal productionMoney = productionList.stream().filter(x -> x.getCurTaxMny() != null)
                .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalQuoteMoney = quoteList.stream().filter(x -> x.getCurTaxMny() != null)
                .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Receipt rows are JSONObject elements of the array and need a cast before their
        // sumReceivedMny field is read.
        BigDecimal totalReceiveMoney = receiptList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("sumReceivedMny") != null)
                .map(x -> x.getBigDecimal("sumReceivedMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
        // The first argument is the quoted amount and the second total receipts. Swapping them
        // flips the sign.
        BigDecimal shouldRecNotRec = ComputeUtil.safeSub(totalQuoteMoney, totalReceiveMoney);
        // Open-invoice and received-invoice totals and the new-contract target are held at zero.
        // They are still put in the map so the response keeps those keys.
        BigDecimal openInvoiceMoney = BigDecimal.ZERO;
        //支出合同
        BigDecimal outContractMoney = outContractList.stream().filter(x -> x.getContractTaxMny() != null)
                .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        //履约完成额
        BigDecimal performanceMoney = getPerformanceMny(projectIds);
        // Sum of the current tax amount over the param5 settlements, which excludes lawsuit fees.
        BigDecimal totalSettleMoney = settleList.stream().filter(x -> x.getCurTaxMny() != null)
                .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        //待收发票
        BigDecimal receiveInvoiceMoney = BigDecimal.ZERO;
        BigDecimal totalOutMoney = paymentList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("payMny") != null)
                .map(x -> x.getBigDecimal("payMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Unpaid amount is settlement minus payments. For example, 800 settled and 650 paid gives
        // 150.
        BigDecimal shouldPayNotPay = ComputeUtil.safeSub(totalSettleMoney, totalOutMoney);
        // Claim totals are summed over the same construction contract rows as incomeMny.
        BigDecimal totalClaimMoney = contractList.stream().filter(x -> x.getTotalClaimTaxMny() != null)
                .map(ContractPoolEntity::getTotalClaimTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        //预算成本
        BigDecimal budgetMoney = budgetList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("budgetTaxMny") != null)
                .map(x -> x.getBigDecimal("budgetTaxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);

        // Reply totals come from getTotalTeplyTaxMny on the construction contracts and are added
        // to the contract amount to form inContractMoney.
        BigDecimal totalReplyMoney = contractList.stream().filter(x -> x.getTotalTeplyTaxMny() != null)
                .map(ContractPoolEntity::getTotalTeplyTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        //目标成本
        BigDecimal totalTargetMoney = targetList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("mny") != null)
                .map(x -> x.getBigDecimal("mny")).reduce(BigDecimal.ZERO, BigDecimal::add);
        //已发生的成本
        BigDecimal totalCostMoney = costList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("happenMny") != null)
                .map(x -> x.getBigDecimal("happenMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Sum of applyChangeTaxMny over the cost-adjust rows. It is combined with incomeMny into
        // totalAdjustMoney.
        BigDecimal adjustMny = adjustList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("applyChangeTaxMny") != null)
                .map(x -> x.getBigDecimal("applyChangeTaxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Contract amount plus replies. For example, 1000 plus 50 gives 1050, which is the base
        // for receiveRate.
        BigDecimal inContractMoney = ComputeUtil.safeAdd(incomeMny, totalReplyMoney);
        // Contract amount plus requested changes. For example, 1000 plus 30 gives 1030.
        BigDecimal totalAdjustMoney = ComputeUtil.safeAdd(incomeMny, adjustMny);
        // Both rates use ComputeUtil.bigDecimalPercent at scale 2: receipts over in-contract
        // money, and payments over settlement.
        BigDecimal receiveRate = ComputeUtil.bigDecimalPercent(totalReceiveMoney, inContractMoney, 2);
        BigDecimal settleOutRate = ComputeUtil.bigDecimalPercent(totalOutMoney, totalSettleMoney, 2);
        //新签合同目标
        BigDecimal newContracatTarget = BigDecimal.ZERO;
        // Divides production by the target held at zero above. The value stored is whatever
        // ComputeUtil.safeDiv returns for a zero divisor.
        BigDecimal productionRate = ComputeUtil.safeDiv(productionMoney, newContracatTarget);

        // Key names are the contract with the front end, so renaming one breaks its consumer.
        Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
        map.put("inContractMoney", inContractMoney);
        map.put("productionMoney", productionMoney);
        map.put("totalQuoteMoney", totalQuoteMoney);
        map.put("totalReceiveMoney", totalReceiveMoney);
        map.put("shouldRecNotRec", shouldRecNotRec);
        map.put("openInvoiceMoney", openInvoiceMoney);
        map.put("outContractMoney", outContractMoney);
        map.put("performanceMoney", performanceMoney);
        map.put("totalSettleMoney", totalSettleMoney);
        map.put("receiveInvoiceMoney", receiveInvoiceMoney);
        map.put("totalOutMoney", totalOutMoney);
        map.put("shouldPayNotPay", shouldPayNotPay);
        map.put("newContracatTarget", newContracatTarget);
        map.put("productionRate", productionRate);
        map.put("totalClaimMoney", totalClaimMoney);
        map.put("totalReplyMoney", totalReplyMoney);
        map.put("totalAdjustMoney", totalAdjustMoney);
        map.put("totalTargetMoney", totalTargetMoney);
        map.put("totalCostMoney", totalCostMoney);
        map.put("budgetMoney", budgetMoney);
        map.put("receiveRate", receiveRate);
        map.put("settleOutRate", settleOutRate);
        return CommonResponse.success("查询数据成功！", map);
    }

    /**
     * Leader variant of capitalCount with six queries instead of eleven. It adds costAdjustMoney
     * and takes the settlement source types from system configuration instead of excluding only
     * lawsuit fees. A failed configuration lookup throws BusinessException instead of returning a
     * response.
     */
    @Override
    public CommonResponse<Map<String, BigDecimal>> capitalCountLeader(String range, String dateIn, Long orgId) {

        String projectStatus = null;
        String year = null;
        if(ProjectSurveyEnum.RANGE_BUILDING.getCode().equals(range)){
            projectStatus = "1";
        }
        if(ProjectSurveyEnum.THISYEAR.getCode().equals(dateIn)){
            year = EJCDateUtil.getYear()+"";
        }
        List<Long> projectIds = new ArrayList<>();
        List<ProjectPoolSetVO> projectList = queryProjectPoolList(projectStatus, year, orgId);
        projectIds = projectList.stream().map(ProjectPoolSetVO::getId).collect(Collectors.toList());
        //当前部门及个人下没有数据直接返回
        if (CollectionUtils.isEmpty(projectIds)) {
            return CommonResponse.success("项目为空！", new HashMap<>());
        }
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("in", projectIds));
        // Ten threads for six tasks, so nothing queues.
        ExecutorService threadPool = Executors.newFixedThreadPool(10);
        // 产值体量
        QueryParam param1 = Utils.deepCopy(param);
        param1.getParams().put("sourceType", new Parameter("eq", ContractTypeEnum.施工合同.getTypeCode()));
        // 生产产值
        QueryParam param2 = Utils.deepCopy(param);
        param2.getParams().put("sourceType", new Parameter("eq", SettleSourceTypeEnum.产值报量.getCode()));
        // 支出合同
        QueryParam param4 = Utils.deepCopy(param);
        param4.getParams().put("contractProperty", new Parameter("eq", ContractPropertyEnum.支出合同.getPropertyCode()));
        // 待付款结算
        QueryParam param5 = Utils.deepCopy(param);
        // The sourceType for this settlement query comes from the configuration lookup just below,
        // not from a fixed enum.
        param5.getParams().put("settleProperty", new Parameter("eq", "0"));
        //项目结算类单据范围查询参数
        CommonResponse<ParamRegisterSetVO> paramResponse = paramConfigApi.getByCode(PROJECT_SETTLE_RANGE_PARAM);
        // On success with data, the configured comma list goes into an "in" filter. Assert.hasText
        // throws IllegalArgumentException when that value is null, empty or blank. A failed
        // response or empty data throws BusinessException with the remote message.
        if (paramResponse.isSuccess() && paramResponse.getData() != null){
            String valueData = paramResponse.getData().getValueData();
            Assert.hasText(valueData, "获取的项目结算查询结算单范围不能为空!");
            param5.getParams().put("sourceType", new Parameter("in", valueData));
        }else {
            throw new BusinessException("获取项目结算查询结算单范围系统参数请求失败，失败原因：" + paramResponse.getMsg());
        }

        // 累计付款、累计收款
        QueryParam webParam = Utils.deepCopy(param);
        // Only payments and receipts go to REST here. Both take the shared page settings and the
        // billState "1,3" filter.
        webParam.setPageIndex(0);
        webParam.setPageSize(-1);
        webParam.getParams().put("billState", new Parameter("in", "1,3"));
        QueryParam param6 = Utils.deepCopy(webParam);
        QueryParam param7 = Utils.deepCopy(webParam);

        // 查询
        Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, contractService);
        // All six tasks start only after the configuration check has passed.
        Future<JSONArray> future2 = ListCallable.excute(threadPool, param2, settleService);
        Future<JSONArray> future4 = ListCallable.excute(threadPool, param4, contractService);
        Future<JSONArray> future5 = ListCallable.excute(threadPool, param5, settleService);
        Future<JSONArray> future6 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/paymentRegister/queryList", param6);
        Future<JSONArray> future7 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/receiptRegister/queryList", param7);

        List<ContractPoolEntity> contractList = new ArrayList<>();
        List<SettlePoolEntity> productionList = new ArrayList<>();
        List<ContractPoolEntity> outContractList = new ArrayList<>();
        List<SettlePoolEntity> settleList = new ArrayList<>();
        JSONArray paymentList = new JSONArray();
        JSONArray receiptList = new JSONArray();

        // Reading order matters as in capitalCount: a failure logs the error and leaves every
        // later list empty.
        try {
            contractList = JSONObject.parseArray(future1.get().toJSONString(), ContractPoolEntity.class);
            productionList = JSONObject.parseArray(future2.get().toJSONString(), SettlePoolEntity.class);
            outContractList = JSONObject.parseArray(future4.get().toJSONString(), ContractPoolEntity.class);
            settleList = JSONObject.parseArray(future5.get().toJSONString(), SettlePoolEntity.class);
            paymentList = future6.get();
            receiptList = future7.get();
        }catch (Exception e){
            logger.error("查询数据异常", e);
        }finally {
            threadPool.shutdown();
        }

        BigDecimal incomeMny = contractList.stream().filter(x -> x.getContractTaxMny() != null)
                .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Base amount plus total cost adjustment gives costAdjustMoney. For example, 900 plus 60
        // gives 960.
        BigDecimal baseMny = contractList.stream().filter(x -> x.getBaseTaxMny() != null)
                .map(ContractPoolEntity::getBaseTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal adjustMny = contractList.stream().filter(x -> x.getTotalCostAdjustTaxMny() != null)
                .map(ContractPoolEntity::getTotalCostAdjustTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal costAdjustMoney = ComputeUtil.safeAdd(baseMny, adjustMny);
        BigDecimal productionMoney = productionList.stream().filter(x -> x.getCurTaxMny() != null)
                .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalReceiveMoney = receiptList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("sumReceivedMny") != null)
                .map(x -> x.getBigDecimal("sumReceivedMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
        // The outgoing contract ids are collected only to be written to the info log.
        List<Long> contractIds = outContractList.stream().map(ContractPoolEntity::getContractId).collect(Collectors.toList());
        logger.info("支出合同：" + JSONObject.toJSONString(contractIds));
        //支出合同
        BigDecimal outContractMoney = outContractList.stream().filter(x -> x.getContractTaxMny() != null)
                .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        //履约完成额
        BigDecimal performanceMoney = getPerformanceMny(projectIds);
        // Settlement total over the configured source types. It is the base for settleOutRate.
        BigDecimal totalSettleMoney = settleList.stream().filter(x -> x.getCurTaxMny() != null)
                .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalOutMoney = paymentList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("payMny") != null)
                .map(x -> x.getBigDecimal("payMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalReplyMoney = contractList.stream().filter(x -> x.getTotalTeplyTaxMny() != null)
                .map(ContractPoolEntity::getTotalTeplyTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Same composition as capitalCount: the contract amount plus replies is the base for
        // receiveRate.
        BigDecimal inContractMoney = ComputeUtil.safeAdd(incomeMny, totalReplyMoney);
        BigDecimal receiveRate = ComputeUtil.bigDecimalPercent(totalReceiveMoney, inContractMoney, 2);
        BigDecimal settleOutRate = ComputeUtil.bigDecimalPercent(totalOutMoney, totalSettleMoney, 2);

        // Ten keys. Unlike capitalCount, this map has costAdjustMoney and no quote, invoice,
        // target, cost or budget figures.
        Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
        map.put("inContractMoney", inContractMoney);
        map.put("productionMoney", productionMoney);
        map.put("costAdjustMoney", costAdjustMoney);
        map.put("totalReceiveMoney", totalReceiveMoney);
        map.put("receiveRate", receiveRate);
        map.put("outContractMoney", outContractMoney);
        map.put("performanceMoney", performanceMoney);
        map.put("totalSettleMoney", totalSettleMoney);
        map.put("totalOutMoney", totalOutMoney);
        map.put("settleOutRate", settleOutRate);
        return CommonResponse.success("查询数据成功！", map);


    }

    /**
     * Paged per-organisation report. Projects under the selected org, or under a named child org,
     * are summed per project. When the selected org is not a department (type 5), the rows are
     * rolled up into department rows and then into parent rows, forming a tree whose roots are
     * paged. An "excel" param returns an unpaged list instead.
     */
    @Override
    public IPage<FinanceCountVO> capitalCountOrgLeader(QueryParam param) {
        logger.info("分子单位查询开始！");
        IPage<FinanceCountVO> page = new Page<>();
        // Both paging values go through String.valueOf and then Integer.valueOf, so a missing
        // value becomes "null" and throws NumberFormatException.
        Integer pageNumber = Integer.valueOf(String.valueOf(param.getPageIndex()));
        Integer pageSize = Integer.valueOf(String.valueOf(param.getPageSize()));
        page.setCurrent(pageNumber);
        page.setSize(pageSize);
        Long orgId = null;
        // An explicit orgId param wins. Otherwise the org comes from the invocation context.
        if (param.getParams().containsKey("orgId")){
            orgId = Long.valueOf(String.valueOf(param.getParams().get("orgId").getValue()));
        }else {
            orgId = InvocationInfoProxy.getOrgId();
        }
        Boolean flag = false;
        // The export flag is read and removed from the caller's param map. Later it makes the
        // method return an unpaged list.
        if (param.getParams().containsKey("excel")){
            flag = true;
            param.getParams().remove("excel");
        }
        //获取当前选定组织下子组织信息
        List<OrgVO> allOrgVOList = (List<OrgVO>) getRespData(orgApi.findChildrenByParentId(orgId),true,"查询失败，获取当前本下组织信息失败。");
        // Children are narrowed to org types 2 and 3.
        List<OrgVO> orgVOList = allOrgVOList.stream().filter(e1 -> (e1.getOrgType() == 2 || e1.getOrgType() == 3))
                .collect(Collectors.toList());
        // Keyed by org id; if the id repeats, the later row replaces the earlier one. Rows whose
        // org is not a key here are dropped from the report.
        Map<Long, OrgVO> orgIdMap = allOrgVOList.stream().collect(Collectors.toMap(OrgVO::getId, Function.identity(), (k1, k2) -> k2));
        List<ProjectPoolSetVO> result = new ArrayList<>();
        // An orgName param must match a child org's name exactly. Only the first match's projects
        // are queried. No match leaves the list empty, so the method returns an empty page. The
        // name is then removed from the params.
        if (param.getParams().containsKey("orgName")){
           List<Long> pOrgId =  allOrgVOList.stream().filter(e1 -> e1.getName().equals(param.getParams().get("orgName").getValue()))
                   .map(e1 -> e1.getId()).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(pOrgId)) {
                result = queryProjectPoolList(null, null, pOrgId.get(0));
            }
           param.getParams().remove("orgName");
        }else {
            //传当前选定组织 查询项目列表
            result = queryProjectPoolList(null, null, orgId);
        }
        //查询当前组织或分管理组织下的项目
        List<ProjectPoolSetVO> projectList = new ArrayList<>();
        // From here on the report covers exactly the projects this pool query returned.
        projectList = result;
        List<Long> projectIds = projectList.stream().map(ProjectPoolSetVO::getId).collect(Collectors.toList());
        // The empty page returned here has neither current nor size set.
        if (CollectionUtils.isEmpty(projectIds)) {
            logger.info("查询分子单位-{}，项目为空！", orgVOList);
            return new Page<>();
        }
        // Base filter for this report: the tenant plus the resolved project ids. Every query below
        // is a deep copy of it.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("projectId", new Parameter("in", projectIds));
        // Ten threads for seven tasks.
        ExecutorService threadPool = Executors.newFixedThreadPool(10);
        // 产值体量
        QueryParam param1 = Utils.deepCopy(queryParam);
        param1.getParams().put("sourceType", new Parameter("eq", ContractTypeEnum.施工合同.getTypeCode()));
        // 生产产值
        QueryParam param2 = Utils.deepCopy(queryParam);
        param2.getParams().put("sourceType", new Parameter("eq", SettleSourceTypeEnum.产值报量.getCode()));
        // 支出合同
        QueryParam param4 = Utils.deepCopy(queryParam);
        param4.getParams().put("contractProperty", new Parameter("eq", ContractPropertyEnum.支出合同.getPropertyCode()));
        // 待付款结算 排除诉讼费结算
        QueryParam param5 = Utils.deepCopy(queryParam);
        param5.getParams().put("settleProperty", new Parameter("eq", "0"));
        param5.getParams().put("sourceType", new Parameter("ne", SettleSourceTypeEnum.诉讼费结算.getCode()));
        // 累计付款、累计收款
        QueryParam webParam = Utils.deepCopy(queryParam);
        webParam.setPageIndex(0);
        webParam.setPageSize(-1);
        webParam.getParams().put("billState", new Parameter("in", "1,3"));
        QueryParam param6 = Utils.deepCopy(webParam);
        QueryParam param7 = Utils.deepCopy(webParam);

        //对甲报量
        QueryParam param8 = Utils.deepCopy(queryParam);
        // Owner-report settlements, so each row can show its quote total.
        param8.getParams().put("sourceType", new Parameter("eq", SettleSourceTypeEnum.对甲报量.getCode()));

        // 查询
        Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, contractService);
        // Five tasks go to the pool services and two to REST; the owner-report query is submitted
        // last.
        Future<JSONArray> future2 = ListCallable.excute(threadPool, param2, settleService);
        Future<JSONArray> future4 = ListCallable.excute(threadPool, param4, contractService);
        Future<JSONArray> future5 = ListCallable.excute(threadPool, param5, settleService);
        Future<JSONArray> future6 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/paymentRegister/queryList", param6);
        Future<JSONArray> future7 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/receiptRegister/queryList", param7);
        Future<JSONArray> future8 = ListCallable.excute(threadPool, param8, settleService);

        List<ContractPoolEntity> contractList = new ArrayList<>();
        List<SettlePoolEntity> productionList = new ArrayList<>();
        List<ContractPoolEntity> outContractList = new ArrayList<>();
        List<SettlePoolEntity> settleList = new ArrayList<>();
        JSONArray paymentList = new JSONArray();
        JSONArray receiptList = new JSONArray();
        List<SettlePoolEntity> quoteList = new ArrayList<>();

        // A failure logs the error and leaves the remaining lists empty, and the affected columns
        // then read zero.
        try {
            contractList = JSONObject.parseArray(future1.get().toJSONString(), ContractPoolEntity.class);
            productionList = JSONObject.parseArray(future2.get().toJSONString(), SettlePoolEntity.class);
            outContractList = JSONObject.parseArray(future4.get().toJSONString(), ContractPoolEntity.class);
            settleList = JSONObject.parseArray(future5.get().toJSONString(), SettlePoolEntity.class);
            paymentList = future6.get();
            receiptList = future7.get();
            quoteList = JSONObject.parseArray(future8.get().toJSONString(), SettlePoolEntity.class);

        } catch (Exception e) {
            logger.error("查询数据异常", e);
        } finally {
            threadPool.shutdown();
        }
        // Rows are indexed by project id for per-project lookup. Collectors.groupingBy throws
        // NullPointerException on a null key, so a row without a project id fails the whole call.
        Map<Long, List<ContractPoolEntity>> incomeMap = contractList.stream().collect(Collectors.groupingBy(ContractPoolEntity::getProjectId));
        Map<Long, List<SettlePoolEntity>> productionMap = productionList.stream().collect(Collectors.groupingBy(SettlePoolEntity::getProjectId));
        Map<Long, List<ContractPoolEntity>> outContractMap = outContractList.stream().collect(Collectors.groupingBy(ContractPoolEntity::getProjectId));
        Map<Long, List<SettlePoolEntity>> settleMap = settleList.stream().collect(Collectors.groupingBy(SettlePoolEntity::getProjectId));
        Map<Long, List<SettlePoolEntity>> quoteMap = quoteList.stream().collect(Collectors.groupingBy(SettlePoolEntity::getProjectId));
        // Payment and receipt rows are grouped by their JSON projectId field read as a Long.
        Map<Long, List<Object>> paymentMap = paymentList.stream().collect(Collectors.groupingBy(item -> ((JSONObject) item).getLong("projectId")));
        Map<Long, List<Object>> receiptMap = receiptList.stream().collect(Collectors.groupingBy(item -> ((JSONObject) item).getLong("projectId")));

        // When two projects share an id, the first one is kept. HashMap key order is unspecified,
        // so the order of rows in fclist is not stable.
        Map<Long, ProjectPoolSetVO> projectMap = projectList.stream().collect(Collectors.toMap(ProjectPoolSetVO::getId, a -> a, (k1, k2) -> k1));
        //履约完成额
        Map<Long, BigDecimal> performanceMap = getPerformProjectMap(projectIds);
        // Accumulators are declared outside the loop and reset to zero at the top of each pass, so
        // no figure carries over from the previous project.
        List<FinanceCountVO>  fclist = new ArrayList<>();
            BigDecimal incomeMny = BigDecimal.ZERO;
            BigDecimal totalReplyMoney = BigDecimal.ZERO;
            BigDecimal costAdjustMoney = BigDecimal.ZERO;
            BigDecimal productionMoney = BigDecimal.ZERO;
            BigDecimal outContractMoney = BigDecimal.ZERO;
            BigDecimal totalSettleMoney = BigDecimal.ZERO;
            BigDecimal totalReceiveMoney = BigDecimal.ZERO;
            BigDecimal totalOutMoney = BigDecimal.ZERO;
            BigDecimal inContractMoney = BigDecimal.ZERO;
            BigDecimal receiveRate = BigDecimal.ZERO;
            BigDecimal settleOutRate = BigDecimal.ZERO;
            BigDecimal performanceMoney = BigDecimal.ZERO;
            BigDecimal totalQuoteMoney = BigDecimal.ZERO;
            BigDecimal contractTaxMny = BigDecimal.ZERO;
        // One FinanceCountVO per project, unless its org is not among the selected org's children.
        for (Long k : projectMap.keySet()) {
             incomeMny = BigDecimal.ZERO;
             totalReplyMoney = BigDecimal.ZERO;
             costAdjustMoney = BigDecimal.ZERO;
             productionMoney = BigDecimal.ZERO;
             outContractMoney = BigDecimal.ZERO;
             totalSettleMoney = BigDecimal.ZERO;
             totalReceiveMoney = BigDecimal.ZERO;
             totalOutMoney = BigDecimal.ZERO;
             inContractMoney = BigDecimal.ZERO;
             receiveRate = BigDecimal.ZERO;
             settleOutRate = BigDecimal.ZERO;
             performanceMoney = BigDecimal.ZERO;
             totalQuoteMoney = BigDecimal.ZERO;
             contractTaxMny = BigDecimal.ZERO;

            // incomeMny and contractTaxMny sum the same field. The first feeds inContractMoney;
            // the second is added to the cost adjustment for costAdjustMoney.
            if (incomeMap.containsKey(k)) {
                //收入
                incomeMny = incomeMap.get(k).stream().filter(x -> x.getContractTaxMny() != null)
                        .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                totalReplyMoney = incomeMap.get(k).stream().filter(x -> x.getTotalTeplyTaxMny() != null)
                        .map(ContractPoolEntity::getTotalTeplyTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);

                //变更成本
                costAdjustMoney = incomeMap.get(k).stream().filter(x -> x.getTotalCostAdjustTaxMny() != null)
                        .map(ContractPoolEntity::getTotalCostAdjustTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);

                //合同含税额
                contractTaxMny = incomeMap.get(k).stream().filter(x -> x.getContractTaxMny() != null)
                        .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            if (productionMap.containsKey(k)) {
                //生产产值
                productionMoney = productionMap.get(k).stream().filter(x -> x.getCurTaxMny() != null)
                        .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            if (outContractMap.containsKey(k)) {
                //支出合同
                outContractMoney = outContractMap.get(k).stream().filter(x -> x.getContractTaxMny() != null)
                        .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            if (settleMap.containsKey(k)) {
                //待付款
                totalSettleMoney = settleMap.get(k).stream().filter(x -> x.getCurTaxMny() != null)
                        .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            // 对甲报量额
            if(quoteMap.containsKey(k)){
                totalQuoteMoney = quoteMap.get(k).stream().filter(x-> x.getCurTaxMny() != null)
                        .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }

            if (receiptMap.containsKey(k)) {
                //累计收款
                totalReceiveMoney = receiptMap.get(k).stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("sumReceivedMny") != null)
                        .map(x -> x.getBigDecimal("sumReceivedMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            if (paymentMap.containsKey(k)) {
                //累计付款
                totalOutMoney = paymentMap.get(k).stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("payMny") != null)
                        .map(x -> x.getBigDecimal("payMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
            }

            //履约完成额
            if(performanceMap.containsKey(k)){
                performanceMoney = performanceMap.get(k);
            }

            // Rates are computed per project here. The roll-up below recomputes them from summed
            // amounts.
            inContractMoney = ComputeUtil.safeAdd(incomeMny, totalReplyMoney);
            receiveRate = ComputeUtil.bigDecimalPercent(totalReceiveMoney, inContractMoney, 2);
            settleOutRate = ComputeUtil.bigDecimalPercent(totalOutMoney, totalSettleMoney, 2);
            FinanceCountVO vo = new FinanceCountVO();
            // The row is attributed to the project's department when one is set, and otherwise to
            // the project's own org, whose name is taken from the project. Either way the row is
            // skipped if that org is not in orgIdMap.
            if (projectMap.get(k).getProjectDepartmentId()  != null){
                vo.setOrgId(projectMap.get(k).getProjectDepartmentId());
                if (!orgIdMap.containsKey(vo.getOrgId())){
                    continue;
                }
                vo.setOrgName(orgIdMap.get(vo.getOrgId()).getName());
                vo.setOrgType(orgIdMap.get(vo.getOrgId()).getOrgType());
                vo.setInnerCode(orgIdMap.get(vo.getOrgId()).getInnerCode());
                vo.setParentId(orgIdMap.get(vo.getOrgId()).getParentId());
            }else {
                vo.setOrgId(projectMap.get(k).getOrgId());
                vo.setOrgName(projectMap.get(k).getOrgName());
                if (!orgIdMap.containsKey(vo.getOrgId())){
                    continue;
                }
                vo.setOrgType(orgIdMap.get(vo.getOrgId()).getOrgType());
                vo.setInnerCode(orgIdMap.get(vo.getOrgId()).getInnerCode());
                vo.setParentId(orgIdMap.get(vo.getOrgId()).getParentId());
            }
            vo.setProjectId(k);
            vo.setProjectCode(projectMap.get(k).getCode());
            vo.setProjectName(projectMap.get(k).getName());
            vo.setInContractMoney(inContractMoney);
            vo.setProductionMoney(productionMoney);
            // Cost adjustment plus contract tax. For example, 40 plus 1000 gives 1040.
            vo.setCostAdjustMoney(ComputeUtil.safeAdd(costAdjustMoney,contractTaxMny));
            vo.setTotalReceiveMoney(totalReceiveMoney);
            vo.setReceiveRate(receiveRate);
            vo.setOutContractMoney(outContractMoney);
            vo.setPerformanceMoney(performanceMoney);
            vo.setTotalSettleMoney(totalSettleMoney);
            vo.setTotalOutMoney(totalOutMoney);
            vo.setSettleOutRate(settleOutRate);
            vo.setTotalQuoteMoney(totalQuoteMoney);

            fclist.add(vo);
        }
        // fList collects every roll-up node for export, and listTree holds the roots to page. In
        // the department branch both keep their defaults until the else sets listTree.
        List<FinanceCountVO> fList = new ArrayList<>();
        List<FinanceCountVO> listTree  = new ArrayList<>();

        //判断当前选择的组织是否是部门（5）
        if (orgIdMap.get(orgId).getOrgType() != 5){
            //获取项目信息
            List<FinanceCountVO> xmList = fclist.stream().filter(x -> x.getOrgType() == 5).collect(Collectors.toList());
            // Only project rows attributed to a department (org type 5) are rolled up. fzMap will
            // hold parent-level nodes and xmMap one merged node per department.
            Map<Long, FinanceCountVO> fzMap = new HashMap<>();
            Map<Long, FinanceCountVO> xmMap = new HashMap<>();
        // Rows whose department's parent is not among the children are skipped.
        for (FinanceCountVO fVO : xmList) {
                if (!orgIdMap.containsKey(fVO.getParentId())) {
                    //分支机构下有项目没有业务部门？？？
                    continue;
                }
                // A second project in the same department adds its amounts to the merged node, and
                // the rates are recomputed from the merged sums. For example, 30 of 100 and 20 of
                // 100 received give 50 of 200, not an average of rates.
                if (xmMap.containsKey(fVO.getOrgId())) {
                    FinanceCountVO fco = xmMap.get(fVO.getOrgId());
                    fco.setInContractMoney(ComputeUtil.safeAdd(fco.getInContractMoney(), fVO.getInContractMoney()));
                    fco.setProductionMoney(ComputeUtil.safeAdd(fco.getProductionMoney(), fVO.getProductionMoney()));
                    fco.setCostAdjustMoney(ComputeUtil.safeAdd(fco.getCostAdjustMoney(), fVO.getCostAdjustMoney()));
                    fco.setTotalReceiveMoney(ComputeUtil.safeAdd(fco.getTotalReceiveMoney(), fVO.getTotalReceiveMoney()));
                    fco.setOutContractMoney(ComputeUtil.safeAdd(fco.getOutContractMoney(), fVO.getOutContractMoney()));
                    fco.setPerformanceMoney(ComputeUtil.safeAdd(fco.getPerformanceMoney(), fVO.getPerformanceMoney()));
                    fco.setTotalSettleMoney(ComputeUtil.safeAdd(fco.getTotalSettleMoney(), fVO.getTotalSettleMoney()));
                    fco.setTotalQuoteMoney(ComputeUtil.safeAdd(fco.getTotalQuoteMoney(), fVO.getTotalQuoteMoney()));
                    fco.setTotalOutMoney(ComputeUtil.safeAdd(fco.getTotalOutMoney(), fVO.getTotalOutMoney()));
                    fco.setReceiveRate(ComputeUtil.bigDecimalPercent(fco.getTotalReceiveMoney(), fco.getInContractMoney(), 2));
                    fco.setSettleOutRate(ComputeUtil.bigDecimalPercent(fco.getTotalOutMoney(), fco.getTotalSettleMoney(), 2));
                    xmMap.put(fco.getOrgId(), fco);
                } else {
                    // The first project in a department creates its node, copying the figures. The
                    // parent is re-pointed by getOrgType, which skips type 4 levels.
                    FinanceCountVO fvo = new FinanceCountVO();
                    fvo.setOrgId(fVO.getOrgId());
                    fvo.setOrgName(fVO.getOrgName());
                    fvo.setInnerCode(fVO.getInnerCode());
                    //部门前遍历
                    fvo.setParentId(getOrgType(fVO.getParentId(), orgIdMap));
                    fvo.setInContractMoney(fVO.getInContractMoney());
                    fvo.setProductionMoney(fVO.getProductionMoney());
                    fvo.setCostAdjustMoney(fVO.getCostAdjustMoney());
                    fvo.setTotalReceiveMoney(fVO.getTotalReceiveMoney());
                    fvo.setReceiveRate(fVO.getReceiveRate());
                    fvo.setOutContractMoney(fVO.getOutContractMoney());
                    fvo.setPerformanceMoney(fVO.getPerformanceMoney());
                    fvo.setTotalSettleMoney(fVO.getTotalSettleMoney());
                    fvo.setTotalOutMoney(fVO.getTotalOutMoney());
                    fvo.setSettleOutRate(fVO.getSettleOutRate());
                    fvo.setTotalQuoteMoney(fVO.getTotalQuoteMoney());
                    xmMap.put(fvo.getOrgId(), fvo);
                }
            }
            // Department nodes are grouped under the parent chosen by getOrgType.
            List<FinanceCountVO> result4 = new ArrayList<>(xmMap.values());
            Map<Long, List<FinanceCountVO>> fcMap = result4.stream().collect(Collectors.groupingBy(FinanceCountVO::getParentId));
            //组装部门信息
            for (Map.Entry<Long, List<FinanceCountVO>> le : fcMap.entrySet()) {
                List<FinanceCountVO> v = le.getValue();
                FinanceCountVO fvo = new FinanceCountVO();
                // A parent key not present in orgIdMap, such as the 0L that getOrgType returns
                // above a type 1 org, yields no parent node.
                if (!orgIdMap.containsKey(le.getKey())) {
                    //分支机构下有项目没有业务部门？？？
                    continue;
                }
                // Parent node id, name and inner code come from the children lookup.
                fvo.setOrgId(le.getKey());
                fvo.setOrgName(orgIdMap.get(le.getKey()).getName());
                fvo.setInnerCode(orgIdMap.get(le.getKey()).getInnerCode());
                //父节点置为0表示是第一层
                fvo.setParentId(0L);
                // Each parent total sums its departments and skips nulls.
                fvo.setInContractMoney(v.stream().filter(x -> x.getInContractMoney() != null).map(FinanceCountVO::getInContractMoney).reduce(BigDecimal.ZERO, BigDecimal::add));
                fvo.setProductionMoney(v.stream().filter(x -> x.getProductionMoney() != null).map(FinanceCountVO::getProductionMoney).reduce(BigDecimal.ZERO, BigDecimal::add));
                fvo.setCostAdjustMoney(v.stream().filter(x -> x.getCostAdjustMoney() != null).map(FinanceCountVO::getCostAdjustMoney).reduce(BigDecimal.ZERO, BigDecimal::add));
                fvo.setTotalReceiveMoney(v.stream().filter(x -> x.getTotalReceiveMoney() != null).map(FinanceCountVO::getTotalReceiveMoney).reduce(BigDecimal.ZERO, BigDecimal::add));
                fvo.setOutContractMoney(v.stream().filter(x -> x.getOutContractMoney() != null).map(FinanceCountVO::getOutContractMoney).reduce(BigDecimal.ZERO, BigDecimal::add));
                fvo.setPerformanceMoney(v.stream().filter(x -> x.getPerformanceMoney() != null).map(FinanceCountVO::getPerformanceMoney).reduce(BigDecimal.ZERO, BigDecimal::add));
                fvo.setTotalSettleMoney(v.stream().filter(x -> x.getTotalSettleMoney() != null).map(FinanceCountVO::getTotalSettleMoney).reduce(BigDecimal.ZERO, BigDecimal::add));
                fvo.setTotalOutMoney(v.stream().filter(x -> x.getTotalOutMoney() != null).map(FinanceCountVO::getTotalOutMoney).reduce(BigDecimal.ZERO, BigDecimal::add));
                fvo.setTotalQuoteMoney(v.stream().filter(x -> x.getTotalQuoteMoney() != null).map(FinanceCountVO::getTotalQuoteMoney).reduce(BigDecimal.ZERO, BigDecimal::add));
                // Parent rates are recomputed from the parent totals.
                fvo.setReceiveRate(ComputeUtil.bigDecimalPercent(fvo.getTotalReceiveMoney(), fvo.getInContractMoney(), 2));
                fvo.setSettleOutRate(ComputeUtil.bigDecimalPercent(fvo.getTotalOutMoney(), fvo.getTotalSettleMoney(), 2));
                // Parent nodes are stored by parent org id.
                fzMap.put(le.getKey(), fvo);
            }
            // Department nodes join the same map. A department whose id equals a parent key
            // replaces that parent node.
            fzMap.putAll(xmMap);
            fList = new ArrayList<>(fzMap.values());
            // Copy needed because the lambda below needs an effectively final reference.
            List<FinanceCountVO> finalFList = fList;
            // Roots are nodes with parentId 0. Each root's children are attached recursively by
            // getChildList, which sets children on the shared node objects in place.
            listTree = fList.stream().filter(x -> x.getParentId() == 0).map(e1 -> {
                e1.setChildren(getChildList(e1, finalFList));
                return e1;
            }).collect(Collectors.toList());
        }else {
            // When a department itself is selected, the per-project rows are returned flat, with
            // no roll-up.
            listTree = fclist;
        }
        // Export returns every roll-up node flat, unpaged and with no total set.
        if (Boolean.TRUE.equals(flag)) {
            page.setRecords(fList);
            return page;
        }
        // The total is the number of roots, and PageUtil.listToPage returns only the requested
        // slice of them.
        if (CollectionUtils.isNotEmpty(listTree)) {
            page.setTotal(listTree.size());
            listTree = PageUtil.listToPage(listTree,pageNumber,pageSize);
        }

        page.setRecords(listTree);
        return page;
    }

    /**
     * Returns the response data. When isMustSuc is set and the call failed, it throws
     * BusinessException with errMsg, or a generic message when errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Walks up from parentId to the node a department should roll up under. Type 1 maps to 0L, a
     * top-level marker. Types 2 and 3 return themselves. Type 4 recurses to its own parent, and
     * any other type returns parentId. For example, a type 4 org whose parent 7 is type 2 yields
     * 7. Each visited id must exist in orgVOMap.
     */
    private Long getOrgType(Long parentId, Map<Long, OrgVO> orgVOMap) {
        Integer orgType = orgVOMap.get(parentId).getOrgType();
        if(orgType == 1){
            return 0L;
        }
        if (orgType == 2 || orgType == 3) {
            return parentId;
        } else if (orgType == 4) {
            return getOrgType(orgVOMap.get(parentId).getParentId(), orgVOMap);
        }
        return parentId;
    }

    /**
     * Collects every node whose parentId equals vo's orgId and recurses into each one, setting
     * children on the shared list elements. Parent links must contain no cycle, or the recursion
     * never ends.
     */
    private List<FinanceCountVO> getChildList(FinanceCountVO vo, List<FinanceCountVO> list){
        List<FinanceCountVO> children = list.stream().filter(x -> Objects.equals(x.getParentId(), vo.getOrgId())).map(x ->{
            x.setChildren(getChildList(x, list));
            return x;
        }).collect(Collectors.toList());
        return children;
    }

    /**
     * Paged list of projects with money columns. The project pool is paged first, so the remote
     * queries cover only the projects on the requested page. Fails with BusinessException when the
     * settlement range parameter cannot be read.
     */
    @Override
    public IPage<ProjectInOutVO> proPageList(Map<String, Object> params) {
        IPage<ProjectInOutVO> page = new Page<>();
        // A missing pageIndex or pageSize becomes "null" and throws NumberFormatException.
        Integer pageNumber = Integer.valueOf(String.valueOf(params.get("pageIndex")));
        Integer pageSize = Integer.valueOf(String.valueOf(params.get("pageSize")));
        page.setCurrent(pageNumber);
        page.setSize(pageSize);

        String projectStatus = null;
        String dateIn = null;
        // range and dateIn act only when present and equal to the building or this-year code.
        // Values are compared through String.valueOf.
        if(params.containsKey("range")
                && ProjectSurveyEnum.RANGE_BUILDING.getCode().equals(String.valueOf(params.get("range")))){
            projectStatus = "1";
        }
        if(params.containsKey("dateIn")
                && ProjectSurveyEnum.THISYEAR.getCode().equals(String.valueOf(params.get("dateIn")))){
            dateIn = EJCDateUtil.getYear()+"";
        }
        List<ProjectInOutVO> projectList = new ArrayList<>();
        List<Long> projectIds = new ArrayList<>();
        Long orgId = null;
        // With no orgId the pool query receives null for the org.
        if(params.containsKey("orgId")){
            orgId = Long.valueOf(String.valueOf(params.get("orgId")));
        }
        List<ProjectPoolSetVO> list = queryProjectPoolList(projectStatus, dateIn, orgId);
        //分页处理
        if(CollectionUtils.isNotEmpty(list)) {
            page.setTotal(list.size());
            list = PageUtil.listToPage(list, pageNumber, pageSize);
            projectIds = list.stream().map(ProjectPoolSetVO::getId).collect(Collectors.toList());

            if(CollectionUtils.isNotEmpty(list)){
                // Each page project becomes a ProjectInOutVO carrying display names for its
                // status, type and engineering type.
                for(ProjectPoolSetVO project : list){
                    ProjectInOutVO vo = new ProjectInOutVO();
                    vo.setId(project.getId());
                    vo.setProjectName(project.getName());
                    vo.setProjectDepartmentId(project.getProjectDepartmentId());
                    if(StringUtils.isNotEmpty(project.getProjectStatus())){
                        // Status and dev type codes are shown by enum name. An empty code gives
                        // null.
                        vo.setProjectState(ProjectStatusEnum.getEnumByCode(project.getProjectStatus()).getName());
                    }else{
                        vo.setProjectState(null);
                    }
                    if(StringUtils.isNotEmpty(project.getDevType())){
                        vo.setProjectType(DevTypeEnum.getEnumByCode(project.getDevType()).getName());
                    }else{
                        vo.setProjectType(null);
                    }
                    vo.setEngineeringType(project.getEngineeringTypeId());
                    // Calls getDefDocById twice for the same id, and each call is a remote lookup.
                    vo.setEngineeringTypeName( getDefDocById(project.getEngineeringTypeId()) != null?
                            getDefDocById(project.getEngineeringTypeId()).getName() : project.getEngineeringTypeId().toString());
                    projectList.add(vo);
                }
            }
        }

        // An empty page, or no projects at all, returns a plain empty Page without running any
        // query.
        if(CollectionUtils.isEmpty(projectIds)){
            return new Page<>();
        }
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("in", projectIds));

        // Nine threads for eight tasks.
        ExecutorService threadPool = Executors.newFixedThreadPool(9);
        // 产值体量
        QueryParam param1 = Utils.deepCopy(param);
        param1.getParams().put("sourceType", new Parameter("eq", ContractTypeEnum.施工合同.getTypeCode()));
        // 对甲报量额
        QueryParam param3 = Utils.deepCopy(param);
        param3.getParams().put("sourceType", new Parameter("eq", SettleSourceTypeEnum.对甲报量.getCode()));
        // 支出合同
        QueryParam param4 = Utils.deepCopy(param);
        param4.getParams().put("contractProperty", new Parameter("eq", ContractPropertyEnum.支出合同.getPropertyCode()));
        // 待付款结算
        QueryParam param5 = Utils.deepCopy(param);
        param5.getParams().put("settleProperty", new Parameter("eq", "0"));

        //项目结算类单据范围查询参数
        CommonResponse<ParamRegisterSetVO> paramResponse = paramConfigApi.getByCode(PROJECT_SETTLE_RANGE_PARAM);
        // Only the success branch builds and runs the queries. Otherwise BusinessException is
        // thrown at the end of the method.
        if (paramResponse.isSuccess() && paramResponse.getData() != null){
            String valueData = paramResponse.getData().getValueData();
            // Removes the lawsuit-fee code from the configured list where a comma precedes it. For
            // example, "a,b,<code>" becomes "a,b".
            if(valueData.contains(SettleSourceTypeEnum.诉讼费结算.getCode())) {
                valueData = valueData.replace("," + SettleSourceTypeEnum.诉讼费结算.getCode(), "");
            }
            param5.getParams().put("sourceType", new Parameter("in", valueData));
            // Budget, target, payment and receipt queries share the page settings and the
            // billState "1,3" filter.
            QueryParam webParam = Utils.deepCopy(param);
            webParam.setPageIndex(0);
            webParam.setPageSize(-1);
            webParam.getParams().put("billState", new Parameter("in", "1,3"));
            // 预算
            QueryParam param2 = Utils.deepCopy(webParam);
            // 目标成本
            QueryParam param6 = Utils.deepCopy(webParam);
            // 累计付款
            QueryParam param7 = Utils.deepCopy(webParam);
            // 累计收款
            QueryParam param8 = Utils.deepCopy(webParam);

            // 查询
            Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, contractService);
            // Four tasks go to the pool services and four to REST.
            Future<JSONArray> future3 = ListCallable.excute(threadPool, param3, settleService);
            Future<JSONArray> future4 = ListCallable.excute(threadPool, param4, contractService);
            Future<JSONArray> future5 = ListCallable.excute(threadPool, param5, settleService);
            Future<JSONArray> future2 = ListCallable.excute(threadPool, BASE_HOST + "ejc-proincome-web/budget/queryList", param2);
            Future<JSONArray> future6 = ListCallable.excute(threadPool, BASE_HOST + "ejc-targetcost-web/duty/queryList", param6);
            Future<JSONArray> future7 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/paymentRegister/queryList", param7);
            Future<JSONArray> future8 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/receiptRegister/queryList", param8);

            List<ContractPoolEntity> contractList = new ArrayList<>();
            List<SettlePoolEntity> quoteList = new ArrayList<>();
            List<ContractPoolEntity> outContractList = new ArrayList<>();
            List<SettlePoolEntity> settleList = new ArrayList<>();
            JSONArray budgetList = new JSONArray();
            JSONArray targetList = new JSONArray();
            JSONArray paymentList = new JSONArray();
            JSONArray receiptList = new JSONArray();

            // A failure logs the error and leaves the later lists empty.
            try {
                contractList = JSONObject.parseArray(future1.get().toJSONString(), ContractPoolEntity.class);
                quoteList = JSONObject.parseArray(future3.get().toJSONString(), SettlePoolEntity.class);
                outContractList = JSONObject.parseArray(future4.get().toJSONString(), ContractPoolEntity.class);
                settleList = JSONObject.parseArray(future5.get().toJSONString(), SettlePoolEntity.class);
                budgetList = future2.get();
                targetList = future6.get();
                paymentList = future7.get();
                receiptList = future8.get();
            } catch (Exception e) {
                logger.error("查询数据异常", e);
            } finally {
                threadPool.shutdown();
            }

            // One entry per page project, computed on a separate pool after this one has shut
            // down.
            Map<Long, BigDecimal> performanceMap = getPerformProjectMap(projectIds);

            // Each column filters the full result list by this row's project id, so the cost grows
            // with page size times row count.
            for (ProjectInOutVO vo : projectList) {
                BigDecimal inContractMoney = contractList.stream().filter(x -> x.getContractTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal totalQuoteMoney = quoteList.stream().filter(x -> x.getCurTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal totalReceiveMoney = receiptList.stream().map(x -> ((JSONObject) x))
                        .filter(x -> x.getBigDecimal("sumReceivedMny") != null && vo.getId().equals(x.getLong("projectId")))
                        .map(x -> x.getBigDecimal("sumReceivedMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal outContractMoney = outContractList.stream().filter(x -> x.getContractTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                // getPerformProjectMap puts every requested id, so each row gets a value, possibly
                // zero.
                BigDecimal performanceMoney = performanceMap.get(vo.getId());
                BigDecimal totalSettleMoney = settleList.stream().filter(x -> x.getCurTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal totalOutMoney = paymentList.stream().map(x -> ((JSONObject) x))
                        .filter(x -> x.getBigDecimal("payMny") != null && vo.getId().equals(x.getLong("projectId")))
                        .map(x -> x.getBigDecimal("payMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal claimMoney = contractList.stream().filter(x -> x.getTotalTeplyTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(ContractPoolEntity::getTotalTeplyTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                // Contract amount plus claims (replies). For example, 500 plus 20 gives 520.
                BigDecimal changeCostMoney = ComputeUtil.safeAdd(inContractMoney, claimMoney);
                // Budget and target rows nest the project as an object, so the id is read from
                // projectId.id rather than from a flat field.
                BigDecimal budgetMoney = budgetList.stream().map(x -> ((JSONObject) x))
                        .filter(x -> x.getBigDecimal("budgetTaxMny") != null && vo.getId().equals(x.getJSONObject("projectId").getLong("id")))
                        .map(x -> x.getBigDecimal("budgetTaxMny"))
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                // Target money here sums taxMny, while capitalCount sums the target rows' mny
                // field.
                BigDecimal targetMoney = targetList.stream().map(x -> ((JSONObject) x))
                        .filter(x -> x.getBigDecimal("taxMny") != null && vo.getId().equals(x.getJSONObject("projectId").getLong("id")))
                        .map(x -> x.getBigDecimal("taxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
                vo.setInContractMoney(inContractMoney);
                vo.setClaimMoney(claimMoney);
                vo.setChangeCostMoney(changeCostMoney);
                vo.setBudgetMoney(budgetMoney);
                vo.setTotalQuoteMoney(totalQuoteMoney);
                vo.setTotalReceiveMoney(totalReceiveMoney);
                vo.setTargetMoney(targetMoney);
                vo.setOutContractMoney(outContractMoney);
                vo.setPerformanceMoney(performanceMoney);
                vo.setTotalSettleMoney(totalSettleMoney);
                vo.setTotalOutMoney(totalOutMoney);
            }

            // The records are the page's rows, in the order of the page.
            page.setRecords(projectList);
            return page;
        } else {
            throw new BusinessException("获取项目结算查询结算单范围系统参数请求失败，失败原因：" + paramResponse.getMsg());
        }
    }

    /**
     * Paged project report grouped by parent and child projects. Root projects are paged, then
     * each root and its direct children are queried. Each root's columns then get its children's
     * columns added. A projectId param narrows the report to that project's pool rows.
     */
    @Override
    public IPage<ProjectInOutVO> proPageOrgList(Map<String, Object> params) {
        IPage<ProjectInOutVO> page = new Page<>();
        Integer pageNumber = Integer.valueOf(String.valueOf(params.get("pageIndex")));
        Integer pageSize = Integer.valueOf(String.valueOf(params.get("pageSize")));
        page.setCurrent(pageNumber);
        page.setSize(pageSize);

        String projectStatus = null;
        String dateIn = null;
        if(params.containsKey("range")
                && ProjectSurveyEnum.RANGE_BUILDING.getCode().equals(String.valueOf(params.get("range")))){
            projectStatus = "1";
        }
        if(params.containsKey("dateIn")
                && ProjectSurveyEnum.THISYEAR.getCode().equals(String.valueOf(params.get("dateIn")))){
            dateIn = EJCDateUtil.getYear()+"";
        }
        List<ProjectInOutVO> projectList = new ArrayList<>();
        List<Long> projectIds = new ArrayList<>();
        List<Long> ordIdsList = new ArrayList<>();
        Long orgId = null;
        Long projectId = null;
        if(params.containsKey("orgId")){
            orgId = Long.valueOf(String.valueOf(params.get("orgId")));
        }
        logger.info("入参params-{}",params);
        // A projectId param switches the source to the single-project lookup and ignores range,
        // dateIn and orgId.
        if(params.containsKey("projectId")){
            projectId = Long.valueOf(String.valueOf(params.get("projectId")));
            logger.info("projectId-{}",projectId);
        }
        //查询项目池列表
        List<ProjectPoolSetVO> listProject;
        // With no projectId, the same filtered pool query as proPageList is used.
        if(null == projectId) {
            listProject = queryProjectPoolList(projectStatus, dateIn, orgId);
            logger.info("查询到项目池的数据-{}", JSONObject.toJSONString(listProject));
        }else{
            listProject = queryProjectPoolByProjectId(projectId);
            logger.info("通过项目id查询到项目池的数据-{}", JSONObject.toJSONString(listProject));
        }
        List<ProjectPoolSetTreeVO> list = new ArrayList<>();
        //项目信息分页处理
        if(CollectionUtils.isNotEmpty(listProject)){
            // Pool rows are turned into tree nodes and grouped by TreeNodeBUtil.buildTree. The
            // total counts roots, and paging slices roots, so a page's children ride along with
            // their parent.
            List<ProjectPoolSetTreeVO> listTree = BeanMapper.mapList(listProject,ProjectPoolSetTreeVO.class);
            // 构建主子项目树
            list = TreeNodeBUtil.buildTree(listTree);
            page.setTotal(list.size());
            list = PageUtil.listToPage(list, pageNumber, pageSize);
            logger.info("转为主子项目后数据-{}",JSONObject.toJSONString(list));
            if(CollectionUtils.isNotEmpty(list)){
                // Each paged root and then its direct children are flattened into projectList.
                // Their ids drive the queries, and their department ids drive the output value
                // lookup, which may contain nulls or duplicates. Deeper levels are not visited.
                for(ProjectPoolSetTreeVO project : list){
                    ProjectInOutVO vo = new ProjectInOutVO();
                    projectIds.add(project.getId());
                    ordIdsList.add(project.getProjectDepartmentId());
                    vo.setId(project.getId());
                    vo.setProjectName(project.getName());
                    vo.setParentProjectId(project.getParentProjectId());
                    vo.setParentProjectName(project.getParentProjectName());
                    vo.setProjectDepartmentId(project.getProjectDepartmentId());
                    if(StringUtils.isNotEmpty(project.getBusinessStatus())){
                        vo.setBusinessStatus(BusinessStatusEnum.getEnumByCode(project.getBusinessStatus()).getName());
                    }else{
                        vo.setBusinessStatus(null);
                    }
                    if(StringUtils.isNotEmpty(project.getDevType())){
                        vo.setProjectType(DevTypeEnum.getEnumByCode(project.getDevType()).getName());
                    }else{
                        vo.setProjectType(null);
                    }
                    vo.setEngineeringType(project.getEngineeringTypeId());
                    // getDefDocById returns an empty object for a null id, so the name is then
                    // null.
                    vo.setEngineeringTypeName(getDefDocById(project.getEngineeringTypeId()).getName());

                    vo.setOrgId(project.getOrgId());
                    vo.setOrgName(project.getOrgName());
                    projectList.add(vo);
                    // Children are copied into ProjectPoolSetTreeVO with BeanMapper before their
                    // rows are built.
                    if(null != project.getChildren()) {
                        List<ProjectPoolSetTreeVO> children = BeanMapper.mapList(project.getChildren(), ProjectPoolSetTreeVO.class);
                         children.forEach(e1 -> {
                            ProjectInOutVO voChildren = new ProjectInOutVO();
                            projectIds.add(e1.getId());
                             voChildren.setId(e1.getId());
                             ordIdsList.add(e1.getProjectDepartmentId());
                            voChildren.setProjectName(e1.getName());
                            voChildren.setParentProjectId(e1.getParentProjectId());
                            voChildren.setParentProjectName(e1.getParentProjectName());
                            voChildren.setProjectDepartmentId(e1.getProjectDepartmentId());
                            if (StringUtils.isNotEmpty(e1.getBusinessStatus())) {
                                voChildren.setBusinessStatus(BusinessStatusEnum.getEnumByCode(e1.getBusinessStatus()).getName());
                            } else {
                                voChildren.setBusinessStatus(null);
                            }
                            if (StringUtils.isNotEmpty(e1.getDevType())) {
                                voChildren.setProjectType(DevTypeEnum.getEnumByCode(e1.getDevType()).getName());
                            } else {
                                voChildren.setProjectType(null);
                            }
                            voChildren.setEngineeringType(e1.getEngineeringTypeId());
                            voChildren.setEngineeringTypeName(getDefDocById(e1.getEngineeringTypeId()).getName());
                            voChildren.setOrgId(e1.getOrgId());
                            voChildren.setOrgName(e1.getOrgName());
                            projectList.add(voChildren);

                        });
                    }
                }
            }
            logger.info("主子项目平铺后-{}",JSONObject.toJSONString(projectList));
        }

        // No projects means an empty Page with no remote queries.
        if(CollectionUtils.isEmpty(projectIds)){
            return new Page<>();
        }
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("in", projectIds));

        // Eleven threads for nine tasks.
        ExecutorService threadPool = Executors.newFixedThreadPool(11);
        // 产值体量
        QueryParam param1 = Utils.deepCopy(param);
        param1.getParams().put("sourceType", new Parameter("eq", ContractTypeEnum.施工合同.getTypeCode()));
        // 对甲报量额
        QueryParam param3 = Utils.deepCopy(param);
        param3.getParams().put("sourceType", new Parameter("eq", SettleSourceTypeEnum.对甲报量.getCode()));
        // 支出合同
        QueryParam param4 = Utils.deepCopy(param);
        param4.getParams().put("contractProperty", new Parameter("eq", ContractPropertyEnum.支出合同.getPropertyCode()));
        // 待付款结算 排除诉讼费结算
        QueryParam param5 = Utils.deepCopy(param);
        param5.getParams().put("settleProperty", new Parameter("eq", "0"));
        //项目结算类单据范围查询参数
        CommonResponse<ParamRegisterSetVO> paramResponse = paramConfigApi.getByCode(PROJECT_SETTLE_RANGE_PARAM);
        // Same configuration handling as proPageList. Here the stripped value must still have
        // text, or Assert.hasText throws IllegalArgumentException.
        if (paramResponse.isSuccess() && paramResponse.getData() != null){
            String valueData = paramResponse.getData().getValueData();
            if(valueData.contains(SettleSourceTypeEnum.诉讼费结算.getCode())) {
                valueData = valueData.replace("," + SettleSourceTypeEnum.诉讼费结算.getCode(), "");
            }
            Assert.hasText(valueData, "获取的项目结算查询结算单范围不能为空!");
            param5.getParams().put("sourceType", new Parameter("in", valueData));

            // Budget, target, payment, receipt and contract register queries all start from these
            // shared web filters.
            QueryParam webParam = Utils.deepCopy(param);
            webParam.setPageIndex(0);
            webParam.setPageSize(-1);
            webParam.getParams().put("billState", new Parameter("in", "1,3"));
            // 预算
            QueryParam param2 = Utils.deepCopy(webParam);
            // 目标成本
            QueryParam param6 = Utils.deepCopy(webParam);
            // 累计付款
            QueryParam param7 = Utils.deepCopy(webParam);
            // 累计收款
            QueryParam param8 = Utils.deepCopy(webParam);
            QueryParam param9 = Utils.deepCopy(webParam);
            //收入合同
            QueryParam param10 = Utils.deepCopy(webParam);
            // The contract register query adds isEstimation "in" 0. Its rows feed changeCostMoney.
            param10.getParams().put("isEstimation", new Parameter("in", 0));//是否预估数据标识

            // 查询
            Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, contractService);
            // Four tasks go to the pool services and five to REST.
            Future<JSONArray> future3 = ListCallable.excute(threadPool, param3, settleService);
            Future<JSONArray> future4 = ListCallable.excute(threadPool, param4, contractService);
            Future<JSONArray> future5 = ListCallable.excute(threadPool, param5, settleService);
            Future<JSONArray> future2 = ListCallable.excute(threadPool, BASE_HOST + "ejc-proincome-web/budget/queryList", param2);
            Future<JSONArray> future6 = ListCallable.excute(threadPool, BASE_HOST + "ejc-targetcost-web/duty/queryList", param6);
            Future<JSONArray> future7 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/paymentRegister/queryList", param7);
            Future<JSONArray> future8 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/receiptRegister/queryList", param8);
            Future<JSONArray> future10 = ListCallable.excute(threadPool, BASE_HOST + "ejc-proincome-web/contractRegister/queryList", param10);

            List<ContractPoolEntity> contractList = new ArrayList<>();
            List<SettlePoolEntity> quoteList = new ArrayList<>();
            List<ContractPoolEntity> outContractList = new ArrayList<>();
            List<SettlePoolEntity> settleList = new ArrayList<>();
            JSONArray budgetList = new JSONArray();
            JSONArray targetList = new JSONArray();
            JSONArray paymentList = new JSONArray();
            JSONArray receiptList = new JSONArray();
            JSONArray incomeList = new JSONArray();

            // A failure logs the error and leaves the later lists empty.
            try {
                contractList = JSONObject.parseArray(future1.get().toJSONString(), ContractPoolEntity.class);
                quoteList = JSONObject.parseArray(future3.get().toJSONString(), SettlePoolEntity.class);
                outContractList = JSONObject.parseArray(future4.get().toJSONString(), ContractPoolEntity.class);
                settleList = JSONObject.parseArray(future5.get().toJSONString(), SettlePoolEntity.class);
                budgetList = future2.get();
                targetList = future6.get();
                paymentList = future7.get();
                receiptList = future8.get();
                incomeList = future10.get();
            } catch (Exception e) {
                logger.error("查询数据异常", e);
            } finally {
                threadPool.shutdown();
            }

            //通过组织ids产值总数
            OutputValDTO dto = new OutputValDTO();
            // Output value is requested by department org id with year 0. The returned map is
            // keyed by org id, so projects sharing a department show the same production figure.
            dto.setYear(0);
            dto.setOrgIds(ordIdsList);
            CommonResponse<HashMap<Long,BigDecimal>> outPut = outputValueApi.getSumByOrgIds(dto);
            HashMap<Long,BigDecimal> outPutMap = new HashMap<>();
            // A failed call is logged and leaves the map empty, so production reads zero for every
            // row.
            if(outPut.isSuccess()){
                outPutMap = outPut.getData();
            }else{
                logger.error(outPut.getMsg());
            }
            //成本拆算
            List<Long> targetIds = new ArrayList<>();
            // Target rows' own ids select their detail lines in the mapper query.
            for(int i=0;i<targetList.size();i++){
                JSONObject obj = targetList.getJSONObject(i);
                targetIds.add(obj.getLong("id"));
            }
            //拆算
            List<TargetCostDetailVO> targetCost = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(targetIds)){
                // The mapper is queried only when there are ids. The detail rows are then split by
                // treeIndex: below 6 is direct, exactly 6 is indirect, and above 6 is neither.
                // Integer.valueOf throws on a non-numeric index.
                targetCost = mapper.queryTargetCostDetailByIds(targetIds);
            }
            // 根据树形字段 切割
            List<TargetCostDetailVO> directList = targetCost.stream().filter(x-> Integer.valueOf(x.getTreeIndex()) <6).collect(Collectors.toList());
            // 根据树形字段 切割
            List<TargetCostDetailVO> indirectList = targetCost.stream().filter(x-> Integer.valueOf(x.getTreeIndex()) ==6).collect(Collectors.toList());
            //已拨付的间接成本
            List<TargetCostDetailVO> paidIndirectList  = mapper.queryProCostDetailByProjectIds(projectIds);
            // The mapper lookup of paid indirect cost rows by project id comes first, then the
            // performance map is built on its own pool.
            Map<Long, BigDecimal> performanceMap = getPerformProjectMap(projectIds);

            // Each row's columns are summed by filtering the full lists by its id, for roots and
            // children alike.
            for (ProjectInOutVO vo : projectList) {
                // inContractMoney here sums the base tax amount, while bgIncomeMoney sums the
                // contract tax amount of the same construction contracts.
                BigDecimal inContractMoney = contractList.stream().filter(x -> x.getBaseTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(ContractPoolEntity::getBaseTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal  bgIncomeMoney = contractList.stream().filter(x -> x.getContractTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal totalQuoteMoney = quoteList.stream().filter(x -> x.getCurTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal totalReceiveMoney = receiptList.stream().map(x -> ((JSONObject) x))
                        .filter(x -> x.getBigDecimal("sumReceivedMny") != null && vo.getId().equals(x.getLong("projectId")))
                        .map(x -> x.getBigDecimal("sumReceivedMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal outContractMoney = outContractList.stream().filter(x -> x.getContractTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(ContractPoolEntity::getContractTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                // Every requested id has an entry in the performance map.
                BigDecimal performanceMoney = performanceMap.get(vo.getId());

                BigDecimal productionMoney =BigDecimal.ZERO;
                // Looked up by department, not by project. A row with no department or no match
                // reads zero.
                if (outPutMap.get(vo.getProjectDepartmentId()) != null) {
                    productionMoney =outPutMap.get(vo.getProjectDepartmentId());
                }
                // Paid cost rows whose subject code starts with "07" go to handShareMoney, and
                // those starting with "06" go to paidIndirectMny.
                BigDecimal handShareMoney= paidIndirectList.stream().filter(x -> x.getMny() != null && vo.getId().equals(x.getProjectId())
                                && x.getSubjectCode().startsWith("07"))
                        .map(TargetCostDetailVO::getMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal paidIndirectMny = paidIndirectList.stream().filter(x -> x.getMny() != null && vo.getId().equals(x.getProjectId())
                        && x.getSubjectCode().startsWith("06"))
                        .map(TargetCostDetailVO::getMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                //拆算直接成本
                BigDecimal directMny =  directList.stream().filter(x -> x.getTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(TargetCostDetailVO::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                //拆算间接成本
                BigDecimal indirectMny =  indirectList.stream().filter(x -> x.getTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(TargetCostDetailVO::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                // Settlement total over the configured source types, with the lawsuit-fee code
                // stripped.
                BigDecimal totalSettleMoney = settleList.stream().filter(x -> x.getCurTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal totalOutMoney = paymentList.stream().map(x -> ((JSONObject) x))
                        .filter(x -> x.getBigDecimal("payMny") != null && vo.getId().equals(x.getLong("projectId")))
                        .map(x -> x.getBigDecimal("payMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal claimMoney = contractList.stream().filter(x -> x.getTotalTeplyTaxMny() != null && vo.getId().equals(x.getProjectId()))
                        .map(ContractPoolEntity::getTotalTeplyTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);

                // Contract register rows nest the project as an object. The contract tax amount
                // plus the total cost adjustment gives changeCostMoney.
                BigDecimal contractTaxMny = incomeList.stream().map(x -> ((JSONObject) x))
                        .filter(x -> x.getBigDecimal("contractTaxMny") != null && vo.getId().equals(x.getJSONObject("projectId").getLong("id")))
                        .map(x -> x.getBigDecimal("contractTaxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal totalCostAdjustTaxMny = incomeList.stream().map(x -> ((JSONObject) x))
                        .filter(x -> x.getBigDecimal("totalCostAdjustTaxMny") != null && vo.getId().equals(x.getJSONObject("projectId").getLong("id")))
                        .map(x -> x.getBigDecimal("totalCostAdjustTaxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal budgetMoney = budgetList.stream().map(x -> ((JSONObject) x))
                        .filter(x -> x.getBigDecimal("budgetTaxMny") != null && vo.getId().equals(x.getJSONObject("projectId").getLong("id")))
                        .map(x -> x.getBigDecimal("budgetTaxMny"))
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal targetMoney = targetList.stream().map(x -> ((JSONObject) x))
                        .filter(x -> x.getBigDecimal("taxMny") != null && vo.getId().equals(x.getJSONObject("projectId").getLong("id")))
                        .map(x -> x.getBigDecimal("taxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);

                vo.setInContractMoney(inContractMoney);
                vo.setClaimMoney(claimMoney);
                vo.setBgIncomeMoney(bgIncomeMoney);
                // For example, 1000 plus 40 gives 1040.
                vo.setChangeCostMoney(ComputeUtil.safeAdd(contractTaxMny,totalCostAdjustTaxMny));
                vo.setBudgetMoney(budgetMoney);
                vo.setTotalQuoteMoney(totalQuoteMoney);
                vo.setProductionMoney(productionMoney);
                vo.setPaidIndirectMny(paidIndirectMny);
                vo.setDirectMny(directMny);
                vo.setIndirectMny(indirectMny);
                vo.setTotalReceiveMoney(totalReceiveMoney);
                vo.setTargetMoney(targetMoney);
                vo.setOutContractMoney(outContractMoney);
                vo.setPerformanceMoney(performanceMoney);
                vo.setTotalSettleMoney(totalSettleMoney);
                vo.setTotalOutMoney(totalOutMoney);
                vo.setHandShareMoney(handShareMoney);
            }
            // The flat rows are rebuilt into a tree so that child figures can be added to each
            // root.
            List<ProjectInOutVO> projectListRes = TreeNodeBUtil.buildTree(projectList);
            if(CollectionUtils.isNotEmpty(projectListRes)) {
                for (ProjectInOutVO project : projectListRes) {
                    if (null != project.getChildren()) {
                        // Children are mapped into ProjectInOutVO copies before summing.
                        List<ProjectInOutVO> children = BeanMapper.mapList(project.getChildren(), ProjectInOutVO.class);
                        //累加
                        BigDecimal inContractMoney = children.stream().filter(item -> null != item.getInContractMoney()).map(ProjectInOutVO::getInContractMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        // Each column adds the children's sum to the root's own value, treating
                        // null as zero. For example, a root of 100 with children of 30 and 20
                        // becomes 150. Fifteen columns are rolled up this way.
                        BigDecimal hinContractMoney  = project.getInContractMoney()==null ? BigDecimal.ZERO:project.getInContractMoney();
                        project.setInContractMoney(hinContractMoney.add( inContractMoney==null?BigDecimal.ZERO:inContractMoney));

                        BigDecimal claimMoney = children.stream().filter(item -> null != item.getClaimMoney()).map(ProjectInOutVO::getClaimMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal hclaimMoney  = project.getClaimMoney() ==null ? BigDecimal.ZERO : project.getClaimMoney();
                        project.setClaimMoney(hclaimMoney.add(claimMoney==null?BigDecimal.ZERO:claimMoney));

                        BigDecimal changeCostMoney = children.stream().filter(item -> null != item.getChangeCostMoney()).map(ProjectInOutVO::getChangeCostMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal hchangeCostMoney  = project.getChangeCostMoney() ==null ? BigDecimal.ZERO : project.getChangeCostMoney();
                        project.setChangeCostMoney(hchangeCostMoney.add(changeCostMoney==null?BigDecimal.ZERO:changeCostMoney));

                        BigDecimal budgetMoney = children.stream().filter(item -> null != item.getBudgetMoney()).map(ProjectInOutVO::getBudgetMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal hbudgetMoney  = project.getBudgetMoney() ==null ? BigDecimal.ZERO : project.getBudgetMoney();
                        project.setBudgetMoney(hbudgetMoney.add(budgetMoney==null?BigDecimal.ZERO:budgetMoney));

                        BigDecimal totalQuoteMoney = children.stream().filter(item -> null != item.getTotalQuoteMoney()).map(ProjectInOutVO::getTotalQuoteMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal htotalQuoteMoney  = project.getTotalQuoteMoney() ==null ? BigDecimal.ZERO : project.getTotalQuoteMoney();
                        project.setTotalQuoteMoney(htotalQuoteMoney.add(totalQuoteMoney==null?BigDecimal.ZERO:totalQuoteMoney));

                        BigDecimal totalReceiveMoney = children.stream().filter(item -> null != item.getTotalReceiveMoney()).map(ProjectInOutVO::getTotalReceiveMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal htotalReceiveMoney  = project.getTotalReceiveMoney() ==null ? BigDecimal.ZERO : project.getTotalReceiveMoney();
                        project.setTotalReceiveMoney(htotalReceiveMoney.add(totalReceiveMoney==null?BigDecimal.ZERO:totalReceiveMoney));

                        BigDecimal targetMoney = children.stream().filter(item -> null != item.getTargetMoney()).map(ProjectInOutVO::getTargetMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal htargetMoney  = project.getTargetMoney() ==null ? BigDecimal.ZERO : project.getTargetMoney();
                        project.setTargetMoney(htargetMoney.add(targetMoney==null?BigDecimal.ZERO:targetMoney));

                        BigDecimal outContractMoney = children.stream().filter(item -> null != item.getOutContractMoney()).map(ProjectInOutVO::getOutContractMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal houtContractMoney  = project.getOutContractMoney() ==null ? BigDecimal.ZERO : project.getOutContractMoney();
                        project.setOutContractMoney(houtContractMoney.add(outContractMoney==null?BigDecimal.ZERO:outContractMoney));

                        BigDecimal performanceMoney = children.stream().filter(item -> null != item.getPerformanceMoney()).map(ProjectInOutVO::getPerformanceMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal hperformanceMoney  = project.getPerformanceMoney() ==null ? BigDecimal.ZERO : project.getPerformanceMoney();
                        project.setPerformanceMoney(hperformanceMoney.add(performanceMoney==null?BigDecimal.ZERO:performanceMoney));

                        BigDecimal totalSettleMoney = children.stream().filter(item -> null != item.getTotalSettleMoney()).map(ProjectInOutVO::getTotalSettleMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal htotalSettleMoney  = project.getTotalSettleMoney() ==null ? BigDecimal.ZERO : project.getTotalSettleMoney();
                        project.setTotalSettleMoney(htotalSettleMoney.add(totalSettleMoney==null?BigDecimal.ZERO:totalSettleMoney));

                        BigDecimal totalOutMoney = children.stream().filter(item -> null != item.getTotalOutMoney()).map(ProjectInOutVO::getTotalOutMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal htotalOutMoney  = project.getTotalOutMoney() ==null ? BigDecimal.ZERO : project.getTotalOutMoney();
                        project.setTotalOutMoney(htotalOutMoney.add(totalOutMoney==null?BigDecimal.ZERO:totalOutMoney));

                        BigDecimal productionMoney = children.stream().filter(item -> null != item.getProductionMoney()).map(ProjectInOutVO::getProductionMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal hproductionMoney  = project.getProductionMoney() ==null ? BigDecimal.ZERO : project.getProductionMoney();
                        project.setProductionMoney(hproductionMoney.add(productionMoney==null?BigDecimal.ZERO:productionMoney));

                        BigDecimal directMny = children.stream().filter(item -> null != item.getDirectMny()).map(ProjectInOutVO::getDirectMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal hdirectMny  = project.getDirectMny() ==null ? BigDecimal.ZERO : project.getDirectMny();
                        project.setDirectMny(hdirectMny.add(directMny==null?BigDecimal.ZERO:directMny));

                        BigDecimal indirectMny = children.stream().filter(item -> null != item.getIndirectMny()).map(ProjectInOutVO::getIndirectMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal hindirectMny  = project.getIndirectMny() ==null ? BigDecimal.ZERO : project.getIndirectMny();
                        project.setIndirectMny(hindirectMny.add(indirectMny==null?BigDecimal.ZERO:indirectMny));

                        BigDecimal paidIndirectMny = children.stream().filter(item -> null != item.getPaidIndirectMny()).map(ProjectInOutVO::getPaidIndirectMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal hpaidIndirectMny  = project.getPaidIndirectMny() ==null ? BigDecimal.ZERO : project.getPaidIndirectMny();
                        project.setPaidIndirectMny(hpaidIndirectMny.add(paidIndirectMny==null?BigDecimal.ZERO:paidIndirectMny));

                        BigDecimal bgIncomeMoney = children.stream().filter(item -> null != item.getBgIncomeMoney()).map(ProjectInOutVO::getBgIncomeMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal hbgIncomeMoney  = project.getBgIncomeMoney() ==null ? BigDecimal.ZERO : project.getBgIncomeMoney();
                        project.setBgIncomeMoney(hbgIncomeMoney.add(bgIncomeMoney==null?BigDecimal.ZERO:bgIncomeMoney));

                        BigDecimal handShareMoney = children.stream().filter(item -> null != item.getHandShareMoney()).map(ProjectInOutVO::getHandShareMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal hhandShareMoney  = project.getHandShareMoney() ==null ? BigDecimal.ZERO : project.getHandShareMoney();
                        project.setHandShareMoney(hhandShareMoney.add(handShareMoney==null?BigDecimal.ZERO:handShareMoney));

                    }

                }
            }

            // The records are the tree roots with rolled-up figures, and each still carries its
            // children.
            page.setRecords(projectListRes);
            return page;
        } else {
            // Reached when the settlement range parameter lookup fails or returns no data.
            throw new BusinessException("获取项目结算查询结算单范围系统参数请求失败，失败原因：" + paramResponse.getMsg());
        }
    }
/**
 * Pool rows for one project id. A failed call is logged and returns an empty list.
 */
private  List<ProjectPoolSetVO> queryProjectPoolByProjectId(Long projectId){
    CommonResponse<JSONArray> resp = projectSetApi.queryProjectPoolById(projectId);
    List<ProjectPoolSetVO> result = new ArrayList<>();
    if (resp.isSuccess()) {
        result = JSONArray.parseArray(JSONObject.toJSONString(resp.getData()), ProjectPoolSetVO.class);
    } else {
        logger.error(resp.getMsg());
    }
    return result;
}

    /**
     * A null id gives an empty DefdocDetailVO without a remote call. A failed call throws
     * BusinessException with the remote message, and missing data also gives an empty object.
     */
    public DefdocDetailVO getDefDocById(Long id) {
        if (id == null) {
            return new DefdocDetailVO();
        }
        CommonResponse<DefdocDetailVO> resp = defdocApi.getDefDocById(id);
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        return resp.getData() != null ? resp.getData() : new DefdocDetailVO();
    }

    /**
     * Monthly series for the org's child orgs over a window chosen by dateIn. It returns nine
     * series, each with one value per month in the window plus a total.
     */
    @Override
    public CommonResponse<FinanceUseResVO> queryFinanceUse(String dateIn, Long orgId) {
        String startMonth = null;
        String endMonth = null;
        // The this-year window runs from January of the current year to the current month.
        // NEAR3MON spans the current month and the two before it, and NEAR6MON spans six months.
        // Any other code means the whole previous year. End bounds always use day "-31".
        if(ProjectSurveyEnum.THISYEAR.getCode().equals(dateIn)){
            startMonth = EJCDateUtil.getYear() + "-01-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        }else if(ProjectSurveyEnum.NEAR3MON.getCode().equals(dateIn)){
            startMonth = EJCDateUtil.getMonth(-2) + "-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        }else if(ProjectSurveyEnum.NEAR6MON.getCode().equals(dateIn)){
            startMonth = EJCDateUtil.getMonth(-5) + "-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        } else{
            startMonth = EJCDateUtil.getLastYear() + "-01-01";
            endMonth = EJCDateUtil.getLastYear() + "-12-31";
        }
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // With no orgId the context org is used.
        if(orgId == null) {
            orgId = InvocationInfoProxy.getOrgId();
        }
        // The filter covers the children the org service returns for the org. getData() is used
        // directly, with no success check.
        List<Long> orgIds = orgApi.findChildrenByParentId(orgId).getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        param.getParams().put("orgId", new Parameter("in", orgIds));
        // Seven threads for six tasks.
        ExecutorService threadPool = Executors.newFixedThreadPool(7);
        // 产值体量
        QueryParam param1 = Utils.deepCopy(param);
        // Contracts with contractProperty "0", signed within the window, feed the contract series.
        param1.getParams().put("contractProperty", new Parameter("eq", "0"));
        param1.getParams().put("signDate", new Parameter("between", startMonth+","+endMonth));
        // 生产产值
        QueryParam param2 = Utils.deepCopy(param);
        param2.getParams().put("sourceType", new Parameter("eq", SettleSourceTypeEnum.产值报量.getCode()));
        param2.getParams().put("settleDate", new Parameter("between", startMonth+","+endMonth));
        // 对甲报量额
        QueryParam param3 = Utils.deepCopy(param);
        param3.getParams().put("sourceType", new Parameter("eq", SettleSourceTypeEnum.对甲报量.getCode()));
        param3.getParams().put("settleDate", new Parameter("between", startMonth+","+endMonth));
        // 待付款结算 排除诉讼费结算
        QueryParam param5 = Utils.deepCopy(param);
        param5.getParams().put("settleProperty", new Parameter("eq", "0"));
        param5.getParams().put("sourceType", new Parameter("ne", SettleSourceTypeEnum.诉讼费结算.getCode()));
        param5.getParams().put("settleDate", new Parameter("between", startMonth+","+endMonth));
        // 累计付款、累计收款
        QueryParam webParam = Utils.deepCopy(param);
        webParam.setPageIndex(0);
        webParam.setPageSize(-1);
        webParam.getParams().put("billState", new Parameter("in", "1,3"));
        // The payment query adds a paymentDate window, and the receipt query a receiptDate window.
        QueryParam param6 = Utils.deepCopy(webParam);
        param6.getParams().put("paymentDate", new Parameter("between", startMonth+","+endMonth));
        QueryParam param7 = Utils.deepCopy(webParam);
        param7.getParams().put("receiptDate", new Parameter("between", startMonth+","+endMonth));

        // 查询
        Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, contractService);
        // The payment task is submitted with an extra false argument and targets a path that
        // returns amounts grouped by month.
        Future<JSONArray> future2 = ListCallable.excute(threadPool, param2, settleService);
        Future<JSONArray> future3 = ListCallable.excute(threadPool, param3, settleService);
        Future<JSONArray> future5 = ListCallable.excute(threadPool, param5, settleService);
        Future<JSONArray> future6 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/api/paymentApplyApi/queryActualPayGroupByMonth", param6, false);
        Future<JSONArray> future7 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/receiptRegister/queryList", param7);

        List<ContractPoolEntity> contractList = new ArrayList<>();
        List<SettlePoolEntity> productionList = new ArrayList<>();
        List<SettlePoolEntity> quoteList = new ArrayList<>();
        List<SettlePoolEntity> settleList = new ArrayList<>();
        JSONArray paymentList = new JSONArray();
        JSONArray receiptList = new JSONArray();

        // A failure logs the error and leaves the later lists empty, and those series then read
        // zero.
        try {
            contractList = JSONObject.parseArray(future1.get().toJSONString(), ContractPoolEntity.class);
            productionList = JSONObject.parseArray(future2.get().toJSONString(), SettlePoolEntity.class);
            quoteList = JSONObject.parseArray(future3.get().toJSONString(), SettlePoolEntity.class);
            settleList = JSONObject.parseArray(future5.get().toJSONString(), SettlePoolEntity.class);
            // The payment response is parsed as an array whose first element is used below as a
            // month-to-amount map.
            paymentList = JSONObject.parseArray(future6.get().toJSONString());
            receiptList = future7.get();
        } catch (Exception e) {
            logger.error("查询数据异常", e);
        } finally {
            threadPool.shutdown();
        }

        // The contract ids are collected only to be written to the info log.
        List<Long> contractIds = contractList.stream().map(ContractPoolEntity::getContractId).collect(Collectors.toList());
        logger.info("资金支出波动：" + JSONObject.toJSONString(contractIds));
        // Amounts are grouped by "yyyy-MM" of the sign or settle date, so the keys match the month
        // strings returned by getMonthBetween.
        Map<String, BigDecimal> contractMap = contractList.stream().filter(x -> x.getContractTaxMny() != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getSignDate(), "yyyy-MM"),
                        Collectors.reducing(BigDecimal.ZERO, x -> x.getContractTaxMny(), BigDecimal::add)));
        Map<String, BigDecimal> prodMap = productionList.stream().filter(x -> x.getCurTaxMny() != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getSettleDate(), "yyyy-MM"),
                        Collectors.reducing(BigDecimal.ZERO, x -> x.getCurTaxMny(),BigDecimal::add)));
        Map<String, BigDecimal> quoteMap = quoteList.stream().filter(x -> x.getCurTaxMny() != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getSettleDate(), "yyyy-MM"),
                        Collectors.reducing(BigDecimal.ZERO, x -> x.getCurTaxMny(),BigDecimal::add)));
        Map<String, BigDecimal> settleMap = settleList.stream().filter(x -> x.getCurTaxMny() != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getSettleDate(), "yyyy-MM"),
                        Collectors.reducing(BigDecimal.ZERO, x -> x.getCurTaxMny(), BigDecimal::add)));
        // The invoice maps stay empty, so the open-invoice and received-invoice series are all
        // zero.
        Map<String, BigDecimal> openInvoiceMap = new HashMap<>();
        Map<String, BigDecimal> recInvoiceMap = new HashMap<>();
        // Receipts are bucketed by the month of their receiptDate field.
        Map<String, BigDecimal> recMoneyMap = receiptList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("sumReceivedMny") != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getDate("receiptDate"), "yyyy-MM"),
                        Collectors.reducing(BigDecimal.ZERO, x -> x.getBigDecimal("sumReceivedMny"), BigDecimal::add)));
        logger.info("按月查询实付结果：{}",JSONObject.toJSONString(paymentList));
        // Takes only the first payment element as a map of month to amount, or an empty map when
        // nothing came back.
        Map<String, BigDecimal> payMap = CollectionUtils.isNotEmpty(paymentList)? JSONObject.parseObject(JSONObject.toJSONString(paymentList.get(0)), Map.class) : new HashMap<>();
        //履约完成额
        Map<String, BigDecimal> performanceMap = getPerformMonthMap(orgIds,startMonth,endMonth);
        FinanceUseResVO resVO = new FinanceUseResVO();
        // The month list fixes the order and length of every series.
        List<String> monthData = EJCDateUtil.getMonthBetween(startMonth, endMonth);
        HashMap<String, FinanceUseResSubVO> subVOMap = new HashMap<>();
        // Position in this list ties each key to its source map and its setter. For example, index
        // 4, "jiesuanjine", is read from settleMap and set with setSettleMoney.
        List<String> keyList = Arrays.asList("production","partAReport","backMoney","openInvince","jiesuanjine","receiveInvince","payMoney","contract","performance");
        // For each month, every key appends one value and adds it to that key's total. For
        // example, months [m1, m2] with production {m1: 10} give production monthData [10, 0] and
        // a total of 10.
        for(String mon : monthData){
            BigDecimal monVal = BigDecimal.ZERO;
            for(String key : keyList){
                // Each branch compares the key with its list position, so exactly one branch sets
                // monVal per key.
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
                if(key.equals(keyList.get(7))){
                    monVal = ComputeUtil.nullToZero(contractMap.get(mon));
                }
                if(key.equals(keyList.get(8))){
                    monVal = ComputeUtil.nullToZero(performanceMap.get(mon));
                }
                // A key's sub-object and its month list are created on first use and then appended
                // to in month order.
                FinanceUseResSubVO subVO = subVOMap.get(key);
                if(subVO == null){
                    subVO = new FinanceUseResSubVO();
                    subVOMap.put(key, subVO);
                }
                subVO.setTotal(ComputeUtil.safeAdd(subVO.getTotal(),monVal));
                List<BigDecimal> monthDataList = subVO.getMonthData();
                if(monthDataList == null){
                    monthDataList = new ArrayList<>();
                    subVO.setMonthData(monthDataList);
                }
                monthDataList.add(monVal);
            }
        }

        // Every series is set from subVOMap. Each one exists once monthData has at least one
        // month.
        resVO.setMonthData(monthData);
        resVO.setProduction(subVOMap.get(keyList.get(0)));
        resVO.setPartAReport(subVOMap.get(keyList.get(1)));
        resVO.setBackMoney(subVOMap.get(keyList.get(2)));
        resVO.setOpenInvince(subVOMap.get(keyList.get(3)));
        resVO.setSettleMoney(subVOMap.get(keyList.get(4)));
        resVO.setReceiveInvince(subVOMap.get(keyList.get(5)));
        resVO.setPayMoney(subVOMap.get(keyList.get(6)));
        resVO.setContract(subVOMap.get(keyList.get(7)));
        resVO.setPerformance(subVOMap.get(keyList.get(8)));
        return CommonResponse.success("查询资金使用数据成功！", resVO);
    }

    /**
     * Leader variant returning four series: settlement, payment, contract and performance. Here
     * the contract series sums outgoing contracts rather than contracts with property "0".
     */
    @Override
    public CommonResponse<FinanceUseResVO> queryFinanceUseLeader(String dateIn, Long orgId) {
        String startMonth = null;
        String endMonth = null;
        if(ProjectSurveyEnum.THISYEAR.getCode().equals(dateIn)){
            startMonth = EJCDateUtil.getYear() + "-01-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        }else if(ProjectSurveyEnum.NEAR3MON.getCode().equals(dateIn)){
            startMonth = EJCDateUtil.getMonth(-2) + "-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        }else if(ProjectSurveyEnum.NEAR6MON.getCode().equals(dateIn)){
            startMonth = EJCDateUtil.getMonth(-5) + "-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        } else{
            startMonth = EJCDateUtil.getLastYear() + "-01-01";
            endMonth = EJCDateUtil.getLastYear() + "-12-31";
        }
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(orgId == null) {
            orgId = InvocationInfoProxy.getOrgId();
        }
        List<Long> orgIds = orgApi.findChildrenByParentId(orgId).getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        param.getParams().put("orgId", new Parameter("in", orgIds));
        ExecutorService threadPool = Executors.newFixedThreadPool(7);
        // 支出合同
        QueryParam param1 = Utils.deepCopy(param);
        // Outgoing contracts signed within the window.
        param1.getParams().put("contractProperty", new Parameter("eq", ContractPropertyEnum.支出合同.getPropertyCode()));
        param1.getParams().put("signDate", new Parameter("between", startMonth+","+endMonth));
        // 待付款结算 排除诉讼费结算
        QueryParam param5 = Utils.deepCopy(param);
        param5.getParams().put("settleProperty", new Parameter("eq", "0"));
        param5.getParams().put("sourceType", new Parameter("ne", SettleSourceTypeEnum.诉讼费结算.getCode()));
        param5.getParams().put("settleDate", new Parameter("between", startMonth+","+endMonth));
        // 累计付款
        QueryParam webParam = Utils.deepCopy(param);
        webParam.setPageIndex(0);
        webParam.setPageSize(-1);
        webParam.getParams().put("billState", new Parameter("in", "1,3"));
        QueryParam param6 = Utils.deepCopy(webParam);
        param6.getParams().put("paymentDate", new Parameter("between", startMonth+","+endMonth));

        // 查询
        Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, contractService);
        Future<JSONArray> future5 = ListCallable.excute(threadPool, param5, settleService);
        // Only three tasks run: outgoing contracts, settlements and the month-grouped payments.
        Future<JSONArray> future6 = ListCallable.excute(threadPool, BASE_HOST + "ejc-profinance-web/api/paymentApplyApi/queryActualPayGroupByMonth", param6, false);

        List<ContractPoolEntity> contractList = new ArrayList<>();
        List<SettlePoolEntity> settleList = new ArrayList<>();
        JSONArray paymentList = new JSONArray();

        try {
            contractList = JSONObject.parseArray(future1.get().toJSONString(), ContractPoolEntity.class);
            settleList = JSONObject.parseArray(future5.get().toJSONString(), SettlePoolEntity.class);
            paymentList = JSONObject.parseArray(future6.get().toJSONString());
            logger.info("按月查询实付结果：{}",JSONObject.toJSONString(paymentList));
        } catch (Exception e) {
            logger.error("查询数据异常", e);
        } finally {
            threadPool.shutdown();
        }

        Map<String, BigDecimal> contractMap = contractList.stream().filter(x -> x.getContractTaxMny() != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getSignDate(), "yyyy-MM"),
                        Collectors.reducing(BigDecimal.ZERO, x -> x.getContractTaxMny(), BigDecimal::add)));
        Map<String, BigDecimal> settleMap = settleList.stream().filter(x -> x.getCurTaxMny() != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getSettleDate(), "yyyy-MM"),
                        Collectors.reducing(BigDecimal.ZERO, x -> x.getCurTaxMny(), BigDecimal::add)));
        // As in queryFinanceUse, the first payment element is read as a month-to-amount map.
        Map<String, BigDecimal> payMap = CollectionUtils.isNotEmpty(paymentList)? JSONObject.parseObject(JSONObject.toJSONString(paymentList.get(0)), Map.class) : new HashMap<>();
        //履约完成额
        Map<String, BigDecimal> performanceMap = getPerformMonthMap(orgIds,startMonth,endMonth);
        FinanceUseResVO resVO = new FinanceUseResVO();
        List<String> monthData = EJCDateUtil.getMonthBetween(startMonth, endMonth);
        HashMap<String, FinanceUseResSubVO> subVOMap = new HashMap<>();
        // Position in this list ties each key to its source map and its setter.
        List<String> keyList = Arrays.asList("jiesuanjine","payMoney","contract","performance");
        for(String mon : monthData){
            BigDecimal monVal = BigDecimal.ZERO;
            for(String key : keyList){
                if(key.equals(keyList.get(0))){
                    monVal = ComputeUtil.nullToZero(settleMap.get(mon));
                }
                if(key.equals(keyList.get(1))){
                    monVal = ComputeUtil.nullToZero(payMap.get(mon));
                }
                if(key.equals(keyList.get(2))){
                    monVal = ComputeUtil.nullToZero(contractMap.get(mon));
                }
                if(key.equals(keyList.get(3))){
                    monVal = ComputeUtil.nullToZero(performanceMap.get(mon));
                }
                FinanceUseResSubVO subVO = subVOMap.get(key);
                if(subVO == null){
                    subVO = new FinanceUseResSubVO();
                    subVOMap.put(key, subVO);
                }
                subVO.setTotal(ComputeUtil.safeAdd(subVO.getTotal(),monVal));
                List<BigDecimal> monthDataList = subVO.getMonthData();
                if(monthDataList == null){
                    monthDataList = new ArrayList<>();
                    subVO.setMonthData(monthDataList);
                }
                monthDataList.add(monVal);
            }
        }

        resVO.setMonthData(monthData);
        resVO.setSettleMoney(subVOMap.get(keyList.get(0)));
        resVO.setPayMoney(subVOMap.get(keyList.get(1)));
        resVO.setContract(subVOMap.get(keyList.get(2)));
        resVO.setPerformance(subVOMap.get(keyList.get(3)));
        return CommonResponse.success("查询资金使用数据成功！", resVO);
    }

    /**
     * Performance amount over the given projects. It is the sum of four sources: settlements of
     * the source types from getSourceTypes, store statistics rows, material rental rows and
     * equipment rental rows. It runs on its own four-thread pool.
     */
    private BigDecimal getPerformanceMny(List<Long> projectIds){
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("in", projectIds));
        ExecutorService threadPool = Executors.newFixedThreadPool(4);
        // 结算表来源范围过滤
        QueryParam param1 = Utils.deepCopy(param);
        // Unlike the other queries, the source types go into the "in" filter as a List rather than
        // as a comma string.
        List<String> sourceTypes = getSourceTypes();
        param1.getParams().put("sourceType", new Parameter("in", sourceTypes));
        // 入库金额 出库金额
        QueryParam webParam = Utils.deepCopy(param);
        webParam.setPageIndex(0);
        webParam.setPageSize(-1);
        // 入库 0  出库 1
        QueryParam param2 = Utils.deepCopy(webParam);
        // The store statistics query uses inOutFlag 1 with effectiveState 1.
        param2.getParams().put("inOutFlag", new Parameter("eq", 1));
        param2.getParams().put("effectiveState", new Parameter("eq", 1));

        // 周转材租赁、设备租赁
        QueryParam param3 = Utils.deepCopy(webParam);
        // Both rental queries filter billState "1,3".
        param3.getParams().put("billState", new Parameter("in", "1,3"));
        QueryParam param4 = Utils.deepCopy(webParam);
        param4.getParams().put("billState", new Parameter("in", "1,3"));

        // 查询
        Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, settleService);
        Future<JSONArray> future2 = ListCallable.excute(threadPool, BASE_HOST + "ejc-store-web/statisics/queryList", param2);
        Future<JSONArray> future3 = ListCallable.excute(threadPool, BASE_HOST + "ejc-prormat-web/rentCalculate/queryList", param3);
        Future<JSONArray> future4 = ListCallable.excute(threadPool, BASE_HOST + "ejc-proequipment-web/rentRental/queryList", param4);

        List<SettlePoolEntity> settleList = new ArrayList<>();
        JSONArray instoreList = new JSONArray();
        JSONArray rmatCalList = new JSONArray();
        JSONArray equipCalList = new JSONArray();

        // A failure logs the error and leaves the later lists empty, so those sources add zero.
        try {
            settleList = JSONObject.parseArray(future1.get().toJSONString(), SettlePoolEntity.class);
            instoreList = future2.get();
            rmatCalList = future3.get();
            equipCalList = future4.get();
        } catch (Exception e) {
            logger.error("查询数据异常", e);
        } finally {
            threadPool.shutdown();
        }

        BigDecimal settleMny = settleList.stream().filter(x -> x.getCurTaxMny() != null)
                .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal instoreMny = instoreList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("taxMny") != null)
                .map(x -> x.getBigDecimal("taxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal rmatCalMny = rmatCalList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("rentTaxMny") != null)
                .map(x -> x.getBigDecimal("rentTaxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal equipCalMny = equipCalList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("rentTotalTaxMny") != null)
                .map(x -> x.getBigDecimal("rentTotalTaxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);

        // The four totals are combined with ComputeUtil.safeAdd. For example, 100, 20, 5 and 0
        // give 125.
        return ComputeUtil.safeAdd(settleMny, instoreMny, rmatCalMny, equipCalMny);

    }

    /**
     * Same four sources as getPerformanceMny, summed per project. Every id in projectIds gets an
     * entry, zero when no rows match.
     */
    public Map<Long, BigDecimal> getPerformProjectMap( List<Long> projectIds){
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("in", projectIds));
        ExecutorService threadPool = Executors.newFixedThreadPool(4);
        // 结算表来源范围过滤
        QueryParam param1 = Utils.deepCopy(param);
        List<String> sourceTypes = getSourceTypes();
        param1.getParams().put("sourceType", new Parameter("in", sourceTypes));
        // 入库金额 出库金额
        QueryParam webParam = Utils.deepCopy(param);
        webParam.setPageIndex(0);
        webParam.setPageSize(-1);
        // 入库 0  出库 1
        QueryParam param2 = Utils.deepCopy(webParam);
        param2.getParams().put("inOutFlag", new Parameter("eq", 1));
        param2.getParams().put("effectiveState", new Parameter("eq", 1));

        // 周转材租赁、设备租赁
        QueryParam param3 = Utils.deepCopy(webParam);
        param3.getParams().put("billState", new Parameter("in", "1,3"));
        QueryParam param4 = Utils.deepCopy(webParam);
        param4.getParams().put("billState", new Parameter("in", "1,3"));

        // 查询
        Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, settleService);
        Future<JSONArray> future2 = ListCallable.excute(threadPool, BASE_HOST + "ejc-store-web/statisics/queryList", param2);
        Future<JSONArray> future3 = ListCallable.excute(threadPool, BASE_HOST + "ejc-prormat-web/rentCalculate/queryList", param3);
        Future<JSONArray> future4 = ListCallable.excute(threadPool, BASE_HOST + "ejc-proequipment-web/rentRental/queryList", param4);

        List<SettlePoolEntity> settleList = new ArrayList<>();
        JSONArray instoreList = new JSONArray();
        JSONArray rmatCalList = new JSONArray();
        JSONArray equipCalList = new JSONArray();

        try {
            settleList = JSONObject.parseArray(future1.get().toJSONString(), SettlePoolEntity.class);
            instoreList = future2.get();
            rmatCalList = future3.get();
            equipCalList = future4.get();
        } catch (Exception e) {
            logger.error("查询数据异常", e);
        } finally {
            threadPool.shutdown();
        }

        // The totals are reassigned on each pass, so they carry no value from the previous
        // project.
        BigDecimal settleMny = BigDecimal.ZERO;
        BigDecimal instoreMny = BigDecimal.ZERO;
        BigDecimal rmatCalMny = BigDecimal.ZERO;
        BigDecimal equipCalMny = BigDecimal.ZERO;
        Map<Long, BigDecimal> performanceMap = new HashMap<>();

        // Each project filters all four result lists, so the cost grows with project count times
        // row count.
        for(Long projectId : projectIds) {

            settleMny = settleList.stream().filter(x -> x.getCurTaxMny() != null && projectId.equals(x.getProjectId()))
                    .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            // Store rows carry projectId as a flat Long, while rental rows nest it as
            // projectId.id.
            instoreMny = instoreList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("taxMny") != null && projectId.equals(x.getLong("projectId")))
                    .map(x -> x.getBigDecimal("taxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
            rmatCalMny = rmatCalList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("rentTaxMny") != null && projectId.equals(x.getJSONObject("projectId").getLong("id")))
                    .map(x -> x.getBigDecimal("rentTaxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);
            equipCalMny = equipCalList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("rentTotalTaxMny") != null && projectId.equals(x.getJSONObject("projectId").getLong("id")))
                    .map(x -> x.getBigDecimal("rentTotalTaxMny")).reduce(BigDecimal.ZERO, BigDecimal::add);

            // A project id repeated in the list just overwrites its own entry with the same value.
            performanceMap.put(projectId, ComputeUtil.safeAdd(settleMny, instoreMny, rmatCalMny, equipCalMny));
        }

        return performanceMap;
    }

    /**
     * Performance amounts by month for the given orgs. Each source is bucketed by its own date
     * field formatted as "yyyy-MM", and the buckets are merged by sumMap.
     */
    public Map<String, BigDecimal> getPerformMonthMap( List<Long> orgIds,String startMonth,String endMonth){
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", orgIds));
        ExecutorService threadPool = Executors.newFixedThreadPool(4);
        // 结算表来源范围过滤
        QueryParam param1 = Utils.deepCopy(param);
        List<String> sourceTypes = getSourceTypes();
        param1.getParams().put("sourceType", new Parameter("in", sourceTypes));
        // 入库金额 出库金额
        QueryParam webParam = Utils.deepCopy(param);
        webParam.setPageIndex(0);
        webParam.setPageSize(-1);
        // 入库 0  出库 1
        QueryParam param2 = Utils.deepCopy(webParam);
        param2.getParams().put("inOutFlag", new Parameter("eq", 1));
        param2.getParams().put("effectiveState", new Parameter("eq", 1));
        // The store and rental queries carry the window on their own date fields. The settlement
        // query has none, so settleMap can hold months outside the window. Callers read only the
        // months they list.
        param2.getParams().put("sourceBillDate", new Parameter("between", startMonth+","+endMonth));

        // 周转材租赁、设备租赁
        QueryParam param3 = Utils.deepCopy(webParam);
        param3.getParams().put("billState", new Parameter("in", "1,3"));
        param3.getParams().put("rentDate", new Parameter("between", startMonth+","+endMonth));
        QueryParam param4 = Utils.deepCopy(webParam);
        param4.getParams().put("billState", new Parameter("in", "1,3"));
        param4.getParams().put("rentalDate", new Parameter("between", startMonth+","+endMonth));

        // 查询
        Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, settleService);
        Future<JSONArray> future2 = ListCallable.excute(threadPool, BASE_HOST + "ejc-store-web/statisics/queryList", param2);
        Future<JSONArray> future3 = ListCallable.excute(threadPool, BASE_HOST + "ejc-prormat-web/rentCalculate/queryList", param3);
        Future<JSONArray> future4 = ListCallable.excute(threadPool, BASE_HOST + "ejc-proequipment-web/rentRental/queryList", param4);

        List<SettlePoolEntity> settleList = new ArrayList<>();
        JSONArray instoreList = new JSONArray();
        JSONArray rmatCalList = new JSONArray();
        JSONArray equipCalList = new JSONArray();

        try {
            settleList = JSONObject.parseArray(future1.get().toJSONString(), SettlePoolEntity.class);
            instoreList = future2.get();
            rmatCalList = future3.get();
            equipCalList = future4.get();
        } catch (Exception e) {
            logger.error("查询数据异常", e);
        } finally {
            threadPool.shutdown();
        }
        // Settlements are bucketed by the month of their settleDate.
        Map<String, BigDecimal> settleMap = settleList.stream().filter(x -> x.getCurTaxMny() != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getSettleDate(), "yyyy-MM"),
                        Collectors.reducing(BigDecimal.ZERO, x -> x.getCurTaxMny(),BigDecimal::add)));
        Map<String, BigDecimal> instoreMap =instoreList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("taxMny") != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getDate("sourceBillDate"), "yyyy-MM"),
                Collectors.reducing(BigDecimal.ZERO, x -> x.getBigDecimal("taxMny"), BigDecimal::add)));
        Map<String, BigDecimal> rmatCalMap = rmatCalList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("rentTaxMny") != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getDate("rentDate"), "yyyy-MM"),
                Collectors.reducing(BigDecimal.ZERO, x -> x.getBigDecimal("rentTaxMny"), BigDecimal::add)));
        Map<String, BigDecimal> equipCalMap = equipCalList.stream().map(x -> ((JSONObject) x)).filter(x -> x.getBigDecimal("rentTotalTaxMny") != null)
                .collect(Collectors.groupingBy(x -> EJCDateUtil.format(x.getDate("rentalDate"), "yyyy-MM"),
                Collectors.reducing(BigDecimal.ZERO, x -> x.getBigDecimal("rentTotalTaxMny"), BigDecimal::add)));

        // The other three maps are merged into settleMap itself, which becomes the result.
        return sumMap(settleMap,instoreMap,rmatCalMap,equipCalMap);
    }

    /**
     * Adds each map in addNums into map1, key by key, and returns map1. For example, {a: 1} with
     * {a: 2, b: 3} gives {a: 3, b: 3}.
     */
    public static Map<String, BigDecimal> sumMap(Map<String, BigDecimal> map1, Map<String, BigDecimal>... addNums) {
        for (Map<String, BigDecimal> temp : addNums) {
            map1 = sumMap(map1, temp);
        }
        return map1;
    }

    /**
     * Mutates and returns map1. A key present in both is combined with ComputeUtil.safeAdd, and a
     * key only in map2 is copied over.
     */
    private static Map<String, BigDecimal> sumMap(Map<String, BigDecimal> map1, Map<String, BigDecimal> map2) {
        for (String key : map2.keySet()) {
            if (map1.containsKey(key)) {
                map1.put(key, ComputeUtil.safeAdd(map1.get(key),map2.get(key)));
            } else {
                map1.put(key, map2.get(key));
            }
        }
        return map1;
    }

    /**
     * A new list of nine settlement source codes on each call, used as the settlement filter by
     * all three performance helpers.
     */
    private static List<String> getSourceTypes(){
        List<String> sourceTypes = new ArrayList<>();
        // 专业分包月度结算
        sourceTypes.add(SettleSourceTypeEnum.专业分包月度结算.getCode());
        // 劳务分包月度结算
        sourceTypes.add(SettleSourceTypeEnum.劳务分包月度结算.getCode());
        // 设备采购结算
        sourceTypes.add(SettleSourceTypeEnum.设备采购结算.getCode());
        // 临时设备结算
        sourceTypes.add(SettleSourceTypeEnum.临时设备结算.getCode());
        // 安拆合同过程结算
        sourceTypes.add(SettleSourceTypeEnum.安拆合同过程结算.getCode());
        // 安拆合同最终结算
        sourceTypes.add(SettleSourceTypeEnum.安拆合同最终结算.getCode());
        // 其他支出结算
        sourceTypes.add(SettleSourceTypeEnum.其他支出结算.getCode());
        // 其他支出合同过程结算
        sourceTypes.add(SettleSourceTypeEnum.其他支出合同过程结算.getCode());
        // 其他支出合同最终结算
        sourceTypes.add(SettleSourceTypeEnum.其他支出合同最终结算.getCode());
        return sourceTypes;
    }

    /**
     * Output scale for one project: construction contract tax total, output-report settlement
     * total, and output as a percentage of contract.
     */
    @Override
    public JSONObject queryOutputScale(Long projectId) {
        JSONObject object = new JSONObject();
        //产值规模
        LambdaQueryWrapper<ContractPoolEntity> contractQueryWrapper = new LambdaQueryWrapper<>();
        // dr 0 is required alongside the project, the tenant and the construction source type.
        contractQueryWrapper.eq(ContractPoolEntity::getProjectId, projectId);
        contractQueryWrapper.eq(ContractPoolEntity::getTenantId, InvocationInfoProxy.getTenantid());
        contractQueryWrapper.eq(ContractPoolEntity::getSourceType, ContractTypeEnum.施工合同.getTypeCode());
        contractQueryWrapper.eq(ContractPoolEntity::getDr, 0);
        List<ContractPoolEntity> listContractPool = contractService.list(contractQueryWrapper);
        BigDecimal sumContractTaxMny = BigDecimal.ZERO;
        if(CollectionUtils.isNotEmpty(listContractPool)){
            // Null amounts are dropped after mapping. An empty list keeps the ZERO initial value.
            sumContractTaxMny = listContractPool.stream().map(ContractPoolEntity::getContractTaxMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        LambdaQueryWrapper<SettlePoolEntity> settleQueryWrapper = new LambdaQueryWrapper<>();
        settleQueryWrapper.eq(SettlePoolEntity::getProjectId, projectId);
        settleQueryWrapper.eq(SettlePoolEntity::getTenantId, InvocationInfoProxy.getTenantid());
        // Settlements must be output-report type on construction contracts, with dr 0 and
        // billState 1 or 3.
        settleQueryWrapper.eq(SettlePoolEntity::getSourceType, SettleSourceTypeEnum.产值报量.getCode());
        settleQueryWrapper.eq(SettlePoolEntity::getContractType, ContractTypeEnum.施工合同.getTypeCode());
        settleQueryWrapper.eq(SettlePoolEntity::getDr, 0);
        settleQueryWrapper.in(SettlePoolEntity::getBillState, 1, 3);
        List<SettlePoolEntity> listSettlePool = settleService.list(settleQueryWrapper);
        BigDecimal sumSettleTaxMny = BigDecimal.ZERO;
        if(CollectionUtils.isNotEmpty(listSettlePool)){
            sumSettleTaxMny = listSettlePool.stream().map(SettlePoolEntity::getCurTaxMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        object.put("contractMoney", sumContractTaxMny);
        object.put("outputMoney", sumSettleTaxMny);
        // compareTo ignores scale, so any zero contract total, such as 0.00, yields progress 0
        // without dividing. Otherwise the quotient is multiplied by 100. For example, 50 over 200
        // gives 0.25, then 25, at the scale ComputeUtil returns.
        if(sumContractTaxMny.compareTo(BigDecimal.ZERO)==0){
            object.put("outputProgress", BigDecimal.ZERO);
        }else {
            //百分比
            object.put("outputProgress", ComputeUtil.safeMultiply(ComputeUtil.safeDiv(sumSettleTaxMny, sumContractTaxMny), new BigDecimal(100)));
        }

        return object;
    }

    /**
     * Cost breakdown and margin figures for one project. Cost detail rows are split into four
     * categories by subject id plus an "other" bucket. The method then derives three differences
     * from the contract amount, the target cost, total cost and the owner-report settlement.
     */
    @Override
    public JSONObject costSquareChart(Long projectId) {
        JSONObject object = new JSONObject();
        //累计成本额
        BigDecimal sumAllCostMny = BigDecimal.ZERO;
        //人工费
        BigDecimal sumRgfCostMny = BigDecimal.ZERO;
        //机械费
        BigDecimal sumJxfCostMny = BigDecimal.ZERO;
        //专业分包费
        BigDecimal sumZyfbfCostMny = BigDecimal.ZERO;
        //材料费
        BigDecimal sumClfCostMny = BigDecimal.ZERO;
        //其他
        BigDecimal sumOtherCostMny = BigDecimal.ZERO;
        // With no cost rows, every cost figure stays at zero and the subject id lookups are not
        // made.
        List<CostDetailVO> costDetailVOS = mapper.queryCostByProjectId(projectId);
        if(CollectionUtils.isNotEmpty(costDetailVOS)){
            sumAllCostMny = costDetailVOS.stream().filter(x -> x.getHappenMny() != null)
                    .map(CostDetailVO::getHappenMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            //人工费
            List<Long> rgfSubjectOrgIds = subjectOrgApi.querySubjectOrgIds("人工费").getData();
            // Rows are assigned to a category when their subject id is in the ids returned for
            // that category name. The same pattern repeats for machinery, specialist subcontract
            // and material.
            List<CostDetailVO> rgfList = costDetailVOS.stream().filter(e -> rgfSubjectOrgIds.contains(e.getSubjectId())).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(rgfList)) {
                sumRgfCostMny = rgfList.stream().filter(x -> x.getHappenMny() != null)
                        .map(CostDetailVO::getHappenMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            //机械费
            List<Long> jxfSubjectOrgIds = subjectOrgApi.querySubjectOrgIds("机械费").getData();
            List<CostDetailVO> jxfList = costDetailVOS.stream().filter(e -> jxfSubjectOrgIds.contains(e.getSubjectId())).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(jxfList)) {
                sumJxfCostMny = jxfList.stream().filter(x -> x.getHappenMny() != null)
                        .map(CostDetailVO::getHappenMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            //专业分包费
            List<Long> zyfbfSubjectOrgIds = subjectOrgApi.querySubjectOrgIds("专业分包费").getData();
            List<CostDetailVO> zyfbfList = costDetailVOS.stream().filter(e -> zyfbfSubjectOrgIds.contains(e.getSubjectId())).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(zyfbfList)) {
                sumZyfbfCostMny = zyfbfList.stream().filter(x -> x.getHappenMny() != null)
                        .map(CostDetailVO::getHappenMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
          //材料费
            List<Long> clfSubjectOrgIds = subjectOrgApi.querySubjectOrgIds("材料费").getData();
            List<CostDetailVO> clfList = costDetailVOS.stream().filter(e -> clfSubjectOrgIds.contains(e.getSubjectId())).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(clfList)) {
                sumClfCostMny = clfList.stream().filter(x -> x.getHappenMny() != null)
                        .map(CostDetailVO::getHappenMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
           //其他
            List<Long> allSubjectIdS = new ArrayList<>();
            // "Other" holds rows whose subject id is in none of the four category lists.
            allSubjectIdS.addAll(rgfSubjectOrgIds);
            allSubjectIdS.addAll(jxfSubjectOrgIds);
            allSubjectIdS.addAll(zyfbfSubjectOrgIds);
            allSubjectIdS.addAll(clfSubjectOrgIds);
            List<CostDetailVO> otherList = costDetailVOS.stream().filter(e -> !allSubjectIdS.contains(e.getSubjectId())).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(otherList)) {
                sumOtherCostMny = otherList.stream().filter(x -> x.getHappenMny() != null)
                        .map(CostDetailVO::getHappenMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
        }

        // Same contract filter as queryOutputScale, but the sums use the non-tax contract and
        // reply amounts.
        LambdaQueryWrapper<ContractPoolEntity> contractQueryWrapper = new LambdaQueryWrapper<>();
        contractQueryWrapper.eq(ContractPoolEntity::getProjectId, projectId);
        contractQueryWrapper.eq(ContractPoolEntity::getTenantId, InvocationInfoProxy.getTenantid());
        contractQueryWrapper.eq(ContractPoolEntity::getSourceType, ContractTypeEnum.施工合同.getTypeCode());
        contractQueryWrapper.eq(ContractPoolEntity::getDr, 0);
        List<ContractPoolEntity> listContractPool = contractService.list(contractQueryWrapper);
        BigDecimal sumContractMny = BigDecimal.ZERO;
        if(CollectionUtils.isNotEmpty(listContractPool)){
            BigDecimal contractMny = listContractPool.stream().filter(x -> x.getContractMny() != null)
                    .map(ContractPoolEntity::getContractMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal replyMny = BigDecimal.ZERO;
            List<ContractPoolEntity> replyList = listContractPool.stream().filter(e -> null != e.getTotalTeplyMny()).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(replyList)){
                // get() is called only after the list is known to be non-empty, so the Optional
                // holds a value.
                replyMny = replyList.stream().map(ContractPoolEntity::getTotalTeplyMny).reduce(BigDecimal::add).get();
            }
            sumContractMny = ComputeUtil.safeAdd(contractMny, replyMny);
        }

        // Target cost comes from the mapper as a map. Only a non-null "mny" entry replaces zero.
        Map<String, Object> targetCost = mapper.queryTargetCostByProjectId(projectId);
        BigDecimal targetCostMny = BigDecimal.ZERO;
        if(null != targetCost && null != targetCost.get("mny")){
            targetCostMny = (BigDecimal) targetCost.get("mny");
            // A zero of any scale, for example 0E-8, compares equal to this value. It is replaced
            // with plain ZERO so the output shows 0.
            if(targetCostMny.compareTo(new BigDecimal("0E-8")) == 0){
                targetCostMny = BigDecimal.ZERO;
            }
        }

        LambdaQueryWrapper<SettlePoolEntity> settleQueryWrapper = new LambdaQueryWrapper<>();
        settleQueryWrapper.eq(SettlePoolEntity::getProjectId, projectId);
        settleQueryWrapper.eq(SettlePoolEntity::getTenantId, InvocationInfoProxy.getTenantid());
        settleQueryWrapper.eq(SettlePoolEntity::getSourceType, SettleSourceTypeEnum.对甲报量.getCode());
        settleQueryWrapper.eq(SettlePoolEntity::getDr, 0);
        settleQueryWrapper.in(SettlePoolEntity::getBillState, 1, 3);
        List<SettlePoolEntity> listSettlePool = settleService.list(settleQueryWrapper);
        BigDecimal sumSettleMny = BigDecimal.ZERO;
        if(CollectionUtils.isNotEmpty(listSettlePool)){
            // Sums the non-tax current amount of owner-report settlements with billState 1 or 3.
            sumSettleMny = listSettlePool.stream().filter(x -> x.getCurMny() != null)
                    .map(SettlePoolEntity::getCurMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        // For example, contract 1000, target 800, cost 700 and settlement 1100 give 200, 100 and
        // 100 for the three differences.
        BigDecimal jjxyMny = ComputeUtil.safeSub(sumContractMny, targetCostMny);
        BigDecimal glxyMny = ComputeUtil.safeSub(targetCostMny, sumAllCostMny);
        BigDecimal jsxyMny = ComputeUtil.safeSub(sumSettleMny, sumContractMny);

        object.put("sumRgfCostTaxMny", sumRgfCostMny);
        object.put("sumJxfCostTaxMny", sumJxfCostMny);
        object.put("sumZyfbfCostTaxMny", sumZyfbfCostMny);
        object.put("sumClfCostTaxMny", sumClfCostMny);
        object.put("sumOtherCostTaxMny", sumOtherCostMny);
        object.put("sumContractTaxMny", sumContractMny);
        object.put("targetCostTaxMny", targetCostMny);
        object.put("sumAllCostTaxMny", sumAllCostMny);
        object.put("sumSettleTaxMny", sumSettleMny);
        object.put("jjxyTaxMny", jjxyMny);
        object.put("glxyTaxMny", glxyMny);
        object.put("jsxyTaxMny", jsxyMny);
        return object;
    }

    /**
     * Output-report production total for the current year up to the current month, limited to the
     * context org's scope.
     */
    @Override
    public BigDecimal thisProductMny() {
        String startMonth = EJCDateUtil.getYear() + "-01-01";
        String endMonth = EJCDateUtil.getMonth(0) + "-31";
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 生产产值
        param.getParams().put("sourceType", new Parameter("eq", SettleSourceTypeEnum.产值报量.getCode()));
        param.getParams().put("settleDate", new Parameter("between", startMonth+","+endMonth));
        Long orgId = InvocationInfoProxy.getOrgId();
        // A department org filters on its own id. Any other org type filters parentOrgId over its
        // children, excluding project departments, and a failed children lookup throws
        // BusinessException.
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            param.getParams().put("orgId", new Parameter("eq", orgId));
        } else {
            CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(orgId);
            if (!orgResp.isSuccess()) {
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                throw new BusinessException("查询失败，获取组织信息失败！");
            }
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
        }
        // Queried synchronously through the settlement service, with no thread pool.
        List<SettlePoolEntity> productionList = settleService.queryList(param);

        BigDecimal productionMoney = productionList.stream().filter(x -> x.getCurTaxMny() != null)
                .map(SettlePoolEntity::getCurTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        return productionMoney;
    }

    /**
     * Pool query with no status, year or org filter.
     */
    public List<ProjectPoolSetVO> queryProjectPoolList() {
        return queryProjectPoolList(null, null, null);
    }

    /**
     * Converts the remote JSONArray into ProjectPoolSetVO through a JSON string. A failed call is
     * logged and returns an empty list, so callers see "no projects" rather than an error.
     */
    public List<ProjectPoolSetVO> queryProjectPoolList(String projectStatus, String dateIn, Long orgId) {
        CommonResponse<JSONArray> resp = projectSetApi.queryProjectPoolList(projectStatus, dateIn, orgId);
        List<ProjectPoolSetVO> result = new ArrayList<>();
        if (resp.isSuccess()) {
            result = JSONArray.parseArray(JSONObject.toJSONString(resp.getData()), ProjectPoolSetVO.class);
        } else {
            logger.error(resp.getMsg());
        }
        return result;
    }

    public static void main(String[] args) {
        System.out.println(EJCDateUtil.getMonthBetween("2022-08-01", "2023-03-31"));
    }
}
