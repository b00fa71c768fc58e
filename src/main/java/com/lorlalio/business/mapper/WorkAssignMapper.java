/*
 * Declares MyBatis queries typed on WorkAssignEntity for CRUD, whose list query returns WorkEntity
 * rows.
 */
package com.lorlalio.business.mapper;

import com.lorlalio.business.bean.WorkAssignEntity;
import com.lorlalio.business.bean.WorkEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 *
 * @ClassName: WorkAssignMapper
 * @Description: 工作查询mapper
 *
 */
@Mapper
public interface WorkAssignMapper extends BaseCrudMapper<WorkAssignEntity> {

	/**
	 * Result rows map to WorkEntity, not to this mapper's own WorkAssignEntity type.
	 */
	List<WorkEntity> queryMyList(Map<String, Object> map);


	Integer countNumber(Map<String, Object> map);
}
