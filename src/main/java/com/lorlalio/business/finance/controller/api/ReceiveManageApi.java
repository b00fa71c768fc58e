/*
 * Serves receipt and expenditure data over HTTP under /api/receive/. Most endpoints build
 * QueryParam filters, pass them to the injected finance services and map the resulting entities to
 * view objects wrapped in CommonResponse. The two dashboard endpoints sum amounts from five
 * sources: receipts, contract payments, sporadic payments, reimbursements and loan repayments.
 * Those sources are limited to the tenant, the caller's organization scope and, optionally, a set
 * of projects. getEachMonthCountData gets twelve month buckets from getLast12Month and calls
 * eachMonthData once per bucket; each call repeats the organization lookup and all five queries
 * for that month.
 */
package com.lorlalio.business.finance.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.business.finance.bean.ReceiveEntity;
import com.lorlalio.business.finance.enums.ReceiveTypeEnum;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayInvoiceService;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IReceiveService;
import com.lorlalio.business.finance.vo.PayInvoiceUseVO;
import com.lorlalio.business.finance.vo.ReceiveVO;
import com.lorlalio.business.finance.vo.SumReceiveVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/receive/")
public class ReceiveManageApi {
    /**
     * Used only by the two query endpoints that catch exceptions, to log the message before
     * returning an error response.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Main receipt service, used for lists, sums and the per-month and annual receipt queries.
     */
    @Autowired
    private IReceiveService receiveService;

    @Autowired
    private IPayContractService contractService;

    @Autowired
    private IPaySporadicService paySporadicService;

    @Autowired
    private IPayReimburseService payReimburseService;

    @Autowired
    private ILoadReimburseService loadReimburseService;

    @Autowired
    private IProjectApi projectApi;

    /**
     * A second injection of the same service type as receiveService; only queryProjectReceiveMny
     * reads it.
     */
    @Autowired
    IReceiveService iReceiveService;

    @Autowired
    private IPayInvoiceService payInvoiceService;

    /**
     * Supplies the current UserContext, whose authorized organization ids decide which
     * organizations the dashboard totals cover.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Expands organization ids into their child organizations, whose ids become the orgId filter
     * of the dashboard queries.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * Returns approved receipts of one project and one fixed receive type for the current tenant,
     * newest first. Any exception is logged and turned into an error response instead of
     * propagating.
     */
    @GetMapping("queryList")
    public CommonResponse<List<ReceiveVO>> queryList(@RequestParam(value = "projectId", required = true) Long projectId) {
        try {
            QueryParam param = new QueryParam();
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            param.getParams().put("projectId", new Parameter("eq", projectId));
            // The receive type is filtered by a fixed id rather than by a ReceiveTypeEnum code.
            param.getParams().put("receiveType", new Parameter("eq", 1275321308270993409L));
            param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
            // LinkedHashMap keeps insertion order, so if more sort keys are added later they apply
            // in the order they are put.
            LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
            orderMap.put("createTime", "desc");
            param.setOrderMap(orderMap);
            List<ReceiveEntity> receiveEntities = receiveService.queryList(param);

            return CommonResponse.success(BeanMapper.mapList(receiveEntities, ReceiveVO.class));
        } catch (Exception e) {
            logger.error("系统异常：" + e.getMessage());
            e.printStackTrace();
            return CommonResponse.error("查询失败");
        }
    }


    /**
     * Passes a null type to the service, so the sum covers every receive type;
     * getSumZhiBaoJinReceiveMny calls the same method with one type code.
     */
    @GetMapping("getSumReceiveVOList")
    public CommonResponse<SumReceiveVO> getSumReceiveVOList(@RequestParam(value = "contractId", required = true) Long contractId) {
        try {
            SumReceiveVO vo = receiveService.getSumReceiveVOList(contractId,null);
            return CommonResponse.success(vo);
        } catch (Exception e) {
            logger.error("系统异常：" + e.getMessage());
            e.printStackTrace();
            return CommonResponse.error("查询失败");
        }
    }


