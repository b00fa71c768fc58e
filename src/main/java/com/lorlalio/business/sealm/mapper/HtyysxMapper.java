/*
 * Gives MyBatis a mapper bean for HtyysxEntity; all its methods come from BaseCrudMapper.
 */
package com.lorlalio.business.sealm.mapper;

import com.lorlalio.business.sealm.bean.HtyysxEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HtyysxMapper extends BaseCrudMapper<HtyysxEntity> {

}
