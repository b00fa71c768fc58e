package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.PushcwEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 推送财务
 *
 */
@Mapper
public interface PushcwMapper extends BaseCrudMapper<PushcwEntity> {

}
