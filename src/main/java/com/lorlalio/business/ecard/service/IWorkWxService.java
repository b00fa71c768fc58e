/*
 * Declares two calls: fetching an access token, then pushing data for given ids with it.
 */
package com.lorlalio.business.ecard.service;

public interface IWorkWxService {
    /**
     * 获取token
     */
    String getAccessToken(String corpId,String secret);

    /**
     * 数据推送
     */
    String pushMessageYajie(String ids,String accessToken,Long topic);
}
