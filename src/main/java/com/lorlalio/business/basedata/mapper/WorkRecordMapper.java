/*
 * MyBatis mapper for WorkRecordEntity whose whole interface is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.WorkRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WorkRecordMapper extends BaseCrudMapper<WorkRecordEntity> {

}
