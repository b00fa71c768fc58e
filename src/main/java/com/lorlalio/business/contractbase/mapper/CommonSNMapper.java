/*
 * Mapper for CommonSNEntity; it adds nothing to the shared BaseCrudMapper operations.
 */
package com.lorlalio.business.contractbase.mapper;

import com.lorlalio.business.contractbase.entity.CommonSNEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CommonSNMapper extends BaseCrudMapper<CommonSNEntity> {
}
