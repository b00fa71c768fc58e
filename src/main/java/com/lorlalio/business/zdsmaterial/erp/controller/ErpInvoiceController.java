/*
 * Serves invoice lookups, reference queries and Excel export from the stored invoice table, and
 * pulls invoice data from an external ERP into the invoice and invoice-detail tables. Query
 * endpoints extend a QueryParam with fuzzy fields, a tenant filter and used-flag conditions, then
 * pass it to IErpInvoiceService. Sync endpoints post one page request to the ERP host plus a fixed
 * path. On status "ok" they store that page inside a TransactionTemplate. An exception triggers a
 * recursive retry after a pause, which stops at the third error. Single-invoice checking validates
 * the input, calls a check path that must stay on the ERP host, and saves or returns the checked
 * invoice.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.erp.vo.ErpInvoiceVO;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The controller keeps no per-request state in fields. It holds only a logger, two injected
 * services, the transaction manager and constant ERP paths. Each path is relative and is appended
 * to the host returned by ZDSInterfaceCommonUtil.getErpReqHost().
 */
@RestController
@RequestMapping("erpInvoice")
public class ErpInvoiceController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IErpInvoiceService service;

    @Autowired
    private IErpInvoiceDetailService detailService;

    /**
     * Used to build a fresh TransactionTemplate for each synced page. The main-table and
     * detail-table batch saves of one page therefore commit together, or roll back together when
     * the handler throws.
     */
    @Autowired
    private PlatformTransactionManager transactionManager;

    /*********************ERP发票同步参数**************************/
    /**
     * 分页获取发票列表接口
     */
    private final String INVOICE_ERP_REQ_URL = "/cefoc/yql/getMEBillList";

    /**
     * 原材料应付款已引用发票接口
     */
    private final String MAT_INVOICE_QUOTE_URL = "/cefoc/yql/getMEBillSubList";

    /**
     * 分包应付款已引用发票接口
     */
    private final String SUB_INVOICE_QUOTE_URL = "/cefoc/yql/getSubBillSubList";

    /**
     * 发票校验并获取接口 ==> 普通发票
     */
    private final String INVOICE_ERP_CHECK_AND_GET_NORMAL_URL = "/cefoc/yql/YQLCheckFP";

    /**
     * 发票校验并获取接口 ==> 专用发票
     */
    private final String INVOICE_ERP_CHECK_AND_GET_SPECIAL_URL = "/cefoc/yql/YQLCheckZYFP";
    /*********************ERP发票同步参数**************************/

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ErpInvoiceVO> queryDetail(Long id) {
        // Loads one invoice by primary key and copies it into the view object with BeanMapper. The
        // id comes straight from the query string.
        ErpInvoiceEntity entity = service.selectById(id);
        ErpInvoiceVO vo = BeanMapper.map(entity, ErpInvoiceVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ErpInvoiceVO>> queryList(@RequestBody QueryParam param) {
        // The caller's own fuzzy-field list is extended in place, so these five fields are added
        // to whatever the request already listed.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("number");
        fuzzyFields.add("saleTaxNumber");
        fuzzyFields.add("saleName");
        fuzzyFields.add("invoiceTitle");
        // The tenant filter always comes from the invocation context. Because params is a map,
        // this put replaces any tenantId value the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 条件添加
        if(param.getParams().containsKey("usedFlag")){
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("AND");
            ComplexParam c2 = new ComplexParam();
            c2.setLogic("OR");
            c2.getParams().put("quoteFlag", new Parameter("eq", param.getParams().get("usedFlag").getValue()));
            ComplexParam c3 = new ComplexParam();
            c3.setLogic("OR");
            c3.getParams().put("erpQuoteFlag", new Parameter("eq", param.getParams().get("usedFlag").getValue()));
            c1.getComplexParams().add(c2);
            c1.getComplexParams().add(c3);
            param.getComplexParams().add(c1);
            param.getParams().remove("usedFlag");
        }

        // The entity page is rebuilt as a VO page that keeps the current page, size and total,
        // with records mapped by BeanMapper.
        IPage<ErpInvoiceEntity> page = service.queryPage(param, false);
        IPage<ErpInvoiceVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ErpInvoiceVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取远程调用的数据
     *
     * @param isMustSuc 远程调用是否必须成功(多数情况下需要保证RPC必须返回成功，否则数据是脏数据)
     * @param errMsg    对应远程调用的描述
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the response failed. A blank errMsg falls back
        // to a generic RPC failure message. When success is not required, the data is returned
        // even from a failed response.
        if (isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Builds the same fuzzy fields and usedFlag group as queryList, but puts the tenant filter
        // under the key tenant_id. It then loads all matching rows and writes them as an Excel
        // file instead of returning a body.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("number");
        fuzzyFields.add("saleTaxNumber");
        fuzzyFields.add("saleName");
        fuzzyFields.add("invoiceTitle");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 条件添加
        if(param.getParams().containsKey("usedFlag")){
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("AND");
            ComplexParam c2 = new ComplexParam();
            c2.setLogic("OR");
            c2.getParams().put("quoteFlag", new Parameter("eq", param.getParams().get("usedFlag").getValue()));
            ComplexParam c3 = new ComplexParam();
            c3.setLogic("OR");
            c3.getParams().put("erpQuoteFlag", new Parameter("eq", param.getParams().get("usedFlag").getValue()));
            c1.getComplexParams().add(c2);
            c1.getComplexParams().add(c3);
            param.getComplexParams().add(c1);
            param.getParams().remove("usedFlag");
        }
        // 设置不分页
        param.setPageIndex(1); param.setPageSize(-1);
        // 查询导出数据
        List<ErpInvoiceEntity> list = service.queryList(param);
        // The export template reads the rows under the key records. The list holds the whole
        // unpaged result, so every matching row is in memory at once.
        Map<String,Object> beans = new HashMap<>();
        beans.put("records",list);
        // ExcelExport writes the workbook named ErpInvoice-export.xlsx directly to the servlet
        // response, which is why the method returns void.
        ExcelExport.getInstance().export("ErpInvoice-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refErpInvoiceData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ErpInvoiceVO>> refErpInvoiceData(@RequestParam Integer pageNumber,
                                                                 @RequestParam Integer pageSize,
                                                                 String condition, String searchObject, String searchText) {
        // The raw condition and search text are logged at error level on every call.
        logger.error("refErpInvoiceData condition " + condition);
        logger.error("refErpInvoiceData searchText " + searchText);
        QueryParam param = new QueryParam();
        // Seven fuzzy fields are registered here: the five used by queryList plus the status and
        // type names.
        param.getFuzzyFields().add("statusName"); param.getFuzzyFields().add("typeName");
        param.getFuzzyFields().add("code"); param.getFuzzyFields().add("number");
        param.getFuzzyFields().add("saleTaxNumber"); param.getFuzzyFields().add("saleName");
        param.getFuzzyFields().add("invoiceTitle");
        // The client's pageNumber and pageSize are used as given, and searchText is also set on
        // the param itself.
        param.setPageSize(pageSize); param.setPageIndex(pageNumber); param.setSearchText(searchText);
        // searchText replaces the condition's number. Without a condition, a condition holding
        // only searchText is used.
        if (StringUtils.isNotBlank(searchText)) {
            // Example: condition {"saleName":"S"} with searchText "123" becomes
            // {"saleName":"S","number":"123"}. The number check below then passes and a lookup by
            // that number runs.
            JSONObject conJson = StringUtils.isNotBlank(condition) ? JSONObject.parseObject(condition) : new JSONObject();
            conJson.put("number", searchText);
            condition = conJson.toJSONString();
        }

        if(StringUtils.isNotBlank(searchObject)){
            // A usedFlag in searchObject becomes a raw SQL fragment stored under the key
            // quoteFlag. The string "1" matches rows where either flag is '1'; any other value
            // matches rows where either flag is '0'. The comparison uses the string "1", so a
            // numeric 1 in the JSON takes the '0' branch.
            JSONObject searchJson = JSONObject.parseObject(searchObject);
            if(searchJson.containsKey("usedFlag")){
                if("1".equals(searchJson.get("usedFlag"))){
                    param.getParams().put("quoteFlag", new Parameter("sql", " (quote_flag = '1' or erp_quote_flag = '1')"));
                }else{
                    param.getParams().put("quoteFlag", new Parameter("sql", " (quote_flag = '0' or erp_quote_flag = '0')"));
                }
                searchJson.remove("usedFlag");
            }
            // Only the keys left after usedFlag is removed are forwarded as searchObject. An
            // object that held only usedFlag forwards nothing.
            if(!searchJson.isEmpty()){
                param.setSearchObject(JSONObject.toJSONString(searchJson));
            }
        }
        // Every reference lookup is limited to the current tenant and to rows whose invoice_title
        // is not null.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("invoice_title", new Parameter("sql", " invoice_title is not null"));

        // If there is no condition, or the condition lacks a non-blank number, the method returns
        // an error instead of a page. A reference query therefore never lists invoices without an
        // exact invoice number.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (StringUtils.isNotBlank(_con.getString("saleName"))) {
                // saleName and number are added as exact-match eq filters, separate from the fuzzy
                // fields above.
                param.getParams().put("saleName", new Parameter("eq", _con.getString("saleName")));
            }
            if (StringUtils.isNotBlank(_con.getString("number"))) {
                param.getParams().put("number", new Parameter("eq", _con.getString("number")));
                // A usedFlag in the condition replaces any quoteFlag fragment built from
                // searchObject, because both are written under the same params key.
                if (_con.containsKey("usedFlag")) {
                    if ("1".equals(_con.get("usedFlag"))) {
                        param.getParams().put("quoteFlag", new Parameter("sql", " (quote_flag = '1' or erp_quote_flag = '1')"));
                    } else {
                        param.getParams().put("quoteFlag", new Parameter("sql", " (quote_flag = '0' or erp_quote_flag = '0')"));
                    }
                    param.getParams().remove("usedFlag");
                }
                // Only rows with a non-null source_id are returned. The page sync and the
                // single-invoice check set a source id, but rows created only by
                // handleErpUsedInvoiceData carry none and are excluded.
                param.getParams().put("source_id", new Parameter("sql", " source_id is not null "));
                IPage<ErpInvoiceEntity> page = service.queryPage(param, false);
                IPage<ErpInvoiceVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
                pageData.setRecords(BeanMapper.mapList(page.getRecords(), ErpInvoiceVO.class));
                return CommonResponse.success("查询参照数据成功！", pageData);
            } else {
                return CommonResponse.error("无发票号查询时，数据为空");
            }
        } else {
            return CommonResponse.error("无发票号查询时，数据为空");
        }
    }
    /*****************************************领航发票同步定时任务******************************/
    /**
     * 查询原材料领航发票信息同步接口 /  外部接口 获取发票信息
     */
    @PostMapping("/zdsInvoiceSync")
    public CommonResponse<String> zdsInvoiceSync(@RequestBody JSONObject reqParam){
        // Each call requests a single ERP page, page pageNum + 1, within the given or default date
        // range. With no pageNum it requests page 1; with pageNum 4 it requests page 5.
        logger.info("*********************示例集团-领航发票信息同步任务 开始*********************");
        // 未传页码时默认请求第1页
        Integer pageNum = null != reqParam.get("pageNum") ? reqParam.getInteger("pageNum") : 0;
        // 同步查询数据的数量，未传时取配置的批量大小
        Integer pageSize = null != reqParam.get("pageSize") ? reqParam.getInteger("pageSize") : Integer.valueOf(ZDSInterfaceCommonUtil.getErpDataBatchSize());

        // param is the body posted to the ERP. reqParam is only read for paging, the date range
        // and the running error count.
        JSONObject param = new JSONObject();
        // 固定请求地址
        String reqUrl = ZDSInterfaceCommonUtil.getErpReqHost() + INVOICE_ERP_REQ_URL;

        // 需要再次请求并循环标识
        boolean hasNext = true;
        // 请求头参数
        Map<String, String> headers = null;

        // 请求累计报错3次则停止同步
        Integer reqErrorTimes = null != reqParam.get("reqErrorTimes") ? reqParam.getInteger("reqErrorTimes") : 0;
        // The error count travels between recursive retries in the request JSON under the key
        // reqErrorTimes, starting at 0 when absent.
        reqParam.remove("reqErrorTimes");

        // 同步开始时间，结束时间，默认为两天前的 00:00:00 ~ 当天的 23:59:59
        String reqDateStr = null; String startDateStr = null, endDateStr = null;
        // An explicit startDate is used together with whatever endDate accompanies it, which may
        // be null. Without startDate, the window on day D runs from day D-2 00:00:00 to day D
        // 23:59:59.
        if(null != reqParam.get("startDate")){
            startDateStr = reqParam.getString("startDate");
            endDateStr = reqParam.getString("endDate");
        }else{
            startDateStr = DateFormatUtil.formatDate("yyyy-MM-dd", DateUtil.addDays(new Date(), -2)) + " 00:00:00";
            endDateStr = DateFormatUtil.formatDate("yyyy-MM-dd", new Date()) + " 23:59:59";
        }
        param.put("BeginDateTime", startDateStr);
        param.put("EndDateTime", endDateStr);

        try{
            // Headers come from ZDSInterfaceCommonUtil. An exception here or during the POST goes
            // to the retry path below.
            headers = ZDSInterfaceCommonUtil.getErpHeaders();
            param.put("PageSize", pageSize);

            JSONArray pageData = null;
            // 每次执行时，把param中的pageNum+1
            param.put("PageNum", ++pageNum);
            // Both timeout arguments are 180000 ms, which is three minutes.
            String reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(param), headers, 180000, 180000);
            JSONObject reqJson = JSONObject.parseObject(reqResp);
            logger.info("请求示例集团获取领航发票：请求地址-{},参数-{},header-{}", reqUrl, JSONObject.toJSONString(param), JSONObject.toJSONString(headers), reqResp);

            // A response whose status is not "ok" is only logged, and the method still returns
            // success; only exceptions lead to a retry.
            if("ok".equals(reqJson.getString("status"))){
                    // handleErpPageData runs inside a TransactionTemplate. An exception from
                    // either batch save rolls back the whole page and then reaches the catch
                    // below, where it counts as a failure.
                    logger.info("示例集团领航发票同步,请求成功，共{}条数据", reqJson.getString("allCount"));
                    // 处理当前页数据，保存到数据库中 ==> 发票主表， 发票子表
                    new TransactionTemplate(transactionManager).executeWithoutResult(status -> handleErpPageData(reqJson));
            }else{
                logger.error("请求示例集团获取领航发票结果返回失败：请求地址-{},参数-{},header-{},结果-{}",
                        reqUrl, JSONObject.toJSONString(param), JSONObject.toJSONString(headers), reqResp);
            }

        }catch(Exception e){
            // The count is incremented before the check, so the third failure in a chain of
            // retries returns an error without another attempt.
            logger.error("获取示例集团领航发票信息异常, 请求地址：{}, 请求参数：{}", reqUrl, JSONObject.toJSONString(param,SerializerFeature.PrettyFormat));
            logger.error("获取示例集团领航发票信息异常", e);
            // 重启同步时，需要沿用本次同步的时间区间
            if(++reqErrorTimes >= 3){
                return CommonResponse.error("同步示例集团领航发票信息异常");
            }
            // 发生异常时重新执行本次同步任务，累计失败3次则返回错误
            try {
                // The retry is rebuilt from the failed request. pageNum is set to PageNum - 1, so
                // the recursive call's increment requests the same page again, and the date range
                // and error count are carried over. For example, a failure on PageNum 3 retries
                // with pageNum 2, which requests page 3. Retries nest on the stack and are bounded
                // by the three-error limit.
                logger.info("同步示例集团领航发票异常，10s后重试.........,当前已同步{}数据",param.getInteger("PageNum") - 1);
                Thread.sleep(10 * 1000L);
                param.put("pageSize",param.getInteger("PageSize"));
                param.put("pageNum",param.getInteger("PageNum") - 1);
                param.put("reqErrorTimes",reqErrorTimes);
                param.put("startDate", startDateStr);
                param.put("endDate", endDateStr);
                return zdsInvoiceSync(param);
            }catch(Exception e1){
                // Reached only if the sleep is interrupted or the recursive call itself throws.
                logger.error("重启示例集团领航发票同步接口异常,", e1);
                return CommonResponse.error("同步示例集团领航发票信息异常");
            }
        }

        logger.info("*********************示例集团-领航发票信息同步任务 结束*********************");
        return CommonResponse.success("示例集团领航发票同步完成！");
    }

    /**
     * 处理ERP发票数据
     * @param dataJson
     */
    @Transactional(rollbackFor = Exception.class)
    public void handleErpPageData(JSONObject dataJson){
        // Merges one ERP page into the database in three passes. Rows matched by source id get
        // only their status and invoice date refreshed. Remaining rows matched by invoice number
        // are overwritten from the ERP data and marked quoted. Everything still unmatched is
        // inserted along with its detail rows. Entries leave dataMap as they match, so dataMap
        // ends up holding only the inserts.
        JSONObject tmp = null; JSONObject detailTmp = null; ErpInvoiceEntity tmpEntity = null; ErpInvoiceDetailEntity tmpDetailEntity = null;
        Map<String, ErpInvoiceEntity> dataMap = new HashMap<>();
        List<ErpInvoiceEntity> saveList = new ArrayList<>();
        List<ErpInvoiceDetailEntity> saveDetailList = new ArrayList<>();
        // The page's invoices are read from MEBillList; an empty array ends the method with
        // nothing saved.
        JSONArray pageData = dataJson.getJSONArray("MEBillList");

        logger.info("本次待处理发票主表数据：{}条", pageData.size());
        if(pageData.size() == 0){ logger.info("本次待处理发票主表数据为空，任务执行结束。。。。"); return; }

        // 提取本次同步的发票号，检索已有发票
        List<String> invoiceNumList = new ArrayList<>();
        Map<String, String> numSourceMap = new HashMap<>();

        for(Object obj : pageData){
            tmp = (JSONObject)obj; tmpEntity = new ErpInvoiceEntity();
            // Source ids are lowercased so the map keys match the detail rows' foreign keys, which
            // are lowercased the same way below.
            tmpEntity.setSourceId(tmp.getString("C_PS_InvoiceInfoOID").toLowerCase());
            tmpEntity.setTypeCode(tmp.getString("FPZLDM"));
            tmpEntity.setTypeName(tmp.getString("FPZLDM_Value"));
            tmpEntity.setStatusCode(tmp.getString("FPZTDM"));
            tmpEntity.setStatusName(tmp.getString("FPZTDM_Value"));
            tmpEntity.setCode(tmp.getString("FPDM"));
            tmpEntity.setNumber(tmp.getString("FPHM"));
            tmpEntity.setMny(tmp.getBigDecimal("JE"));
            tmpEntity.setSaleName(tmp.getString("XFMC"));
            tmpEntity.setSaleTaxNumber(tmp.getString("XFSBH"));
            tmpEntity.setMemo(tmp.getString("BZ"));
            tmpEntity.setInvoiceTitle(tmp.getString("GFMC"));
            // 设置ID
            tmpEntity.setId(IdWorker.getId());
            // 新增发票，默认没有被引用
            tmpEntity.setErpQuoteFlag("0"); tmpEntity.setQuoteFlag("0");
            // An unparseable KPRQ is logged and leaves invoiceDate null instead of failing the
            // page. A "T" separator, as in ISO timestamps, is replaced by a space before parsing
            // with yyyy-MM-dd HH:mm:ss.
            try{
                // 发票时间，有可能为空，增加判断行
                if(StringUtils.isNotBlank(tmp.getString("KPRQ"))){
                    tmpEntity.setInvoiceDate(DateFormatUtil.parseDate("yyyy-MM-dd HH:mm:ss", tmp.getString("KPRQ").replace("T", " ")));
                }
            }catch(Exception e){
                logger.info("格式化示例集团发票时间出错！{}", tmp.toJSONString(), e);
            }

            // invoiceNumList holds each non-blank number once. numSourceMap maps each number to
            // the source id of the last row carrying it, and can hold a null key for rows without
            // a number.
            if(StringUtils.isNotBlank(tmpEntity.getNumber()) && !invoiceNumList.contains(tmpEntity.getNumber())){
                invoiceNumList.add(tmpEntity.getNumber());
            }
            numSourceMap.put(tmpEntity.getNumber(), tmpEntity.getSourceId());

            // Rows with the same lowercased source id replace each other, so the last one in the
            // page wins.
            dataMap.put(tmpEntity.getSourceId(), tmpEntity);
        }

        // 处理发票的明细
        JSONArray detailArray = dataJson.getJSONArray("InvoiceGoodsList");
        if(null != detailArray && detailArray.size() > 0){
            for(Object detailObj : detailArray){
                detailTmp = (JSONObject)detailObj;
                // Detail rows are attached through their lowercased foreign key, and rows whose
                // key matches no invoice in this page are dropped. Each new detail row takes the
                // freshly generated main id as its pid.
                tmpEntity = dataMap.get(detailTmp.getString("C_PS_InvoiceInfo_FK").toLowerCase());
                if(null != tmpEntity){
                    tmpDetailEntity = new ErpInvoiceDetailEntity();
                    tmpDetailEntity.setPid(tmpEntity.getId());
                    tmpDetailEntity.setInvoiceSid(detailTmp.getString("C_PS_InvoiceInfo_FK").toLowerCase());
                    tmpDetailEntity.setDetailName(detailTmp.getString("SPMC"));
                    tmpDetailEntity.setDetailSpec(detailTmp.getString("GGXH"));
                    tmpDetailEntity.setDetailUnitName(detailTmp.getString("JLDW"));
                    tmpDetailEntity.setDetailNum(detailTmp.getBigDecimal("SL"));
                    tmpDetailEntity.setDetailMny(detailTmp.getBigDecimal("SPJE"));
                    tmpDetailEntity.setDetailTax(detailTmp.getBigDecimal("SPSE"));
                    tmpDetailEntity.setDetailRate(detailTmp.getBigDecimal("SLV"));
                    tmpDetailEntity.setInvoiceMny(detailTmp.getBigDecimal("FPJE"));
                    tmpEntity.getDetailList().add(tmpDetailEntity);
                }
            }
        }

        // 1.根据sourceId检索已存在的数据
        List<ErpInvoiceEntity> dbListBySourceId = service.getAllBySourceIds(new ArrayList<>(dataMap.keySet()));
        // The lookup uses the lowercased keys, and each stored row is matched back after
        // lowercasing its own source id.
        logger.info("本次ERP 发票同步，SID匹配在库发票数量：{}", dbListBySourceId.size());
        if(CollectionUtils.isNotEmpty(dbListBySourceId)){
            for(ErpInvoiceEntity dbEntity : dbListBySourceId){
                // A stored row with a blank source id has no key to match and is skipped in this
                // pass.
                if(StringUtils.isBlank(dbEntity.getSourceId())){
                    logger.error("发票:id-{} sourceId为空，跳过更新", dbEntity.getId());
                    continue;
                }
                // For a source-id match, only the status code, status name and invoice date are
                // updated. Its details are not saved again and its flags keep their stored values.
                tmpEntity = dataMap.get(dbEntity.getSourceId().toLowerCase());
                if(null == tmpEntity){
                    logger.error("*******新同步发票 未匹配到SID为:{}的发票，跳过更新~！！！！！！！");
                    continue;
                }
                // 更新状态
                dbEntity.setStatusCode(tmpEntity.getStatusCode()); dbEntity.setStatusName(tmpEntity.getStatusName());
                dbEntity.setInvoiceDate(tmpEntity.getInvoiceDate());
                // 匹配上的实时从dataMap中移除，没有匹配上的就作为新增、修改发票的数据来源
                dataMap.remove(tmpEntity.getSourceId());
                saveList.add(dbEntity);
                // 移除invoiceNumList中的待处理发票号
                if(invoiceNumList.contains(dbEntity.getNumber())){
                    invoiceNumList.remove(dbEntity.getNumber());
                }
            }
        }
        // 2.根据发票号码检索已存在的数据，发票号码存在就先更新，
        // sourceId更新为同步来源的发票ID
        if(CollectionUtils.isNotEmpty(invoiceNumList)){
            // Example: the page holds A (source id abc, number 100) and B (source id def, number
            // 200). The database holds a row with source id abc and a manually entered row
            // numbered 200 with no source id. Pass 1 updates the abc row and drops 100. Pass 2
            // loads row 200, finds B through numSourceMap, moves B's details onto that row, copies
            // B's fields and sets quoteFlag "1". Nothing is inserted.
            List<ErpInvoiceEntity> dbListByNum = service.getAllByInvoiceNums(invoiceNumList);
            logger.info("本次ERP 发票同步，发票号码 匹配在库发票数量：{}", dbListByNum.size());
            if(CollectionUtils.isNotEmpty(dbListByNum)){
                for(ErpInvoiceEntity dbEntity : dbListByNum){
                    // A stored row with its own source id is looked up by that id; otherwise it is
                    // looked up by the source id the page gave for its number. A stored row whose
                    // number matches but whose source id belongs to no page row is logged and
                    // skipped.
                    tmpEntity = dataMap.get(StringUtils.isNotBlank(dbEntity.getSourceId()) ? dbEntity.getSourceId() : numSourceMap.get(dbEntity.getNumber()));
                    if(null == tmpEntity){
                        logger.info("发票号码：{}, 发票SID：{}", dbEntity.getNumber(), dbEntity.getSourceId());
                        continue;
                    }
                    // sourceId为空，说明是 此之前手动录入的发票号
                    if(StringUtils.isBlank(dbEntity.getSourceId()) && CollectionUtils.isNotEmpty(tmpEntity.getDetailList())){
                        // 子表关联pid，用id防止多号码相同发票
                        tmpEntity.getDetailList().forEach(dto -> dto.setPid(dbEntity.getId()));
                        // Details are queued only when the stored row had no source id. A stored
                        // row that already had one keeps its stored details, and the page's
                        // details for it are not saved.
                        saveDetailList.addAll(tmpEntity.getDetailList());
                    }
                    dbEntity.setInvoiceDate(tmpEntity.getInvoiceDate());
                    // Every listed field is overwritten from the ERP row, including the source id,
                    // which ties a manually entered row to the ERP invoice.
                    dbEntity.setSourceId(tmpEntity.getSourceId());
                    dbEntity.setTypeCode(tmpEntity.getTypeCode());
                    dbEntity.setTypeName(tmpEntity.getTypeName());
                    dbEntity.setStatusCode(tmpEntity.getStatusCode());
                    dbEntity.setStatusName(tmpEntity.getStatusName());
                    dbEntity.setCode(tmpEntity.getCode());
                    dbEntity.setNumber(tmpEntity.getNumber());
                    dbEntity.setMny(tmpEntity.getMny());
                    dbEntity.setSaleName(tmpEntity.getSaleName());
                    dbEntity.setSaleTaxNumber(tmpEntity.getSaleTaxNumber());
                    dbEntity.setMemo(tmpEntity.getMemo());
                    dbEntity.setInvoiceTitle(tmpEntity.getInvoiceTitle());
                    // Each number match gets quoteFlag "1", while new inserts start at "0".
                    dbEntity.setQuoteFlag("1");
                    // 移除dataMap中被匹配上的数据
                    dataMap.remove(tmpEntity.getSourceId());
                    saveList.add(dbEntity);
                }
            }
        }
        // 3.保存新数据
        logger.info("本次ERP 发票同步，新增发票数量：{}", dataMap.keySet().size());
        // Rows still in dataMap matched nothing. They are inserted with their generated ids, both
        // flags set to "0", and all their detail rows.
        if(!dataMap.isEmpty()){
            for(ErpInvoiceEntity d : dataMap.values()){
                saveList.add(d);
                saveDetailList.addAll(d.getDetailList());
            }
        }
        // 4.本次所有同步发票主表数据信息保存
        logger.info("本次保存发票主表数据-{}条", saveList.size());
        if(CollectionUtils.isNotEmpty(saveList)){
            // The whole list is written in one batch whose size equals the list size, and the
            // trailing false is passed as in every other save call here.
            service.saveOrUpdateBatch(saveList, saveList.size(), false);
        }
        // 5.本次所有同步发票子表数据信息保存
        logger.info("本次保存发票子表数据-{}条", saveDetailList.size());
        if(CollectionUtils.isNotEmpty(saveDetailList)){
            // The detail rows saved here come only from number-matched rows that had no source id
            // and from new invoices.
            detailService.saveOrUpdateBatch(saveDetailList, saveDetailList.size(), false);
        }
    }

    /**
     * ERP已引用 原材料发票 同步
     */
    @GetMapping("syncMatUsedInvoice")
    public CommonResponse<String> syncMatUsedInvoice(
            @RequestParam(required = false) String beginDate,
            @RequestParam(required = false) String endDate,
            @RequestParam(required = false) Integer pageSize,
            @RequestParam(required = false) Integer pageNum){
        // The material and subcontract endpoints differ only in the ERP path, and both start with
        // an error count of zero.
        return syncUsedInvoice(beginDate, endDate, pageSize, pageNum, MAT_INVOICE_QUOTE_URL, 0);
    }

    @GetMapping("syncSubUsedInvoice")
    public CommonResponse<String> syncSubUsedInvoice(
            @RequestParam(required = false) String beginDate,
            @RequestParam(required = false) String endDate,
            @RequestParam(required = false) Integer pageSize,
            @RequestParam(required = false) Integer pageNum){
        return syncUsedInvoice(beginDate, endDate, pageSize, pageNum, SUB_INVOICE_QUOTE_URL, 0);
    }

    private CommonResponse<String> syncUsedInvoice(String beginDate, String endDate, Integer pageSize, Integer pageNum, String reqUrl, Integer reqErrorTimes) {
        logger.info("*********************示例集团-引用发票信息同步任务 开始*********************");
        // Unlike zdsInvoiceSync, the page number is sent as given, defaulting to 1, and the page
        // size defaults to 100 rather than the configured batch size. The default window starts
        // one day back, from day D-1 00:00:00 to day D 23:59:59.
        String url = ZDSInterfaceCommonUtil.getErpReqHost() + reqUrl;

        Map<String, String> headers = null;
        JSONObject param = new JSONObject();
        param.put("BeginDateTime", StringUtils.isNotBlank(beginDate) ?
                beginDate : DateFormatUtil.formatDate("yyyy-MM-dd", DateUtil.addDays(new Date(), -1)) + " 00:00:00");
        param.put("EndDateTime", StringUtils.isNotBlank(endDate) ?
                endDate : DateFormatUtil.formatDate("yyyy-MM-dd", new Date()) + " 23:59:59");


        Integer PageSize = null != pageSize ? pageSize : 100;
        Integer PageNum = null != pageNum ? pageNum : 1;

        try{
            headers = ZDSInterfaceCommonUtil.getErpHeaders();
            param.put("PageSize", PageSize);

            param.put("PageNum", PageNum);
            String reqResp = HttpTookit.postByJson(url, JSONObject.toJSONString(param), headers, 180000, 180000);
            JSONObject reqJson = JSONObject.parseObject(reqResp);
            // A response whose status is not "ok" is logged, and the method still reports success.
            if("ok".equals(reqJson.getString("status"))){
                logger.info("引用发票信息同步任务同步,请求成功，共{}条数据", reqJson.getString("allCount"));
                // 处理当前页数据，保存到数据库中 ==> 发票主表
                new TransactionTemplate(transactionManager).executeWithoutResult(status -> handleErpUsedInvoiceData(reqJson));
            }else{
                logger.error("请求引用发票信息结果返回失败：请求地址-{},参数-{},header-{},结果-{}",
                        url, JSONObject.toJSONString(param), JSONObject.toJSONString(headers), reqResp);
            }
            // The error count is reset after any request that completed without an exception,
            // whatever status it returned.
            reqErrorTimes = 0;
        }catch(Exception e){
            logger.error("获取引用发票信息信息异常, 请求地址：{}, 请求参数：{}", url,  JSONObject.toJSONString(param,SerializerFeature.PrettyFormat), e);
            // The third exception returns an error. Before that, the method calls itself after
            // five seconds with its original arguments, so the same page and window are requested
            // again.
            if(++reqErrorTimes >= 3){ return CommonResponse.error("同步引用发票信息异常"); }

            try {
                // The logged figure is PageNum - 1, the number of pages that come before the
                // failed one.
                logger.info("同步引用发票信息异常，5s后重试.........,当前已同步{}数据",param.getInteger("PageNum") - 1);
                Thread.sleep(5 * 1000L);
                param.put("reqErrorTimes",reqErrorTimes);
                return syncUsedInvoice(beginDate, endDate, pageSize, pageNum, reqUrl, reqErrorTimes);
            }catch(Exception e1){
                logger.error("重启引用发票信息同步接口异常,", e1);
                return CommonResponse.error("同步引用发票信息异常");
            }
        }

        logger.info("*********************示例集团-引用发票信息同步任务 结束*********************");
        return CommonResponse.success("引用发票信息同步成功！");
    }

    /**
     * 处理ERP引用发票数据
     * @param dataJson
     */
    @Transactional(rollbackFor = Exception.class)
    public void handleErpUsedInvoiceData(JSONObject dataJson){
        JSONObject tmp = null;
        // Referenced invoices are read from data; an empty array ends the method with nothing
        // saved.
        JSONArray pageData = dataJson.getJSONArray("data");
        List<ErpInvoiceEntity> updateList = new ArrayList<>(), saveList = new ArrayList<>();

        logger.info("本次待处理ERP引用发票主表数据：{}条", pageData.size());
        if(pageData.size() == 0){ logger.info("本次待处理ERP引用发票主表数据为空，任务执行结束。。。。"); return; }
        Map<String, JSONObject> invoiceMap = new HashMap<>();
        // Rows are keyed by InvoiceHM, so a later row with the same value replaces an earlier one
        // and only one row per number is applied.
        for(Object obj : pageData){
            tmp = (JSONObject) obj;
            invoiceMap.put(tmp.getString("InvoiceHM"), tmp);
        }

        ErpInvoiceEntity tmpInvoice = null;
        if(!invoiceMap.isEmpty()){
            // Stored rows are loaded by number. A row already flagged erpQuoteFlag "1" is left as
            // stored; otherwise the flag is set and the ERP fields are copied. Either way the
            // number leaves invoiceMap. When several stored rows share a number, only the first
            // one reached is considered, and later ones find no entry and are skipped.
            List<ErpInvoiceEntity> dbInvoiceList = service.getAllByInvoiceNums(new ArrayList<>(invoiceMap.keySet()));
            for(ErpInvoiceEntity dbItem : dbInvoiceList){
                tmp = invoiceMap.get(dbItem.getNumber());
                if(null == tmp){
                    continue;
                }
                if("1".equals(dbItem.getErpQuoteFlag())){
                    invoiceMap.remove(dbItem.getNumber());
                    continue;
                }
                dbItem.setErpQuoteFlag("1");
                dbItem.setGoodsName(tmp.getString("GoodsName"));
                dbItem.setErpCreateTime(tmp.getString("SYS_Created"));
                dbItem.setErpRegisterName(tmp.getString("Register_Name"));
                dbItem.setErpQuoteBillCode(tmp.getString("Ma_id"));
                invoiceMap.remove(dbItem.getNumber());
                updateList.add(dbItem);
            }
        }

        // Numbers that matched no stored row become new rows with erpQuoteFlag "1". This code sets
        // no id, source id or quoteFlag on them.
        if(!invoiceMap.isEmpty()){
            for(JSONObject tmpInvoiceJson : invoiceMap.values()){
                tmpInvoice = new ErpInvoiceEntity();
                tmpInvoice.setErpQuoteFlag("1");
                tmpInvoice.setGoodsName(tmpInvoiceJson.getString("GoodsName"));
                tmpInvoice.setErpCreateTime(tmpInvoiceJson.getString("SYS_Created"));
                tmpInvoice.setErpRegisterName(tmpInvoiceJson.getString("Register_Name"));
                tmpInvoice.setNumber(tmpInvoiceJson.getString("InvoiceHM"));
                tmpInvoice.setInvoiceTitle(tmpInvoiceJson.getString("InvoiceTT"));
                tmpInvoice.setCode(tmpInvoiceJson.getString("InvoiceDM"));
                tmpInvoice.setErpQuoteBillCode(tmpInvoiceJson.getString("Ma_id"));
                saveList.add(tmpInvoice);
            }
        }

        // Updates and inserts go out as two separate batches within the transaction opened by the
        // caller's TransactionTemplate.
        logger.info("本次同步引用发票，更新数量：{}条", updateList.size());
        if(CollectionUtils.isNotEmpty(updateList)){
            service.saveOrUpdateBatch(updateList, updateList.size(), false);
        }

        logger.info("本次同步引用发票，保存数量：{}条", saveList.size());
        if(CollectionUtils.isNotEmpty(saveList)){
            service.saveOrUpdateBatch(saveList, saveList.size(), false);
        }
    }

    /**
     * 单张发票同步
     * @param paramJson
     * @return
     */
    @PostMapping("synSingleInvoice")
    public CommonResponse<IPage<ErpInvoiceVO>> synSingleInvoice(@RequestBody JSONObject paramJson){
        // Number, type code, invoice date and check category are always required. Type code "c"
        // also needs a code, plus an amount when syncInvoiceType is "1". Any other type code needs
        // both an amount and a tax. The first missing value returns its own error.
        ErpInvoiceVO param = BeanMapper.map(paramJson, ErpInvoiceVO.class);
        if(StringUtils.isBlank(param.getNumber())){
            return CommonResponse.error("发票号码不能为空");
        }

        if(StringUtils.isBlank(param.getTypeCode())){
            return CommonResponse.error("发票类型不能为空");
        }

        if(null == param.getInvoiceDate()){
            return CommonResponse.error("开票日期不能为空");
        }

        if(StringUtils.isBlank(param.getSyncInvoiceType())){
            return CommonResponse.error("查验发票类别不能为空");
        }

        // 1.查验发票时的发票信息校验，普票、专票内容填写校验(普票校验码/发票代码/金额(不含税)，专票金额(不含税)/税额)
        // 2.返回发票信息
        if("c".equals(param.getTypeCode())){
            // 普通发票
            if(StringUtils.isBlank(param.getCode())){
                return CommonResponse.error("发票代码不能为空");
            }
            if("1".equals(param.getSyncInvoiceType()) && null == param.getMny()){
                return CommonResponse.error("发票金额(无税)不能为空");
            }
        }else{
            // 专用发票
            if(null == param.getMny()){
                return CommonResponse.error("发票金额(无税)不能为空");
            }
            if(null == param.getTax()){
                return CommonResponse.error("发票税额不能为空");
            }
        }

        // 3.查验发票接口/查验发票结果保存
        ErpInvoiceVO invoice = checkAndGetErpInvoice(param, paramJson.getString("reqUrl"));
        // Every failure inside the check comes back as checkErrInfo on the returned object rather
        // than as an exception, and is sent to the client as the error message.
        if(StringUtils.isNotBlank(invoice.getCheckErrInfo())){
            return CommonResponse.error(invoice.getCheckErrInfo());
        }
        // On success the response is a one-record page with current 1, size 10 and total 1.
        IPage<ErpInvoiceVO> pageData = new Page<>(null != invoice ? 1 : 0, 10, null != invoice ? 1 : 0);
        // 设置页面的数据
        if(null != invoice){
            pageData.setRecords(Collections.singletonList(invoice));
        }
        return CommonResponse.success(pageData);
    }

    /**
     * 查验发票并保存 / 返回系统中的发票信息
     * @param param
     * @return
     */
    private ErpInvoiceVO checkAndGetErpInvoice(ErpInvoiceVO param, String reqErpUrl) {
        // 1.返回结果
        ErpInvoiceVO resp = new ErpInvoiceVO();

        // 创建sdf转换时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // 2.构造请求数据
        JSONObject reqJson = new JSONObject();
        // For type code "c" with syncInvoiceType "1", the body holds FPDM, CKFPType "0", CheckCode
        // and JE; any other type code sends CKFPType "1", JE and SE. KPRQ and FPHM are always
        // added. Amounts use toPlainString, so 1E+3 is sent as "1000".
        try {
            // 普通发票，需要发票代码和校验码
            if("c".equals(param.getTypeCode())){
                reqJson.put("FPDM", param.getCode());
                reqJson.put("CKFPType", "0");
                reqJson.put("CheckCode", param.getCheckCode());
                if("1".equals(param.getSyncInvoiceType())){
                    // 无税
                    reqJson.put("JE", param.getMny().toPlainString());
                }
            }else{
                // 专用发票
                reqJson.put("CKFPType", "1");
                reqJson.put("JE", param.getMny().toPlainString());
                reqJson.put("SE", param.getTax().toPlainString());
            }
            // Only the calendar day is sent, formatted as yyyy-MM-dd in the server's default time
            // zone.
            reqJson.put("KPRQ", sdf.format(param.getInvoiceDate()));
            reqJson.put("FPHM", param.getNumber());

            // 3.发送请求
            Map<String, String> headers = ZDSInterfaceCommonUtil.getErpHeaders();
            String erpHost = ZDSInterfaceCommonUtil.getErpReqHost();
            // A caller-supplied path is refused before any request is made when isErpHostPath
            // rejects it. A blank path skips the check and the default path is used.
            if(StringUtils.isNotBlank(reqErpUrl) && !isErpHostPath(erpHost, reqErpUrl)){
                logger.error("发票查验请求地址不正确: {}", reqErpUrl);
                resp.setCheckErrInfo("发票查验失败");
                return resp;
            }
            // For the default path, syncInvoiceType "0" selects the normal-invoice check path and
            // any other value the special-invoice path, independent of typeCode.
            String url = erpHost + (StringUtils.isNotBlank(reqErpUrl) ? reqErpUrl :
                    "0".equals(param.getSyncInvoiceType()) ? INVOICE_ERP_CHECK_AND_GET_NORMAL_URL : INVOICE_ERP_CHECK_AND_GET_SPECIAL_URL);
            headers.put("Content-Type", "application/json;charset=UTF-8");
            String reqResp = HttpTookit.postByJson(url, JSONObject.toJSONString(reqJson), headers, 180000, 180000);
            logger.info("请求示例集团获取领航发票查验：请求地址-{},参数-{},header-{},结果: {}", url, JSONObject.toJSONString(reqJson), JSONObject.toJSONString(headers), reqResp);

            // 4.解析结果，返回给前端，后端保存
            if(reqResp.contains("查验失败")){
                // The raw body is searched before JSON parsing, so a failure text is found even in
                // a non-JSON response. The message runs from the failure marker to the next double
                // quote. If no quote follows, substring throws and the catch below returns the
                // generic failure text.
                Integer start = reqResp.indexOf("查验失败");
                resp.setCheckErrInfo(reqResp.substring(reqResp.indexOf("查验失败"), reqResp.indexOf("\"", start)));
                return resp;
            }
            JSONObject reqRespJson = JSONObject.parseObject(reqResp);
            if("ok".equals(reqRespJson.getString("status"))){
                // With status "ok", a checkResult of "0" returns the ERP info text. Any other
                // value, including a missing one, saves the invoice.
                if("0".equals(reqRespJson.getString("checkResult"))){
                    // 查验不通过
                    resp.setCheckErrInfo(reqRespJson.getString("info"));
                    return resp;
                }
                // 查验通过,保存数据
                resp = saveCheckedInvoiceData(reqRespJson);
            }else{
                logger.error("请求示例集团获取领航发票查验失败：请求地址-{},参数-{},header-{},结果-{}",
                        url, JSONObject.toJSONString(reqJson), JSONObject.toJSONString(headers), reqResp);
                // 5.如果响应结果为查验失败，则提示返回给前端
                if(StringUtils.isBlank(reqRespJson.getString("Message")) || reqRespJson.getString("Message").contains("出现错误")){
                    resp.setCheckErrInfo("查验发票失败，请重试！");
                }else{
                    resp.setCheckErrInfo(reqRespJson.getString("Message"));
                }
            }
        } catch (Exception e) {
            // Any exception, such as a parse failure or a network error, ends with the generic
            // check-failure text, and nothing is rethrown.
            logger.error("根据发票信息:[{}]获取查验发票异常", JSONObject.toJSONString(reqJson));
            logger.error("根据发票信息获取查验发票异常: ", e);
            resp.setCheckErrInfo("发票查验失败");
        }

        return resp;
    }

    /**
     * 判断请求路径拼接到ERP地址后是否仍指向ERP地址
     */
    private boolean isErpHostPath(String host, String path) {
        if (!path.startsWith("/") || path.startsWith("//")) {
            return false;
        }
        try {
            // The result is true only when the scheme and authority are unchanged and normalizing
            // the target changes nothing. For example, /a/../b normalizes to /b and is refused. A
            // URISyntaxException, for example from a space in the path, returns false.
            URI base = new URI(host);
            URI target = new URI(host + path);
            return StringUtils.equals(base.getRawAuthority(), target.getRawAuthority())
                    && StringUtils.equals(base.getScheme(), target.getScheme())
                    && target.normalize().equals(target);
        } catch (URISyntaxException e) {
            return false;
        }
    }

    private ErpInvoiceVO saveCheckedInvoiceData(JSONObject reqJson) {
        ErpInvoiceVO resp = null;
        // InvoiceData is a JSON string holding an array, and only its first element is used. The
        // status is fixed to code "0", and the tax is copied, which the page sync does not do.
        JSONObject tmp = JSONArray.parseArray(reqJson.getString("InvoiceData")).getJSONObject(0);
        ErpInvoiceEntity tmpEntity = new ErpInvoiceEntity();
        tmpEntity.setSourceId(tmp.getString("C_PS_InvoiceInfoOID"));
        tmpEntity.setTypeCode(tmp.getString("FPZLDM"));
        tmpEntity.setTypeName(tmp.getString("FPZLDM_Value"));
        tmpEntity.setStatusCode("0");
        tmpEntity.setStatusName("正常");
        tmpEntity.setCode(tmp.getString("FPDM"));
        tmpEntity.setNumber(tmp.getString("FPHM"));
        tmpEntity.setMny(tmp.getBigDecimal("JE"));
        tmpEntity.setTax(tmp.getBigDecimal("SE"));
        tmpEntity.setSaleName(tmp.getString("XFMC"));
        tmpEntity.setSaleTaxNumber(tmp.getString("XFSBH"));
        tmpEntity.setMemo(tmp.getString("BZ"));
        tmpEntity.setInvoiceTitle(tmp.getString("GFMC"));
        // 设置ID
        tmpEntity.setId(IdWorker.getId());
        // 新增发票，默认没有被引用
        tmpEntity.setErpQuoteFlag("0"); tmpEntity.setQuoteFlag("0");
        try{
            // 发票时间，有可能为空，增加判断行
            if(StringUtils.isNotBlank(tmp.getString("KPRQ"))){
                tmpEntity.setInvoiceDate(DateFormatUtil.parseDate("yyyy-MM-dd HH:mm:ss", tmp.getString("KPRQ").replace("T", " ")));
            }
        }catch(Exception e){
            logger.info("格式化示例集团发票时间出错！{}", tmp.toJSONString(), e);
        }

        // 处理发票的明细
        JSONArray detailArray = reqJson.getJSONArray("InvoiceGoodsList");
        JSONObject detailTmp = null; ErpInvoiceDetailEntity tmpDetailEntity = null;
        if(null != detailArray && detailArray.size() > 0){
            for(Object detailObj : detailArray){
                // Every detail row in InvoiceGoodsList is attached to this single invoice; its
                // foreign key is only copied into invoiceSid.
                detailTmp = (JSONObject)detailObj;
                if(null != tmpEntity){
                    tmpDetailEntity = new ErpInvoiceDetailEntity();
                    tmpDetailEntity.setPid(tmpEntity.getId());
                    tmpDetailEntity.setInvoiceSid(detailTmp.getString("C_PS_InvoiceInfo_FK"));
                    tmpDetailEntity.setDetailName(detailTmp.getString("SPMC"));
                    tmpDetailEntity.setDetailSpec(detailTmp.getString("GGXH"));
                    tmpDetailEntity.setDetailUnitName(detailTmp.getString("JLDW"));
                    tmpDetailEntity.setDetailNum(detailTmp.getBigDecimal("SL"));
                    tmpDetailEntity.setDetailMny(detailTmp.getBigDecimal("SPJE"));
                    tmpDetailEntity.setDetailTax(detailTmp.getBigDecimal("SPSE"));
                    tmpDetailEntity.setDetailRate(detailTmp.getBigDecimal("SLV"));
                    tmpDetailEntity.setInvoiceMny(detailTmp.getBigDecimal("FPJE"));
                    tmpEntity.getDetailList().add(tmpDetailEntity);
                }
            }
        }
        // 1.根据sourceId检索已存在的数据
        List<ErpInvoiceEntity> dbListBySourceId = service.getAllBySourceIds(Collections.singletonList(tmpEntity.getSourceId()));
        // An unknown source id saves the new entity and returns it. A known one returns the stored
        // row reloaded by id, so checking the same invoice again creates no second row and the
        // freshly parsed data is discarded.
        if(!CollectionUtils.isNotEmpty(dbListBySourceId)){
            // 2.如果数据库中没有，则直接保存入库：如果数据库中有，则返回查询到的信息
            service.saveOrUpdate(tmpEntity, false);
            return BeanMapper.map(tmpEntity, ErpInvoiceVO.class);
        }else{
            // 3.返回发票信息
            ErpInvoiceEntity dbEntity = service.selectById(dbListBySourceId.get(0).getId());
            return BeanMapper.map(dbEntity, ErpInvoiceVO.class);
        }
    }
}
