package com.lorlalio.business.train.mapper.cqw;

import com.lorlalio.business.train.bean.cqw.TrainDemoContentCqwEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * logic模块测试子表（cqw）mapper类接口
 *
 */
@Mapper
public interface TrainDemoContentCqwMapper  extends BaseCrudMapper<TrainDemoContentCqwEntity> {

}
