/*
 * MyBatis mapper for expert evaluation detail rows that takes its CRUD operations from
 * BaseCrudMapper. It adds one update that sets bill_state on every
 * ejc_tender_stuff_evaluation_detail_expert row whose expert_id equals the given employee id.
 */
package com.lorlalio.business.tender.expert.mapper;

import com.lorlalio.business.tender.expert.bean.ExpertEvaluatingDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface ExpertEvaluatingDetailMapper extends BaseCrudMapper<ExpertEvaluatingDetailEntity> {


    @Update("UPDATE ejc_tender_stuff_evaluation_detail_expert SET bill_state = #{state} WHERE expert_id = #{employeeId}")
    Boolean updateState(@Param("employeeId") Long employeeId, @Param("state") Long state);
}
