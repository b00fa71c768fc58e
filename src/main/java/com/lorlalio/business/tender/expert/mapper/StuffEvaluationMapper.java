/*
 * Provides database access for stuff evaluation entities, with base CRUD inherited plus one paged
 * query for pending evaluations.
 */
package com.lorlalio.business.tender.expert.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.expert.bean.StuffEvaluationEntity;
import com.lorlalio.business.tender.expert.vo.StuffEvaluationVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StuffEvaluationMapper extends BaseCrudMapper<StuffEvaluationEntity> {

    /**
     * Takes a MyBatis-Plus Page for paging and filters by search text, evaluation state and
     * employee id, which is a String here.
     */
    List<StuffEvaluationVO> queryPendingList(@Param("page") Page<StuffEvaluationVO> page, @Param("searchText") String searchText, @Param("evaluationState") Integer evaluationState, @Param("employeeId") String employeeId);
}
