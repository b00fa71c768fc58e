/*
 * Declares MyBatis queries on TaskEntity beyond BaseCrudMapper: a filtered list and a count, each
 * taking a parameter map.
 */
package com.lorlalio.business.mapper;

import com.lorlalio.business.bean.TaskEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * @ClassName: TaskMapper
 * @Description: 任务表mapper
 *
 */
@Mapper
public interface TaskMapper extends BaseCrudMapper<TaskEntity> {

	/**
	 * Map keys become named parameters in the bound SQL statement.
	 */
	List<TaskEntity> queryMyList(Map<String, Object> map);

	Integer countNumber(Map<String, Object> map);


}
