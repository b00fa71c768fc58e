/*
 * MyBatis mapper for ProjectCapitalPlanEntity that adds two custom queries to the methods
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.finance.mapper;

import com.lorlalio.business.promaterial.finance.bean.ProjectCapitalPlanEntity;
import com.lorlalio.business.promaterial.finance.vo.ProjectCapitalPlanVO;
import com.lorlalio.business.promaterial.plan.controller.SqlParam;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProjectCapitalPlanMapper extends BaseCrudMapper<ProjectCapitalPlanEntity> {

    /**
     * Takes the SqlParam list under the name sqlParamList and returns each result row as a
     * column-to-value map.
     */
    List<Map<String, Object>> queryProCapitalPlanWarn(@Param("sqlParamList") List<SqlParam> sqlParamList);

    /**
     * Both arguments are bound by name, projectIds and quoteDate, for use in the statement; rows
     * come back as ProjectCapitalPlanVO.
     */
    List<ProjectCapitalPlanVO> queryListByProjectIds(@Param("projectIds") List<Long> projectIds, @Param("quoteDate") String quoteDate);
}
