/*
 * Exposes HTTP endpoints that copy cost-control and gross-profit comparison rows from
 * PlanReportService into two Elasticsearch indices, then page, filter and export them as Excel.
 * Each reload first resolves the caller's organization into its child organization ids, fetches
 * fresh rows for the tenant and those ids, deletes the matching documents and bulk-indexes the new
 * rows, one per project id. The query and export endpoints rebuild the same tenant and
 * organization filter from the invocation context, add free-text and per-field conditions, and
 * turn each hit's source back into a PlanCostVO or PlanProfitVO. The two init endpoints must have
 * put the field mappings before documents are loaded, because the filters rely on the keyword and
 * text types chosen there. A scheduler-facing endpoint reads its tenant and report choice from a
 * task parameter JSON and runs one of the two reloads.
 */
package com.lorlalio.business.plan.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.vo.PlanCostVO;
import com.lorlalio.business.budget.vo.PlanProfitVO;
import com.lorlalio.business.plan.service.PlanReportService;
import com.lorlalio.business.plan.util.DateUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.admin.indices.mapping.put.PutMappingRequest;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.Requests;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.common.xcontent.XContentBuilder;
import org.elasticsearch.common.xcontent.XContentFactory;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.reindex.BulkByScrollResponse;
import org.elasticsearch.index.reindex.DeleteByQueryRequest;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Holds no per-request state: the injected client and services are shared by every endpoint, and
 * the tenant and organization come from InvocationInfoProxy on each call.
 */
@Controller
@RequestMapping(value = "planReport")
public class PlanReportController {
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Passed to delete-by-query as its scroll batch size, so documents are deleted 1000 at a time
     * within one request.
     */
    private static final Integer BATCH_SIZE = 1000;

    /**
     * Seconds given as the search timeout to every search request built here, including the count
     * query in queryIndexSize.
     */
    private static final Integer QUERY_TIMEOUT = 60;

    /**
     * Index holding one cost-control document per project; initCost, loadCostList2ES,
     * queryCostList, excelCostExport and deleteESData all address it by this name.
     */
    private static final String INDEX_NAME_COST = "ejc_probudget_report_cost";

    /**
     * Index holding one gross-profit comparison document per project, used by the profit-side
     * endpoints in the same way as the cost index.
     */
    private static final String INDEX_NAME_PROFIT = "ejc_probudget_report_profit";

    /**
     * Optional injection: the controller still starts when no Elasticsearch client bean exists,
     * and the field then stays null.
     */
    @Autowired(required = false)
    private RestHighLevelClient client;

