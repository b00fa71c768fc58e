package com.lorlalio.business.record.mapper;

import com.lorlalio.business.record.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 工程投标备案表Mapper
 */
@Mapper
public interface RecordMapper extends BaseCrudMapper<RecordEntity> {

}
