/*
 * Gives MyBatis CRUD access to RecordEcoEntity rows by inheriting BaseCrudMapper, and @Mapper
 * marks it for MyBatis mapper scanning.
 */
package com.lorlalio.business.record.mapper;

import com.lorlalio.business.record.bean.RecordEcoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordEcoMapper extends BaseCrudMapper<RecordEcoEntity> {

}
