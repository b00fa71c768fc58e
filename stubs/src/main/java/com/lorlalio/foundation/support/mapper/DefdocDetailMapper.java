package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's defdoc detail table.
 */
@Mapper
public interface DefdocDetailMapper extends BaseCrudMapper<DefdocDetailEntity> {
}
