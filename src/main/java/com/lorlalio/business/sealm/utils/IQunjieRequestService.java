/*
 * Declares a JSON POST call that returns the response as text, and a string encryption that may
 * throw.
 */
package com.lorlalio.business.sealm.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * @ClassName: IQunjieRequestService
 */
public interface IQunjieRequestService {

    String sendPostRequest(String apiUrl, JSONObject requestData);

    String encrypt(String input) throws Exception;
}
