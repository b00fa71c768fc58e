/*
 * Proxies the lazily loaded material category tree from the project host, always tagging the
 * request with from=sup. It forwards the given filters and returns the node list as maps. When a
 * search text is given, it also adds to each node an extdata object that copies its isLeaf and
 * parentName values. Any failure is rethrown as BusinessException.
 */
package com.lorlalio.business.zdssupbusiness.sup.controller;

import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.AccessTokenUtils;
import com.lorlalio.framework.core.exception.BusinessException;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/material")
public class MaterialController {

    @Value("${appid}")
    private String appId;

    @Value("${secret}")
    private String secret;

    @Value("${projectHost}")
    private String projectHost;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private final String QUERY_CATEGORY_DATA_URL = "/ejc-zdsmaterial-web/openapi/materialCategory/lazyCategoryTree";

    @GetMapping(value = "/lazyCategoryTree")
    public List<Map<String, Object>> lazyCategoryTree(@RequestParam(required = false) String condition,
                                                      @RequestParam(required = false) Long pid,
                                                      @RequestParam(required = false) String searchText) throws Exception {
        // from=sup is always the first parameter, so every optional parameter after it can start
        // with "&".
        String url = projectHost + QUERY_CATEGORY_DATA_URL + "?from=sup";
        // The checks here are for null, not blank, so an empty condition or search text is still
        // forwarded.
        if(null!=condition){
            url += "&condition=" + URLEncoder.encode(condition, "utf-8");
        }
        if(null!=pid){
            url += "&pid=" + pid;
        }
        if(null!=searchText){
            // A search also sends propertyFlag=1 along with the encoded text.
            url += "&propertyFlag=1&searchText=" + URLEncoder.encode(searchText, "utf-8");
        }
        String requestStr = null;
        try {
            logger.info("查询分类 url:{}", url);
            String accessToken = AccessTokenUtils.getAccessToken(projectHost, appId, secret);
            requestStr = HttpUtil.createRequest(Method.GET, url)
                    .timeout(60000).header("accessToken", accessToken).header("Content-Type", "application/json;charset=UTF-8")
                    .execute().body();
            List list = JSONObject.parseObject(requestStr, List.class);
            // extdata is added only for a non-blank search with results. Every element must be a
            // map, or the cast fails and the request becomes a BusinessException.
            if (StringUtils.isNotBlank(searchText) && CollectionUtils.isNotEmpty(list)) {
                Map<String, Object> tmp = null;
                JSONObject tmpExt = null;
                for(Object obj : list){
                    tmp = (Map) obj;
                    tmpExt = new JSONObject();
                    tmpExt.put("isLeaf", tmp.get("isLeaf"));
                    tmpExt.put("parentName", tmp.get("parentName"));
                    tmp.put("extdata", tmpExt);
                }
            }
            return list;
        } catch (Exception e) {
            // Errors are logged and rethrown with the cause attached, so the client gets an
            // exception rather than an empty list.
            logger.error("查询分类失败:{}", e);
            throw new BusinessException("查询分类失败", e);
        }
    }



}
