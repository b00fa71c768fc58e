/*
 * Spring service bean registered as "snapshotService" that answers snapshot project-list queries
 * by handing the page, filter wrapper, project id, user type, id list and user id to the mapper,
 * while taking its generic entity operations from the base service.
 */
package com.lorlalio.business.snapshort.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.snapshort.bean.SnapshotEntity;
import com.lorlalio.business.snapshort.mapper.SnapshotMapper;
import com.lorlalio.business.snapshort.service.ISnapshotService;
import com.lorlalio.business.snapshort.vo.SnapshotVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("snapshotService")
public class SnapshotServiceImpl extends BaseServiceImpl<SnapshotMapper, SnapshotEntity> implements ISnapshotService {
    @Autowired
    private SnapshotMapper mapper;
    @Override
    public List<SnapshotVO> queryProjectList(Page<SnapshotVO> param, QueryWrapper wrapper, Long projectId, String userType, List<Long> pids, Long userId){
        // Arguments pass through unchanged and in the same order, so how they filter or page the
        // rows is decided entirely by the mapper query; a change to the mapper's parameter list
        // must be mirrored here.
        return mapper.queryProjectList(param,wrapper,projectId, userType, pids, userId);
    }
}
