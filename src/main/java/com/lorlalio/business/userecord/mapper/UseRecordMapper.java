package com.lorlalio.business.userecord.mapper;

import com.lorlalio.business.userecord.bean.UseRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper of UseRecordEntity; only the inherited operations.
 */
@Mapper
public interface UseRecordMapper extends BaseCrudMapper<UseRecordEntity> {
}
