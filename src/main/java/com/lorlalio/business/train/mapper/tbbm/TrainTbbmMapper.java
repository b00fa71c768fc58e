/*
 * Maps TrainTbbmEntity records through MyBatis, declaring no methods of its own, so every
 * operation comes from BaseCrudMapper.
 */
package com.lorlalio.business.train.mapper.tbbm;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.lorlalio.business.train.bean.tbbm.TrainTbbmEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * The tenantLine ignore flag makes the MyBatis-Plus tenant interceptor add no tenant condition to
 * this mapper's SQL.
 */
@Mapper
@InterceptorIgnore(tenantLine = "true")
public interface TrainTbbmMapper extends BaseCrudMapper<TrainTbbmEntity> {

}
