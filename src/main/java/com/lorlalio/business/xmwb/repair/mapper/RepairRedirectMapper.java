/*
 * MyBatis mapper for redirect rows under repair details, with only the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.xmwb.repair.mapper;

import com.lorlalio.business.xmwb.repair.bean.RepairRedirectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RepairRedirectMapper extends BaseCrudMapper<RepairRedirectEntity> {
}
