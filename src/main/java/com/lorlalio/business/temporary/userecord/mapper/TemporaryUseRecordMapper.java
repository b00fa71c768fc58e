/*
 * MyBatis mapper of the use record rows; it declares nothing beyond BaseCrudMapper and serves
 * TemporaryUseRecordServiceImpl.
 */
package com.lorlalio.business.temporary.userecord.mapper;

import com.lorlalio.business.temporary.userecord.bean.TemporaryUseRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemporaryUseRecordMapper extends BaseCrudMapper<TemporaryUseRecordEntity> {
}
