/*
 * MyBatis mapper for MasterPlanEntity that adds getContrastInfo, which returns
 * MasterPlanContrastV0 rows for a project and master plan id.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.MasterPlanEntity;
import com.lorlalio.business.promaterial.plan.vo.MasterPlanContrastV0;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MasterPlanMapper extends BaseCrudMapper<MasterPlanEntity> {

    List<MasterPlanContrastV0> getContrastInfo(Long projectId, Long masterPlanId);
}
