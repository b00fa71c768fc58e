/*
 * Mapper for plan records, adding a paged reference query, a delete by plan and detail ids, and an
 * unpaged export query.
 */
package com.lorlalio.business.scheme.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scheme.bean.SchemePlanEntity;
import com.lorlalio.business.scheme.vo.SchemePlanRefVO;
import com.lorlalio.business.scheme.vo.SchemePlanReportVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 策划任务计划 Mapper接口
 * 
 */
@Mapper
public interface SchemePlanMapper extends BaseCrudMapper<SchemePlanEntity> {

    /**
     * The Page argument drives MyBatis-Plus pagination, and the wrapper's conditions are bound as
     * "ew".
     */
    List<SchemePlanRefVO> querySchemePlanRef(Page<SchemePlanRefVO> page, @Param("ew") QueryWrapper wrapper);

    /**
     * Both arguments are bound by name; the statement receives detailIds as a list.
     */
    void delByPlanIdAndDetailIds(@Param("detailIds") List<Long> detailIds, @Param("planId") Long planId);

    /**
     * Has no Page argument, so every row matching the wrapper is returned.
     */
    List<SchemePlanReportVO> queryExportDetail(@Param("ew") QueryWrapper<Object> queryWrapper);

}
