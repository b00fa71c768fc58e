/*
 * Gives PoolEntity its database access through BaseCrudMapper with no queries of its own; @Mapper
 * registers it with MyBatis.
 */
package com.lorlalio.business.jlincome.performance.mapper;

import com.lorlalio.business.jlincome.performance.bean.PoolEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PoolMapper extends BaseCrudMapper<PoolEntity> {
}
