package com.lorlalio.business.train.mapper.yzsq;

import com.lorlalio.business.train.bean.yzsq.YzglYzsqZiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Only the CRUD inherited from BaseCrudMapper; this mapper declares no statements of its own.
 */
@Mapper
public interface YzglYzsqZiMapper extends BaseCrudMapper<YzglYzsqZiEntity> {

}
