/*
 * Proxies bank-category and bank reference lookups to the project host. Each endpoint builds the
 * remote URL, appending only the non-blank optional parameters URL-encoded as UTF-8. It fetches an
 * access token with the configured appid and secret, sends a GET with a 60-second timeout, and
 * parses the body. The category endpoint returns the raw list and throws BusinessException on
 * failure. The bank endpoint returns the remote CommonResponse as received, or an error response.
 */
package com.lorlalio.business.zdssupbusiness.sup.controller;

import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupbusiness.sup.sub.vo.BankVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.AccessTokenUtils;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bank")
public class BankController {

    /**
     * appid, secret and projectHost come from configuration and are shared by both endpoints for
     * token requests and URLs.
     */
    @Value("${appid}")
    private String appId;

    @Value("${secret}")
    private String secret;

    @Value("${projectHost}")
    private String projectHost;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private final String QUERY_BANK_REF_BANK_CATEGORY_DATA_URL = "/ejc-zdssupplier-web/openapi/bankCategory/refBankCategoryData";

    private final String QUERY_BANK_REF_BANK_DATA_URL = "/ejc-zdssupplier-web/openapi/bank/refBankData";

    @RequestMapping(value = "/refBankCategoryData", method = RequestMethod.GET)
    @ResponseBody
    public List<Map> refBankCategoryData(@RequestParam(required = false)String searchText) throws Exception {
        List<Map> list = new ArrayList<>();
        String url = projectHost + QUERY_BANK_REF_BANK_CATEGORY_DATA_URL;
        if(StringUtils.isNotBlank(searchText)) {
            // Encoding keeps reserved characters and non-ASCII text intact in the query string; a
            // space, for example, becomes "+".
            url += "?searchText=" + URLEncoder.encode(searchText, "utf-8");
        }
        String requestStr = null;
        try {
            logger.info("查询分类 url:{}", url);
            // A token is requested on every call, using the same host that serves the data.
            String accessToken = AccessTokenUtils.getAccessToken(projectHost, appId, secret);
            // The timeout is 60000 ms, and the token goes in a header named access_token.
            requestStr = HttpUtil.createRequest(Method.GET, url)
                    .timeout(60000).header("access_token", accessToken)  //头信息
                    .execute().body();
            // A body that is not a JSON array fails to parse and ends up as the BusinessException
            // below.
            list = JSONObject.parseObject(requestStr, List.class);
        } catch (Exception e) {
            logger.error("查询分类失败:{}", e);
            e.printStackTrace();
            throw new BusinessException("查询分类失败", e);
        }
        return list;
    }

    @RequestMapping(value = "/refBankData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BankVO>> refBankData(@RequestParam Integer pageNumber,
                                        @RequestParam Integer pageSize,
                                        @RequestParam(required = false) String relyCondition,
                                        @RequestParam(required = false) String condition,
                                        @RequestParam(required = false) String searchObject,
                                        @RequestParam(required = false) String searchText) throws Exception {
        String reqUrl = projectHost + QUERY_BANK_REF_BANK_DATA_URL;
        // For example, pageSize 10, pageNumber 1 and searchText "a b" give
        // "?pageSize=10&pageNumber=1&searchText=a+b".
        reqUrl += "?pageSize=" + pageSize + "&pageNumber=" + pageNumber;
        if(StringUtils.isNotBlank(relyCondition)){
            reqUrl += "&relyCondition=" + URLEncoder.encode(relyCondition, "utf-8");
        }
        if(StringUtils.isNotBlank(condition)){
            reqUrl += "&condition=" + URLEncoder.encode(condition, "utf-8");
        }
        if(StringUtils.isNotBlank(searchObject)){
            reqUrl += "&searchObject=" + URLEncoder.encode(searchObject, "utf-8");
        }
        if(StringUtils.isNotBlank(searchText)){
            reqUrl += "&searchText=" + URLEncoder.encode(searchText, "utf-8");
        }
        String requestStr = null;
        try {
            logger.info("查询银行 url:{}", reqUrl);
            String accessToken = AccessTokenUtils.getAccessToken(projectHost, appId, secret);
            requestStr = HttpUtil.createRequest(Method.GET, reqUrl)
                    .timeout(60000).header("access_token", accessToken)  //头信息
                    .execute().body();

            // The remote envelope is returned as parsed, so its success flag and message reach the
            // client unchanged.
            return JSONObject.parseObject(requestStr, CommonResponse.class);
        } catch (Exception e) {
            logger.error("查询银行失败:{}", e);
            e.printStackTrace();
            return CommonResponse.error("查询银行失败");
        }
    }

}
