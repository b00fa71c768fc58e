/*
 * MyBatis mapper for ExpertFeeEntity headers; every operation it offers is inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.procurement.perform.mapper;

import com.lorlalio.business.procurement.perform.bean.ExpertFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertFeeMapper extends BaseCrudMapper<ExpertFeeEntity> {
}