    /**
     * 根据项目ids和组织ids统计收款
     *
     * @param param 租户id、项目ids、组织ids
     * @return com.lorlalio.framework.core.response.CommonResponse<java.math.BigDecimal>
     */
    @PostMapping("countByProperties")
    public CommonResponse<BigDecimal> countByProperties(@RequestBody Map<String, Object> param) {
        // tenantId must be present in the body, since toString() is called on it directly; a
        // missing key fails with a NullPointerException. projectIds and orgIds are optional and
        // are passed as null when absent.
        Map<String, Object> result = receiveService.countRecAmt(Long.valueOf(param.get("tenantId").toString()),
                null != param.get("projectIds") ? (List<Long>) param.get("projectIds") : null,
                null != param.get("orgIds") ? (List<Long>) param.get("orgIds") : null, true);
        // The service result is a map, and its "amt" entry goes through toString() so that any
        // numeric type it holds becomes a BigDecimal.
        return CommonResponse.success(new BigDecimal(result.get("amt").toString()));
    }

    /**
     * 大屏，获取年度统计
     */
    @PostMapping("getAnnuallyCountData")
    public CommonResponse<JSONObject> getAnnuallyCountData(@RequestBody List<Long> projectIds) {
        // A single QueryParam is reused for all five queries and changed between them, so the
        // order of the puts and removes below decides which filters each query sees.
        QueryParam queryParam = new QueryParam();
        Calendar calendar = Calendar.getInstance();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only bills whose state is in the listed set are counted, for receipts and payments
        // alike.
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        if (ListUtil.isNotEmpty(projectIds)) {
            queryParam.getParams().put("projectId", new Parameter("in", projectIds));
        }
        // 获取当前登录人权限下的所有组织
        List<Long> orgIds = new ArrayList<>();
        UserContext userContext = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string such as "11,12", which is parsed to [11, 12]
        // before the children of those organizations are looked up. When it is empty, the children
        // of the current invocation's organization are used instead.
        String authOrgIds = userContext.getAuthOrgIds();
        if(StringUtils.isNotEmpty(authOrgIds)){
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            orgIds = authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }else{
            orgIds = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }
        // The orgId filter is added only when the lookup returned at least one organization.
        if (ListUtil.isNotEmpty(orgIds)) {
            queryParam.getParams().put("orgId", new Parameter("in", orgIds));
        }

        // Covers the whole current calendar year; for example, in 2024 the value is
        // "2024-01-01,2024-12-31".
        queryParam.getParams().put("confirmTime", new Parameter("between", calendar.get(Calendar.YEAR) + "-01-01" + "," + calendar.get(Calendar.YEAR) + "-12-31"));
        // 收入
        List<ReceiveEntity> receiveEntities = receiveService.queryList(queryParam, false);
        // 支出
        queryParam.getParams().put("dependOnProject", new Parameter("eq", "1"));
        // These two filters are added after the receipt query has run, so they apply only to the
        // three payment queries that follow.
        queryParam.getParams().put("payStatus", new Parameter("eq", "2"));
        // 合同付款
        List<PayContractEntity> contractEntities = contractService.queryList(queryParam, false);
        // 零星付款
        List<PaySporadicEntity> paySporadicEntities = paySporadicService.queryList(queryParam, false);
        // 日常报销
        List<PayReimburseEntity> reimburseEntities = payReimburseService.queryList(queryParam, false);
        // 还借款
        queryParam.getParams().remove("confirmTime");
        // Loan repayments are filtered by applyTime instead of confirmTime, and without payStatus,
        // but they keep dependOnProject and the other filters set above.
        queryParam.getParams().remove("payStatus");
        queryParam.getParams().put("applyTime", new Parameter("between", calendar.get(Calendar.YEAR) + "-01-01" + "," + calendar.get(Calendar.YEAR) + "-12-31"));
        List<LoadReimburseEntity> loadReimburseEntities = loadReimburseService.queryList(queryParam, false);

        // Totals start at 0.00 and entries with a null amount are skipped, so empty or missing
        // lists simply leave the total at 0.00.
        BigDecimal totalReceive = new BigDecimal("0.00");
        BigDecimal totalOut = new BigDecimal("0.00");
        if (ListUtil.isNotEmpty(receiveEntities)) {
            for (ReceiveEntity entity : receiveEntities) {
                if (entity.getReceiveMny() != null)
                    totalReceive = totalReceive.add(entity.getReceiveMny());
            }
        }

        if (ListUtil.isNotEmpty(contractEntities)) {
            for (PayContractEntity entity : contractEntities) {
                if (entity.getPayMny() != null)
                    totalOut = totalOut.add(entity.getPayMny());
            }
        }

        if (ListUtil.isNotEmpty(paySporadicEntities)) {
            for (PaySporadicEntity entity : paySporadicEntities) {
                if (entity.getPayMny() != null)
                    totalOut = totalOut.add(entity.getPayMny());
            }
        }

        if (ListUtil.isNotEmpty(reimburseEntities)) {
            for (PayReimburseEntity entity : reimburseEntities) {
                if (entity.getPayMny() != null)
                    totalOut = totalOut.add(entity.getPayMny());
            }
        }

        if (ListUtil.isNotEmpty(loadReimburseEntities)) {
            for (LoadReimburseEntity entity : loadReimburseEntities) {
                if (entity.getReimburseMny() != null)
                    totalOut = totalOut.add(entity.getReimburseMny());
            }
        }

        // Unlike the monthly chart, these totals are returned in the base unit with no conversion.
        JSONObject back = new JSONObject();
        back.put("totalReceive", totalReceive);
        back.put("totalOut", totalOut);

        return CommonResponse.success(back);
    }


