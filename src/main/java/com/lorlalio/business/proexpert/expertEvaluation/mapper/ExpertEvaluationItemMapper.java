/*
 * MyBatis mapper for evaluation item rows. Besides the inherited CRUD operations, it has two
 * statements over a parameter map, a statistics list query and its matching count, which are used
 * together to build a page. It also has two deletes that take an evaluation id and return an int.
 */
package com.lorlalio.business.proexpert.expertEvaluation.mapper;

import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertEvaluationItemEntity;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertStatisticsDataEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertEvaluationItemMapper extends BaseCrudMapper<ExpertEvaluationItemEntity> {

    /*查询专家评分统计数据*/
    List<ExpertStatisticsDataEntity> queryData(Map<String, Object> params) ;

    /*查询专家评分统计数据条数*/
    Integer countData(Map<String, Object> params) ;

    int deleteByEvaluationId(Long evaluationId);

    int deleteStatisticsDataByEvaluationId(Long evaluationId);

}
