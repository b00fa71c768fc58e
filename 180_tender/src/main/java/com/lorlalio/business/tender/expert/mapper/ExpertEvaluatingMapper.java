/*
 * MyBatis mapper for expert evaluation records. It inherits generic CRUD from BaseCrudMapper and
 * adds paged pending and gather lists, a progress sheet query, and a state update with inline SQL.
 */
package com.lorlalio.business.tender.expert.mapper;

import cn.hutool.core.date.DateTime;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.expert.bean.ExpertEvaluatingEntity;
import com.lorlalio.business.tender.expert.vo.ExpertEvaluatingVO;
import com.lorlalio.business.tender.expert.vo.ProgressSheetVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface ExpertEvaluatingMapper extends BaseCrudMapper<ExpertEvaluatingEntity> {

    /**
     * Paged list filtered by search text, two evaluation state values and an employee id passed as
     * a String.
     */
    List<ExpertEvaluatingVO> queryPendingList(@Param("page") Page<ExpertEvaluatingVO> page, @Param("searchText") String searchText, @Param("evaluationState") Integer evaluationState, @Param("evaluationState1") Integer evaluationState1, @Param("employeeId") String employeeId);

    /**
     * Writes state and time only on detail rows that match both the evaluation id and the expert
     * id, so other experts' rows on the same evaluation are left unchanged.
     */
    @Update("UPDATE `ejc_tender_expert_evaluating_detail` SET evaluation_state = #{evaluationState},evaluation_time = #{evaluationTime}  WHERE evaluation_id = #{id} and expert_id=#{employeeId}")
    Boolean updateState(@Param("evaluationState") Integer evaluationState,@Param("id")  Long id, @Param("employeeId") Long employeeId, @Param("evaluationTime") DateTime time);

    List<ExpertEvaluatingVO> queryGatherList(@Param("page") Page<ExpertEvaluatingVO> page, @Param("searchText") String searchText,  @Param("gatherStatus")  Integer gatherStatus, @Param("employeeId") Long employeeId);

    /**
     * The wrapper is bound as ew, the name MyBatis-Plus uses to expose wrapper conditions to the
     * SQL.
     */
    List<ProgressSheetVO> queryProgressSheet(@Param("ew") QueryWrapper ew, @Param("page") Page<ProgressSheetVO> page);
}
