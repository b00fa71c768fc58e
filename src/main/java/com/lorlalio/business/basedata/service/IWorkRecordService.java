/*
 * Service contract for WorkRecordEntity that adds one batch save taking a list of WorkRecordVO
 * instead of a single entity.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.WorkRecordEntity;
import com.lorlalio.business.basedata.vo.WorkRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IWorkRecordService extends IBaseService<WorkRecordEntity> {
    /**
     * 保存工作记录
     * @param workRecordVOList 需要保存的工作记录集合
     */
    void saveWorkRecord(List<WorkRecordVO> workRecordVOList);
}
