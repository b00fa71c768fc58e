/*
 * MyBatis mapper for WorkProgressEntity rows, taking all CRUD statements from BaseCrudMapper and
 * adding none.
 */
package com.lorlalio.business.invest.mapper;

import com.lorlalio.business.invest.bean.WorkProgressEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WorkProgressMapper extends BaseCrudMapper<WorkProgressEntity> {
}
