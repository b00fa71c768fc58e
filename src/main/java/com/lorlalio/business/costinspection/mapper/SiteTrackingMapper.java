/*
 * MyBatis mapper for site tracking records, adding one paged report query to the inherited CRUD
 * methods.
 */
package com.lorlalio.business.costinspection.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.costinspection.bean.SiteTrackingEntity;
import com.lorlalio.business.costinspection.vo.SiteTrackingVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 现场巡视记录
 */
@Mapper
public interface SiteTrackingMapper extends BaseCrudMapper<SiteTrackingEntity> {
    /**
     * Conditions travel under "ew", the parameter name MyBatis-Plus uses for wrappers, while the
     * Page argument carries the paging for MyBatis-Plus.
     */
    List<SiteTrackingVO> reportList(Page<SiteTrackingVO> page, @Param("ew") QueryWrapper queryWrapper);
}
