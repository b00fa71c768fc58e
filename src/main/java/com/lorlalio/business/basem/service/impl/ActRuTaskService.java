/*
 * Reads the waiting workflow tasks of a bill and gives the name of the newest one.
 */
package com.lorlalio.business.basem.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.basem.bean.ActRuTaskPo;
import com.lorlalio.business.basem.mapper.FileMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The running tasks of a bill's process (its business key is the bill id).
 */
@Service
public class ActRuTaskService {

    @Autowired
    private FileMapper fileMapper;

    public List<ActRuTaskPo> getNodeTypes(String businessKey) {
        // Keeps tasks in state wait that are not deleted and whose process row has this bill id,
        // newest id first; the bill id is bound as a parameter.
        return fileMapper.selectList(new QueryWrapper<ActRuTaskPo>()
                .eq("state", "wait").eq("dr", 0)
                .apply("process_id in (select id from ejc_bpm_process where bill_id = {0} and dr = 0)", businessKey)
                .orderByDesc("id"));
    }

    public String getNodeType(String businessKey) {
        List<ActRuTaskPo> tasks = getNodeTypes(businessKey);
        // Null when the bill has no waiting task.
        return tasks.isEmpty() ? null : tasks.get(0).getDescription();
    }
}
