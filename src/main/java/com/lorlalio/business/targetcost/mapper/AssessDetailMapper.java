/*
 * MyBatis mapper for AssessDetailEntity that adds analysis queries to the inherited CRUD
 * operations. queryNodalAnalysis, queryNodalAnalysisNum and queryNodalLatestDate take org ids and
 * return NodalAnalysisVO but carry no inline SQL. queryCompileAssessId has its SQL in its own
 * annotation.
 */
package com.lorlalio.business.targetcost.mapper;

import com.lorlalio.business.targetcost.bean.AssessDetailEntity;
import com.lorlalio.business.targetcost.vo.NodalAnalysisVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface AssessDetailMapper extends BaseCrudMapper<AssessDetailEntity> {

	List<NodalAnalysisVO> queryNodalAnalysis(@Param("commonOrgIds") List<Long> commonOrgIds);

	NodalAnalysisVO queryNodalAnalysisNum(@Param("orgId") Long orgId);

	NodalAnalysisVO queryNodalLatestDate(@Param("orgId") Long orgId);

	/**
	 * Returns duty_assess_id from ejc_procost_report in the ejc-procost schema for one project,
	 * only for rows where dr is 0; each matching row yields one id, so duplicates are kept.
	 */
	@Select("SELECT duty_assess_id FROM `ejc-procost`.`ejc_procost_report`\n" +
			"where project_id = #{projectId} and dr = 0 ")
	List<Long> queryCompileAssessId(@Param("projectId") Long projectId);
}
