/*
 * MyBatis mapper for SyncJobExecRecordsEntity; it declares no methods, so every operation comes
 * from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.mapper;

import com.lorlalio.business.zdsmaterial.asynchandler.bean.SyncJobExecRecordsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SyncJobExecRecordMapper extends BaseCrudMapper<SyncJobExecRecordsEntity> {
}
