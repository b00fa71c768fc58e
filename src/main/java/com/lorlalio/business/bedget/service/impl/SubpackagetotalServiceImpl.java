/*
 * Builds and reads snapshot reports of labour-subcontract budget totals. saveESData loads each
 * master row that is not marked deleted and its detail rows from the database. It flattens each
 * pair into one document and writes them all to a single Elasticsearch index in one bulk request.
 * saveSnapshotData runs that write on a background thread, labelled with last month. queryEsByPage
 * pages those documents back, and selectEsList builds the same rows straight from the database.
 * Both pass the flat rows through createTreeData, which links them by tid/tpid, and then drop the
 * grandchildren under each root's first child.
 */
package com.lorlalio.business.bedget.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bedget.bean.SubpackageEntity;
import com.lorlalio.business.bedget.bean.SubpackagedetailEntity;
import com.lorlalio.business.bedget.bean.SubpackagetotalEntity;
import com.lorlalio.business.bedget.mapper.SubpackagetotalMapper;
import com.lorlalio.business.bedget.service.ISubpackageService;
import com.lorlalio.business.bedget.service.ISubpackagedetailService;
import com.lorlalio.business.bedget.service.ISubpackagetotalService;
import com.lorlalio.business.bedget.vo.SubpackagedetailVO;
import com.lorlalio.business.bedget.vo.SubpackagetotalVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.search.SearchType;
import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 劳务分包预算汇总ServiceImpl接口实现
 */
