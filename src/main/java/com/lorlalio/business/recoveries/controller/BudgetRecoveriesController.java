/*
 * Serves recovery summaries stored in the Elasticsearch index receive_summary, filtered by the
 * current tenant. queryRecoveriesList turns request parameters into a bool query and reads one
 * page sorted by orgIdNum. It marks the first row of each orgId with how many rows of that org the
 * page holds. excelExportInAndOutStoreList reuses that query for one large page and writes it as
 * an XLSX sheet, merging the org column over those counts and then inserting a subtotal row after
 * each org block. reloadCost deletes the tenant's documents with a delete-by-query, and all of
 * these go through the shared RestHighLevelClient.
 */
package com.lorlalio.business.recoveries.controller;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.vo.PlanCostVO;
import com.lorlalio.business.recoveries.BudgetRecoveriesVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.RangeQueryBuilder;
import org.elasticsearch.index.query.TermQueryBuilder;
import org.elasticsearch.index.reindex.BulkByScrollResponse;
import org.elasticsearch.index.reindex.DeleteByQueryRequest;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.sort.FieldSortBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 回款管理
 */
@Controller
@RequestMapping("budgetRecoveries")
public class BudgetRecoveriesController {

    private static final long serialVersionUID = 1L;

    private Logger logger= LoggerFactory.getLogger(getClass());

    @Autowired
    private IOrgApi iOrgApi;

    // 查询超时时间（秒）
    private static final Integer QUERY_TIMEOUT  = 60;
    // 批处理条数大小
    private static final Integer BATCH_SIZE = 1000;
    // 回款模型索引名称
    private static final String INDEX_NAME_Receive= "receive_summary";
    /**
     * With required=false this field stays null when no such bean exists, and every search and
     * delete in this class calls it directly.
     */
    @Autowired(required=false)
    private RestHighLevelClient client;

