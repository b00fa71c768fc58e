package com.lorlalio.business.userecord.mapper;

import com.lorlalio.business.userecord.bean.UseRecordSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper of UseRecordSubEntity; only the inherited operations.
 */
@Mapper
public interface UseRecordSubMapper extends BaseCrudMapper<UseRecordSubEntity> {
}
