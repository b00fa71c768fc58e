package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.EnrollEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 投标报名单 Mapper 接口
 */
@Mapper
public interface EnrollMapper extends BaseCrudMapper<EnrollEntity> {
}
