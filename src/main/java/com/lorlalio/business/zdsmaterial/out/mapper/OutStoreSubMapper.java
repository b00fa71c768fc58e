/*
 * Mapper for out-store sub rows that relies only on the inherited base CRUD methods.
 */
package com.lorlalio.business.zdsmaterial.out.mapper;

import com.lorlalio.business.zdsmaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutStoreSubMapper extends BaseCrudMapper<OutStoreSubEntity> {
}
