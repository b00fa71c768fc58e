/*
 * MyBatis mapper for SnapshotEntity that adds one hand-written paged query returning SnapshotVO
 * rows beside the inherited BaseCrudMapper methods.
 */
package com.lorlalio.business.snapshort.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.snapshort.bean.SnapshotEntity;
import com.lorlalio.business.snapshort.vo.SnapshotVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SnapshotMapper extends BaseCrudMapper<SnapshotEntity> {

    /**
     * The Page goes unnamed so a registered MyBatis-Plus pagination interceptor can page it, and
     * the wrapper is bound as ew, the name MyBatis-Plus SQL uses for wrapper conditions.
     */
    List<SnapshotVO> queryProjectList(Page<SnapshotVO> param, @Param("ew") QueryWrapper queryWrapper,@Param("projectId") Long projectId,
                                      @Param("userType") String userType, @Param("pids") List<Long> pids, @Param("userId") Long userId);
}
