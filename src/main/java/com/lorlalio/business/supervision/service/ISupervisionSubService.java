/*
 * Declares the supervision item service. It has the base operations plus lookups of items by task
 * id, by a list of header ids, and of those due a message on a given date string.
 */
package com.lorlalio.business.supervision.service;

import com.lorlalio.business.supervision.bean.SupervisionSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupervisionSubService extends IBaseService<SupervisionSubEntity> {

    public SupervisionSubEntity selectByTaskId(Long taskId);

    public List<SupervisionSubEntity> getBySupervisionIds(List<Long> supervisionIds);

    List<SupervisionSubEntity> getSendMsgTaskList(String nowDateStr);
}
