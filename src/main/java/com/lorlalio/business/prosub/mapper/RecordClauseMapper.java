/*
 * Registers a MyBatis mapper for RecordClauseEntity, using only the operations BaseCrudMapper
 * declares.
 */
package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordClauseMapper extends BaseCrudMapper<RecordClauseEntity> {

}
