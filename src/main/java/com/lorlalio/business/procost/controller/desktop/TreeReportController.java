/*
 * Serves a paged project tree report: the endpoint reads a report table definition from the report
 * service, asks the project pool service for approved or submitted, undeleted projects, and pages
 * the top-level projects in memory. It then fetches report rows for those projects and their
 * direct children in one request. Child rows are nested under their parent row and their sum
 * columns are added into it, after which formula strings are evaluated on each top-level row. The
 * caller's authority header is forwarded on each service call, and BaseHost prefixes relative
 * service paths. The Elasticsearch helpers (queryPageList, setParam, parseComplexParams,
 * queryPage) build and run a paged, highlighted bool query from a QueryParam; the endpoint itself
 * does not call them.
 */
package com.lorlalio.business.procost.controller.desktop;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.home.util.PageUtil;
import com.lorlalio.business.contractbase.home.vo.ProjectPoolSetTreeVO;
import com.lorlalio.business.contractbase.utils.TreeNodeBUtil;
import com.lorlalio.business.pro.supplier.vo.util.ITreeNodeB;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.core.util.Utils;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.text.Text;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightField;
import org.elasticsearch.search.sort.FieldSortBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * tree类型报表树形结构数据查询
 */
@RestController
@RequestMapping("/treeReport/")
public class TreeReportController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    //查询表体信息
    private final String QUERY_TABLE_DETAIL_URL = "ejc-report-web/tbl/queryDetailByCode";
    //查询表体数据信息
    private final String QUERY_REPORT_DATA_URL = "ejc-report-web/data/report/readByCode/";
    //超时时间 秒
    private static final Integer QUERY_TIMEOUT = 60;

    /**
     * Prefix for every relative service path used here, including the table detail, project pool,
     * report data and relative paramUrl calls.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IProjectPoolApi projectSetApi;

    /**
     * 高层API客户端
     */
    @Autowired(required = false)
    private RestHighLevelClient client;

    /**
     * 目标成本
     */
    private final String[] proj_targetcost_sum_cols = {"targetCostTotalMny","contTotalMny","zhichuzonge（zhijie+jianjie）","rgfCostMny","rgfContMny","clfCostMny","sbfCostMny","sbfContMny"
            ,"zyfbCostMny","zyfbContMny","qtzcCostMny","qtzcContMny",
            "jjfCostMny","jjfContMny","jjfContMnyF","sjCostMny","sjContMny","sjContMnyF"};


    /**
     * 项目成本
     */
    private final String[] proj_cost_sum_cols = {"outPutTaxMny","bugetTaxMny","quoteTaxMny","targetCostTaxMny","finishTaxMny",
            "costTaxMny","mubiao-shijijiechao","mubiao-shijijiechaobili","targetCostTaxCpuMny","costTmpTaxMny",
            "wancheng-shijijiechao","finishTempTaxMny"};

    private final String[] proj_cost_calc_cols = {"mubiao-shijijiechaobili /= mubiao-shijijiechao // targetCostTaxCpuMny"};

    /**
     * Each formula is evaluated left to right with no precedence, so zongjiechaobili is
     * ((targetCostTotalMny - contTotalMny) + jjfContMnyF + sjContMnyF) / targetCostTotalMny, and
     * each *Scale entry is (cost - cont) / cost * 100. These formulas run only on top-level rows,
     * after child values have been summed into them.
     */
    private final String[] proj_targetcost_calc_cols = {"scale /= contTotalMny // targetCostTotalMny /* Num-100",
            "zongjiechaobili /= targetCostTotalMny /- contTotalMny /+ jjfContMnyF /+ sjContMnyF // targetCostTotalMny"
            ,"rgfScale /= rgfCostMny /- rgfContMny // rgfCostMny /* Num-100"
            ,"clfScale /= clfCostMny /- clfContMny // clfCostMny /* Num-100"
            ,"sbfScale /= sbfCostMny /- sbfContMny // sbfCostMny /* Num-100"
            ,"zyfbScale /= zyfbCostMny /- zyfbContMny // zyfbCostMny /* Num-100"
            ,"qtzcScale /= qtzcCostMny /- qtzcContMny // qtzcCostMny /* Num-100"
            ,"jjfScale /= jjfCostMny /- jjfContMny // jjfCostMny /* Num-100"
            ,"sjScale /= sjCostMny /- sjContMny // sjCostMny /* Num-100"};

    /**
     * Returns one page of top-level projects, each carrying its report row with child project rows
     * under children. If the table's code is proj_targetcost, the target-cost sum and formula sets
     * are used; any other code gets the project-cost sets. Paging applies to top-level projects,
     * not to report rows, and total counts all top-level projects before paging. A failed service
     * response returns CommonResponse.error with a message instead of throwing.
     */
    @PostMapping(value = "pagePrjTreeReport/{tableCode}")
    public CommonResponse<JSONObject> pagePrjTreeReport(HttpServletRequest req, @PathVariable String tableCode, @RequestBody QueryParam queryParam) throws Exception{
        JSONObject result = new JSONObject();
        //按项目进行分组的总项目数
        Integer total = 0;
        Map<String, String> header = new HashMap<>();
        // The caller's authority header is passed through so the downstream services receive the
        // same credentials.
        header.put("authority",req.getHeader("authority"));
        header.put("content-type","application/json;charset=UTF-8");
        //根据表格编码去获取表格信息
        Map<String, String> tblParam = new HashMap<>();
        tblParam.put("tableCode",tableCode);
        String respStr = HttpTookit.get(BaseHost + QUERY_TABLE_DETAIL_URL, tblParam, header);
        logger.info("根据报表编码-【{}】查询报表结果：{}", tableCode, respStr);
        CommonResponse<JSONObject> tblResp = JSONObject.parseObject(respStr, CommonResponse.class);
        if (!tblResp.isSuccess()) {
            logger.error("查询报表信息失败: {}", respStr);
            return CommonResponse.error("查询报表信息失败");
        }
        // The table entity supplies code here, and orderItemJson and paramUrl, which
        // configQueryParam reads.
        JSONObject tableEntity = tblResp.getData();
        String sumCols[] = null;
        String[] calcCols = null;
        if (tableEntity.getString("code").equals("proj_targetcost")){
            sumCols = proj_targetcost_sum_cols;
            calcCols = proj_targetcost_calc_cols;
        } else {
            sumCols = proj_cost_sum_cols;
            calcCols = proj_cost_calc_cols;
        }
        //重新组装表格queryParam参数信息
        String msg = configQueryParam(tableEntity, queryParam, req);
        // configQueryParam changes queryParam in place (default order, remote params) and returns
        // null on success or an error text.
        if (StringUtils.isNotBlank(msg)){
            logger.error("报表参数组装失败: {}", msg);
            return CommonResponse.error(msg);
        }
        //查询结展示内容
        QueryParam projectParam = new QueryParam();
        // Caller filters are renamed for the project pool query: orgId becomes projectDepartmentId
        // and parentOrgId becomes orgId.
        if (queryParam.getParams().containsKey("orgId")){
            projectParam.getParams().put("projectDepartmentId", queryParam.getParams().get("orgId"));
        }
        if (queryParam.getParams().containsKey("parentOrgId")){
            projectParam.getParams().put("orgId", queryParam.getParams().get("parentOrgId"));
        }
        if (queryParam.getParams().containsKey("statusName")){
            // statusName is a comma-separated list of status names; "无" is dropped and the rest
            // map to codes, e.g. "在建,无,完工" gives ["1","3"], while an unrecognised name becomes an
            // empty string.
            List<String> status = Arrays.stream(queryParam.getParams().get("statusName").getValue().toString().split(",")).filter(s -> {
                return !"无".equals(s);
            }).map(s -> {
                return getProjectStatus(s);
            }).collect(Collectors.toList());
            projectParam.getParams().put("projectStatus", new Parameter("in",status));
        }
        if (queryParam.getParams().containsKey("projectDate")){
            projectParam.getParams().put("projectDate", queryParam.getParams().get("projectDate"));
        }
        //审批通过、提交的项目id
        projectParam.getParams().put("billState", new Parameter("in", new Integer[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()}));
        //未删除
        projectParam.getParams().put("dr", new Parameter("eq", BaseVO.DR_UNDELETE));
        projectParam.getOrderMap().put("id", "asc");
        String projectRespStr = HttpTookit.postByJson(BaseHost + "ejc-share-web/api/projectPool/getProjectPoolList",
                JSONObject.toJSONString(projectParam), header, 10000, 10000);
        logger.info("查询项目列表参数：{}, 结果：{}", JSONObject.toJSONString(projectParam), projectRespStr);
        CommonResponse<JSONArray> projectResp = JSONObject.parseObject(projectRespStr, CommonResponse.class);
        if (!projectResp.isSuccess()) {
            logger.error("查询项目信息失败: {}", projectRespStr);
            return CommonResponse.error("查询项目信息失败！");
        }
        // The data arrives as generic JSON, so it is re-serialised and parsed into
        // ProjectPoolSetTreeVO before the tree is built; each element of treeList is then handled
        // as a top-level project whose getChildren holds its sub-projects.
        List<ProjectPoolSetTreeVO> treeVos = BeanMapper.mapList(JSONArray.parseArray(JSONObject.toJSONString(projectResp.getData()), ProjectPoolSetTreeVO.class), ProjectPoolSetTreeVO.class);
        List<ProjectPoolSetTreeVO> treeList = TreeNodeBUtil.buildTree(treeVos);

        // Counted before paging, so total reflects every top-level project that matched, not just
        // this page.
        total = treeList.size();
        treeList.stream().filter(item -> {
            return CollectionUtils.isNotEmpty(item.getChildren());
        }).forEach(item -> {
            JSONObject.toJSONString(item);
        });

        // Paging happens here in memory on the tree, so only the projects of the requested page
        // are sent to the report query.
        treeList = PageUtil.listToPage(treeList, queryParam.getPageIndex(), queryParam.getPageSize());
        // topTreeNodeMap holds one entry per top-level id on this page, first a placeholder node
        // and later the merged report row; topPrjIds keeps page order; projectIds lists every id
        // to fetch; pidMap maps each fetched id to its top-level id, and a top-level id to itself.
        Map<String, JSONObject> topTreeNodeMap = new HashMap<>();
        List<String> topPrjIds = new ArrayList<>();

        List<String> projectIds = new ArrayList<>();
        Map<String,String> pidMap = new HashMap<>();
        JSONObject node = null;
        // A new SimpleDateFormat per call, since that class is not thread-safe and one controller
        // instance serves concurrent requests.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (ProjectPoolSetTreeVO treeNode:treeList){
            node = new JSONObject();
            node.put("id",treeNode.getId());
            node.put("name",treeNode.getName());
            node.put("projectDate",null != treeNode.getProjectDate()? sdf.format(treeNode.getProjectDate()):null);
            node.put("statusName",null != treeNode.getProjectStatus()?getProjectStatusName(treeNode.getProjectStatus()):null);
            node.put("data_sequence", treeNode.getId());
            topTreeNodeMap.put(node.getString("id"),node);
            projectIds.add(treeNode.getId().toString());
            topPrjIds.add(treeNode.getId().toString());
            pidMap.put(treeNode.getId().toString(),treeNode.getId().toString());
            // Only direct children are added, so a grandchild gets no report row of its own.
            if (CollectionUtils.isNotEmpty(treeNode.getChildren())) {
                for (ITreeNodeB child:treeNode.getChildren()){
                    projectIds.add(child.getNodeID().toString());
                    pidMap.put(child.getNodeID().toString(), treeNode.getId().toString());
                }
            }
        }
        // Written after configQueryParam, so this id filter replaces any id parameter the remote
        // parameter service supplied. For example, two projects with three children in total give
        // five ids joined into one comma string.
        queryParam.getParams().put("id",new Parameter("in", StringUtils.join(projectIds,",")));
        // A deep copy is used so the caller's pageIndex and pageSize stay intact for the
        // response's current and size.
        QueryParam reportListParam = Utils.deepCopy(queryParam);
        reportListParam.setPageIndex(1);
        // Page size equals the number of ids so all rows come back in one page: with the five ids
        // above, page 1 of size 5.
        reportListParam.setPageSize(projectIds.size());
        String reportDataStr = HttpTookit.postByJson(BaseHost + QUERY_REPORT_DATA_URL + tableEntity.getString("code"), JSONObject.toJSONString(reportListParam), header, 10000, 10000);
        CommonResponse<JSONObject> reportDataResp = JSONObject.parseObject(reportDataStr, CommonResponse.class);
        if (!reportDataResp.isSuccess()) {
            logger.error("报表数据查询失败：{}", reportDataStr);
            return CommonResponse.error("查询报表数据失败！");
        }
        JSONObject reportData = reportDataResp.getData();
        JSONObject pageData = reportData.getJSONObject("data");
        // records is re-read as a list of JSONObject; the rest of pageData is returned as is,
        // except records, current, size and total, which are overwritten at the end.
        List<JSONObject> pageList = JSONObject.parseArray(pageData.getString("records"), JSONObject.class);
        JSONObject tmp = null;
        JSONArray children = null;
        // Rows may arrive in any order. Example with targetCostTotalMny: parent A has 100, child B
        // has 30. If B comes first, its 30 is summed into A's placeholder by safeAdd; A's row then
        // takes over B and adds that sum to its own 100. If A comes first, it replaces the
        // placeholder and B's 30 is added to it. When safeAdd counts a missing value as zero, both
        // orders end at 130.
        for (JSONObject item:pageList){
            // pidMap resolves the row to its top-level group; tmp is either that group's
            // placeholder or the row that already replaced it.
            tmp = topTreeNodeMap.get(pidMap.get(item.getString("id")));
            if (tmp.getString("id").equals(item.getString("id"))){
                // children exist only if child rows were merged earlier; they move onto this row
                // and their accumulated sums are added to its own values.
                if (null != tmp.getJSONArray("children")){
                    item.put("children",tmp.getJSONArray("children"));
                    sumCol(item, tmp, sumCols);
                }
                // The report row replaces the placeholder; the placeholder's name, projectDate,
                // statusName and data_sequence are not copied over.
                topTreeNodeMap.put(tmp.getString("id"), item);
            }else {
                // Child row: appended to the group's children, and its sum columns are added into
                // the group entry, which is either a placeholder or the parent row.
                children = tmp.getJSONArray("children");
                if (null == children){
                    children = new JSONArray();
                }
                children.add(item);
                tmp.put("children", children);
                //计算汇总
                sumCol(tmp, item, sumCols);
                topTreeNodeMap.put(tmp.getString("id"), tmp);
            }
        }
        // Output follows topPrjIds, i.e. the order of the paged project tree, not the order in
        // which report rows came back.
        List<JSONObject> newRecords = new ArrayList<>(topPrjIds.size());
        //再处理计算项-所有项目
        String calcRsColIndex = null;
        String calcColIndex = null;
        String symbol = null;
        BigDecimal tmpRs = null;
        String[] formulaItems = null;
        for (String prjId:topPrjIds){
            tmp = topTreeNodeMap.get(prjId);
            if (calcCols == null || calcCols.length <= 0){
                newRecords.add(tmp);
                continue;
            }
            for (String formula:calcCols){
                // The formula is split on " /= " into target column and expression, and the
                // expression on single spaces, so tokens must be separated by exactly one space.
                calcRsColIndex = formula.split(" /= ")[0];
                formulaItems = formula.split(" /= ")[1].split(" ");
                for (int i = 0,len = formulaItems.length; i < len; ){
                    if (i == 0){
                        // The first operand is a literal when prefixed with Num-, otherwise the
                        // row's column value, which is null when the row lacks that column.
                        tmpRs = formulaItems[0].contains("Num-")?new BigDecimal(formulaItems[0].replace("Num-","")): tmp.getBigDecimal(formulaItems[0]);
                        calcColIndex = formulaItems[i + 2];
                        symbol = formulaItems[i + 1];
                        i += 3;
                    }else {
                        calcColIndex = formulaItems[i + 1];
                        symbol = formulaItems[i];
                        i += 2;
                    }
                    tmpRs = colCalc(tmpRs,calcColIndex.contains("Num-")?new BigDecimal(calcColIndex.replace("Num-","")):tmp.getBigDecimal(calcColIndex), symbol);
                }
                // The result is stored on the top-level row only, so child rows never get formula
                // columns; a later formula in the array can read an earlier formula's result.
                tmp.put(calcRsColIndex, tmpRs);
            }
            newRecords.add(tmp);
        }
        // total is the top-level project count from before paging, replacing whatever the report
        // service returned.
        pageData.put("records",newRecords);
        pageData.put("current",queryParam.getPageIndex());
        pageData.put("size",queryParam.getPageSize());
        pageData.put("total", total);
        reportData.put("data",pageData);
        return CommonResponse.success(reportData);
    }

    /**
     * Maps a status name from the statusName filter to its stored code; unknown names give an
     * empty string, and "无" is filtered out before this is called.
     */
    private String getProjectStatus(String s) {
        switch (s){
            case "在建" :
                return "1";
            case "停工" :
                return "2";
            case "完工" :
                return "3";
            case "保修" :
                return "4";
            case "其他" :
                return "5";
            default:
                return "";
        }
    }

    /**
     * Applies one formula operator via ComputeUtil; an unknown operator throws BusinessException,
     * which aborts the whole request rather than skipping one formula.
     */
    private BigDecimal colCalc(BigDecimal numA, BigDecimal numB, String symbol) {
        switch (symbol){
            case "/-" :
                return ComputeUtil.safeSub(numA,numB);
            case "/+" :
                return ComputeUtil.safeAdd(numA,numB);
            case "/*" :
                return ComputeUtil.safeMultiply(numA,numB);
            case "//" :
                return ComputeUtil.safeDiv(numA,numB);
            default:
                throw new BusinessException("错误的计算符号：" + symbol);
        }
    }

    /**
     * Adds item's value into tmp for each listed column; only tmp is changed.
     */
    private void sumCol(JSONObject tmp, JSONObject item, String[] sumCols) {
        for (String colIndex:sumCols){
            tmp.put(colIndex, ComputeUtil.safeAdd(tmp.getBigDecimal(colIndex), item.getBigDecimal(colIndex)));
        }
    }

    /**
     * Inverse of getProjectStatus for display; any code outside "1" to "5" shows as "无".
     */
    private String getProjectStatusName(String status) {
        switch (status){
            case "1" :
                return "在建";
            case "2" :
                return "停工";
            case "3" :
                return "完工";
            case "4" :
                return "保修";
            case "5" :
                return "其他";
            default:
                return "无";
        }
    }


    /**
     * Translates flat filters into clauses on boolQuery: eq, like and in become must clauses, and
     * between and the comparisons become filter clauses, which match without affecting scoring.
     * Entries whose value is null or blank are skipped, as are unknown types. Returns the builder
     * it was given.
     */
    private BoolQueryBuilder setParam(BoolQueryBuilder boolQuery, Map<String, Parameter> paramMap,Map<String, String> filedTypeMap, String searchText) throws Exception{
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map.Entry<String,Parameter> entry: paramMap.entrySet()){
            Parameter param = entry.getValue();
            if(param.getValue()==null||StringUtils.isBlank(param.getValue()+""))continue;
            if("eq".equals(param.getType())) {
                boolQuery.must(QueryBuilders.termQuery(entry.getKey(), param.getValue().toString()));
                continue;
            }
            if("like".equals(param.getType())) {
                boolQuery.must(QueryBuilders.matchPhrasePrefixQuery(entry.getKey(), param.getValue().toString()));
                continue;
            }
            if("in".equals(param.getType())) {
                Object inParam = param.getValue();
                // in accepts a comma-separated string such as "a,b", or a JSONArray whose elements
                // are converted to Long; any other value type adds no clause.
                if (inParam instanceof String){
                    boolQuery.must(QueryBuilders.termsQuery(entry.getKey(), Arrays.asList(inParam.toString().split(","))));
                }else if(inParam instanceof JSONArray){
                    boolQuery.must(QueryBuilders.termsQuery(entry.getKey(), JSONObject.parseArray(JSONObject.toJSONString(inParam),Long.class)));
                }
                continue;
            }
            if("between".equals(param.getType())) {
                // The value must hold a comma with text after it: String.split drops trailing
                // empty parts, so "5," yields one element and dataArr[1] is out of range.
                String[] dataArr = param.getValue().toString().split(",");
                Object v1 = dataArr[0];
                Object v2 = dataArr[1];
                // For fields typed time in filedTypeMap, each non-blank bound is parsed by
                // DateUtil.parse and rewritten as yyyy-MM-dd HH:mm:ss, so a date-only bound
                // becomes that day at 00:00:00; both bounds are inclusive.
                if("time".equals(filedTypeMap.get(entry.getKey()))){
                    v1 = null != v1 && StringUtils.isNotBlank(v1.toString())? sdf.format(DateUtil.parse(v1.toString())) : v1;
                    v2 = null != v2 && StringUtils.isNotBlank(v2.toString())? sdf.format(DateUtil.parse(v2.toString())) : v2;
                }
                boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).from(v1).to(v2).includeLower(true).includeUpper(true));
                continue;
            }
            if("gt".equals(param.getType())) {
                boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).gt(param.getValue().toString()));
                continue;
            }
            if("ge".equals(param.getType())) {
                boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).gte(param.getValue().toString()));
                continue;
            }
            if("lt".equals(param.getType())) {
                boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).lt(param.getValue().toString()));
                continue;
            }
            if("le".equals(param.getType())) {
                boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).lte(param.getValue().toString()));
                continue;
            }
        }
        // Free text must match at least one of orgName, contractName or supplierName: the inner
        // bool holds only should clauses and is added as a must.
        if(!StringUtils.isEmpty(searchText)) {//搜索菜单树相关字段
            BoolQueryBuilder should = QueryBuilders.boolQuery()
                    .should(QueryBuilders.multiMatchQuery(searchText, "orgName"))
                    .should(QueryBuilders.multiMatchQuery(searchText, "contractName"))
                    .should(QueryBuilders.multiMatchQuery(searchText, "supplierName"))
                    ;
            boolQuery.must(should);
        }
        return boolQuery;
    }

    /**
     * Runs a paged, highlighted search on indexName: flat params and search text go through
     * setParam, complexParams are nested as one must clause, and sorting and paging come from
     * queryParam. heightFields names the fields to highlight; filedTypeMap gives the field types
     * that drive date parsing and sort types; isHighLightSearchFields decides whether highlighted
     * text is written back into results.
     */
    public IPage<JSONObject> queryPageList(String indexName, QueryParam queryParam, List<String> heightFields, Map<String, String> filedTypeMap, boolean isHighLightSearchFields) {
        IPage<JSONObject> page = new Page<>();
        SearchRequest searchRequest = new SearchRequest(new String[]{indexName});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        //高亮显示
        HighlightBuilder highlightBuilder = new HighlightBuilder();
        highlightBuilder.preTags("<span style=\"color:red\">");
        highlightBuilder.postTags("</span>");
        // With no explicit fields every field is highlighted, and requireFieldMatch(false) lets
        // fields other than the queried ones be highlighted.
        if (CollectionUtils.isNotEmpty(heightFields)) {
            for(String field : heightFields) {
                highlightBuilder.field(field);
            }
        } else {
            highlightBuilder.field("*").requireFieldMatch(false);
        }
        sourceBuilder.highlighter(highlightBuilder);
        Map<String, Parameter> paramMap = queryParam.getParams();
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        try {
            boolQuery = setParam(boolQuery, paramMap, filedTypeMap, queryParam.getSearchText());
            if (CollectionUtils.isNotEmpty(queryParam.getComplexParams())) {
                boolQuery.must(parseComplexParams(queryParam.getComplexParams(), filedTypeMap));
            }
            sourceBuilder.query(boolQuery);
            //排序
            Map<String, String> orderMap = queryParam.getOrderMap();
            // Without an order map, results sort by data_sequence ascending; unmappedType lets
            // indices lacking that field sort without an error.
            if (orderMap.isEmpty()) {
                sourceBuilder.sort(new FieldSortBuilder("data_sequence").unmappedType("long").order(SortOrder.ASC));
            } else {
                for (String key: orderMap.keySet()) {
                    // The unmapped sort type comes from filedTypeMap: number or pic gives long,
                    // time gives date, anything else text; any direction other than "asc" sorts
                    // descending.
                    sourceBuilder.sort(new FieldSortBuilder(key).unmappedType("number".equals(filedTypeMap.get(key)) || "pic".equals(filedTypeMap.get(key)) ? "long" : "time".equals(filedTypeMap.get(key)) ? "date" : "text").order("asc".equals(orderMap.get(key)) ? SortOrder.ASC: SortOrder.DESC));
                }
            }
            // The offset is (pageIndex - 1) * pageSize, e.g. page 3 of size 20 starts at 40; a
            // pageIndex of 0 or less starts at 0.
            sourceBuilder.from(queryParam.getPageIndex() <= 0 ? 0 : (queryParam.getPageIndex() - 1) * queryParam.getPageSize());
            sourceBuilder.size(queryParam.getPageSize());
            //获取总条数
            sourceBuilder.trackTotalHits(true);
            // trackTotalHits(true) above makes the hit total exact rather than capped, and the
            // search is limited to QUERY_TIMEOUT seconds.
            sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
            searchRequest.source(sourceBuilder);
            page = queryPage(paramMap, searchRequest, isHighLightSearchFields);
        } catch(Exception e) {
            // On any failure above, the request is sent once more as it stands, which has no
            // source when the failure happened before source() was called; a second failure
            // becomes a BusinessException.
            try {
                page = queryPage(paramMap, searchRequest, isHighLightSearchFields);
            } catch (Exception e1) {
                e1.printStackTrace();
                throw new BusinessException("查询全部记录索引失败，MSG：", e1);
            }
        }
        return page;
    }

    /**
     * Overload that always writes highlighted fragments back into the results.
     */
    private IPage<JSONObject> queryPage(Map<String, Parameter> paramMap, SearchRequest searchRequest) throws IOException {
        return queryPage(paramMap, searchRequest, true);
    }

    /**
     * Executes the search on the injected client and returns the hit sources as records, together
     * with the hit total.
     */
    private IPage<JSONObject> queryPage(Map<String, Parameter> paramMap, SearchRequest searchRequest, boolean isHighLightSearchFields) throws IOException {
        IPage<JSONObject> page = new Page<>();
        List<JSONObject> list = new ArrayList<>();
        SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
        if (isHighLightSearchFields) {
            for (SearchHit hit : response.getHits()) {
                Map<String, Object> source = hit.getSourceAsMap();
                Map<String, HighlightField> highlightFields = hit.getHighlightFields();
                for (Map.Entry<String, HighlightField> highlightEntry : highlightFields.entrySet()) {
                    // Highlighted text replaces a field only when that field is also a filter key
                    // with a non-blank value; a null value turns into the text "null" here and so
                    // counts as non-blank.
                    if (paramMap.containsKey(highlightEntry.getKey())) {
                        Parameter parameter = paramMap.get(highlightEntry.getKey());
                        if (StringUtils.isNotBlank(parameter.getValue() + "")) {
                            HighlightField nameField = highlightEntry.getValue();
                            if (nameField != null) {
                                // The fragments are concatenated with no separator.
                                Text[] fragments = nameField.fragments();
                                StringBuilder nameTmp = new StringBuilder();
                                for (Text text : fragments) {
                                    nameTmp.append(text);
                                }
                                source.put(highlightEntry.getKey(), nameTmp.toString());
                            }
                        }
                    }
                }
            }
        }
        SearchHits hits = response.getHits();
        for(SearchHit hit: hits) {
            list.add(new JSONObject(hit.getSourceAsMap()));
        }
        page.setRecords(list);
        // The total comes from the hit count, which is exact when the request was built by
        // queryPageList.
        page.setTotal(hits.getTotalHits().value);
        return page;
    }

    /**
     * Same translation as the four-argument setParam but without free-text search;
     * parseComplexParams uses it for each parameter group.
     */
    private BoolQueryBuilder setParam(BoolQueryBuilder boolQuery, Map<String, Parameter> paramMap,Map<String, String> filedTypeMap) throws Exception{
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map.Entry<String,Parameter> entry: paramMap.entrySet()){
            Parameter param = entry.getValue();
            if(param.getValue()==null||StringUtils.isBlank(param.getValue()+""))continue;
            if("eq".equals(param.getType())) {
                boolQuery.must(QueryBuilders.termQuery(entry.getKey(), param.getValue().toString()));
                continue;
            }
            if("like".equals(param.getType())) {
                boolQuery.must(QueryBuilders.matchPhrasePrefixQuery(entry.getKey(), param.getValue().toString()));
                continue;
            }
            if("in".equals(param.getType())) {
                Object inParam = param.getValue();
                if (inParam instanceof String){
                    boolQuery.must(QueryBuilders.termsQuery(entry.getKey(), Arrays.asList(inParam.toString().split(","))));
                }else if(inParam instanceof JSONArray){
                    boolQuery.must(QueryBuilders.termsQuery(entry.getKey(), JSONObject.parseArray(JSONObject.toJSONString(inParam),Long.class)));
                }
                continue;
            }
            if("between".equals(param.getType())) {
                String[] dataArr = param.getValue().toString().split(",");
                Object v1 = dataArr[0];
                Object v2 = dataArr[1];
                if("time".equals(filedTypeMap.get(entry.getKey()))){
                    logger.info(v1+","+v2);
                    v1 = null != v1 && StringUtils.isNotBlank(v1.toString())? sdf.format(DateUtil.parse(v1.toString())) : v1;
                    v2 = null != v2 && StringUtils.isNotBlank(v2.toString())? sdf.format(DateUtil.parse(v2.toString())) : v2;
                    boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).from(v1).to(v2).includeLower(true).includeUpper(true));
                } else {
                    boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).from(v1).to(v2).includeLower(true).includeUpper(true));
                }
                continue;
            }
            if("gt".equals(param.getType())) {
                boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).gt(param.getValue().toString()));
                continue;
            }
            if("ge".equals(param.getType())) {
                boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).gte(param.getValue().toString()));
                continue;
            }
            if("lt".equals(param.getType())) {
                boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).lt(param.getValue().toString()));
                continue;
            }
            if("le".equals(param.getType())) {
                boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).lte(param.getValue().toString()));
            }
        }
        return boolQuery;
    }

    /**
     * Builds one bool query from nested parameter groups, recursing into sub-groups. A group with
     * logic "and" adds its params and its sub-groups as separate must clauses; any other logic
     * adds them as should. Under Elasticsearch's default, should clauses at a level that also has
     * must clauses no longer need to match.
     */
    private BoolQueryBuilder parseComplexParams(List<ComplexParam> complexParams, Map<String, String> filedTypeMap) throws Exception {
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        for (ComplexParam cp: complexParams) {
            if ("and".equals(cp.getLogic())) {
                if (!cp.getParams().isEmpty()) {
                    boolQuery.must(setParam(QueryBuilders.boolQuery(), cp.getParams(), filedTypeMap));
                }
                if (CollectionUtils.isNotEmpty(cp.getComplexParams())) {
                    boolQuery.must(parseComplexParams(cp.getComplexParams(), filedTypeMap));
                }
            } else {
                if (!cp.getParams().isEmpty()) {
                    boolQuery.should(setParam(QueryBuilders.boolQuery(), cp.getParams(), filedTypeMap));
                }
                if (CollectionUtils.isNotEmpty(cp.getComplexParams())) {
                    boolQuery.should(parseComplexParams(cp.getComplexParams(), filedTypeMap));
                }
            }
        }
        return boolQuery;
    }

    /**
     * Completes queryParam from the table definition and returns null on success, or a message for
     * the caller to return. A default sort comes from orderItemJson: the first entry with isActive
     * true, otherwise the first entry. It is added only if the caller has not already sorted on
     * that field.
     */
    private String configQueryParam(JSONObject tableEntity, QueryParam queryParam, HttpServletRequest req) {
        if (StringUtils.isNotBlank(tableEntity.getString("orderItemJson"))){
            List<JSONObject> orderGroups = JSONArray.parseArray(tableEntity.getString("orderItemJson"), JSONObject.class);
            JSONObject order = null;
            for (JSONObject o: orderGroups){
                if (null != o.get("isActive") && o.get("isActive").toString().equals("true")){
                    order = o;
                    break;
                }
            }
            if (null == order && CollectionUtils.isNotEmpty(orderGroups)){
                order = orderGroups.get(0);
            }
            if (null != order && !queryParam.getOrderMap().containsKey(order.get("field").toString())){
                queryParam.getOrderMap().put(order.get("field").toString(),order.get("sort").toString());
            }
        }
        // The _treeSelectId value is forwarded to the parameter service as leftTreeId.
        Parameter parameter = queryParam.getParams().get("_treeSelectId");
        String leftTreeId = null;
        if(parameter != null){
            leftTreeId = null != parameter.getValue() ? parameter.getValue().toString() : null;
        }
        String url = tableEntity.getString("paramUrl");
        try {
            if (StringUtils.isNotBlank(url)){
                if (StringUtils.isNotBlank(leftTreeId)){
                    // Uses ? or & depending on whether the URL already has a query string, e.g. /p
                    // gives /p?leftTreeId=7 and /p?a=1 gives /p?a=1&leftTreeId=7.
                    url += url.indexOf("?") == -1 ? "?" : "&";
                    url += "leftTreeId=" + leftTreeId;
                }
                // Any URL that does not contain "http" is treated as relative and prefixed with
                // BaseHost.
                if (url.indexOf("http") < 0){
                    url = BaseHost + url;
                }
                Map<String, String> header = new HashMap<>();
                header.put("authority",req.getHeader("authority"));
                header.put("content-type","application/json;charset=UTF-8");
                //只记录请求头名称，不输出认证信息
                logger.info("请求地址-{}，header-{}", url, header.keySet());
                String respStr = HttpTookit.get(url, new HashMap<>(), header);
                CommonResponse<JSONObject> params = JSONObject.parseObject(respStr, CommonResponse.class);
                if (params.isSuccess()){
                    //这里就不单独处理page了
                    QueryParam q = JSONObject.parseObject(JSONObject.toJSONString(params.getData()), QueryParam.class);
                    // Remote params overwrite caller params that have the same key, and remote
                    // complex params are appended; paging in the remote response is ignored.
                    queryParam.getParams().putAll(q.getParams());
                    queryParam.getComplexParams().addAll(q.getComplexParams());
                    return null;
                }
                logger.error("请求服务-【{}】获取报表参数失败，{}", url, params.getMsg());
                return "数据查询失败，" + params.getMsg();
            }
        } catch (Exception e){
            logger.error("请求服务-【{}】获取报表参数失败，", url, e);
            return "数据查询失败，获取查询参数失败！";
        }
        // Without a paramUrl there is nothing to fetch, which counts as success.
        return null;
    }
}
