package com.lorlalio.business.train.mapper;

import com.lorlalio.business.train.bean.TrainDemoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * logic模块测试主表mapper类接口
 *
 */
@Mapper
public interface TrainDemoMapper  extends BaseCrudMapper<TrainDemoEntity> {

}
