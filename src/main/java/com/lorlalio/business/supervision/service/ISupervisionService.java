/*
 * Declares the supervision header service. It has the generic base operations plus three more:
 * updating an item state by task id, refreshing supervision data from a JSON object, and sending
 * messages for a list of supervisions.
 */
package com.lorlalio.business.supervision.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supervision.bean.SupervisionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupervisionService extends IBaseService<SupervisionEntity> {

    public void updateItemStateByTaskId(Long taskId, String state);

    void refreshSupervisionInfo(JSONObject jsonObject) throws Exception;

    void sendMessages(List<SupervisionEntity> supervisionList);
}
