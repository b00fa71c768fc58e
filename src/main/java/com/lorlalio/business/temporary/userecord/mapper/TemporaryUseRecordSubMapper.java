package com.lorlalio.business.temporary.userecord.mapper;

import com.lorlalio.business.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper of TemporaryUseRecordSubEntity; only the inherited operations.
 */
@Mapper
public interface TemporaryUseRecordSubMapper extends BaseCrudMapper<TemporaryUseRecordSubEntity> {
}