@Service("subpackagetotalService")
public class SubpackagetotalServiceImpl extends BaseServiceImpl<SubpackagetotalMapper, SubpackagetotalEntity> implements ISubpackagetotalService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The service's own interface, injected so that saveSnapshotData calls saveESData through the
     * bean rather than through this.
     */
    @Autowired
    private ISubpackagetotalService service;

    /**
     * Single Elasticsearch client shared by the bulk write and both searches.
     */
    @Autowired
    private RestHighLevelClient client;

    @Autowired
    private ISubpackageService subpackageService;

    @Autowired
    private ISubpackagedetailService subpackagedetailService;

    /**
     * Index name used by every write and search in this class, so snapshots from all runs share
     * one index.
     */
    private static final String ESSignStatistic = "ejc-budgetmanage-subpackagetotal";

    /**
     * Starts the snapshot on a new thread and returns success at once, so a success response does
     * not mean any data was written. Failures in the thread are only logged.
     */
    @Override
    public CommonResponse<String> saveSnapshotData() {
        // Taken before the thread starts, giving the version label "劳务分包预算汇总报表" followed by the
        // previous month as yyyy-MM.
        String curDate = getLastMonth();
        new Thread(() -> {
            try {
                // Null contract and project mean no filter on either, so every master row with dr
                // 0 is exported.
                service.saveESData("劳务分包预算汇总报表" + curDate,null,null);
            } catch (Exception e) {
                logger.error("劳务分包预算汇总报表数据异常，", e);
            }
        }).start();
        return CommonResponse.success("保存快照成功");
    }

    /**
     * Writes one Elasticsearch document per detail row of each matching master row. All documents
     * go into one bulk request that is sent only after every row is mapped, so a mapping error
     * stops the run before anything is sent.
     */
    @Override
    public CommonResponse<String> saveESData(String reportName,String contract,String projectId) {
        BulkRequest bulkRequest = new BulkRequest();
        // A new formatter per call, since SimpleDateFormat is not safe to share between threads.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Computed once, so every document of one run carries the same snapShotTime.
        String curDate = format1.format(new Date());
        QueryWrapper queryParam = new QueryWrapper();
        // Each eq applies only when its condition is true, so a null or empty contract or
        // projectId adds no filter.
        queryParam.eq(StringUtils.isNotEmpty(contract), "contract", contract);
        queryParam.eq(StringUtils.isNotEmpty(projectId), "project_id", projectId);
        queryParam.eq("dr",0);
        List<SubpackageEntity> list = subpackageService.list(queryParam);
        for (SubpackageEntity entity : list) {
            QueryWrapper<SubpackagedetailEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("dr", 0);
            // Detail rows are tied to their master through mid.
            wrapper.eq("mid", entity.getId());
            List<SubpackagedetailEntity> subpackagedetailEntityList = subpackagedetailService.list(wrapper);
            for (SubpackagedetailEntity subpackagedetailEntity : subpackagedetailEntityList) {
            try {
                // Master fields are copied first and detail fields are put over them, so on a key
                // clash the detail value wins.
                SubpackagetotalVO vo = BeanMapper.map(entity, SubpackagetotalVO.class);
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);
                // No document id is set on the IndexRequest, so Elasticsearch generates one.
                // Running again adds a second set of documents instead of replacing the first.
                dataMap.put("reportId", subpackagedetailEntity.getId().toString());
                dataMap.put("snapShotTime", curDate);
                dataMap.put("snapShotVersion", reportName);
                dataMap.put("projectId", entity.getProjectId());
                dataMap.put("contract", entity.getContract());
                dataMap.put("subtitleCode", subpackagedetailEntity.getSubtitleCode());
                dataMap.put("subtitleName", subpackagedetailEntity.getSubtitleName());
                dataMap.put("subtitleFeature", subpackagedetailEntity.getSubtitleFeature());
                dataMap.put("artificialTotal", subpackagedetailEntity.getArtificialTotal());
                dataMap.put("materialsTotal", subpackagedetailEntity.getMaterialsTotal());
                dataMap.put("mechanicalTotal", subpackagedetailEntity.getMechanicalTotal());
                dataMap.put("enterpriseManageTotal", subpackagedetailEntity.getEnterpriseManageTotal());
                dataMap.put("profitsTotal", subpackagedetailEntity.getProfitsTotal());
                dataMap.put("feesTotal", subpackagedetailEntity.getFeesTotal());
                dataMap.put("taxTotal", subpackagedetailEntity.getTaxTotal());
                dataMap.put("comprehensiveTotal", subpackagedetailEntity.getComprehensiveTotal());
                dataMap.put("excludingTaxTotal", subpackagedetailEntity.getExcludingTaxTotal());
                dataMap.put("includingTaxTotal", subpackagedetailEntity.getIncludingTaxTotal());
                // tid and tpid are kept so the tree can be rebuilt from the documents by
                // createTreeData.
                dataMap.put("tid", subpackagedetailEntity.getTid());
                dataMap.put("tpid", subpackagedetailEntity.getTpid());
                IndexRequest indexRequest = new IndexRequest(ESSignStatistic);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            } catch (Exception e) {
                logger.error("生成劳务分包预算汇总数据异常，", e);
                // Rethrowing aborts the whole loop, so no partial snapshot is sent.
                throw new BusinessException("生成劳务分包预算汇总数据异常");
            }
        }
        }
        try {
            // IMMEDIATE refresh makes the new documents searchable as soon as the call returns.
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            client.bulk(bulkRequest, RequestOptions.DEFAULT);
        } catch (IOException e) {
            logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }
        logger.info("***********生成劳务分包预算汇总---执行完成 *********** ");
        return CommonResponse.success("生成劳务分包预算汇总成功");
    }

    /**
     * Pages snapshot documents. Contract, projectId and reportItem become must phrase matches,
     * while the free-form params and fuzzy fields become should clauses. Under Elasticsearch bool
     * rules, should clauses only affect scoring once any must clause exists. With no must clause,
     * at least one should clause has to match.
     */
    @Override
    public IPage<SubpackagetotalVO> queryEsByPage(QueryParam param, String reportItem, String monthQuery,
                                                  String contract, String projectId) {
        Date d=new Date(monthQuery);

        String dateFormat =String.valueOf((d.getYear()+(45)+(d.getMonth()+1)+(45) + d.getDate()+ (32) + d.getHours() + (58) +
                d.getMinutes() + (58) + d.getSeconds()));
        SearchRequest searchRequest = new SearchRequest(ESSignStatistic);
        //搜索方式
        searchRequest.searchType(SearchType.DEFAULT);
        //搜索条件
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolBuilder = QueryBuilders.boolQuery();
        Map<String, Parameter> parameterMap = param.getParams();
        List<QueryBuilder> listQuery = new ArrayList<>();
        List<QueryBuilder> mustQuery = new ArrayList<>();
        // StringUtils.isNotEmpty already rejects null, so the second check never changes the
        // outcome.
        if(StringUtils.isNotEmpty(contract) && contract !=null) {
            mustQuery.add(QueryBuilders.matchPhraseQuery("contract", contract));
        }
        if(StringUtils.isNotEmpty(projectId) && projectId !=null) {
            mustQuery.add(QueryBuilders.matchPhraseQuery("projectId", projectId));
        }
        if (StringUtils.isNotEmpty(dateFormat) && dateFormat != null) {
            listQuery.add(QueryBuilders.matchPhraseQuery("createTime", dateFormat));
        }
        if (StringUtils.isNotEmpty(reportItem) && reportItem != null) {
            mustQuery.add(QueryBuilders.matchPhraseQuery("snapShotVersion", reportItem));
        }
        if(parameterMap != null && parameterMap.size() > 0) {
            for (String key : parameterMap.keySet()) {
                // Every entry of the parameter map becomes a phrase match on the field named by
                // its key.
                listQuery.add(QueryBuilders.matchPhraseQuery(key, param.getParams().get(key).getValue()));
            }
        }
        // Each field in fuzzyFields gets its own should clause with the same search text.
        if(StringUtils.isNotEmpty(param.getSearchText()) && param.getSearchText() != null) {
            //对fuzzyFields指定的列按搜索文本做短语匹配
            for (String field : param.getFuzzyFields()) {
                listQuery.add(QueryBuilders.matchPhraseQuery(field, param.getSearchText()));
            }
        }

        // A null pageIndex or pageSize throws a NullPointerException when unboxed below.
        Integer pageIndex = param.getPageIndex();
        Integer pageSize = param.getPageSize();
        // Offset is (pageIndex-1)*pageSize. For example, page 3 of size 20 starts at hit 40, and
        // page 0 or below starts at hit 0.
        sourceBuilder.from(pageIndex <= 0 ? 0 : (pageIndex-1)*pageSize);
        sourceBuilder.size(pageSize);
        //统计准确的命中总数
        sourceBuilder.trackTotalHits(true);
        //查询时间限制
        sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
        //模糊+精确查询
        boolBuilder.should().addAll(listQuery);
        boolBuilder.must().addAll(mustQuery);
        sourceBuilder.query(boolBuilder);
        //把查询条件放到请求里
        searchRequest.source(sourceBuilder);
        // 返回
        ArrayList<SubpackagetotalVO> list = new ArrayList<>();
        try {
            SearchResponse searchResponse = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = searchResponse.getHits();
            Integer idCount = 1;
            SearchHit[] searchHits = hits.getHits();
            Page<SubpackagetotalVO> voPage = new Page<>();
            // With no hits, the page carries null records rather than an empty list.
            if(hits.getTotalHits().value <= 0) {
                voPage.setTotal(0);
                voPage.setCurrent(pageIndex);
                voPage.setSize(pageSize);
                voPage.setRecords(null);
                return voPage;
            }
            for (SearchHit hit : searchHits) {
                idCount++;
                //返回数据转成JSON再转成对象
                JSONObject json = new JSONObject(hit.getSourceAsMap());
                SubpackagetotalVO vo = JSONObject.toJavaObject(json, SubpackagetotalVO.class);
                //报表行id按当前页内的序号生成
                vo.setId(idCount.longValue());
                if (vo.getSnapShotTime() != null) {
                    vo.setSnapShotTime(DateUtil.date(vo.getSnapShotTime()));
                }
                //存入列表
                list.add(vo);
            }
            // The tree is built only from this page's hits, so a row whose parent falls on another
            // page becomes a root.
            List<SubpackagetotalVO> resList = createTreeData(list);
            for(SubpackagetotalVO subpackagetotalVO : resList){//只清空第一个二级节点的下级
                if (CollectionUtil.isNotEmpty(subpackagetotalVO.getChildren())
                        && CollectionUtil.isNotEmpty(subpackagetotalVO.getChildren().get(0).getChildren())) {
                    subpackagetotalVO.getChildren().get(0).setChildren(null);
                }
            }
            // Total counts flat documents, while records holds only roots, so fewer records than
            // pageSize can come back even on a full page.
            voPage.setTotal(hits.getTotalHits().value);
            voPage.setSize(pageSize);
            voPage.setCurrent(pageIndex);
            voPage.setRecords(resList);
            return voPage;
        } catch (IOException e) {
            // The IOException is folded into the message of an unchecked exception.
            throw new RuntimeException("ES查询异常" + e);
        }
    }
    /**
     * Returns the snapShotVersion of the hits whose createTime, formatted as yyyy-MM, equals
     * snapShotTime. No size is set, so Elasticsearch returns only its default first 10 hits.
     */
    @Override
    public List<String> queryEsSnap(String snapShotTime, String contract,String projectId) {
        SearchRequest searchRequest = new SearchRequest(ESSignStatistic);
        //搜索方式
        searchRequest.searchType(SearchType.DEFAULT);
        //搜索条件
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolBuilder = QueryBuilders.boolQuery();
        List<QueryBuilder> listQuery = new ArrayList<>();
        List<QueryBuilder> mustQuery = new ArrayList<>();
        if(StringUtils.isNotEmpty(contract) && contract !=null) {
            mustQuery.add(QueryBuilders.matchPhraseQuery("contract", contract));
        }
        if(StringUtils.isNotEmpty(projectId) && projectId !=null) {
            mustQuery.add(QueryBuilders.matchPhraseQuery("projectId", projectId));
        }
        // createTime is a should clause, so once contract or projectId adds a must clause it no
        // longer limits the hits.
        if (StringUtils.isNotEmpty(snapShotTime) && snapShotTime != null) {
            listQuery.add(QueryBuilders.matchPhraseQuery("createTime", snapShotTime));
        }
        //模糊+精确查询
        boolBuilder.should().addAll(listQuery);
        boolBuilder.must().addAll(mustQuery);
        sourceBuilder.query(boolBuilder);
        //把查询条件放到请求里
        searchRequest.source(sourceBuilder);
        // 返回的结果进行处理
        ArrayList<String> list = new ArrayList<>();
        try {
            SearchResponse searchResponse = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = searchResponse.getHits();
            //处理返回数据
            SearchHit[] searchHits = hits.getHits();
            for (SearchHit hit : searchHits) {
                Map<String, Object> sourceAsMap = hit.getSourceAsMap();
                JSONObject json = new JSONObject(sourceAsMap);
                SubpackagetotalVO vo = JSONObject.toJavaObject(json, SubpackagetotalVO.class);
                // Each hit adds its own version, so a version appears once for every matching
                // document.
                TreeSet<String> set = new TreeSet<>();
                set.add(vo.getSnapShotVersion());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                Date createTime = vo.getCreateTime();
                String dataDate = format.format(createTime);
                if (!dataDate.equals(snapShotTime)) {
                    list = null;
                } else {
                    list.addAll(set);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("ES查询失败" + e);
        }
        return list;
    }

    /**
     * Builds the report from the database rather than from Elasticsearch. Unlike saveESData,
     * contract and projectId are always applied as equality filters.
     */
    @Override
    public IPage<SubpackagetotalVO> selectEsList(QueryParam param, String contract , String projectId) {
        List<SubpackagetotalVO> vo = new ArrayList<>();

        QueryWrapper<SubpackageEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("contract", contract);
        queryWrapper.eq("project_id",projectId);
        queryWrapper.eq("dr", 0);
        List<SubpackageEntity> records = subpackageService.list(queryWrapper);
        for (SubpackageEntity entity : records) {
            QueryWrapper<SubpackagedetailEntity> queryWrapper1 = new QueryWrapper<>();
            queryWrapper1.eq("dr", 0);
            queryWrapper1.eq("mid", entity.getId());
            List<SubpackagedetailEntity> records1 = subpackagedetailService.list(queryWrapper1);
            for(SubpackagedetailEntity entity1 : records1){
                SubpackagetotalVO subpackagetotalVO = new SubpackagetotalVO();
                // A fresh generated id on every call, so row ids are not stable between requests.
                subpackagetotalVO.setId(IdWorker.getId());
                subpackagetotalVO.setSubtitleCode(entity1.getSubtitleCode());
                subpackagetotalVO.setSubtitleName(entity1.getSubtitleName());
                subpackagetotalVO.setSubtitleFeature(entity1.getSubtitleFeature());
                subpackagetotalVO.setArtificialTotal(entity1.getArtificialTotal());
                subpackagetotalVO.setMaterialsTotal(entity1.getMaterialsTotal());
                subpackagetotalVO.setMechanicalTotal(entity1.getMechanicalTotal());
                subpackagetotalVO.setEnterpriseManageTotal(entity1.getEnterpriseManageTotal());
                subpackagetotalVO.setProfitsTotal(entity1.getProfitsTotal());
                subpackagetotalVO.setFeesTotal(entity1.getFeesTotal());
                subpackagetotalVO.setTaxTotal(entity1.getTaxTotal());
                subpackagetotalVO.setComprehensiveTotal(entity1.getComprehensiveTotal());
                subpackagetotalVO.setExcludingTaxTotal(entity1.getExcludingTaxTotal());
                subpackagetotalVO.setIncludingTaxTotal(entity1.getIncludingTaxTotal());
                subpackagetotalVO.setTid(String.valueOf(entity1.getTid()));
                subpackagetotalVO.setTpid(entity1.getTpid());
                if(subpackagetotalVO.getChildren() != null){
                    if(subpackagetotalVO.getChildren().size() == 0){
                        subpackagetotalVO.setChildren(null);
                    }
                }
                vo.add(subpackagetotalVO);
            }
        }
        // Rows reach createTreeData in master order, then detail order, which sets the order of
        // the roots.
        List<SubpackagetotalVO> treeData = createTreeData(vo);
        // The first child of each root loses its children outright, matching the trimming done in
        // queryEsByPage.
        for (SubpackagetotalVO subpackagetotalVO : treeData) {
            List<SubpackagetotalVO> list = subpackagetotalVO.getChildren();
            if(list != null && list.size() > 0){
                SubpackagetotalVO subpackagetotalVO1 = list.get(0);
                subpackagetotalVO1.setChildren(null);
            }
        }
        // No paging is applied: all roots are returned and total is the root count. pageIndex and
        // pageSize are only echoed back.
        Page<SubpackagetotalVO> pages = new Page<>();
        pages.setCurrent(param.getPageIndex());
        pages.setSize(param.getPageSize());
        pages.setTotal(treeData.size());
        pages.setRecords(treeData);
        return pages;
    }


    /**
     * 生成树结构
     */
    public static List<SubpackagetotalVO> createTreeData(List<SubpackagetotalVO> list) {
        List<SubpackagetotalVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        Map<String, SubpackagetotalVO> listMap = new HashMap<String, SubpackagetotalVO>();
        for (SubpackagetotalVO item : list) {
            // A null tid throws here. With duplicate tids, the later row wins the map slot.
            listMap.put(item.getTid().toString(), item);
        }
        //挂到上级节点下，找不到上级的作为根节点
        for (int i =0;i<list.size();i++) {
            SubpackagetotalVO item = list.get(i);
            String parentId = item.getTpid() != null ? item.getTpid().toString() : "";
            SubpackagetotalVO parent = listMap.get(parentId);
            if (parent != null) {
                List<SubpackagetotalVO> child = parent.getChildren();
                 // An existing children list is appended to, so children set before the call are
                 // kept.
                 if (child != null) {
                     child.add(item);
                } else {
                    List<SubpackagetotalVO> children = new ArrayList<>();
                    children.add(item);
                     parent.setChildren(children);
                }
            }else{
                rootItems.add(item.getTid());
            }
        }
        // Roots are fetched back through the map, so with a duplicate tid the same object can
        // appear as a root twice.
        for (String rootId : rootItems) {
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

    /**
     * 递归查找上级tid
     */
    private Long setPid(String pcode, Map<String, SubpackagedetailVO> map) {
        if (map.get(pcode) != null) {
            return Long.valueOf(map.get(pcode).getTid());
        }
        if (pcode.length() == 2) {
            return null;
        }
        if (pcode.length() == 4) {
            String ppcode = pcode.substring(0, 2);
            return setPid(ppcode, map);
        }
        if (pcode.length() == 6) {
            String ppcode = pcode.substring(0, 4);
            return setPid(ppcode, map);
        }
        if (pcode.length() > 6) {
            String ppcode = pcode.substring(0, 6);
            return setPid(ppcode, map);
        }

        return null;
    }

    /**
     * Formats the month before now as yyyy-MM. Calendar rolls the year back when needed, so
     * January yields December of the previous year.
     */
    public String getLastMonth(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();//日历对象
        calendar.setTime(date);//设置当前日期
        calendar.add(Calendar.MONTH, -1);//月份减一
        date = calendar.getTime();
        return format.format(date);
    }

    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

}
