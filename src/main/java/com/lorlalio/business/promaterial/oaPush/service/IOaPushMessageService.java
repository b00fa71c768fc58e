/*
 * Service contract for pushing one OaPushMessageVO to the OA system, with an integer selecting
 * pending or done handling in the implementation.
 */
package com.lorlalio.business.promaterial.oaPush.service;

import com.lorlalio.business.promaterial.oaPush.bean.OaPushMessageEntity;
import com.lorlalio.business.promaterial.oaPush.vo.OaPushMessageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOaPushMessageService extends IBaseService<OaPushMessageEntity> {

    String oaPushMessage(OaPushMessageVO pushMessageVO, Integer type);
    String getIdByCode(String formatDate);



}
