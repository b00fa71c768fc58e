/*
 * Wraps a Spring RestTemplate for calls to an open platform. Every URL is built from the business
 * host returned by DataCenterUrlProvider, the caller's path fragment and an access_token query
 * parameter fetched from the ISV auth provider at build time. GET, JSON POST and multipart upload
 * methods share that URL building, can append a map of extra query parameters, and return the
 * response body. The resubmit-checking POST overloads run ReSubmitUtil first, log the request,
 * then delegate to the plain POST, and getData unwraps an OpenApiResponse after its check.
 */
package com.lorlalio.business.yonyou.api;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.yonyou.base.datacenter.DataCenterUrlProvider;
import com.lorlalio.business.yonyou.base.exception.BusinessException;
import com.lorlalio.business.yonyou.base.module.auth.OpenApiAuthProviderFactory;
import com.lorlalio.business.yonyou.base.module.common.OpenApiAccessToken;
import com.lorlalio.business.yonyou.base.properties.OpenApiProperties;
import com.lorlalio.business.yonyou.base.response.OpenApiResponse;
import com.lorlalio.business.yonyou.utils.ReSubmitUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 开放平台接口基类
 */
@Component
public class BaseOpenApi {

    private static final Logger log = LoggerFactory.getLogger(BaseOpenApi.class);

    @Resource
    OpenApiAuthProviderFactory authProvider;

    @Resource
    RestTemplate restTemplate;

    @Resource
    OpenApiProperties properties;

    @Resource
    DataCenterUrlProvider dataCenterUrlProvider;

    /**
     * This path resolves against the classpath: file() reads the upload through ClassPathResource.
     */
    private static String baseFilePath = "file/";

    /**
     * Extra params follow the token in the query string; with a null or empty map only the token
     * is added. The body is returned as is and may be null.
     */
    public <T> T getForEntity(String urlFragment, Map<String, String> params, Class<T> responseType) {

        String reqUrl = buildGetRequestUrl(urlFragment, params);
        ResponseEntity<T> responseEntity = restTemplate.getForEntity(reqUrl, responseType);

        return responseEntity.getBody();
    }


    public <T> T postForEntity(String urlFragment, Object params, Class<T> responseType, boolean isEnableResubmit){
        // The resubmit check runs before the request is logged or sent.
        if (isEnableResubmit) {
            ReSubmitUtil.resubmitCheckKey(params);
        }
        if(null!=params){
            log.info("用友开放平台接口请求参数:" + JSON.toJSON(params).toString());
        }
        return postForEntity(urlFragment,params,responseType);
    }

    public <T> T postForEntity(String urlFragment, Object params, Class<T> responseType, boolean isEnableResubmit, String dateFormat){
        if (isEnableResubmit) {
            // Same as the overload above, but the check also receives dateFormat.
            ReSubmitUtil.resubmitCheckKey(params, dateFormat);
        }
        if(null!=params){
            log.info("用友开放平台接口请求参数:" + JSON.toJSON(params).toString());
        }
        return postForEntity(urlFragment,params,responseType);
    }

    /**
     * Despite its name, the header map is put into the URL as query parameters, not sent as HTTP
     * headers.
     */
    public <T> T postForEntity(String urlFragment,Map<String, String> header, Object params, Class<T> responseType) {
        String reqUrl = buildGetRequestUrl(urlFragment,header);
        if(null!=params){
            log.info("用友开放平台接口请求参数:" + JSON.toJSON(params).toString());
        }
        ResponseEntity<T> responseEntity = restTemplate.postForEntity(reqUrl, params, responseType);
        return responseEntity.getBody();
    }

    /**
     * Unlike the overloads above, this one logs only the URL, not the body.
     */
    public <T> T postForEntity(String urlFragment, Object params, Class<T> responseType) {
        String reqUrl = buildPostRequestUrl(urlFragment);
        ResponseEntity<T> responseEntity = restTemplate.postForEntity(reqUrl, params, responseType);
        return responseEntity.getBody();
    }

    /**
     * Posts to reqUrl exactly as given: no host, path fragment or access token is added.
     */
    public <T> T postForEntityUrl(String reqUrl, Object params, Class<T> responseType) {
        ResponseEntity<T> responseEntity = restTemplate.postForEntity(reqUrl, params, responseType);
        return responseEntity.getBody();
    }
    public <T> T getData(OpenApiResponse<T> response) {
        // A null response raises BusinessException; otherwise check() runs before the response is
        // logged and its data returned.
        if (response == null) {
            throw new BusinessException("unexpected response null when request open api isv access token");
        }
        response.check();
        log.info(JSON.toJSONString(response));
        return response.getData();
    }

    protected String buildPostRequestUrl(String urlFragment) {
        String host = dataCenterUrlProvider.buildBusinessUrl();
        Map<String, String> params = new HashMap<String, String>();
        // A token is requested from the auth provider on every URL built, so each request pays
        // whatever that lookup costs.
        params.put("access_token", getISVAccessToken().getAccessToken());
        String url = properties.concatParam(host + urlFragment, properties.buildQueryString(params, false));
        // the access token is kept out of the log
        log.info("用友开放平台接口请求:" + host + urlFragment);
        return url;
    }

    protected String buildGetRequestUrl(String urlFragment, Map<String, String> params) {
    	if(MapUtils.isEmpty(params)) {
    		return buildPostRequestUrl(urlFragment);
    	}
        // The token URL already has a query string, so extra params are joined with "&" after it
        // rather than starting a new one.
        return properties.concatURL(buildPostRequestUrl(urlFragment), "&", properties.buildQueryString(params, false));
    }

    protected OpenApiAccessToken getISVAccessToken() {
        // The provider is obtained from the factory on each call rather than kept in a field.
        return authProvider.getAuthProvider().buildISVAuthToken();
    }


    public <T> T file(String urlFragment,String filePath, Map<String, String> header, Class<T> responseType) {
        // As in the header POST, this map ends up in the query string.
        String reqUrl = buildGetRequestUrl(urlFragment, header);
        HttpHeaders headers = new HttpHeaders();
        MediaType type = MediaType.parseMediaType("multipart/form-data");
        headers.setContentType(type);
        // The upload is read from the classpath under file/, e.g. filePath a.pdf resolves to
        // file/a.pdf, and sent as the single part named files.
        ClassPathResource fileResource = new ClassPathResource(baseFilePath +filePath);
        MultiValueMap<String,Object> form = new LinkedMultiValueMap<>();
        form.add("files", fileResource);
        HttpEntity<MultiValueMap<String, Object>> files = new HttpEntity<>(form, headers);
        return restTemplate.postForObject(reqUrl, files,responseType);
    }

    public <T> T fileForPost(String urlFragment,MultiValueMap<String,Object> multimValueMap, Class<T> responseType) {
        // The caller builds every part; only the token URL and the multipart content type are
        // added here.
        String reqUrl = buildPostRequestUrl(urlFragment);
        HttpHeaders headers = new HttpHeaders();
        MediaType type = MediaType.parseMediaType("multipart/form-data");
        headers.setContentType(type);
        HttpEntity<MultiValueMap<String, Object>> files = new HttpEntity<>(multimValueMap, headers);
        return restTemplate.postForObject(reqUrl, files,responseType);
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    public OpenApiProperties getProperties() {
        return properties;
    }
}
