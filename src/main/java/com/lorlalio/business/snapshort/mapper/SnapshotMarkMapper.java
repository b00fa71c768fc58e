/*
 * MyBatis mapper for SnapshotMarkEntity, offering only the CRUD methods it inherits from
 * BaseCrudMapper.
 */
package com.lorlalio.business.snapshort.mapper;

import com.lorlalio.business.snapshort.bean.SnapshotMarkEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SnapshotMarkMapper extends BaseCrudMapper<SnapshotMarkEntity> {

}
