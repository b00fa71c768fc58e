package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.DefdocEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's defdoc table.
 */
@Mapper
public interface DefdocMapper extends BaseCrudMapper<DefdocEntity> {
}
