/*
 * Serves finance report endpoints: two monthly reports built from Elasticsearch aggregations, plus
 * three project reports that are delegated to IPayContractService. Each Elasticsearch report
 * follows one pattern. A private query method filters by the caller's tenant, the child orgs of
 * the caller's org and an optional year, groups the hits by month with one sum per metric key, and
 * then fills a month-sorted table and twelve-slot chart arrays. The query endpoint returns that
 * result as is. The export endpoint reruns the same query, appends a totals row through
 * getSumRecords and streams an Excel template. MONTH_MAP and the two key lists are shared state:
 * they fix the bucket count, the metrics summed and the month labels.
 */
package com.lorlalio.business.finance.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
import org.elasticsearch.search.aggregations.bucket.terms.ParsedLongTerms;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.aggregations.bucket.terms.TermsAggregationBuilder;
import org.elasticsearch.search.aggregations.metrics.ParsedSum;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/report/")
public class ReportController {

    /**
     * Used only by the three project endpoints at the end of the class.
     */
    @Autowired
    private IPayContractService reportService;

    /**
     * Supplies the child org ids that both aggregation queries put into their orgId filter.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * Elasticsearch client that runs the aggregation search for both monthly reports.
     */
    @Autowired
    private RestHighLevelClient client;

    /**
     * Index read by queryMonthRecData.
     */
    private final String INDEX_MONTH_RECEIVE_MNY = "month_receive_mny";

    /**
     * Index read by queryYearPayRecData.
     */
    private final String YEAR_FINANCE_PAY_REC = "year_finance_pay_rec";

    /* 超时时间*/
    public static final Integer QUERY_TIMEOUT = 60;

    /**
     * Maps month numbers 1 to 12 to display labels. Its size of 12 caps the terms aggregation, its
     * entries drive the loop that fills in missing months, and its values become the chart's month
     * axis.
     */
    private static Map<Integer,String> MONTH_MAP = new HashMap<Integer,String>();
    /**
     * Each string is used three ways: as the indexed field that is summed, as the name of its sum
     * sub-aggregation, and as the JSON key in each table row. The export totals row sums these
     * same keys.
     */
    List<String> YEAR_PAY_REC_KEY_LIST = Arrays.asList("planPayMny", "actPayMny", "jihuashijichaezhichu", "planRecMny", "actRecMny", "jihuashijichaeshouru");
    /**
     * Same three roles for the monthly receipt report. The three count keys appear in table rows
     * and totals but get no chart array.
     */
    List<String> MONTH_REC_KEY_LIST = Arrays.asList("recMny", "recCount", "openInvoiceMny", "openInvoiceCount", "contractTaxMny", "contractCount");

    static {
        // Populated once at class load; both query methods only read it afterwards.
        MONTH_MAP.put(1, "一月");
        MONTH_MAP.put(2, "二月");
        MONTH_MAP.put(3, "三月");
        MONTH_MAP.put(4, "四月");
        MONTH_MAP.put(5, "五月");
        MONTH_MAP.put(6, "六月");
        MONTH_MAP.put(7, "七月");
        MONTH_MAP.put(8, "八月");
        MONTH_MAP.put(9, "九月");
        MONTH_MAP.put(10, "十月");
        MONTH_MAP.put(11, "十一月");
        MONTH_MAP.put(12, "十二月");

    }

