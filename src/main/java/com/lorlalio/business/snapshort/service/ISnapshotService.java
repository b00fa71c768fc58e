/*
 * Service contract for SnapshotEntity that adds a paged project-list query returning SnapshotVO
 * rows to the generic IBaseService operations.
 */
package com.lorlalio.business.snapshort.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.snapshort.bean.SnapshotEntity;
import com.lorlalio.business.snapshort.vo.SnapshotVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISnapshotService extends IBaseService<SnapshotEntity> {

    /**
     * SnapshotServiceImpl passes every argument unchanged to the mapper query of the same name.
     */
    List<SnapshotVO> queryProjectList(Page<SnapshotVO> param, QueryWrapper wrapper, Long projectId, String userType, List<Long> pids, Long userId);
}
