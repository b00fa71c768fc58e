/*
 * MyBatis mapper for RecordconsdrawbudgettotaldetailEntity, an entity from the record bean
 * package, adding nothing to the operations BaseCrudMapper provides.
 */
package com.lorlalio.business.bedget.mapper;

import com.lorlalio.business.record.bean.RecordconsdrawbudgettotaldetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordconsdrawbudgettotaldetailMapper extends BaseCrudMapper<RecordconsdrawbudgettotaldetailEntity> {
}
