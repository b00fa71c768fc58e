/*
 * MyBatis mapper of RecordcountersignatureEntity rows; it declares no query of its own, so it
 * offers only BaseCrudMapper's operations.
 */
package com.lorlalio.business.record.mapper;

import com.lorlalio.business.record.bean.RecordcountersignatureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordcountersignatureMapper extends BaseCrudMapper<RecordcountersignatureEntity> {

}
