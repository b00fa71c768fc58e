/*
 * MyBatis mapper for ProcessManagementDetailEntity rows that declares no queries of its own,
 * relying entirely on BaseCrudMapper.
 */
package com.lorlalio.business.special.mapper;

import com.lorlalio.business.special.bean.ProcessManagementDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProcessManagementDetailMapper extends BaseCrudMapper<ProcessManagementDetailEntity> {

}
