/*
 * Extends the base CRUD service for feedback with a sync save that takes and returns JSON objects.
 * It also adds a call that pushes reply data for one feedback record, chosen by id, with an
 * integer reply status.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.bean.FeedbackEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.FeedbackVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFeedbackService extends IBaseService<FeedbackEntity> {

    JSONObject saveSyncBill(JSONObject jsonObject);

    CommonResponse<FeedbackVO> pushReplyData(Long id,Integer replyStatus,String replyData);
}
