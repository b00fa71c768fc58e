package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * The mapper of a business table: MyBatis-Plus CRUD over its entity.
 */
public interface BaseCrudMapper<T> extends BaseMapper<T> {
}
