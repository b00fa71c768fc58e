/*
 * MyBatis mapper for SnapshotFileEntity rows; it adds no methods, so all its CRUD calls come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.snapshort.mapper;

import com.lorlalio.business.snapshort.bean.SnapshotFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SnapshotFileMapper extends BaseCrudMapper<SnapshotFileEntity> {

}
