/*
 * Service contract for WorkHistoryEntity that adds queryWorkList, which returns the history
 * records of one work id as WorkHistoryVO view objects.
 */
package com.lorlalio.business.service;

import com.lorlalio.business.bean.WorkHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.ejinac.business.vo.WorkHistoryVO;

import java.util.List;

public interface IWorkHistoryService extends IBaseService<WorkHistoryEntity> {

    List<WorkHistoryVO> queryWorkList(Long workId);
}
