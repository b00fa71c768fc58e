/*
 * Proxies two invoice queries to a remote platform through exchangeDataWithUniversal, passing each
 * time the host, app id and secret injected from configuration. The list endpoint builds a URL
 * with a query string and sends a GET. The detail endpoint builds a QueryParam and sends it as a
 * POST JSON body. Both log the request and the raw reply, return an error if the exchange fails,
 * and otherwise parse the returned data string as a CommonResponse.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/invoice/")
public class InvoiceController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * These three values are passed as the last three arguments to each exchangeDataWithUniversal
     * call below.
     */
    @Value("${projectHost}")
    private String ELHost;

    @Value("${appid}")
    private String ElAppId;

    @Value("${secret}")
    private String ELSecret;

    /**
     * Request paths passed as the first argument of the exchange; the list path gets a query
     * string appended to it.
     */
    private final String ELInQuiryListUrl = "/ejc-zdsmaterial-web/openapi/erpInvoice/refErpInvoiceData";

    private final String ELInQuiryDetailListUrl = "/ejc-zdsmaterial-web/openapi/erpInvoiceDetail/queryList";

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @GetMapping("/refErpInvoiceData")
    public CommonResponse<Object> refErpInvoiceData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // params is never filled, so the GET sends and logs an empty JSON object "{}" as its body.
        Map<String,Object> params = new HashMap<>();
            // Without searchText no remote call is made and an error response comes back.
            if(StringUtils.isNotBlank(searchText)) {
                // searchText overwrites any "number" key in condition. If condition is blank,
                // a new condition holding only searchText is sent.
                JSONObject conJson = StringUtils.isNotBlank(condition) ? JSONObject.parseObject(condition) : new JSONObject();
                conJson.put("number", searchText);
                condition = conJson.toJSONString();
                // With pageNumber 2 and pageSize 10, the URL becomes
                // ".../refErpInvoiceData?pageNumber=2&pageSize=10" before the optional parameters.
                StringBuilder reqUrl = new StringBuilder(ELInQuiryListUrl);
                reqUrl.append("?pageNumber=").append(pageNumber);
                reqUrl.append("&pageSize=").append(pageSize);

                // condition was just rebuilt and holds at least the number key, so it is appended
                // here.
                if (StringUtils.isNotBlank(condition)) {
                    try {
                        // Encoding keeps the JSON's braces and quotes from breaking the query
                        // string: {"number":"A1"} becomes %7B%22number%22%3A%22A1%22%7D.
                        reqUrl.append("&condition=").append(URLEncoder.encode(condition, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        logger.error(e.getMessage());
                    }
                }
                if (StringUtils.isNotBlank(searchObject)) {
                    try {
                        reqUrl.append("&searchObject=").append(URLEncoder.encode(searchObject, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        logger.error(e.getMessage());
                    }
                }
                CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataWithUniversal(reqUrl.toString(), RequestMethod.GET, JSONObject.toJSONString(params), ElAppId, ELSecret, ELHost);
                logger.info("请求供应链平台领航发票列表，参数：{}， 结果，{}", JSONObject.toJSONString(params), JSONObject.toJSONString(writeBackResp));
                // Only a failed exchange is turned into a local error. A successful exchange
                // passes the remote CommonResponse through as-is, including any error it carries.
                if (!writeBackResp.isSuccess()) {
                    return CommonResponse.error("请求供应链平台领航发票列表失败");
                }
                return JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
            }else {
                return CommonResponse.error("无发票号查询时，数据为空");
            }
    }

    @RequestMapping(value = "/refErpInvoiceDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Object> refErpInvoiceDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        QueryParam queryParam = new QueryParam();
        // The page size is fixed at -1, while pageNumber is passed as the page index.
        queryParam.setPageSize(-1);
        queryParam.setPageIndex(pageNumber);
        queryParam.setSearchText(searchText);
        queryParam.setSearchObject(searchObject);
        // condition is read as JSON, and its invoiceIds string becomes an "in" filter on pid. If
        // that key is missing, getString yields null and the Parameter holds null.
        if (StringUtils.isNotBlank(condition)) {
            JSONObject _json = JSONObject.parseObject(condition);
            if (null != _json ) {
                queryParam.getParams().put("pid",new Parameter("in",_json.getString("invoiceIds")));
            }
        }
        // The detail path takes no query string; all filters travel in the POST body.
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataWithUniversal(ELInQuiryDetailListUrl, RequestMethod.POST, JSONObject.toJSONString(queryParam), ElAppId, ELSecret, ELHost);
        logger.info("请求供应链平台领航发票字表，参数：{}， 结果，{}", JSONObject.toJSONString(queryParam), JSONObject.toJSONString(writeBackResp));
        if (!writeBackResp.isSuccess()) {
            return CommonResponse.error("请求供应链平台领航发票字表失败");
        }
        return JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
    }

}
