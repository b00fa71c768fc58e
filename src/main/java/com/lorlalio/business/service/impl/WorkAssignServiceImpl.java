/*
 * Implements IWorkAssignService on BaseServiceImpl bound to WorkAssignMapper; the one added method
 * hands its parameter map straight to the mapper's countNumber query.
 */
package com.lorlalio.business.service.impl;

import com.lorlalio.business.bean.WorkAssignEntity;
import com.lorlalio.business.mapper.WorkAssignMapper;
import com.lorlalio.business.service.IWorkAssignService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("workAssignService")
public class WorkAssignServiceImpl extends BaseServiceImpl<WorkAssignMapper, WorkAssignEntity> implements IWorkAssignService {

    /**
     * Injected separately because countNumber is declared on WorkAssignMapper itself.
     */
    @Autowired
    private WorkAssignMapper workAssignMapper;

    /**
     * 接手人数量统计
     * @param map
     */
    @Override
    public Integer countNumber(Map<String, Object> map) {
        // The map is forwarded unchanged and unchecked, so its keys must match what the mapper's
        // query expects.
        return workAssignMapper.countNumber(map);
    }
}