    /**
     * 查询回款汇总分页数据
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryRecoveriesList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<BudgetRecoveriesVO>> queryRecoveriesList(@RequestBody QueryParam param){
        // Page numbers count from 1, and the offset is (pageNumber - 1) * pageSize, so page 3 with
        // size 20 starts at hit 40; zero or negative page numbers start at 0.
        int pageNumber = param.getPageIndex();
        int pageSize = param.getPageSize();
        IPage<BudgetRecoveriesVO> page = new Page<>();
        page.setCurrent(pageNumber);
        page.setSize(pageSize);
        SearchRequest searchRequest = new SearchRequest(INDEX_NAME_Receive);
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        sourceBuilder.from(pageNumber <= 0 ? 0 : ((pageNumber - 1) * pageSize));
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        // Every query is restricted to the current tenant, compared as the string form of the
        // tenant id.
        boolQuery.must(QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid().toString()));
        Map<String, Parameter> params = param.getParams();
        if(params != null && params.size() > 0){
            String endDate = getParamValue(params, "createTime");
            if (StringUtils.isNotBlank(endDate)) {
                Date date = DateUtil.date();
                int year = DateUtil.year(date);
                // The value is joined between the current year and a fixed day 31 with end-of-day
                // time, so a value 06 in year Y becomes the upper bound Y-06-31 23:59:59 on
                // createTime.
                endDate = year+"-"+endDate + "-31 23:59:59";
                RangeQueryBuilder createTime1 = QueryBuilders.rangeQuery("createTime");
                // The key is removed from the caller's map so the loop below does not add it again
                // as a match query; the export therefore passes a map that no longer holds it.
                params.remove("createTime");
                createTime1.lte(endDate);
                boolQuery.must(createTime1);
            }
            // Each remaining key is used as a field name and each value as matched text, so one
            // match clause per key is added; the Parameter's operator is not read, and null or
            // empty values are skipped.
            for (Map.Entry<String, Parameter> p : params.entrySet()) {
                String key = p.getKey();
                String value = getParamValue(params, key);
                if (StringUtils.isEmpty(value)) {
                    continue;
                }
                boolQuery.must(QueryBuilders.matchQuery(key, value));
            }
        }
        sourceBuilder.size(pageSize);
        sourceBuilder.query(boolQuery);
        // The row-span step below gives a whole group's size to the first row of each orgId, which
        // only fits the sheet when rows of one org sit together; this sort is what orders them.
        sourceBuilder.sort(new FieldSortBuilder(new FieldSortBuilder("orgIdNum").order(SortOrder.ASC)));
        // Without this, Elasticsearch caps the reported total at 10,000 hits, and the page total
        // below would be wrong for larger results.
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        List<BudgetRecoveriesVO> list = new ArrayList<>();
        SearchResponse response = null;
        try {
            response = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = response.getHits();
            for(SearchHit hit : hits){
                String sourceAsString = hit.getSourceAsString();
                list.add(JSON.parseObject(sourceAsString,BudgetRecoveriesVO.class));
            }
            if(CollectionUtils.isNotEmpty(list)) {
                // Collectors.groupingBy throws a NullPointerException if any hit has a null orgId.
                // Counts cover only this page, so an org split across pages gets a separate block
                // on each.
                Map<Long, List<BudgetRecoveriesVO>> map = list.stream().collect(Collectors.groupingBy(BudgetRecoveriesVO::getOrgId));
                for (BudgetRecoveriesVO v : list) {
                    Long orgId = v.getOrgId();
                    List<BudgetRecoveriesVO> ll = map.get(orgId);
                    if (CollectionUtils.isNotEmpty(ll)) {
                        // The first row seen for an orgId takes the group size and the entry is
                        // removed, so later rows of that org get 0; orgs A, A, B give spans 2, 0,
                        // 1.
                        v.setOrgRowSpan(ll.size());
                        map.remove(orgId);
                    } else {
                        v.setOrgRowSpan(0);
                    }
                }
            }
            page.setRecords(list);
            // The total counts all matching documents, not only those on this page, so the client
            // can work out the page count.
            page.setTotal(hits.getTotalHits().value);
        } catch (IOException e) {
            logger.error("查询回款汇总数据失败", e);
            throw new BusinessException("查询回款汇总数据失败，MSG：" + e.getMessage());
        }
        return CommonResponse.success("查询成本控制列表数据成功！", page);
    }

    /**
     * 重新加载
     * @param param
     * @return
     */
    @RequestMapping(value = "/reloadCost", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PlanCostVO> reloadCost(@RequestBody QueryParam param){
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        try {
            deleteESData(INDEX_NAME_Receive);
        } catch (IOException e) {
            logger.error("删除回款索引数据失败", e);
            throw new BusinessException("删除回款索引数据失败，MSG：" + e.getMessage());
        }
        return CommonResponse.success("重新加载成本控制数据成功！");
    }

    /**
     * Sends one delete-by-query for documents whose tenantId term matches the current tenant,
     * scrolled in batches of BATCH_SIZE, and returns how many were deleted.
     */
    private long deleteESData(String indexName) throws IOException {
        Long resultSize = queryIndexSize(indexName);
        Long deleteTimes = resultSize % BATCH_SIZE;
        int i = 0;
        if (i < deleteTimes + 1) {
            DeleteByQueryRequest deleteByQueryRequest = new DeleteByQueryRequest(indexName);
            deleteByQueryRequest.setQuery(new TermQueryBuilder("tenantId", InvocationInfoProxy.getTenantid()));
            deleteByQueryRequest.setBatchSize(BATCH_SIZE);
            BulkByScrollResponse response = client.deleteByQuery(deleteByQueryRequest, RequestOptions.DEFAULT);
            return response.getDeleted();
        }
        return 0;
    }

    /**
     * Returns the total hit count reported by a search on the index, exact because trackTotalHits
     * is set.
     */
    private Long queryIndexSize(String indexName) {
        Long resultSize = 0L;
        SearchRequest searchRequest = new SearchRequest(indexName);
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        TermQueryBuilder termQueryBuilder = QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid());
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
        boolQueryBuilder.must(termQueryBuilder);
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        try {
            SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = response.getHits();
            resultSize = hits.getTotalHits().value;
        } catch (IOException e) {
            // An IOException triggers one identical retry; if that also fails, the error is
            // rethrown as a BusinessException.
            try {
                SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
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
     * 导出
     * @param param
     * @param response
     * @throws IOException
     */
    @RequestMapping(value = "excelExportInAndOutStoreList",method = RequestMethod.POST)
    @ResponseBody
    public void excelExportInAndOutStoreList(@RequestBody QueryParam param, HttpServletResponse response) throws IOException {
        // The export is a single page of up to 10000 rows from the same query, so any rows beyond
        // that are not written.
        param.setPageSize(10000);
        param.setPageIndex(1);
        CommonResponse<IPage<BudgetRecoveriesVO>> voPage = queryRecoveriesList(param);
        List<BudgetRecoveriesVO> list = voPage.getData().getRecords();
        int num = 0;
        // When nothing matches, nothing is written to the response body.
        if (ListUtil.isNotEmpty(list)) {
            ServletOutputStream outputStream = response.getOutputStream();
            XSSFWorkbook workbook= new XSSFWorkbook();
            XSSFSheet sheet = workbook.createSheet();
            // Freezing the first two rows keeps the title and the column headers visible while
            // scrolling.
            sheet.createFreezePane(0,2,0,2);//设置为冻结
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 7)); // 将标题行前八列单元格合并
            XSSFRow row = sheet.createRow(0);
            // The title and all eight headers share this one style; detail and subtotal cells stay
            // unstyled.
            CellStyle style = workbook.createCellStyle();
            style.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
            style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            style.setAlignment(HorizontalAlignment.CENTER);
            XSSFCell cell = row.createCell(0);
            cell.setCellValue("回款汇总");
            cell.setCellStyle(style);
            row = sheet.createRow(1);
            cell = row.createCell(0);
            cell.setCellValue("区域");
            cell.setCellStyle(style);
            cell = row.createCell(1);
            cell.setCellValue("项目经理");
            cell.setCellStyle(style);
            cell = row.createCell(2);
            cell.setCellStyle(style);
            cell.setCellValue("项目");
            cell = row.createCell(3);
            cell.setCellValue("投资主体");
            cell.setCellStyle(style);
            cell = row.createCell(4);
            cell.setCellValue("发包单位");
            cell.setCellStyle(style);
            cell = row.createCell(5);
            cell.setCellValue("回款金额");
            cell.setCellStyle(style);
            cell = row.createCell(6);
            cell.setCellValue("实际回款");
            cell.setCellStyle(style);
            cell = row.createCell(7);
            cell.setCellValue("余额");
            cell.setCellStyle(style);
            // 设置列宽为自动适应内容
            for (int i = 0; i < 8; i++) {
                // Columns are autosized before any data row exists, so widths come from the header
                // text alone and are then multiplied by six; the multiply runs before the divide,
                // so a width of 1000 becomes 6000.
                sheet.autoSizeColumn(i);
                sheet.setColumnWidth(i, sheet.getColumnWidth(i) * 60 / 10);
            }
            for (int i = 0; i < list.size(); i++) {
                BudgetRecoveriesVO vo = list.get(i);
                // Detail rows start at row index 2, below the title and header rows.
                row = sheet.createRow(i+2);
                //行合并
                if (vo.getOrgRowSpan() > 0) {
                    cell = row.createCell(0);
                    cell.setCellValue(vo.getOrgName()==null?"":vo.getOrgName().toString());
                    if (vo.getOrgRowSpan() > 1) {  // POI takes no merged region of one cell
                        sheet.addMergedRegion(new CellRangeAddress(row.getRowNum(), row.getRowNum() + (vo.getOrgRowSpan() - 1), 0, 0));
                    }
                }
                cell = row.createCell(1);
                // Amounts are written as text, not numbers; a null value leaves the cell blank.
                cell.setCellValue(vo.getProjectManager()!=null?vo.getProjectManager().toString():null);
                cell = row.createCell(2);
                cell.setCellValue(vo.getProjectName()!=null?vo.getProjectName().toString():null);
                cell = row.createCell(3);
                cell.setCellValue(vo.getInvestorName()!=null?vo.getInvestorName().toString():null);
                cell = row.createCell(4);
                cell.setCellValue(vo.getPubUnitName()!=null?vo.getPubUnitName().toString():null);
                cell = row.createCell(5);
                cell.setCellValue(vo.getSumQuoteTaxMny()!=null?vo.getSumQuoteTaxMny().toString():null);
                cell = row.createCell(6);
                cell.setCellValue(vo.getReceiveMny()!=null?vo.getReceiveMny().toString():null);
                cell = row.createCell(7);
                cell.setCellValue(vo.getYue()!=null?vo.getYue().toString():null);
            }
            // 在每个区域的明细行之后插入一行合计
            List<Integer> list1 = new ArrayList<>();
            // list1 holds one entry per org block already handled, each being its row count plus
            // its subtotal row, so their sum plus the two top rows is the index just past the
            // current block.
            list.forEach(item ->{
                if (item.getOrgRowSpan() > 0) {
                    Integer orgRowSpan = item.getOrgRowSpan();
                    list1.add(orgRowSpan);
                    // For a first org of 2 rows the sum is 2 + 2 = 4, so rows from index 4 move
                    // down one and row 4 becomes its subtotal; a next org of 1 row then gives 3 +
                    // 1 + 2 = 6.
                    int sum1 = (int)(list1.stream().collect(Collectors.summarizingInt(value -> value)).getSum())+2;
                    // Shifting by one frees exactly one row for the subtotal, and the height of
                    // each moved row is copied along with it.
                    sheet.shiftRows(sum1,sheet.getLastRowNum() + 1, 1, true, false);
                    XSSFRow newRow = sheet.createRow(sum1);
                    XSSFCell newCell = newRow.createCell(0);
                    newCell = newRow.createCell(0);
                    newCell.setCellValue(item.getOrgName()==null?"":item.getOrgName().toString());
                    newCell = newRow.createCell(1);
                    newCell.setCellValue("合计");
                    // These totals cover only the rows fetched for this export. Null amounts are
                    // skipped.
                    BigDecimal sumQuoteTaxMny = list.stream().filter(s->s.getOrgId().equals(item.getOrgId())).map(BudgetRecoveriesVO::getSumQuoteTaxMny).filter(v -> v != null).reduce(BigDecimal.ZERO, BigDecimal::add);
                    newCell = newRow.createCell(5);
                    newCell.setCellValue(sumQuoteTaxMny!=null?sumQuoteTaxMny.toString():null);
                    BigDecimal receiveMny = list.stream().filter(s->s.getOrgId().equals(item.getOrgId())).map(BudgetRecoveriesVO::getReceiveMny).filter(v -> v != null).reduce(BigDecimal.ZERO, BigDecimal::add);
                    newCell = newRow.createCell(6);
                    newCell.setCellValue(receiveMny!=null?receiveMny.toString():null);
                    BigDecimal yun = list.stream().filter(s->s.getOrgId().equals(item.getOrgId())).map(BudgetRecoveriesVO::getYue).filter(v -> v != null).reduce(BigDecimal.ZERO, BigDecimal::add);
                    newCell = newRow.createCell(7);
                    newCell.setCellValue(yun!=null?yun.toString():null);
                    // orgRowSpan is an Integer, so remove takes it as a value, not an index, and
                    // drops the first equal entry; only the sum of list1 is read, so which equal
                    // entry goes makes no difference. Adding the span plus one then counts the new
                    // subtotal row.
                    list1.remove(orgRowSpan);
                    list1.add(orgRowSpan+1);
                }
            });
            // The workbook is written straight to the servlet output stream, which becomes the
            // response body.
            workbook.write(outputStream);
        }
    }

    /**
     * Returns the parameter's value as a string, or null when the key is absent or its value is
     * null.
     */
    private String getParamValue(Map<String, Parameter> params, String paramKey){
        if(params.get(paramKey) != null){
            Object value = params.get(paramKey).getValue();
            return value != null ? String.valueOf(value) : null;
        }
        return null;
    }
}