    /**
     * 年度资金收支查询
     * @param param - 过滤条件（所属年份）
     * @return
     */
    @RequestMapping(value = "/queryYearPayRec", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryYearPayRec(@RequestBody QueryParam param) {
        // The data holds "records", one row per month, and "echartData", the per-metric monthly
        // arrays.
        JSONObject resVO = queryYearPayRecData(param);
        return CommonResponse.success("年度计划资金收支！", resVO);
    }

    /**
     * 导出年度资金收支
     * @param param - 过滤条件（所属年份）
     * @param response
     */
    @RequestMapping(value = "/exportYearPayRec", method = RequestMethod.POST)
    @ResponseBody
    public void exportYearPayRec(@RequestBody QueryParam param, HttpServletResponse response) {
        // Runs the same query as queryYearPayRec, so for equal filters the exported rows match the
        // screen.
        JSONObject resVO = queryYearPayRecData(param);
        Object records = resVO.get("records");
        // The cast holds because queryYearPayRecData stores an ArrayList under "records".
        ArrayList<JSONObject> tableData = (ArrayList<JSONObject>) records;
        // Appends the totals row to this list before it is handed to the template.
        tableData = getSumRecords(tableData, YEAR_PAY_REC_KEY_LIST);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", tableData);
        // ExcelExport fills the named template with the beans map and writes the workbook to the
        // servlet response.
        ExcelExport.getInstance().export("year-pay-rec-export.xlsx", beans, response);
    }


    /**
     * Builds a filtered terms-on-month search with one sum per YEAR_PAY_REC_KEY_LIST key, then
     * turns the buckets into twelve sorted rows and six twelve-slot chart arrays. Months without
     * data become zero rows.
     */
    private JSONObject queryYearPayRecData(QueryParam param) {
        JSONObject resVO = new JSONObject();
        JSONObject echartData = new JSONObject();
        SearchRequest searchRequest = new SearchRequest(YEAR_FINANCE_PAY_REC);
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        // Restricts hits to the current tenant; the tenant id is compared as a string term.
        boolQuery.must(QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid().toString()));
        // Each document's orgId must be one of the ids that orgApi returns as children of the
        // current org. This costs one remote call per request.
        boolQuery.must(QueryBuilders.termsQuery("orgId", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        Parameter yyearPara = param.getParams().get("yyear");
        // If the parameter is present but its value is null, String.valueOf yields "null". That
        // text is not blank, so it is used as the year term.
        String yyear = yyearPara != null ? String.valueOf(yyearPara.getValue()) : null;

        // With no year given, matching documents from every year fall into the same twelve month
        // buckets.
        if(StringUtils.isNotBlank(yyear)) {
            boolQuery.must(QueryBuilders.termQuery("yyear", yyear));
        }

        // The size of 12 lets the aggregation return a bucket for each month when the data holds
        // exactly months 1 to 12.
        TermsAggregationBuilder aggregation = AggregationBuilders.terms("timeGroup").field("mmonth").size(MONTH_MAP.size());
        for(String key : YEAR_PAY_REC_KEY_LIST) {
            // Each sum is named after its field, so the bucket loop can fetch it back by the same
            // key.
            aggregation.subAggregation(AggregationBuilders.sum(key).field(key));
        }
        sourceBuilder.aggregation(aggregation);
        sourceBuilder.query(boolQuery);
        // Asks for an exact total hit count, and bounds the search with the 60-second
        // QUERY_TIMEOUT.
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        try {
            SearchResponse search = client.search(searchRequest, RequestOptions.DEFAULT);
            Aggregations aggregations = search.getAggregations();
            // The ParsedLongTerms cast requires mmonth to be indexed as a numeric field; string
            // terms would come back as a different class and fail here.
            ParsedLongTerms terms = aggregations.get("timeGroup");
            List<? extends Terms.Bucket> buckets = terms.getBuckets();

            // tableDataMap holds one row per month. echartItemDataMap is keyed by month number
            // concatenated with the metric key, for example 3 + "planPayMny" gives "3planPayMny".
            Map<Integer, JSONObject> tableDataMap = new HashMap<>();
            Map<String, BigDecimal> echartItemDataMap = new HashMap<>();
            // Slot mon - 1 holds month mon, so index 0 is month 1 and index 11 is month 12.
            BigDecimal[] planPayMnyArr = new BigDecimal[12];
            BigDecimal[] actPayMnyArr = new BigDecimal[12];
            BigDecimal[] planActPayDiffMnyArr = new BigDecimal[12];
            BigDecimal[] planRecMnyArr = new BigDecimal[12];
            BigDecimal[] actRecMnyArr = new BigDecimal[12];
            BigDecimal[] planActRecDiffMnyArr = new BigDecimal[12];
            for (Terms.Bucket bucket : buckets) {
                // Converts the bucket key through its string form, so a long key of 3 becomes
                // Integer 3.
                Integer mmonth = Integer.valueOf(String.valueOf(bucket.getKey()));
                Aggregations bucketAggregations = bucket.getAggregations();
                JSONObject itemObj = new JSONObject();
                itemObj.put("month", mmonth);
                itemObj.put("monthStr", MONTH_MAP.get(mmonth));
                for(String key : YEAR_PAY_REC_KEY_LIST) {
                    ParsedSum productionSumRes = bucketAggregations.get(key);
                    // ParsedSum returns a double; it is converted so that every row value is a
                    // BigDecimal.
                    BigDecimal val = ComputeUtil.toBigDecimal(productionSumRes.getValue());
                    itemObj.put(key, val);
                    echartItemDataMap.put(mmonth + key, val);
                }
                tableDataMap.put(mmonth, itemObj);
            }

            // Walks the twelve months. It adds a zero row for any month without a bucket and
            // copies each month's sums into the chart arrays. A month outside 1 to 12 coming from
            // the index keeps its table row, with a null label, but never reaches the arrays.
            Set<Map.Entry<Integer, String>> monEntry = MONTH_MAP.entrySet();
            for (Map.Entry<Integer,String> m : monEntry) {
                Integer mon = m.getKey();
                String monStr = m.getValue();

                if(!tableDataMap.containsKey(mon)) {
                    JSONObject itemObj = new JSONObject();
                    itemObj.put("month", mon);
                    itemObj.put("monthStr", monStr);
                    for(String key : YEAR_PAY_REC_KEY_LIST) {
                        itemObj.put(key, BigDecimal.ZERO);
                    }
                    tableDataMap.put(mon, itemObj);
                }

                for(String key : YEAR_PAY_REC_KEY_LIST) {
                    // A month without a bucket has no entry under the concatenated key, so the
                    // lookup yields null and the value comes from passing that null through
                    // toBigDecimal and nullToZero.
                    BigDecimal val = ComputeUtil.nullToZero(ComputeUtil.toBigDecimal(echartItemDataMap.get(mon + key)));
                    // Routes each key to its chart array. A key added to YEAR_PAY_REC_KEY_LIST
                    // without a branch here shows up in the table only.
                    if("planPayMny".equals(key)) {
                        planPayMnyArr[mon - 1] = val;
                    } else if("actPayMny".equals(key)) {
                        actPayMnyArr[mon - 1] = val;
                    } else if("jihuashijichaezhichu".equals(key)) {
                        planActPayDiffMnyArr[mon - 1] = val;
                    } else if("planRecMny".equals(key)) {
                        planRecMnyArr[mon - 1] = val;
                    } else if("actRecMny".equals(key)) {
                        actRecMnyArr[mon - 1] = val;
                    } else if("jihuashijichaeshouru".equals(key)) {
                        planActRecDiffMnyArr[mon - 1] = val;
                    }
                }

            }

            ArrayList<JSONObject> tableData = new ArrayList<>(tableDataMap.values());
            // HashMap values come in no defined order, so rows are sorted by month ascending; for
            // example months 10, 2, 7 become 2, 7, 10.
            Collections.sort(tableData, (JSONObject left, JSONObject right) -> {
                Integer m1 = Integer.valueOf(String.valueOf(left.get("month")));
                Integer m2 = Integer.valueOf(String.valueOf(right.get("month")));
                return m1.compareTo(m2);
            });

            // Axis labels come from MONTH_MAP values, while the arrays are positioned by month
            // number minus one.
            echartData.put("month", new ArrayList<String>(MONTH_MAP.values()));
            echartData.put("planPayMny", planPayMnyArr);
            echartData.put("actPayMnyMny", actPayMnyArr);
            echartData.put("planActPayDiffMny", planActPayDiffMnyArr);
            echartData.put("planRecMny", planRecMnyArr);
            echartData.put("actRecMny", actRecMnyArr);
            echartData.put("planActRecDiffMny", planActRecDiffMnyArr);

            resVO.put("records", tableData);
            resVO.put("echartData", echartData);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return resVO;
    }


    /**
     * 月度回款统计查询
     * @param param - 过滤条件（所属年份）
     * @return
     */
    @RequestMapping(value = "/queryMonthRec", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryMonthRec(@RequestBody QueryParam param) {
        // Same response shape as queryYearPayRec, built from the monthly receipt index.
        JSONObject resVO = queryMonthRecData(param);
        return CommonResponse.success("月度回款统计！", resVO);
    }

    /**
     * 月度回款统计导出
     * @param param
     * @param response
     */
    @RequestMapping(value = "/exportMonthRec", method = RequestMethod.POST)
    @ResponseBody
    public void exportMonthRec(@RequestBody QueryParam param, HttpServletResponse response) {
        // Reuses queryMonthRecData so the export matches the query endpoint for the same filters.
        JSONObject resVO = queryMonthRecData(param);
        Object records = resVO.get("records");
        ArrayList<JSONObject> tableData = (ArrayList<JSONObject>) records;
        // Adds the totals row across all twelve months for every MONTH_REC_KEY_LIST key, counts
        // included.
        tableData = getSumRecords(tableData, MONTH_REC_KEY_LIST);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", tableData);
        ExcelExport.getInstance().export("month-receive-mny-export.xlsx", beans, response);
    }


    /**
     * For each key, starts from ComputeUtil.toBigDecimal of sumObj's value, which is not yet set
     * at that point, and adds every row's value with ComputeUtil.safeAdd. For example, recMny
     * values of 100, 0 and 50 give 150. The totals row has a label but no "month" key. It is
     * appended to the list that was passed in, and that same list is returned.
     */
    private ArrayList<JSONObject> getSumRecords(ArrayList<JSONObject> tableData, List<String> keyList) {
        JSONObject sumObj = new JSONObject();
        sumObj.put("monthStr", "合计");
        for(String dataKey : keyList) {
            Object v = sumObj.get(dataKey);
            BigDecimal sum = ComputeUtil.toBigDecimal(v);
            for (JSONObject tableDatum : tableData) {
                Object addValue = tableDatum.get(dataKey);
                BigDecimal add = ComputeUtil.toBigDecimal(addValue);
                sum = ComputeUtil.safeAdd(sum, add);
            }
            sumObj.put(dataKey, sum);
        }
        tableData.add(sumObj);
        return tableData;
    }

    /**
     * Same flow as queryYearPayRecData, but against INDEX_MONTH_RECEIVE_MNY with
     * MONTH_REC_KEY_LIST, producing three chart arrays instead of six.
     */
    private JSONObject queryMonthRecData(QueryParam param) {
        JSONObject resVO = new JSONObject();
        JSONObject echartData = new JSONObject();
        SearchRequest searchRequest = new SearchRequest(INDEX_MONTH_RECEIVE_MNY);
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        boolQuery.must(QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid().toString()));
        // Same tenant and child-org restriction as the yearly report.
        boolQuery.must(QueryBuilders.termsQuery("orgId", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        Parameter yyearPara = param.getParams().get("yyear");
        String yyear = yyearPara != null ? String.valueOf(yyearPara.getValue()) : null;

        // Without a year, all years' receipts for a month are summed together.
        if(StringUtils.isNotBlank(yyear)) {
            boolQuery.must(QueryBuilders.termQuery("yyear", yyear));
        }

        // Buckets by month with one sum per MONTH_REC_KEY_LIST key, each named after its field.
        TermsAggregationBuilder aggregation = AggregationBuilders.terms("timeGroup").field("mmonth").size(MONTH_MAP.size());
        for(String key : MONTH_REC_KEY_LIST) {
            aggregation.subAggregation(AggregationBuilders.sum(key).field(key));
        }
        sourceBuilder.aggregation(aggregation);
        sourceBuilder.query(boolQuery);
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        try {
            SearchResponse search = client.search(searchRequest, RequestOptions.DEFAULT);
            Aggregations aggregations = search.getAggregations();
            // As in the yearly query, mmonth must be numeric for this cast to succeed.
            ParsedLongTerms terms = aggregations.get("timeGroup");
            List<? extends Terms.Bucket> buckets = terms.getBuckets();

            Map<Integer, JSONObject> tableDataMap = new HashMap<>();
            Map<String, BigDecimal> echartItemDataMap = new HashMap<>();
            BigDecimal[] recMnyArr = new BigDecimal[12];
            BigDecimal[] openInvoiceMnyArr = new BigDecimal[12];
            BigDecimal[] contractTaxMnyArr = new BigDecimal[12];
            for (Terms.Bucket bucket : buckets) {
                Integer mmonth = Integer.valueOf(String.valueOf(bucket.getKey()));
                Aggregations bucketAggregations = bucket.getAggregations();
                JSONObject itemObj = new JSONObject();
                itemObj.put("month", mmonth);
                itemObj.put("monthStr", MONTH_MAP.get(mmonth));
                for(String key : MONTH_REC_KEY_LIST) {
                    ParsedSum productionSumRes = bucketAggregations.get(key);
                    BigDecimal val = ComputeUtil.toBigDecimal(productionSumRes.getValue());
                    itemObj.put(key, val);
                    // The concatenated key, for example 5 + "recMny" giving "5recMny", is read
                    // back in the month loop below.
                    echartItemDataMap.put(mmonth + key, val);
                }
                tableDataMap.put(mmonth, itemObj);
            }

            Set<Map.Entry<Integer, String>> monEntry = MONTH_MAP.entrySet();
            for (Map.Entry<Integer,String> m : monEntry) {
                Integer mon = m.getKey();
                String monStr = m.getValue();

                // Guarantees a row for all twelve months, with every metric zero for months the
                // search did not return.
                if(!tableDataMap.containsKey(mon)) {
                    JSONObject itemObj = new JSONObject();
                    itemObj.put("month", mon);
                    itemObj.put("monthStr", monStr);
                    for(String key : MONTH_REC_KEY_LIST) {
                        itemObj.put(key, BigDecimal.ZERO);
                    }
                    tableDataMap.put(mon, itemObj);
                }

                // Only the three money keys have chart arrays; recCount, openInvoiceCount and
                // contractCount fall through every branch.
                for(String key : MONTH_REC_KEY_LIST) {
                    BigDecimal val = ComputeUtil.nullToZero(ComputeUtil.toBigDecimal(echartItemDataMap.get(mon + key)));
                    if("recMny".equals(key)) {
                        recMnyArr[mon - 1] = val;
                    } else if("openInvoiceMny".equals(key)) {
                        openInvoiceMnyArr[mon - 1] = val;
                    } else if("contractTaxMny".equals(key)) {
                        contractTaxMnyArr[mon - 1] = val;
                    }
                }

            }

            ArrayList<JSONObject> tableData = new ArrayList<>(tableDataMap.values());
            // Orders rows by month ascending, since tableDataMap's values have no defined order.
            Collections.sort(tableData, (JSONObject left, JSONObject right) -> {
                Integer m1 = Integer.valueOf(String.valueOf(left.get("month")));
                Integer m2 = Integer.valueOf(String.valueOf(right.get("month")));
                return m1.compareTo(m2);
            });

            // Chart payload: month labels plus the three monthly money series, each indexed by
            // month minus one.
            echartData.put("month", new ArrayList<String>(MONTH_MAP.values()));
            echartData.put("recMny", recMnyArr);
            echartData.put("openInvoiceMny", openInvoiceMnyArr);
            echartData.put("contractTaxMny", contractTaxMnyArr);

            resVO.put("records", tableData);
            resVO.put("echartData", echartData);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return resVO;
    }

    @RequestMapping(value = "/projectProgress" ,method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> projectProgress(@RequestParam("projectId") Long projectId,
                                                      @RequestParam(value = "startDate", required = false) Date startDate,
                                                      @RequestParam(value = "endDate", required = false) Date endDate){
        // startDate and endDate are optional; when they are absent, null is passed on to
        // reportService.projectProgress.
        return CommonResponse.success("查询列表数据成功！", reportService.projectProgress(projectId,startDate,endDate));
    }
    /**
     * This overload shares the name projectProgress but is mapped to /projectIncome and returns
     * reportService.projectIncome for the given project. Java tells the two apart by their
     * parameter lists.
     */
    @RequestMapping(value = "/projectIncome" ,method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> projectProgress(@RequestParam("projectId") Long projectId){
        return CommonResponse.success("查询列表数据成功！", reportService.projectIncome(projectId));
    }
    @RequestMapping(value = "/projectOut" ,method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> projectOut(@RequestParam("projectId") Long projectId){
        // Returns reportService.projectOut for the given project, wrapped in a success response.
        return CommonResponse.success("查询列表数据成功！", reportService.projectOut(projectId));
    }
}
