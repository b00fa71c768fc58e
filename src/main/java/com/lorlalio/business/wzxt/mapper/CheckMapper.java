/*
 * MyBatis mapper for CheckEntity that adds two paged report queries to the inherited CRUD
 * operations.
 */
package com.lorlalio.business.wzxt.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.CheckEntity;
import com.lorlalio.business.wzxt.vo.CheckAnalysisVO;
import com.lorlalio.business.wzxt.vo.CheckDetailsVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 报检单mapper接口
 */
@Mapper
public interface CheckMapper extends BaseCrudMapper<CheckEntity> {

    /**
     * The Page argument carries the paging, and the wrapper is bound as "ew" so the mapped
     * statement can read its filter conditions.
     */
    List<CheckAnalysisVO> querAnalysisList(Page<CheckAnalysisVO> page, @Param("ew") QueryWrapper billEditWrapper);

    /**
     * Same paging and "ew" binding as the analysis query, but the rows come back as
     * CheckDetailsVO.
     */
    List<CheckDetailsVO> queryDetailsList(Page<CheckDetailsVO> page, @Param("ew") QueryWrapper billEditWrapper);
}
