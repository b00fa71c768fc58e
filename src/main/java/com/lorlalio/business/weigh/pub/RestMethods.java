/*
 * Wraps a shared RestTemplate for JSON calls to outside services, parsing each response body with
 * fastjson and turning a non-success status field into a BusinessException. Each method builds its
 * own JSON headers, sends the request and then checks a field whose name and type differ per
 * method. No state is shared beyond the template and logger.
 */
package com.lorlalio.business.weigh.pub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestClientResponseException;
import org.springframework.web.client.RestTemplate;

public class RestMethods {

	private Logger logger = LoggerFactory.getLogger(getClass());

	private RestTemplate restTemplate;

	/**
	 * The template is supplied by the caller and used unchanged by all three methods.
	 */
	public RestMethods(RestTemplate restTemplate){
		this.restTemplate = restTemplate;
	}

	/**
	 * Success means an integer ErrorCode of 0; otherwise the Message text becomes the exception
	 * message.
	 */
	public JSONObject postForObject(String url, Object object){
		HttpHeaders headers = new HttpHeaders();
		MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
		headers.setContentType(type);
		headers.add("Accept", MediaType.APPLICATION_JSON.toString());
		headers.add("User-Agent", "qianlima");
		headers.add("sign", "123");
		logger.error(JSONObject.toJSONString(object));
		HttpEntity<String> formEntity = new HttpEntity<String>(JSONObject.toJSONString(object), headers);
		JSONObject result;
		try{
			result = JSONObject.parseObject(restTemplate.postForObject(url, formEntity, String.class));
			if (0!=(int)result.get("ErrorCode")) {
				throw new BusinessException((String)result.get("Message"));
			}
		}catch(RestClientResponseException e){
			result = JSONObject.parseObject(e.getResponseBodyAsString());
			if (result == null) {
				throw new BusinessException(e.getMessage());
			}
			logger.error(result.toJSONString());
			String msg = (String) result.get("Message");
			if(1001 == (int)result.get("ErrorCode")){//递推装卸货过磅重复申请，前台进行提示继续申请
				// Takes the plate between the first 【 and 】 of Message, e.g. "…【A123】…" gives
				// "A123"; the "1001#" prefix lets the caller recognise this case.
				String carnum = msg.substring(msg.indexOf("【")+1,msg.indexOf("】"));
				throw new BusinessException("1001#车号【"+carnum+"】有未完成的进场单,是否重新发起申请?");
			}else if(0!=(int)result.get("ErrorCode")){
				throw new BusinessException(msg);
			}
		}
		// If an error-status body reports ErrorCode 0, that body is returned as the result.
		return result;
	}

	public JSONObject getForObject(String url){
		HttpHeaders headers = new HttpHeaders();
		MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
		headers.setContentType(type);
		headers.add("Accept", MediaType.APPLICATION_JSON.toString());
		try{
			JSONObject result = JSONObject.parseObject(restTemplate.getForObject(url, String.class));
			// Here "result" is a numeric string, and "Answer" holds the failure text.
			if (0!=new Integer((String)result.get("result"))) {
				throw new BusinessException((String)result.get("Answer"));
			}
			return result;
		}catch(RestClientException e){
			this.logger.error(e.getMessage());
			throw new BusinessException("调用第三方服务调用报错");
		}
	}

	public JSONObject postForYz(String url, JSONObject object, String sign, String appid) {
		HttpHeaders headers = new HttpHeaders();
		MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
		headers.setContentType(type);
		headers.add("Accept", MediaType.APPLICATION_JSON.toString());
		// The credentials travel in one Authorization header as "Appid=…&Sign=…".
		headers.add("Authorization", "Appid="+appid+"&Sign="+sign);
		HttpEntity<String> formEntity = new HttpEntity<String>(JSONObject.toJSONString(object), headers);
		logger.error(object.toJSONString());
		logger.error(url);
		try{
			JSONObject result = JSONObject.parseObject(restTemplate.postForObject(url, formEntity, String.class));
			logger.error(JSONObject.toJSONString(result));
			if (!((boolean)result.get("success"))) {
				throw new BusinessException((String)result.get("message"));
			}
			return result;
		}catch(Exception e){
			throw new BusinessException(e.getMessage());
		}
	}


}
