package com.lorlalio.business.train.mapper.hwy;

import com.lorlalio.business.train.bean.hwy.TrainDemoHwyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * logic模块测试主表（hwy）mapper类接口
 *
 */
@Mapper
public interface TrainDemoHwyMapper  extends BaseCrudMapper<TrainDemoHwyEntity> {

}
