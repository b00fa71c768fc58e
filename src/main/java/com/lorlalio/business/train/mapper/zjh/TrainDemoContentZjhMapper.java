package com.lorlalio.business.train.mapper.zjh;

import com.lorlalio.business.train.bean.zjh.TrainDemoContentZjhEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Only the CRUD inherited from BaseCrudMapper; this mapper declares no statements of its own.
 */
@Mapper
public interface TrainDemoContentZjhMapper extends BaseCrudMapper<TrainDemoContentZjhEntity> {

}
