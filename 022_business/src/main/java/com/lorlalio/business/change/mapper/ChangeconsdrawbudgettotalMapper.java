package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangeconsdrawbudgettotalEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 基坑支护设计计算表Mapper接口
 */
@Mapper
public interface ChangeconsdrawbudgettotalMapper extends BaseCrudMapper<ChangeconsdrawbudgettotalEntity> {
}
