package com.lorlalio.business.train.mapper.xjh;

import com.lorlalio.business.train.bean.xjh.TrainDemoXjhEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Only the CRUD inherited from BaseCrudMapper; this mapper declares no statements of its own.
 */
@Mapper
public interface TrainDemoXjhMapper extends BaseCrudMapper<TrainDemoXjhEntity> {

}
