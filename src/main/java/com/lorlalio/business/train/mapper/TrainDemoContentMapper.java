package com.lorlalio.business.train.mapper;

import com.lorlalio.business.train.bean.TrainDemoContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * logic模块测试子表mapper类接口
 *
 */
@Mapper
public interface TrainDemoContentMapper  extends BaseCrudMapper<TrainDemoContentEntity> {

}
