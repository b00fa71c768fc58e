/*
 * MyBatis mapper for SnapshotRelationEntity; it declares nothing itself and inherits all its CRUD
 * methods from BaseCrudMapper.
 */
package com.lorlalio.business.snapshort.mapper;

import com.lorlalio.business.snapshort.bean.SnapshotRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SnapshotRelationMapper extends BaseCrudMapper<SnapshotRelationEntity> {

}
