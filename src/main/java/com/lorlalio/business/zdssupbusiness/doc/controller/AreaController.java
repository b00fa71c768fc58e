/*
 * Proxies an administrative-area lookup to the remote supply-chain platform through one GET
 * handler. It appends the optional condition and searchText, URL-encoded, to a fixed relative
 * path. It then passes that path, an empty JSON body and the configured appid, secret and host to
 * ISystemDataPushService.exchangeDataWithUniversal. A failed response is turned into a
 * BusinessException, and a successful one has its data string parsed as a JSON array and returned.
 */
package com.lorlalio.business.zdssupbusiness.doc.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/area")
public class AreaController {
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 供应链平台请求地址
     */
    private final String ELAreaRefUrl = "/ejc-zdssupplier-web/openapi/administrativeArea/refAdministrativeAreaData?a=b";

    /**
     * Performs the actual remote exchange; this controller only builds the request path and
     * interprets the returned CommonResponse.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Host of the platform, handed to the exchange call separately so that ELAreaRefUrl can stay a
     * relative path.
     */
    @Value("${projectHost}")
    private String ELHost;

    @Value("${appid}")
    private String ElAppId;

    @Value("${secret}")
    private String ELSecret;

    /**
     * 获取行政区域供应链平台
     * @param searchText 搜索文字
     * @param condition 其他条件
     * @return
     * @throws UnsupportedEncodingException
     */
    @RequestMapping(value = "/refAreaData",method = RequestMethod.GET)
    @ResponseBody
    public Object refAdministrativeAreaData(@RequestParam(required = false) String searchText,
                                            @RequestParam(required = false) String condition) throws UnsupportedEncodingException {
        // Never filled, so the body argument and the logged parameters are always the JSON text
        // "{}".
        Map<String, Object> params = new HashMap<>();
        // 接口地址
        StringBuffer reqUrl = new StringBuffer();
        // The base path already carries a query string, which is why each optional parameter below
        // is appended with "&" rather than "?".
        reqUrl.append(ELAreaRefUrl);
        if (StringUtils.isNotBlank(condition)){
            // Encoding keeps reserved characters from splitting the query; for example a condition
            // of "a&b" is sent as "a%26b".
            reqUrl.append("&condition=").append(URLEncoder.encode(condition,"UTF-8"));
        }
        // isNotBlank skips null, empty and whitespace-only values, so such a searchText adds
        // nothing to the URL.
        if (StringUtils.isNotBlank(searchText)){
            reqUrl.append("&searchText=").append(URLEncoder.encode(searchText, "utf-8"));
        }
        // 请求供应链平台
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataWithUniversal(
                reqUrl.toString(), RequestMethod.GET, JSONObject.toJSONString(params),ElAppId, ELSecret, ELHost);
        logger.info("请求供应链平台行政地区，url:{}, 参数：{}， 结果，{}", reqUrl.toString(), JSONObject.toJSONString(params), JSONObject.toJSONString(writeBackResp));
        // Here a failure is thrown as an exception rather than returned as an error response, so
        // callers get whatever the framework makes of BusinessException.
        if (!writeBackResp.isSuccess()) {
            throw new BusinessException("请求供应链平台税收分类失败");
        }
        // The remote data must be JSON array text; fastjson's JSONArray is returned as is and
        // serialized again by Spring as the response body.
        return JSONArray.parseArray(writeBackResp.getData());
    }
}
