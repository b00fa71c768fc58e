package com.lorlalio.business.train.mapper.hwy;

import com.lorlalio.business.train.bean.hwy.TrainDemoContentHwyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * logic模块测试子表（hwy）mapper类接口
 *
 */
@Mapper
public interface TrainDemoContentHwyMapper  extends BaseCrudMapper<TrainDemoContentHwyEntity> {

}
