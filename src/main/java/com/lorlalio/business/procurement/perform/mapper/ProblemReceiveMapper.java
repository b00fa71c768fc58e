/*
 * MyBatis mapper for ProblemReceiveEntity that declares no methods of its own; every operation
 * comes from BaseCrudMapper.
 */
package com.lorlalio.business.procurement.perform.mapper;

import com.lorlalio.business.procurement.perform.bean.ProblemReceiveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProblemReceiveMapper extends BaseCrudMapper<ProblemReceiveEntity> {
}
