package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for OutRecordSubEntity with no members of its own, relying on the operations
 * inherited from BaseCrudMapper.
 */
@Mapper
public interface OutRecordSubMapper extends BaseCrudMapper<OutRecordSubEntity> {

}
