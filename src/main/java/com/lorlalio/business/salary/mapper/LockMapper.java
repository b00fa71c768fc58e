package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.LockEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 工资锁定
 *
 */
@Mapper
public interface LockMapper extends BaseCrudMapper<LockEntity> {

}
