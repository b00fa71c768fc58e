/*
 * MyBatis mapper for repair detail rows, with only the CRUD methods inherited from BaseCrudMapper.
 */
package com.lorlalio.business.xmwb.repair.mapper;

import com.lorlalio.business.xmwb.repair.bean.RepairInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RepairInfoMapper extends BaseCrudMapper<RepairInfoEntity> {

}
