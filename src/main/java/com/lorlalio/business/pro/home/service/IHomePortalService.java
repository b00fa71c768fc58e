/*
 * Service contract for the home portal: base service operations on BaseEntity, plus
 * productReplyReport, which turns a QueryParam into a JSON page object.
 */
package com.lorlalio.business.pro.home.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHomePortalService extends IBaseService<BaseEntity> {

    JSONObject productReplyReport(QueryParam queryParam);

}