    /**
     * Returns one row per month for the last twelve months, oldest first; each row is [label,
     * receipts, expenditure], with both amounts in units of 10000.
     */
    @GetMapping("getEachMonthCountData")
    public CommonResponse<List<List<String>>> getEachMonthCountData(@RequestParam Integer type,
                                                                    @RequestParam(required = false) Long engineeringType) {
        List<Long> projectIds = new ArrayList<>();
        if (null != type) {
            // Asks the market project API for the project ids that match the given type and
            // optional engineering type.
            CommonResponse<List<Long>> response = projectApi.getProjectIdsByEngineeringType(type, null == engineeringType ? null : engineeringType);
            if (response.isSuccess()) {
                // An empty project list returns twelve all-zero rows at once. Passing an empty
                // list on to eachMonthData would drop the project filter and count every project
                // in scope.
                if(!ListUtil.isNotEmpty(response.getData())){
                    Map<String, JSONObject> last12Month = getLast12Month();
                    List<List<String>> data = new ArrayList<>();
                    for (Map.Entry<String, JSONObject> entry : last12Month.entrySet()) {
                        JSONObject v = entry.getValue();
                        List<String> item = new ArrayList<>();
                        item.add(v.getString("name"));
                        item.add("0.00");
                        item.add("0.00");
                        data.add(item);
                    }
                    return CommonResponse.success(data);
                }
                projectIds = response.getData();
            } else {
                // A failed project lookup ends the request here without running any finance query.
                return CommonResponse.error("查询失败");
            }
        }
        // When type is null, projectIds stays empty and every month is counted over all projects
        // the organization filter allows.
        Map<String, JSONObject> last12Month = getLast12Month();
        List<Long> finalProjectIds = projectIds;
        List<List<String>> data = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : last12Month.entrySet()) {

            String key = entry.getKey();
            JSONObject v = entry.getValue();
            // Each call makes one organization lookup and five finance queries, so a full response
            // runs sixty queries.
            List<BigDecimal> value = eachMonthData(key, finalProjectIds);
            v.put("value", value);
            List<String> item = new ArrayList<>();
            item.add(v.getString("name"));
            // Index 0 holds receipts and index 1 holds expenditure, matching the order
            // eachMonthData adds them.
            item.add(value.get(0).toString());
            item.add(value.get(1).toString());
            data.add(item);
        }
        return CommonResponse.success(data);
    }


    /**
     * Computes receipts and expenditure for one month, where mon is a "yyyy-MM" key from
     * getLast12Month. It returns a two-element list [receipts, expenditure] in units of 10000,
     * rounded to two decimals.
     */
    private List<BigDecimal> eachMonthData(String mon, List<Long> projectIds) {
        List<BigDecimal> data = new ArrayList<>();
        QueryParam queryParam = new QueryParam();
        Calendar calendar = Calendar.getInstance();


        // 获取当前登录人权限下的所有组织
        List<Long> orgIds = new ArrayList<>();
        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        if(StringUtils.isNotEmpty(authOrgIds)){
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            orgIds = authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }else{
            orgIds = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }
        // Unlike the annual endpoint, the orgId filter here is set without first checking whether
        // the list is empty.
        queryParam.getParams().put("orgId", new Parameter("in", orgIds));

        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        if (ListUtil.isNotEmpty(projectIds)) {
            queryParam.getParams().put("projectId", new Parameter("in", projectIds));
        }
        // Builds the range from the month key by adding day suffixes; for example, "2024-03" gives
        // "2024-03-01,2024-03-31".
        queryParam.getParams().put("confirmTime", new Parameter("between", mon + "-01" + "," + mon + "-31"));
        // 收款
        List<ReceiveEntity> receiveEntities = receiveService.queryList(queryParam, false);
        // 支出
        queryParam.getParams().put("dependOnProject", new Parameter("eq", "1"));
        // As in the annual total, the payment filters are added only after the receipt query, and
        // the loan query below swaps confirmTime for applyTime.
        queryParam.getParams().put("payStatus", new Parameter("eq", "2"));
        // 合同付款
        List<PayContractEntity> contractEntities = contractService.queryList(queryParam, false);
        // 零星付款
        List<PaySporadicEntity> paySporadicEntities = paySporadicService.queryList(queryParam, false);
        // 日常报销
        List<PayReimburseEntity> reimburseEntities = payReimburseService.queryList(queryParam, false);
        // 还借款
        queryParam.getParams().remove("confirmTime");
        queryParam.getParams().remove("payStatus");
        queryParam.getParams().put("applyTime", new Parameter("between", mon + "-01" + "," + mon + "-31"));
        List<LoadReimburseEntity> loadReimburseEntities = loadReimburseService.queryList(queryParam, false);

        BigDecimal totalReceive = new BigDecimal("0.00");
        BigDecimal totalOut = new BigDecimal("0.00");
        if (ListUtil.isNotEmpty(receiveEntities)) {
            for (ReceiveEntity entity : receiveEntities) {
                if (entity.getReceiveMny() != null)
                    totalReceive = totalReceive.add(entity.getReceiveMny());
            }
        }

        if (ListUtil.isNotEmpty(contractEntities)) {
            for (PayContractEntity entity : contractEntities) {
                if (entity.getPayMny() != null)
                    totalOut = totalOut.add(entity.getPayMny());
            }
        }

        if (ListUtil.isNotEmpty(paySporadicEntities)) {
            for (PaySporadicEntity entity : paySporadicEntities) {
                if (entity.getPayMny() != null)
                    totalOut = totalOut.add(entity.getPayMny());
            }
        }

        if (ListUtil.isNotEmpty(reimburseEntities)) {
            for (PayReimburseEntity entity : reimburseEntities) {
                if (entity.getPayMny() != null)
                    totalOut = totalOut.add(entity.getPayMny());
            }
        }

        if (ListUtil.isNotEmpty(loadReimburseEntities)) {
            for (LoadReimburseEntity entity : loadReimburseEntities) {
                if (entity.getReimburseMny() != null)
                    totalOut = totalOut.add(entity.getReimburseMny());
            }
        }
        // 大屏项目图表单位为万元
        totalReceive = totalReceive.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Division by 10000 always ends, because 10000 is a power of ten, so no rounding mode is
        // needed. setScale then rounds half up; for example, 123456.78 becomes 12.345678 and then
        // 12.35.
        totalOut = totalOut.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);

        data.add(totalReceive);
        data.add(totalOut);

        return data;
    }

    /**
     * Builds twelve entries keyed "yyyy-MM", from the current month going back, then sorts them
     * oldest first. Each value holds a display name and "sec", which runs from 12 for the current
     * month down to 1 for the oldest.
     */
    private static Map<String, JSONObject> getLast12Month() {
        Map<String, JSONObject> mon = new LinkedHashMap<>();
        Calendar cal = Calendar.getInstance();
        // Moving to day 1 before stepping back by months keeps a late day, such as the 31st, from
        // rolling into the wrong month when the earlier month is shorter.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 12; i++) {
            JSONObject jsonObject = new JSONObject();
            String key = cal.get(Calendar.YEAR) + "-";
            String name = cal.get(Calendar.YEAR) + "年";
            // Months below 10 get a leading zero, so the keys sort by text in date order. Without
            // it, "2024-9" would sort after "2024-10".
            if ((cal.get(Calendar.MONTH) + 1) < 10) {
                key += "0" + (cal.get(Calendar.MONTH) + 1);
            } else {
                key += (cal.get(Calendar.MONTH) + 1);
            }
            // 只有一月带年份
            if (cal.get(Calendar.MONTH) == Calendar.JANUARY) {
                // A January label keeps its year prefix, as in "2024年1月"; every other month is
                // shown only as its month number, such as "3月".
                name += (cal.get(Calendar.MONTH) + 1) + "月";
            } else {
                name = (cal.get(Calendar.MONTH) + 1) + "月";
            }
            jsonObject.put("name", name);
            jsonObject.put("sec", 12 - i);
            System.out.println(key);
            System.out.println(jsonObject);
            mon.put(key, jsonObject);
            // Setting January back by one gives month -1, which the lenient Calendar turns into
            // December of the previous year.
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        }

        // Sorting the zero-padded keys gives date order; for example, starting in March 2024 the
        // keys run from "2023-04" to "2024-03". The merge function never runs, because the twelve
        // keys are distinct, and LinkedHashMap keeps the sorted order for the caller.
        mon = mon.entrySet().stream().sorted(Map.Entry.<String, JSONObject>comparingByKey()).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (oleValue, newValue) -> oleValue, LinkedHashMap::new));
        return mon;
    }

    public static void main(String[] args) {
        Map<String, JSONObject> last12Month = getLast12Month();
        List<String> item = new ArrayList<>();
        last12Month.forEach((key, v) -> {
            v.put("value", v);
            item.add(v.getString("name"));
            System.out.println(v);
        });
        item.forEach(System.out::println);
    }

    /**
     * 根据项目集合id批量查询各项目收款合计金额
     */
    @GetMapping("queryProjectReceiveMny")
    public CommonResponse<List<ReceiveVO>> queryProjectReceiveMny(@RequestParam("projectIds") List<Long> projectIds) {
        // Hands the id list straight to the service, which returns receipt totals for each
        // project.
        List<ReceiveVO> receiveVOS = iReceiveService.queryProjectReceiveMny(projectIds);
        return CommonResponse.success("查询列表数据成功！", receiveVOS);
    }

    /**
     * 查询报价计划间接费用
     * @param quoteId 报价间接费用id
     * @param contractId 对应合同id
     */
    @GetMapping("/queryInfoQuoteId")
    CommonResponse<List<ReceiveVO>> queryInfoQuoteId(@RequestParam("quoteId") Long quoteId, @RequestParam("contractId") Long contractId){
        // The service returns receipts linked to the given quote and contract. The loop then fills
        // each receiveTypeName from its code through ReceiveTypeEnum.
        List<ReceiveVO> receiveVOS = receiveService.queryInfoQuoteId(quoteId, contractId);
        for (ReceiveVO vo : receiveVOS) {
            vo.setReceiveTypeName(ReceiveTypeEnum.getNameByCode(vo.getReceiveType()));
        }
        return CommonResponse.success("查询收款登记信息！", receiveVOS);
    }


    /**
     * 查询已收的质保金金额
     * @param contractId 对应合同id
     */
    @GetMapping("/getSumZhiBaoJinReceiveMny")
    public CommonResponse<SumReceiveVO> getSumZhiBaoJinReceiveMny(@RequestParam(value = "contractId", required = true) Long contractId) {
        // Same sum as getSumReceiveVOList, but limited to the ReceiveTypeEnum.ZHI_BAO_JIN code.
        SumReceiveVO vo = receiveService.getSumReceiveVOList(contractId, ReceiveTypeEnum.ZHI_BAO_JIN.getCode());
        return CommonResponse.success(vo);
    }

    @RequestMapping(value="/countOpenUseNum",method=RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<PayInvoiceUseVO>> countOpenUseNum(@RequestBody PayInvoiceUseVO payInvoiceUseVO){
        // Only the invoiceIds field of the request body is used; the service returns usage counts
        // for those invoices.
        List<PayInvoiceUseVO> list = payInvoiceService.countOpenUseNum(payInvoiceUseVO.getInvoiceIds());
        return CommonResponse.success("查询使用此发票数量数据成功！",list);
    }
    
    /**
     * 查询合同服务项目的收款登记
     *
     * @param projectIds 项目集合id
     */
    @GetMapping("queryListByProjectIds")
    public CommonResponse<List<ReceiveVO>> queryListByProjectIds(@RequestParam(value = "projectIds") List<Long> projectIds) {
    	// An empty or null project list returns an empty success response without querying.
    	if(CollectionUtils.isEmpty(projectIds)){
    		return CommonResponse.success("项目为空！", new ArrayList<>());
    	}	
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("projectId", new Parameter("in", projectIds));
        param.getParams().put("billState", new Parameter("in", "1,3"));
        // Unlike queryList, there is no receive-type or approval filter and no explicit sort; the
        // bill-state filter alone limits the results.
        List<ReceiveEntity> list = receiveService.queryList(param);
        return CommonResponse.success(BeanMapper.mapList(list, ReceiveVO.class));
    }
}
