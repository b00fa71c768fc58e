/*
 * MyBatis mapper for LoadApplyEntity. It adds two report queries to the BaseCrudMapper operations:
 * one keyed by tenant and user, and one paged query filtered by a QueryWrapper.
 */
package com.lorlalio.business.finance.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.LoadApplyEntity;
import com.lorlalio.business.finance.vo.LoadApplyVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface LoadApplyMapper extends BaseCrudMapper<LoadApplyEntity> {

    /***
     *
     * @param tenantId 租户id
     */
    List<LoadApplyVO> getUserReport(@Param("tenantId") Long tenantId, @Param("userId") String userId);

    /**
     * Rows are filtered by the wrapper bound as "ew" and limited by the Page passed first.
     */
    List<LoadApplyVO> getReports(Page page,  @Param("ew") QueryWrapper queryWrapper);
}
