/*
 * MyBatis mapper for plan-change detail rows; on top of the CRUD inherited from BaseCrudMapper it
 * adds a delete keyed by one change id and two batch lookups that return view objects.
 */
package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.PlanDetailChangeEntity;
import com.lorlalio.business.plan.vo.PlanDetailChangeVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PlanDetailChangeMapper extends BaseCrudMapper<PlanDetailChangeEntity> {
    public void delByPlanId(Long planChangeId);

    /**
     * 批量获取源总计划明细
     *
     * @param planIdList
     * @return
     */
    List<PlanDetailChangeVO> selectUsefulByIds(@Param("planIdList") List<Long> planIdList);

    List<PlanDetailChangeVO> selectByIdList(@Param("ids") List<Long> ids);
}
