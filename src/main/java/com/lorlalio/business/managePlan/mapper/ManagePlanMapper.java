/*
 * MyBatis mapper for plan headers, adding a comparison query between two plans and a bulk detail
 * lookup by plan ids.
 */
package com.lorlalio.business.managePlan.mapper;

import com.lorlalio.business.managePlan.bean.ManagePlanEntity;
import com.lorlalio.business.managePlan.vo.ManagePlanContrastVO;
import com.lorlalio.business.managePlan.vo.ManagePlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 分包总计划表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManagePlanMapper extends BaseCrudMapper<ManagePlanEntity> {

    List<ManagePlanContrastVO> getContrastInfo(Long id, Long contrastPlanId);

    List<ManagePlanDetailVO> selectUsefulByIds(@Param("planIdList")List<Long> planIdList);
}
