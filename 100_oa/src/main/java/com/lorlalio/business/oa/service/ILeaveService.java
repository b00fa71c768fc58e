/*
 * Service contract for leave records, offering the same list query and end-time update as the
 * mapper alongside the inherited base service operations.
 */
package com.lorlalio.business.oa.service;

import com.lorlalio.business.oa.bean.LeaveEntity;
import com.lorlalio.business.oa.vo.LeaveVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ILeaveService extends IBaseService<LeaveEntity> {
    List<LeaveVO> queryOaList();
    void updateEndTime(Long id, Date endTime, Double outTime, Date updateTime);
}
