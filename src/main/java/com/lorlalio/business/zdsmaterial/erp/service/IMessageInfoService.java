package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.MessageInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * The to-dos of the zds material bills pushed to the ERP, and warning messages.
 */
public interface IMessageInfoService extends IBaseService<MessageInfoEntity> {

    /** Sends the to-do of the message again. */
    void reviewSendMessage(Long id);

    /** Sends the failed to-dos of the ids (all failed ones when none) again; answers the outcome. */
    String thirdTaskReSend(List<Long> ids);

    void scanThirdFailTask();

    boolean sendWarnMsg(String title, String content, String pcUrl);

    void sendTodo(List<String> userId, String billId, String billTypeCode, String title, String startUserId, String formUrl, String maUrl, String processState,
                  String processStateCode, String taskName, String idea, String ideaCode);
}
