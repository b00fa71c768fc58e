/*
 * Feedback service over FeedbackEntity, with one call that takes a fastjson JSONObject and returns
 * another JSONObject.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.bean.FeedbackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFeedbackService extends IBaseService<FeedbackEntity> {

    JSONObject saveSyncBill(JSONObject param);
}
