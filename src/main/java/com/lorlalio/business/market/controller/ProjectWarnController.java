/*
 * Handles a scheduled-task request that carries per-tenant and default warning parameters. It
 * works out which valid tenants to check and loads their project finance documents from
 * Elasticsearch. A project is flagged when its unpaid contract amount exceeds (uncollected
 * contract amount + available funds) times its tenant's ratio. Flagged projects are turned into
 * warning records and sent to the warn center. A count query runs first so that the main search
 * can fetch every matching document in one page. When there is nothing to check, an empty list is
 * still sent through sendWarnToTask, so the task always gets a callback except when the tenant
 * lookup or the main search fails.
 */
package com.lorlalio.business.market.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.center.api.IWarnCenterApi;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.market.vo.ProjectUnpaidUncollectWarnVo;
import com.lorlalio.business.market.vo.SqlParam;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposes one POST endpoint under this base path, backed by the tenant API, the warn-center API
 * and an Elasticsearch client.
 */
@RestController
@RequestMapping("/projectPayWarn/")
@SuppressWarnings("all")
public class ProjectWarnController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Project id is appended, then an orgId query parameter, when each warning's PC link is built.
     */
    private static final String PC_URL_PROJECT = "/ejc-report-frontend/#/proPeportDetail?id=";

    private static final String INDEX_NAME_PROJECT_FINANCE = "project_finance";

    /**
     * Seconds; used as the search timeout for both the count query and the document query.
     */
    private static final Integer QUERY_TIMEOUT = 60;

    private static final Integer BATCH_SIZE = 1000;

    @Autowired
    private ITenantApi tenantApi;

    @Autowired
    private IWarnCenterApi warnCenterApi;

    /**
     * The one client serves both the count query and the document query against the same index.
     */
    @Autowired(required = false)
    private RestHighLevelClient client;

    /**
     * Body keys: ignoreTenantIds (JSON array of longs), billParams (entries with tenantId,
     * warnLevel, parameters) and defaultParam (warnSetId, parameters, warnLevel, categoryName,
     * earlywarnName, earlywarnContent).
     */
    @PostMapping("projectMnyWarn")
    public CommonResponse<String> outIncomeMnyWarn(@RequestBody JSONObject jsonParam) {
        logger.info("接收到Task参数：{}", jsonParam);
        // 忽略租户
        List<Long> ignoreTenantIds = new ArrayList<>();
        // The key is optional; when it is blank, no tenant is skipped.
        if(StringUtils.isNotBlank(jsonParam.getString("ignoreTenantIds"))) {
            ignoreTenantIds.addAll(JSONArray.parseArray(jsonParam.getString("ignoreTenantIds"), Long.class));
        }
        List<JSONObject> billParams = JSONArray.parseArray(jsonParam.getString("billParams"), JSONObject.class);
        JSONObject defaultWarnInfo = JSON.parseObject(jsonParam.getString("defaultParam"));

        // 1.获取系统中有效租户Id
        CommonResponse<List<Long>> tenantResp = tenantApi.getAllValidTenantId();
        if (!tenantResp.isSuccess()) {
            return CommonResponse.error("获取有效的租户Id列表失败！");
        }
        List<Long> tenantIds = tenantResp.getData();
        // 没有有效租户时发送空预警
        if (CollectionUtils.isEmpty(tenantIds)) {
            // 调用任务预警接口
            return sendWarnToTask(new ArrayList<>(),defaultWarnInfo.getLong("warnSetId"));
        }
        // Removes ignored tenants in place from the list the tenant API returned.
        tenantIds.removeAll(ignoreTenantIds);

        // Reached only when every valid tenant was in the ignore list; the task still gets an
        // empty warning callback.
        if (CollectionUtils.isNotEmpty(ignoreTenantIds) && CollectionUtils.isEmpty(tenantIds)) {
            logger.error("有效的租户Id列表为空！", tenantResp.getMsg());
            // 调用任务预警接口
            return sendWarnToTask(new ArrayList<>(),defaultWarnInfo.getLong("warnSetId"));
        }

        // 2.查询预警参数
        List<SqlParam> sqlParamList = new ArrayList<>();
        List<SqlParam> warnParamList = null;
        List<Long> customTenantIds = new ArrayList<>();

        // Each billParams entry gives custom parameters, kept only if its tenant is still valid
        // and not ignored. The tenant is added to customTenantIds either way, so an ignored tenant
        // with custom settings never falls back to the defaults.
        for (JSONObject param : billParams) {
            warnParamList = BeanMapper.mapList(param.getJSONArray("parameters"), SqlParam.class);
            Long tenantId = Long.valueOf(param.getString("tenantId"));

            for (SqlParam p : warnParamList) {
                if (tenantIds.contains(tenantId)) {
                    p.setWarnLevel(param.getString("warnLevel"));
                    p.setTenantId(Long.valueOf(param.getString("tenantId")));
                    // Thresholds arrive as percentages and are stored as fractions, e.g. 25
                    // becomes 0.25.
                    p.setValue(p.getValue() / 100.0);
                    sqlParamList.add(p);
                }
            }
            customTenantIds.add(tenantId);
        }

        // Tenants still left after this line have no custom entry and get the default parameters.
        tenantIds.removeAll(customTenantIds);

        for (Long tenantId : tenantIds) {
            // The defaults are parsed again for each tenant so every tenant owns its own SqlParam
            // objects; sharing one list would make later setTenantId calls overwrite earlier ones.
            warnParamList = JSONArray.parseArray(defaultWarnInfo.getString("parameters"), SqlParam.class);
            for (SqlParam p : warnParamList) {
                p.setWarnLevel(defaultWarnInfo.getString("warnLevel"));
                p.setTenantId(tenantId);
                p.setValue(p.getValue() / 100.0);
                sqlParamList.add(p);
            }
        }

        // 3.查询ES项目数据
        List<Long> tids = sqlParamList.stream().map(SqlParam::getTenantId).collect(Collectors.toList());

        List<ProjectUnpaidUncollectWarnVo> list = new ArrayList<>();
        // The match count is used as the page size below, so the document search can return all
        // matches at once.
        Long resultSize = queryIndexSize(INDEX_NAME_PROJECT_FINANCE, tids);

        SearchRequest searchRequest = new SearchRequest(new String[]{INDEX_NAME_PROJECT_FINANCE});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        boolQuery.must(QueryBuilders.termsQuery("tenantId",tids));
        sourceBuilder.query(boolQuery);
        sourceBuilder.size(resultSize.intValue());
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        SearchResponse response = null;
        try {
            response = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = response.getHits();
            for (SearchHit hit : hits) {
                String sourceAsString = hit.getSourceAsString();
                list.add(JSON.parseObject(sourceAsString, ProjectUnpaidUncollectWarnVo.class));
            }
        } catch (IOException e) {
            logger.error("查询ES项目数据失败！", e);
            return CommonResponse.error("查询ES项目数据失败！" + e.getMessage());
        }


        // No project documents means nothing to compare, so an empty warning list is sent.
        if (CollectionUtils.isEmpty(list)) {
            logger.error("查询ES项目的信息为空！");
            return sendWarnToTask(new ArrayList<>(),defaultWarnInfo.getLong("warnSetId"));// 调用任务预警接口;
        }

        // 获取比例，比较是否大于多的比例
        Map<Long, SqlParam> tenantMap = new HashMap<>();
        // If a tenant has several SqlParam entries, the last one in the list overwrites the
        // others.
        for(SqlParam sqlVo : sqlParamList) {
            tenantMap.put(sqlVo.getTenantId(),sqlVo);
        }

        List<ProjectUnpaidUncollectWarnVo> resultList = new ArrayList<>();
        // 判断是否满足条件
        for (ProjectUnpaidUncollectWarnVo vo : list) {
            SqlParam sqlParam = tenantMap.get(vo.getTenantId());
            // 比例
            BigDecimal ratio = new BigDecimal(sqlParam.getValue());
            // 合同未收款金额
            BigDecimal hetongweishoukuanjine = vo.getHetongweishoukuanjine();
            // 合同未支付金额
            BigDecimal hetongweifukuanjine = vo.getHetongweifukuanjine();
            // 资金可用金额
            BigDecimal xiangmukeyongzijin = vo.getXiangmukeyongzijin();

            // 未付金额 == 合同未收款金额 + 资金可用金额 X 百分比
            BigDecimal ratioTaxMny = ComputeUtil.safeMultiply(ComputeUtil.safeAdd(hetongweishoukuanjine, xiangmukeyongzijin), ratio);
            // Example: uncollected 100, available funds 50, ratio 0.25 gives a threshold of 37.5;
            // unpaid 60 is greater, so the project is flagged.
            boolean greaterThan = ComputeUtil.isGreaterThan(hetongweifukuanjine, ratioTaxMny);
            if(greaterThan) {
                vo.setHetongweifukuanjine(hetongweifukuanjine);
                vo.setHetongweishoukuanjine(hetongweishoukuanjine);
                vo.setXiangmukeyongzijin(xiangmukeyongzijin);
                // Percent is still the fraction here; payTransToWarnVO2 scales it back to a
                // percentage for the message text.
                vo.setPercent(sqlParam.getValue());
                vo.setRatioTaxMny(ratioTaxMny);
                vo.setOrgName(vo.getName());
                vo.setWarnLevel(sqlParam.getWarnLevel());
                resultList.add(vo);
            }
        }

        logger.info("推送数据为" + JSONObject.toJSONString(resultList));
        // The empty case is only logged; an empty list is still sent below.
        if (CollectionUtils.isEmpty(resultList)){
            logger.info("推送数据为空");
        }
            // 调用任务预警接口
        return sendWarnToTask(payTransToWarnVO2(resultList,defaultWarnInfo),defaultWarnInfo.getLong("warnSetId"));
    }

    /**
     * 发送预警到task
     * @param warnList
     */
    private CommonResponse<String> sendWarnToTask(List<EarlyWarnTransVO> warnList,Long warnId) {

        // The warn id comes from defaultParam on every call path, and it is also used for tenants
        // that have custom settings.
        CommonResponse<String> warnResp = warnCenterApi.sendToWarnCenter(warnList,warnId);
        // A failed callback is logged and returned as an error response; the warning data is not
        // resent.
        if(!warnResp.isSuccess()){
            logger.error("回调预警任务服务失败，{}", warnResp.getMsg());
            return CommonResponse.error("回调预警任务服务失败"+warnResp.getMsg());
        }
        return CommonResponse.success("任务接受处理成功！");
    }

    public static void main(String[] args) {
        Long deleteTimes = 2002L;
        deleteTimes.intValue();
        // With 2002 and a batch size of 1000, the remainder printed is 2.
        Long i = deleteTimes % BATCH_SIZE;
        System.out.println(deleteTimes);
        System.out.println(i);
    }

    private BigDecimal getBigDecimal(Object obj){
        // Null becomes zero, so a missing amount is formatted as 0.00 rather than failing.
        return null == obj?BigDecimal.ZERO:new BigDecimal(obj.toString());
    }

    private List<EarlyWarnTransVO> payTransToWarnVO2(List<ProjectUnpaidUncollectWarnVo> result,JSONObject defaultWarnInfo){
        logger.debug("以项目维度，【项目未付金额（支出合同总额-合同已付款）】大于等于 【项目可用资金】+【施工合同未收款（施工合同金额-收款登记金额）*X%预警完成，发送预警！");
        // 只有这个维度才转预警表
        List<EarlyWarnTransVO> resp = new ArrayList<>();
        String tmpContent = null;
        // Groups thousands and keeps two decimals, e.g. 1234567.5 is formatted as 1,234,567.50.
        DecimalFormat df = new DecimalFormat("###,##0.00");
        for(ProjectUnpaidUncollectWarnVo m : result){
            EarlyWarnTransVO vo = new EarlyWarnTransVO();
            // Gives "categoryName - projectCode" when a category is configured, otherwise just the
            // project code.
            vo.setBillName((null!=defaultWarnInfo.get("categoryName")?(defaultWarnInfo.get("categoryName").toString()+" - "):"")+m.getProjectCode());
            vo.setPcTitle("项目未付款金额大于等于项目可用资金+施工合同未收款");
            vo.setPcUrl(PC_URL_PROJECT+m.getProjectId()+"&orgId="+m.getOrgId());
            vo.setOrgId(m.getProjectDepartmentId().longValue());
            vo.setOrgName(m.getName());
            vo.setSourceId(m.getProjectId().toString());
            vo.setTenantId(Long.valueOf(m.getTenantId().toString()));
            vo.setWarnLevel(m.getWarnLevel());
            vo.setWarnSetId(defaultWarnInfo.getLong("warnSetId"));
            vo.setEarlywarnName(defaultWarnInfo.getString("earlywarnName"));
            // Changes the input object: a fraction of 0.25 becomes 25.0, and that value fills the
            // #percent# placeholder.
            m.setPercent(m.getPercent() * 100);
            tmpContent = defaultWarnInfo.getString("earlywarnContent");
            // Each replaceAll fills every occurrence of one #placeholder# in the configured
            // template with the project name, a formatted amount or the percent.
            vo.setEarlywarnContent(
                    tmpContent.replaceAll("#projectName#",m.getName())
                            .replaceAll("#hetongweishoukuanjine#", df.format(getBigDecimal(m.getHetongweishoukuanjine())))
                            .replaceAll("#percent#",m.getPercent()+"")
                            .replaceAll("#hetongweifukuanjine#",df.format(getBigDecimal(m.getHetongweifukuanjine())))
                            .replaceAll("#xiangmukeyongzijin#",df.format(getBigDecimal(m.getXiangmukeyongzijin())))
                            .replaceAll("#ratioTaxMny#",df.format(getBigDecimal(m.getRatioTaxMny())))) ;
            resp.add(vo);
        }

        logger.info("发送预警参数：{}", JSON.toJSONString(resp));
        return resp;
    }

    /**
     * 获取多租户索引count
     * @param indexName
     * @param tids
     * @return
     */
    private Long queryIndexSize(String indexName, List<Long> tids){
        // Stays 0 only if a search returns no total; if both attempts fail, an exception is thrown
        // instead.
        Long resultSize = 0L;
        //根据多租户多索引查询各个索引下数据的size
        SearchRequest searchRequest = new SearchRequest(new String[]{indexName});

        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
        boolQueryBuilder.must(QueryBuilders.termsQuery("tenantId",tids));
        sourceBuilder.query(boolQueryBuilder);

        //注意 es如果返回值大于10000的话，需要自设置trackTotalHits(true) 默认为10000
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);

        try {
            SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = response.getHits();
            // With trackTotalHits enabled, this is the exact number of matches, not a capped lower
            // bound.
            resultSize =  hits.getTotalHits().value;
        } catch (IOException e) {
            // 失败后重试一次
            try {
                // A single retry with the same request after an I/O failure.
                SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
                SearchHits hits = response.getHits();
                resultSize =  hits.getTotalHits().value;
            } catch (IOException e1) {
                e1.printStackTrace();
                // A second failure propagates as BusinessException, unlike the main search, which
                // returns an error response.
                throw new BusinessException("根据 parammap 条件，查询全部记录索引失败，MSG："+e1.getMessage());
            }
        }
        return resultSize;
    }

}
