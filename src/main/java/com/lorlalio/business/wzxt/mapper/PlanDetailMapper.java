/*
 * MyBatis mapper for PlanDetailEntity that adds one paged query for material detail rows.
 */
package com.lorlalio.business.wzxt.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.PlanDetailEntity;
import com.lorlalio.business.wzxt.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 计划信息表mapper接口
 */
@Mapper
public interface PlanDetailMapper extends BaseCrudMapper<PlanDetailEntity> {

    /**
     * The Page argument gives the paging, and the wrapper bound as "ew" supplies the filter
     * conditions for the PlanDetailVO rows.
     */
    List<PlanDetailVO> geMaterialDetail(Page<PlanDetailVO> page, @Param("ew")QueryWrapper queryWrapper);
}
