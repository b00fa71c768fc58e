/*
 * Reads supervision sub-items from the database. Soft-deleted rows are always excluded, except in
 * getSendMsgTaskList, which passes a date string straight to a mapper query.
 */
package com.lorlalio.business.supervision.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supervision.bean.SupervisionSubEntity;
import com.lorlalio.business.supervision.mapper.SupervisionSubMapper;
import com.lorlalio.business.supervision.service.ISupervisionSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupervisionSubService extends BaseServiceImpl<SupervisionSubMapper, SupervisionSubEntity> implements ISupervisionSubService {

    @Autowired
    private SupervisionSubMapper supervisionSubMapper;

    @Override
    public SupervisionSubEntity selectByTaskId(Long taskId) {
        QueryWrapper<SupervisionSubEntity> queryWrapper = new QueryWrapper();
        queryWrapper.eq("task_id", taskId);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        // MyBatis-Plus getOne with a single argument throws if more than one undeleted row has
        // this task id. It returns null if none does.
        return super.getOne(queryWrapper);
    }

    @Override
    public List<SupervisionSubEntity> getBySupervisionIds(List<Long> supervisionIds) {
        QueryWrapper<SupervisionSubEntity> queryWrapper = new QueryWrapper();
        queryWrapper.in("supervision_id", supervisionIds);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        // Ascending supervision_id order keeps each record's items together, which the grouping
        // loop in refreshSupervisionInfo relies on.
        queryWrapper.orderByAsc("supervision_id");
        return super.list(queryWrapper);
    }

    @Override
    public List<SupervisionSubEntity> getSendMsgTaskList(String dateStr) {
        return supervisionSubMapper.getSendMsgTaskList(dateStr);
    }

}
