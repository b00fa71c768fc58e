package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.RosterJobEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 岗位信息Mapper接口
 *
 */
@Mapper
public interface RosterJobMapper extends BaseCrudMapper<RosterJobEntity> {

}
