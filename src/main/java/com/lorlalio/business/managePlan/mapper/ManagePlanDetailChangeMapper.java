/*
 * MyBatis mapper for plan change detail rows, adding to the base CRUD operations a delete by plan
 * id and a lookup over several plan ids.
 */
package com.lorlalio.business.managePlan.mapper;

import com.lorlalio.business.managePlan.bean.ManagePlanDetailChangeEntity;
import com.lorlalio.business.managePlan.vo.ManagePlanDetailChangeVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 分包总计划变更明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManagePlanDetailChangeMapper extends BaseCrudMapper<ManagePlanDetailChangeEntity> {

    void delByPlanId(Long id);

    /**
     * The list is bound as planIdList for the mapped SQL.
     */
    List<ManagePlanDetailChangeVO> selectUsefulByIds(@Param("planIdList")List<Long> planIdList);
}
