/*
 * Declares the two aggregate queries behind repair cost analysis, on top of the inherited CRUD
 * methods. Each takes a Page for paging and a MyBatis-Plus wrapper bound as ew that carries its
 * filter conditions.
 */
package com.lorlalio.business.xmwb.repair.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.xmwb.repair.bean.RepairEntity;
import com.lorlalio.business.xmwb.repair.vo.AnalysisVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AnalysisMapper extends BaseCrudMapper<RepairEntity> {
    List<AnalysisVO> queryProblemAnalysis(Page<AnalysisVO> page, @Param("ew") QueryWrapper queryWrapper);
    List<AnalysisVO> queryProjectAnalysis(Page<AnalysisVO> page, @Param("ew") QueryWrapper queryWrapper);
}
