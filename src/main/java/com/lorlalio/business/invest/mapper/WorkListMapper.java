/*
 * MyBatis mapper for WorkListEntity rows, with all CRUD statements inherited from BaseCrudMapper.
 */
package com.lorlalio.business.invest.mapper;

import com.lorlalio.business.invest.bean.WorkListEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WorkListMapper extends BaseCrudMapper<WorkListEntity> {
}
