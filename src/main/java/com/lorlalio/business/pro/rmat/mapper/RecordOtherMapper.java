/*
 * Registers with MyBatis the mapper for RecordOtherEntity, adding nothing beyond what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.RecordOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordOtherMapper extends BaseCrudMapper<RecordOtherEntity> {

}
