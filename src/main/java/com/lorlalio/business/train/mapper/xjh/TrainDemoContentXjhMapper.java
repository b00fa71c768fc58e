package com.lorlalio.business.train.mapper.xjh;

import com.lorlalio.business.train.bean.xjh.TrainDemoContentXjhEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Only the CRUD inherited from BaseCrudMapper; this mapper declares no statements of its own.
 */
@Mapper
public interface TrainDemoContentXjhMapper extends BaseCrudMapper<TrainDemoContentXjhEntity> {

}
