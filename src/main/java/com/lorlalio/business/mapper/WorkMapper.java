/*
 * Declares MyBatis queries on WorkEntity beyond BaseCrudMapper: a state summary, a paged filtered
 * list and a bulk delete. Each query binds its arguments through @Param names.
 */
package com.lorlalio.business.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bean.WorkEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.ejinac.business.vo.WorkStateVO;
import com.ejinac.business.vo.WorkVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName: WorkMapper
 * @Description: 所有工作mapper
 **/
@Mapper
public interface WorkMapper extends BaseCrudMapper<WorkEntity> {

	/**
	 * Returns a single WorkStateVO for the given tenant and task level.
	 */
	WorkStateVO queryStateAll(@Param("tenantId") String tenantId, @Param("taskLevel") Integer taskLevel);

	/**
	 * The Page argument drives MyBatis-Plus pagination, and the wrapper is exposed as ew. Note
	 * that secondMember reaches the SQL under the name deptId.
	 */
	List<WorkVO> queryWorkList(Page<WorkVO> pageResult, @Param("ew") QueryWrapper wrapper,
								 @Param("orgIds") List<Long> orgIds, @Param("deptId") Long secondMember);

	/**
	 * The id argument binds under the name taskId, and the list binds as delDetailIds.
	 */
	void delByTaskIdAndDetailIds(@Param("delDetailIds") List<Long> delDetailIds, @Param("taskId") Long id);
}
