/*
 * Proxies the paged brand reference query to the material service on the project host. It forwards
 * non-blank filters URL-encoded, authenticates with a per-request access token, and returns the
 * remote CommonResponse as parsed, or an error response when anything fails.
 */
package com.lorlalio.business.zdssupbusiness.sup.controller;

import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupbusiness.sup.sub.vo.BrandVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.AccessTokenUtils;
import com.lorlalio.framework.core.response.CommonResponse;

import java.net.URLEncoder;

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
@RequestMapping("/brand")
public class BrandController {

    @Value("${appid}")
    private String appId;

    @Value("${secret}")
    private String secret;

    @Value("${projectHost}")
    private String projectHost;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private final String QUERY_BRAND_DATA_URL = "/ejc-zdsmaterial-web/openapi/brand/refBrandData";

    @RequestMapping(value = "/refBrandData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BrandVO>> refBrandData(@RequestParam Integer pageNumber,
                                        @RequestParam Integer pageSize,
                                        String condition,
                                        String searchObject,
                                        String searchText) throws Exception {
        // For example, pageNumber 2 and pageSize 20 give "?pageNumber=2&pageSize=20" before any
        // filters are added.
        String url = projectHost + QUERY_BRAND_DATA_URL + "?pageNumber=" + pageNumber + "&pageSize=" + pageSize;
        if(StringUtils.isNotBlank(condition)){
            url += "&condition=" + URLEncoder.encode(condition, "utf-8");
        }
        if(StringUtils.isNotBlank(searchObject)){
            url += "&searchObject=" + URLEncoder.encode(searchObject, "utf-8");
        }
        if(StringUtils.isNotBlank(searchText)){
            url += "&searchText=" + URLEncoder.encode(searchText, "utf-8");
        }
        String requestStr = null;
        try {
            logger.info("查询分类 url:{}", url);
            String accessToken = AccessTokenUtils.getAccessToken(projectHost, appId, secret);
            // Same token header name and 60-second timeout as the bank lookups.
            requestStr = HttpUtil.createRequest(Method.GET, url)
                    .timeout(60000).header("access_token", accessToken)  //头信息
                    .execute().body();
            return JSONObject.parseObject(requestStr, CommonResponse.class);
        } catch (Exception e) {
            logger.error("查询分类失败:{}", e);
            e.printStackTrace();
            return CommonResponse.error("查询品牌失败");
        }
    }

}
