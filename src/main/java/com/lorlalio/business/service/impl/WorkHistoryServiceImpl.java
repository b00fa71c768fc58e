/*
 * Implements IWorkHistoryService on BaseServiceImpl; queryWorkList filters history rows by work id
 * and converts the matching entities into WorkHistoryVO objects.
 */
package com.lorlalio.business.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bean.WorkHistoryEntity;
import com.lorlalio.business.mapper.WorkHistoryMapper;
import com.lorlalio.business.service.IWorkHistoryService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.ejinac.business.vo.WorkHistoryVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("workHistoryService")
public class WorkHistoryServiceImpl extends BaseServiceImpl<WorkHistoryMapper, WorkHistoryEntity> implements IWorkHistoryService {


    @Override
    public List<WorkHistoryVO> queryWorkList(Long workId) {

        QueryWrapper<WorkHistoryEntity> queryWrapper = new QueryWrapper<>();
        // The two eq conditions are joined with AND, so only rows whose dr column is 0 and whose
        // work_id equals workId are returned; for workId 7 the filter becomes dr = 0 AND work_id =
        // 7.
        queryWrapper.eq("dr", 0);
        queryWrapper.eq("work_id", workId);
        List<WorkHistoryEntity> list = list(queryWrapper);

        return BeanMapper.mapList(list, WorkHistoryVO.class);
    }
}
