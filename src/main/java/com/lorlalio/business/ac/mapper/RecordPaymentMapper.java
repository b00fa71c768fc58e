/*
 * MyBatis mapper for RecordPaymentEntity that inherits all its CRUD operations from BaseCrudMapper
 * and adds none.
 */
package com.lorlalio.business.ac.mapper;

import com.lorlalio.business.ac.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordPaymentMapper extends BaseCrudMapper<RecordPaymentEntity> {

}
