/*
 * MyBatis mapper for ProjectTaskBookEntity that adds one query beyond BaseCrudMapper, returning
 * ProjectTaskBookDetailVO rows.
 */
package com.lorlalio.business.cost.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.cost.bean.ProjectTaskBookEntity;
import com.lorlalio.business.cost.vo.ProjectTaskBookDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProjectTaskBookMapper extends BaseCrudMapper<ProjectTaskBookEntity> {

	/**
	 * The wrapper is bound as "ew", the name MyBatis-Plus gives wrapper conditions in mapped SQL.
	 */
	List<ProjectTaskBookDetailVO> queryApplySubCount(@Param("ew") QueryWrapper queryWrapper);


}
