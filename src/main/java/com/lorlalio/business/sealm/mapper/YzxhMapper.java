/*
 * Gives MyBatis a mapper bean for YzxhEntity; all its methods come from BaseCrudMapper.
 */
package com.lorlalio.business.sealm.mapper;

import com.lorlalio.business.sealm.bean.YzxhEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface YzxhMapper extends BaseCrudMapper<YzxhEntity> {

}
