/*
 * Service contract for feedback bills: generic CRUD, plus pushing a bill to another system and
 * taking in that system's reply from an HTTP request.
 */
package com.lorlalio.business.zdssupbusiness.sub.feedback.service;

import com.lorlalio.business.zdssupbusiness.sub.feedback.bean.FeedbackEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IFeedbackService extends IBaseService<FeedbackEntity> {

    /**
     * The implementation returns true only when both the send and the remote system's own
     * processing report success.
     */
    public boolean pushBillToSupCenter(FeedbackEntity entity);

    /**
     * 同步意见反馈单据信息
     * @param request
     * @return
     */
    CommonResponse<String> syncBill(HttpServletRequest request);
}
