/*
 * MyBatis mapper for RiskitemEntity that declares no methods, so every CRUD call it offers is
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.airisk.mapper;

import com.lorlalio.business.airisk.bean.RiskitemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RiskitemMapper extends BaseCrudMapper<RiskitemEntity> {

}
