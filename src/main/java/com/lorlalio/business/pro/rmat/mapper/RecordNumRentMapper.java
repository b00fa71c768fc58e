/*
 * Registers with MyBatis the mapper for RecordNumRentEntity, adding nothing beyond what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.RecordNumRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordNumRentMapper extends BaseCrudMapper<RecordNumRentEntity> {

}