    @Autowired
    private PlanReportService planReportService;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Puts the cost field mapping onto the existing cost index under a type named like the index.
     * Only an IOException is turned into an error response; any other exception from the client
     * reaches the caller.
     */
    @RequestMapping(path = "/initCost", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> initCost() {
        try {
            XContentBuilder mapping = XContentFactory.jsonBuilder()
                .startObject().startObject(INDEX_NAME_COST)
                .startObject("properties");
            // Id fields are mapped as text, while the three name fields are keyword, which lets
            // the wildcard searches in the query endpoints match a substring of the whole stored
            // name.
            mapping.startObject("tenantId").field("type", "text").endObject();
            mapping.startObject("projectId").field("type", "text").endObject();
            mapping.startObject("projectName").field("type", "keyword").endObject();
            mapping.startObject("orgId").field("type", "text").endObject();
            mapping.startObject("orgName").field("type", "keyword").endObject();
            mapping.startObject("parentOrgId").field("type", "text").endObject();
            mapping.startObject("parentOrgName").field("type", "keyword").endObject();
            mapping.startObject("budgetId").field("type", "text").endObject();
            mapping.startObject("yyearMonth").field("type", "text").endObject();
            // Amounts, quantities and rates from here down are mapped as long, so any fractional
            // part of a value indexed later is not kept by the mapping.
            mapping.startObject("budgetPrice").field("type", "long").endObject();
            mapping.startObject("budgetNum").field("type", "long").endObject();
            mapping.startObject("realPrice").field("type", "long").endObject();

            mapping.startObject("realNum").field("type", "long").endObject();
            mapping.startObject("computeNum").field("type", "long").endObject();
            mapping.startObject("curNum").field("type", "long").endObject();
            mapping.startObject("planBudgetCost").field("type", "long").endObject();
            mapping.startObject("manageRate").field("type", "long").endObject();
            mapping.startObject("manageRatePlus").field("type", "long").endObject();
            mapping.startObject("realCost").field("type", "long").endObject();
            mapping.startObject("computeCost").field("type", "long").endObject();
            mapping.startObject("curCost").field("type", "long").endObject();
            mapping.startObject("subCost").field("type", "long").endObject();
            mapping.startObject("materialCost").field("type", "long").endObject();
            mapping.startObject("equipPurchaseCost").field("type", "long").endObject();
            mapping.startObject("equipRentCost").field("type", "long").endObject();
            mapping.startObject("loadReimburseCost").field("type", "long").endObject();
            mapping.startObject("payReimburseCost").field("type", "long").endObject();

            mapping.startObject("finishBudget").field("type", "long").endObject();
            mapping.startObject("planDiff").field("type", "long").endObject();
            mapping.startObject("costDiff").field("type", "long").endObject();
            mapping.startObject("workAchi").field("type", "long").endObject();
            mapping.startObject("costAchi").field("type", "long").endObject();
            mapping.endObject().endObject().endObject();
            // Three endObject calls close properties, the type object and the root object;
            // dropping one leaves the JSON unterminated and the request fails to build.
            PutMappingRequest mappingRequest = Requests.putMappingRequest(INDEX_NAME_COST).type(INDEX_NAME_COST).source(mapping);
            client.indices().putMapping(mappingRequest, RequestOptions.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return CommonResponse.error("初始化失败");
        }
        return CommonResponse.success();
    }

    //按组织重新加载成本控制数据到ES
    private CommonResponse<JSONObject> loadCostList2ES(Long tenantid, Long orgId) {
        // Expands the given organization into the ids returned as its children; these ids scope
        // both the service query and the later delete.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        HashMap<String, Object> map = new HashMap<>();
        map.put("tenantId", tenantid);
        map.put("orgIds", orgIds);

        // The fresh rows are fetched before anything is deleted, so an exception from the service
        // leaves the existing documents in the index.
        List<PlanCostVO> list = planReportService.loadCostList2ES(map);

        try {
            // Removes the tenant's documents for the child organizations so rows that no longer
            // come back from the service do not linger; an IOException here stops the reload as a
            // BusinessException before any indexing.
            deleteESData(INDEX_NAME_COST, tenantid, orgId);
        } catch (IOException e) {
            e.printStackTrace();
            throw new BusinessException("删除成本控制ES数据失败，MSG：" + e.getMessage());
        }
        BulkRequest bulkRequest = new BulkRequest();

        // Ids are written as strings to match the text mapping and the string term queries, while
        // numeric fields are passed through as the VO returns them.
        for (PlanCostVO vo : list) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("tenantId", String.valueOf(vo.getTenantId()));
            dataMap.put("projectId", String.valueOf(vo.getProjectId()));
            dataMap.put("projectName", vo.getProjectName());
            dataMap.put("orgId", String.valueOf(vo.getOrgId()));
            dataMap.put("orgName", vo.getOrgName());
            dataMap.put("parentOrgId", String.valueOf(vo.getParentOrgId()));
            dataMap.put("parentOrgName", vo.getParentOrgName());
            dataMap.put("budgetId", String.valueOf(vo.getBudgetId()));
            dataMap.put("yyearMonth", vo.getYyearMonth());
            dataMap.put("budgetPrice", vo.getBudgetPrice());
            dataMap.put("budgetNum", vo.getBudgetNum());
            dataMap.put("realPrice", vo.getRealPrice());
            dataMap.put("realNum", vo.getRealNum());
            dataMap.put("computeNum", vo.getComputeNum());
            dataMap.put("curNum", vo.getCurNum());
            dataMap.put("planBudgetCost", vo.getPlanBudgetCost());
            dataMap.put("manageRate", vo.getManageRate());
            dataMap.put("manageRatePlus", vo.getManageRatePlus());
            dataMap.put("realCost", vo.getRealCost());
            dataMap.put("computeCost", vo.getComputeCost());
            dataMap.put("curCost", vo.getCurCost());
            dataMap.put("subCost", vo.getSubCost());
            dataMap.put("materialCost", vo.getMaterialCost());
            dataMap.put("equipPurchaseCost", vo.getEquipPurchaseCost());
            dataMap.put("equipRentCost", vo.getEquipRentCost());
            dataMap.put("loadReimburseCost", vo.getLoadReimburseCost());
            dataMap.put("payReimburseCost", vo.getPayReimburseCost());
            dataMap.put("finishBudget", vo.getFinishBudget());
            dataMap.put("planDiff", vo.getPlanDiff());
            dataMap.put("costDiff", vo.getCostDiff());
            dataMap.put("workAchi", vo.getWorkAchi());
            dataMap.put("costAchi", vo.getCostAchi());

            IndexRequest indexRequest = new IndexRequest(INDEX_NAME_COST);
            // The project id is the document id, so a later row with the same project id replaces
            // an earlier one; for example two rows for project 7 leave a single document holding
            // the second row's values.
            indexRequest.id(String.valueOf(vo.getProjectId()));
            indexRequest.source(dataMap, XContentType.JSON);
            bulkRequest.add(indexRequest);
        }
        // An empty service result sends no bulk request, and the success message then reports 0
        // rows.
        if (bulkRequest.requests().size() > 0) {
            try {
                // IMMEDIATE refresh makes the new documents searchable as soon as the bulk call
                // returns, so a query right after a reload sees them.
                bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
                client.bulk(bulkRequest, RequestOptions.DEFAULT);
            } catch (Exception e) {
                logger.error(e.getMessage());
                throw new BusinessException("成本控制数据加载到ES失败，MSG：" + e.getMessage());
            }
        }

        // The count is the number of index requests added, which can exceed the number of distinct
        // documents when project ids repeat.
        return CommonResponse.success("成本控制重新加载成功条数: " + bulkRequest.requests().size());
    }

    @RequestMapping(value = "/reloadCost", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PlanCostVO> reloadCost(@RequestBody QueryParam param) {
        // The request body is not read; tenant and organization come only from the invocation
        // context, and the message from loadCostList2ES is discarded.
        Long tenantid = com.lorlalio.framework.core.context.InvocationInfoProxy.getTenantid();
        Long orgId = com.lorlalio.framework.core.context.InvocationInfoProxy.getOrgId();
        loadCostList2ES(tenantid, orgId);
        return CommonResponse.success("重新加载成本控制数据成功！");
    }

    @RequestMapping(value = "/queryCostList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PlanCostVO>> queryCostList(@RequestBody QueryParam param) {
        // pageIndex is treated as 1-based: the from offset below is (pageIndex - 1) * pageSize, so
        // page 3 with size 20 starts at hit 40, and any value of 0 or less starts at 0.
        int pageNumber = param.getPageIndex();
        int pageSize = param.getPageSize();
        //创建分页对象
        IPage<PlanCostVO> page = new Page<>();
        page.setCurrent(pageNumber);
        page.setSize(pageSize);
        //查询数据
        SearchRequest searchRequest = new SearchRequest(INDEX_NAME_COST);
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        sourceBuilder.from(pageNumber <= 0 ? 0 : (pageNumber - 1) * pageSize);
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        // The tenant id is matched as a string because it is indexed as a string in
        // loadCostList2ES.
        boolQuery.must(QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid().toString()));
        // With an organization in context the results are limited to its child organizations;
        // without one the user's authorized organization ids are used, and if those are empty no
        // organization filter is added at all.
        if (null != InvocationInfoProxy.getOrgId()) {
            boolQuery.must(QueryBuilders.termsQuery("orgId", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            UserContext userContext = sessionManager.getUserContext();
            //当前登录人的权限组织id
            String authOrgIds = userContext.getAuthOrgIds();
            if (StringUtils.isNotEmpty(authOrgIds)) {
                // authOrgIds is a comma-separated list, for example "11,12" becomes the terms 11
                // and 12 on orgId.
                String[] orgIds = authOrgIds.split(",");
                boolQuery.must(QueryBuilders.termsQuery("orgId", orgIds));
            }
        }

        // Non-empty search text must match, as a *text* wildcard, at least one of project name,
        // parent organization name or organization name; the inner bool has only should clauses,
        // so one hit among them is enough.
        if (!(null == param.getSearchText() || "".equals(param.getSearchText()))) {
            //模糊匹配
            boolQuery.must(QueryBuilders.boolQuery().should(QueryBuilders.wildcardQuery("projectName", "*"+param.getSearchText()+"*"))
                    .should(QueryBuilders.wildcardQuery("parentOrgName", "*"+param.getSearchText()+"*")).should(QueryBuilders.wildcardQuery("orgName", "*"+param.getSearchText()+"*")));
        }

        //增加搜索框参数
        Map<String, Parameter> params = param.getParams();
        // Each extra parameter adds one more required condition, named by the map key as the
        // document field.
        if (null != params && params.size() > 0) {
            for (Map.Entry<String, Parameter> p : params.entrySet()) {
                String key = p.getKey();
                String value = getParamValue(params, key);
                // Parameters that are absent, have a null value or an empty string are skipped
                // rather than filtering on empty.
                if (StringUtils.isEmpty(value)) {
                    continue;
                }
                // A comma in the value means an exact match on any listed value, for example "a,b"
                // gives terms a and b; without a comma the value is matched as a *value* substring
                // wildcard.
                if (value.contains(",")) {
                    String[] vals = value.split(",");
                    boolQuery.must(QueryBuilders.termsQuery(key, vals));
                } else {
                    boolQuery.must(QueryBuilders.wildcardQuery(key, "*" + value + "*"));
                }
            }
        }
        sourceBuilder.size(pageSize);
        sourceBuilder.query(boolQuery);
        // Exact total tracking makes getTotalHits report the full match count instead of a capped
        // lower bound, which the page total below relies on.
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        List<PlanCostVO> list = new ArrayList<>();
        SearchResponse response = null;
        try {
            response = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = response.getHits();
            for (SearchHit hit : hits) {
                //拿到了sourceAsString后可以转为JSONObject对象取值了
                String sourceAsString = hit.getSourceAsString();
                // Each hit's stored source is parsed back into the VO with fastjson, so the fields
                // returned are those written during the reload.
                list.add(JSON.parseObject(sourceAsString, PlanCostVO.class));
            }
            page.setRecords(list);
            // The page total is the count of all matching documents, while the records hold only
            // the current page.
            page.setTotal(hits.getTotalHits().value);
        } catch (IOException e) {
            e.printStackTrace();
            throw new BusinessException("查询成本控制列表数据失败，MSG：" + e.getMessage());
        }
        return CommonResponse.success("查询成本控制列表数据成功！", page);
    }

    @RequestMapping(value = "excelCostExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelCostExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Export fetches a single request starting at offset 0 with size 10000, so at most the
        // first 10000 matching documents are written to the file.
        int pageNumber = 0;
        int pageSize = 10000;
        //查询数据
        SearchRequest searchRequest = new SearchRequest(INDEX_NAME_COST);
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        sourceBuilder.from(pageNumber <= 0 ? 0 : (pageNumber - 1) * pageSize);
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        boolQuery.must(QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid().toString()));
        // Unlike queryCostList, the organization filter here always uses the child organizations
        // of the context organization; there is no fallback to the user's authorized
        // organizations.
        boolQuery.must(QueryBuilders.termsQuery("orgId", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        if (!(null == param.getSearchText() || "".equals(param.getSearchText()))) {
            boolQuery.must(QueryBuilders.boolQuery().should(QueryBuilders.wildcardQuery("projectName", "*"+param.getSearchText()+"*"))
                    .should(QueryBuilders.wildcardQuery("parentOrgName", "*"+param.getSearchText()+"*")).should(QueryBuilders.wildcardQuery("orgName", "*"+param.getSearchText()+"*")));
        }
        //增加搜索框参数
        Map<String, Parameter> params = param.getParams();
        if (null != params && params.size() > 0) {
            for (Map.Entry<String, Parameter> p : params.entrySet()) {
                String key = p.getKey();
                String value = getParamValue(params, key);
                if (StringUtils.isEmpty(value)) {
                    continue;
                }
                if (value.contains(",")) {
                    String[] vals = value.split(",");
                    boolQuery.must(QueryBuilders.termsQuery(key, vals));
                } else {
                    // A single value is matched with a match query here instead of the wildcard
                    // used by queryCostList, so the same parameter can select different rows in
                    // the export and in the list.
                    boolQuery.must(QueryBuilders.matchQuery(key, value));
                }
            }
        }
        sourceBuilder.size(pageSize);
        sourceBuilder.query(boolQuery);
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        List<PlanCostVO> list = new ArrayList<>();
        SearchResponse responseTemp = null;
        try {
            responseTemp = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = responseTemp.getHits();
            for (SearchHit hit : hits) {
                //拿到了sourceAsString后可以转为JSONObject对象取值了
                String sourceAsString = hit.getSourceAsString();
                list.add(JSON.parseObject(sourceAsString, PlanCostVO.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new BusinessException("导出成本控制数据失败，MSG：" + e.getMessage());
        }

        Map<String, Object> beans = new HashMap<>();
        // The rows are handed to ExcelExport under the key records, which is the name the export
        // template reads them by.
        beans.put("records", list);
        String fileName = "costListExport.xlsx";
        ExcelExport.getInstance().export(fileName, beans, response);
    }

    /**
     * Puts the profit field mapping onto the existing profit index the same way initCost does for
     * the cost index; only an IOException becomes an error response.
     */
    @RequestMapping(path = "/initProfit", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> initProfit() {
        try {
            XContentBuilder mapping = XContentFactory.jsonBuilder()
                    .startObject().startObject(INDEX_NAME_PROFIT)
                    .startObject("properties");
            mapping.startObject("tenantId").field("type", "text").endObject();
            mapping.startObject("projectId").field("type", "text").endObject();
            mapping.startObject("projectName").field("type", "keyword").endObject();
            mapping.startObject("orgId").field("type", "text").endObject();
            mapping.startObject("orgName").field("type", "keyword").endObject();
            mapping.startObject("parentOrgId").field("type", "text").endObject();
            mapping.startObject("parentOrgName").field("type", "keyword").endObject();
            mapping.startObject("budgetId").field("type", "text").endObject();
            mapping.startObject("incomebudgetMny").field("type", "long").endObject();
            mapping.startObject("productionMny").field("type", "long").endObject();
            mapping.startObject("laborMny").field("type", "long").endObject();

            mapping.startObject("realCost").field("type", "long").endObject();
            mapping.startObject("computeCost").field("type", "long").endObject();
            mapping.startObject("curCost").field("type", "long").endObject();
            mapping.startObject("subCost").field("type", "long").endObject();

            mapping.startObject("materialMny").field("type", "long").endObject();
            mapping.startObject("materialCost").field("type", "long").endObject();
            mapping.startObject("manageMny").field("type", "long").endObject();
            mapping.startObject("realManageMny").field("type", "long").endObject();

            mapping.startObject("equipPurchaseCost").field("type", "long").endObject();
            mapping.startObject("equipRentCost").field("type", "long").endObject();
            mapping.startObject("loadReimburseCost").field("type", "long").endObject();
            mapping.startObject("payReimburseCost").field("type", "long").endObject();
            mapping.startObject("taxFee").field("type", "long").endObject();
            mapping.startObject("realTaxFee").field("type", "long").endObject();
            mapping.startObject("taxRatio").field("type", "long").endObject();

            mapping.startObject("planProfit").field("type", "long").endObject();
            // The two Txt fields are mapped as text next to their numeric counterparts, so both
            // the numeric and the text forms of the planned profit are stored.
            mapping.startObject("planProfitTxt").field("type", "text").endObject();
            mapping.startObject("costbudgetMny").field("type", "long").endObject();
            mapping.startObject("realProfit").field("type", "long").endObject();

            mapping.startObject("basePlanProfit").field("type", "long").endObject();
            mapping.startObject("basePlanProfitTxt").field("type", "text").endObject();
            mapping.startObject("baseIncomebudgetMny").field("type", "long").endObject();
            mapping.startObject("baseCostbudgetMny").field("type", "long").endObject();

            mapping.endObject().endObject().endObject();
            // The type name equals the index name, matching the type used by initCost for the cost
            // index.
            PutMappingRequest mappingRequest = Requests.putMappingRequest(INDEX_NAME_PROFIT).type(INDEX_NAME_PROFIT).source(mapping);
            client.indices().putMapping(mappingRequest, RequestOptions.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return CommonResponse.error("初始化失败");
        }
        return CommonResponse.success();
    }

    private CommonResponse<JSONObject> loadProfitList2ES(Long tenantid, Long orgId) {
        // Follows the same order as loadCostList2ES: resolve child organizations, fetch rows,
        // delete old documents, bulk-index the new ones.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        HashMap<String, Object> map = new HashMap<>();
        map.put("tenantId", tenantid);
        map.put("orgIds", orgIds);

        List<PlanProfitVO> list = planReportService.loadProfitList2ES(map);

        try {
            // Deletes the tenant's profit documents for the child organizations of orgId before
            // reindexing; an IOException stops the reload before anything is written.
            deleteESData(INDEX_NAME_PROFIT, tenantid, orgId);
        } catch (IOException e) {
            e.printStackTrace();
            throw new BusinessException("删除毛利对比ES数据失败，MSG：" + e.getMessage());
        }
        BulkRequest bulkRequest = new BulkRequest();

        for (PlanProfitVO vo : list) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("tenantId", String.valueOf(vo.getTenantId()));
            dataMap.put("projectId", String.valueOf(vo.getProjectId()));
            dataMap.put("projectName", vo.getProjectName());
            dataMap.put("orgId", String.valueOf(vo.getOrgId()));
            dataMap.put("orgName", vo.getOrgName());
            dataMap.put("parentOrgId", String.valueOf(vo.getParentOrgId()));
            dataMap.put("parentOrgName", vo.getParentOrgName());
            dataMap.put("budgetId", String.valueOf(vo.getBudgetId()));

            dataMap.put("incomebudgetMny", vo.getIncomebudgetMny());
            dataMap.put("productionMny", vo.getProductionMny());
            dataMap.put("laborMny", vo.getLaborMny());
            dataMap.put("realCost", vo.getRealCost());
            dataMap.put("computeCost", vo.getComputeCost());
            dataMap.put("curCost", vo.getCurCost());
            dataMap.put("subCost", vo.getSubCost());
            dataMap.put("materialMny", vo.getMaterialMny());
            dataMap.put("materialCost", vo.getMaterialCost());
            dataMap.put("manageMny", vo.getManageMny());
            dataMap.put("realManageMny", vo.getRealManageMny());
            dataMap.put("equipPurchaseCost", vo.getEquipPurchaseCost());
            dataMap.put("equipRentCost", vo.getEquipRentCost());
            dataMap.put("loadReimburseCost", vo.getLoadReimburseCost());
            dataMap.put("payReimburseCost", vo.getPayReimburseCost());
            dataMap.put("taxFee", vo.getTaxFee());
            dataMap.put("realTaxFee", vo.getRealTaxFee());
            dataMap.put("taxRatio", vo.getTaxRatio());
            dataMap.put("planProfit", vo.getPlanProfit());
            dataMap.put("planProfitTxt", vo.getPlanProfitTxt());
            dataMap.put("costbudgetMny", vo.getCostbudgetMny());
            dataMap.put("realProfit", vo.getRealProfit());
            dataMap.put("basePlanProfit", vo.getBasePlanProfit());
            dataMap.put("basePlanProfitTxt", vo.getBasePlanProfitTxt());
            dataMap.put("baseIncomebudgetMny", vo.getBaseIncomebudgetMny());
            dataMap.put("baseCostbudgetMny", vo.getBaseCostbudgetMny());

            IndexRequest indexRequest = new IndexRequest(INDEX_NAME_PROFIT);
            // One document per project id, so a repeated project id in the result keeps only the
            // last row for it.
            indexRequest.id(String.valueOf(vo.getProjectId()));
            indexRequest.source(dataMap, XContentType.JSON);
            bulkRequest.add(indexRequest);
        }
        // No request is sent when the service returned nothing; the refresh policy makes new
        // documents visible to the next query at once.
        if (bulkRequest.requests().size() > 0) {
            try {
                bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
                client.bulk(bulkRequest, RequestOptions.DEFAULT);
            } catch (Exception e) {
                logger.error(e.getMessage());
                throw new BusinessException("毛利对比数据加载到ES失败，MSG：" + e.getMessage());
            }
        }

        return CommonResponse.success("毛利对比重新加载成功条数: " + bulkRequest.requests().size());
    }

    @RequestMapping(value = "/reloadProfit", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PlanProfitVO> reloadProfit(@RequestBody QueryParam param) {
        // Uses only the invocation context for tenant and organization; the body is accepted but
        // not read.
        Long tenantid = com.lorlalio.framework.core.context.InvocationInfoProxy.getTenantid();
        Long orgId = com.lorlalio.framework.core.context.InvocationInfoProxy.getOrgId();
        loadProfitList2ES(tenantid, orgId);
        return CommonResponse.success("重新加载毛利对比数据成功！");
    }

    @RequestMapping(value = "/queryProfitList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PlanProfitVO>> queryProfitList(@RequestBody QueryParam param) {
        int pageNumber = param.getPageIndex();
        int pageSize = param.getPageSize();
        //创建分页对象
        IPage<PlanProfitVO> page = new Page<>();
        page.setCurrent(pageNumber);
        page.setSize(pageSize);
        //查询数据
        SearchRequest searchRequest = new SearchRequest(INDEX_NAME_PROFIT);
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        // Same 1-based paging as queryCostList: page 2 with size 50 starts at hit 50.
        sourceBuilder.from(pageNumber <= 0 ? 0 : (pageNumber - 1) * pageSize);
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        boolQuery.must(QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid().toString()));
        // The organization filter always takes the child organizations of the context
        // organization.
        boolQuery.must(QueryBuilders.termsQuery("orgId", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        if (!(null == param.getSearchText() || "".equals(param.getSearchText()))) {
            // Free text here matches project name or parent organization name only; organization
            // name is not searched, unlike the cost list.
            boolQuery.must(QueryBuilders.boolQuery().should(QueryBuilders.wildcardQuery("projectName", "*"+param.getSearchText()+"*"))
                    .should(QueryBuilders.wildcardQuery("parentOrgName", "*"+param.getSearchText()+"*")));
        }
        //增加搜索框参数
        Map<String, Parameter> params = param.getParams();
        if (null != params && params.size() > 0) {
            for (Map.Entry<String, Parameter> p : params.entrySet()) {
                String key = p.getKey();
                String value = getParamValue(params, key);
                if (StringUtils.isEmpty(value)) {
                    continue;
                }
                if (value.contains(",")) {
                    String[] vals = value.split(",");
                    boolQuery.must(QueryBuilders.termsQuery(key, vals));
                } else {
                    boolQuery.must(QueryBuilders.wildcardQuery(key, "*" + value + "*"));
                }
            }
        }
        sourceBuilder.size(pageSize);
        sourceBuilder.query(boolQuery);
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        List<PlanProfitVO> list = new ArrayList<>();
        SearchResponse response = null;
        try {
            response = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = response.getHits();
            for (SearchHit hit : hits) {
                //拿到了sourceAsString后可以转为JSONObject对象取值了
                String sourceAsString = hit.getSourceAsString();
                list.add(JSON.parseObject(sourceAsString, PlanProfitVO.class));
            }
            page.setRecords(list);
            page.setTotal(hits.getTotalHits().value);
        } catch (IOException e) {
            e.printStackTrace();
            throw new BusinessException("查询毛利对比列表数据失败，MSG：" + e.getMessage());
        }
        return CommonResponse.success("查询毛利对比列表数据成功！", page);
    }

    @RequestMapping(value = "excelProfitExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelProfitExport(@RequestBody QueryParam param, HttpServletResponse response) {
        int pageNumber = 0;
        int pageSize = 10000;
        //查询数据
        SearchRequest searchRequest = new SearchRequest(INDEX_NAME_PROFIT);
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        sourceBuilder.from(pageNumber <= 0 ? 0 : (pageNumber - 1) * pageSize);
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        boolQuery.must(QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid().toString()));
        boolQuery.must(QueryBuilders.termsQuery("orgId", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        if (!(null == param.getSearchText() || "".equals(param.getSearchText()))) {
            // The export matches free text with a multi-match over parent organization name and
            // project name, while queryProfitList uses substring wildcards, so the export can
            // return a different set of rows for the same text.
            boolQuery.must(QueryBuilders.multiMatchQuery(param.getSearchText(), "parentOrgName", "projectName"));
        }
        //增加搜索框参数
        Map<String, Parameter> params = param.getParams();
        if (null != params && params.size() > 0) {
            for (Map.Entry<String, Parameter> p : params.entrySet()) {
                String key = p.getKey();
                String value = getParamValue(params, key);
                if (StringUtils.isEmpty(value)) {
                    continue;
                }
                if (value.contains(",")) {
                    String[] vals = value.split(",");
                    boolQuery.must(QueryBuilders.termsQuery(key, vals));
                } else {
                    // A single value is turned into a match query, whereas queryProfitList uses a
                    // *value* wildcard for the same parameter.
                    boolQuery.must(QueryBuilders.matchQuery(key, value));
                }
            }
        }
        sourceBuilder.size(pageSize);
        sourceBuilder.query(boolQuery);
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        List<PlanProfitVO> list = new ArrayList<>();
        SearchResponse responseTemp = null;
        try {
            responseTemp = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = responseTemp.getHits();
            for (SearchHit hit : hits) {
                //拿到了sourceAsString后可以转为JSONObject对象取值了
                String sourceAsString = hit.getSourceAsString();
                list.add(JSON.parseObject(sourceAsString, PlanProfitVO.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new BusinessException("导出毛利对比数据失败，MSG：" + e.getMessage());
        }

        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        String fileName = "profitListExport.xlsx";
        ExcelExport.getInstance().export(fileName, beans, response);
    }

    // 删除指定组织下的ES数据
    private long deleteESData(String indexName, Long tenantId, Long orgId) throws IOException {
        // The count comes from queryIndexSize, which filters by the context tenant and
        // organization rather than by the tenantId and orgId arguments.
        Long resultSize = queryIndexSize(indexName);
        Long deleteTimes = resultSize % BATCH_SIZE;
        for (int i = 0; i < deleteTimes + 1; i++) {
            DeleteByQueryRequest deleteByQueryRequest = new DeleteByQueryRequest(indexName);
            BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
            // The delete query targets the given tenant as a string and the child organizations of
            // the given orgId, the same scope the reload then writes back.
            boolQuery.must(QueryBuilders.termQuery("tenantId", tenantId.toString()));
            boolQuery.must(QueryBuilders.termsQuery("orgId", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            deleteByQueryRequest.setQuery(boolQuery);
            // BATCH_SIZE sets how many documents each scroll batch of the delete-by-query handles.
            deleteByQueryRequest.setBatchSize(BATCH_SIZE);
            // The number returned is the deleted count reported by Elasticsearch for this
            // delete-by-query.
            BulkByScrollResponse response = client.deleteByQuery(deleteByQueryRequest, RequestOptions.DEFAULT);
            return response.getDeleted();
        }
        return 0;
    }

    // 查询索引大小，全部记录数
    private Long queryIndexSize(String indexName) {
        // Returns 0 when the search succeeds with no matches.
        Long resultSize = 0L;
        SearchRequest searchRequest = new SearchRequest(indexName);
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
        // The term query gets the tenant id as a Long here, while the other queries pass it as a
        // string.
        boolQueryBuilder.must(QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid()));
        boolQueryBuilder.must(QueryBuilders.termsQuery("orgId", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // No size is set, so only the total from exact hit tracking is used and the returned hits
        // are ignored.
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        SearchResponse response = null;

        try {
            response = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = response.getHits();
            resultSize = hits.getTotalHits().value;
        } catch (IOException e) {
            // An IOException triggers one retry of the same request; only a second failure is
            // turned into a BusinessException.
            try {
                response = client.search(searchRequest, RequestOptions.DEFAULT);
                SearchHits hits = response.getHits();
                resultSize = hits.getTotalHits().value;
            } catch (IOException e1) {
                e1.printStackTrace();
                throw new BusinessException("根据 parammap 条件，查询全部记录索引失败，MSG：" + e1.getMessage());
            }
        }

        return resultSize;
    }

    /**
     * 取查询参数的值，参数不存在或值为空时返回null
     *
     * @param params
     * @param paramKey
     * @return
     */
    private String getParamValue(Map<String, Parameter> params, String paramKey) {
        // Looks the key up again even though callers iterate the map's own keys, so a key mapped
        // to a null Parameter also yields null.
        if (params.get(paramKey) != null) {
            Object value = params.get(paramKey).getValue();
            // Non-null values are converted with String.valueOf, so an Integer 5 becomes "5" and a
            // list becomes its toString form.
            return value != null ? String.valueOf(value) : null;
        }
        return null;
    }

    /**
     * Entry point for the scheduled task: reads its settings from the param request parameter and
     * runs one reload for one tenant.
     */
    @RequestMapping(value = "/loadCostAndProfit", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> loadCostAndProfit(HttpServletRequest request) {
        String param = request.getParameter("param");
        logger.info("------------------每天定时更新成本和毛利对比表----------------------");
        logger.info("------------------获取到的TASK参数JSON：" + param + "----");
        // The param value must be a JSON array whose first element holds a parameters array of
        // property and value pairs, for example
        // [{"parameters":[{"property":"reportName","value":"cost"},{"property":"tenantId","value":5}]}].
        JSONArray json = JSONArray.parseArray(param);
        //解析参数
        JSONArray parameters = json.getJSONObject(0).getJSONArray("parameters");
        String reportName = null;
        Long _tenantId = null;
        for (int i = 0; i < parameters.size(); i++) {
            JSONObject obj = parameters.getJSONObject(i);
            String property = (String) obj.get("property");
            // reportName is matched ignoring case, while tenantId must be spelled exactly; a later
            // pair with the same property overwrites an earlier one.
            if ("reportName".equalsIgnoreCase(property)) {
                reportName = obj.getString("value");
            } else if ("tenantId".equals(property)) {
                _tenantId = obj.getLong("value");
            }
        }
        // Without a tenantId pair a fixed tenant id is used.
        Long tenantId = _tenantId != null ? _tenantId : 1438754657728655362L;
        Long orgId = null;
        CommonResponse<OrgVO> orgRes = iOrgApi.findOrgByTenantId(tenantId);
        // The organization is looked up from the tenant; if that call does not report success,
        // orgId stays null and is passed on to the reload as is.
        if (orgRes.isSuccess()) {
            OrgVO orgVO = orgRes.getData();
            orgId = orgVO.getId();
        }
        logger.info("------------------" + DateUtil.getCurrentDay("yyyy-MM-dd HH:mm:ss") + "--开始执行【 tenantId:" + tenantId + ", orgId:" + orgId + ", reportName:" + reportName + "】自动加载任务----");
        // Only the exact value cost runs the cost reload; any other value, including a missing
        // reportName, runs the profit reload.
        if ("cost".equals(reportName)) {
            loadCostList2ES(tenantId, orgId);
        } else {
            loadProfitList2ES(tenantId, orgId);
        }

        logger.info("------------------" + DateUtil.getCurrentDay("yyyy-MM-dd HH:mm:ss") + "--结束执行【 tenantId:" + tenantId + ", orgId:" + orgId + ", reportName:" + reportName + "】自动加载任务----");
        // The response text is fixed and does not include the row count returned by the reload.
        return CommonResponse.success("每天定时更新成本和毛利对比表");
    }

    /**
     * Prints the current time in the same yyyy-MM-dd HH:mm:ss pattern used by the task log lines.
     */
    public static void main(String[] args) {
        System.out.println(DateUtil.getCurrentDay("yyyy-MM-dd HH:mm:ss"));
    }
}
