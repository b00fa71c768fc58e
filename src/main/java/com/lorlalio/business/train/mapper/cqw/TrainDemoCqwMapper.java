package com.lorlalio.business.train.mapper.cqw;

import com.lorlalio.business.train.bean.cqw.TrainDemoCqwEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * logic模块测试主表（cqw）mapper类接口
 *
 */
@Mapper
public interface TrainDemoCqwMapper  extends BaseCrudMapper<TrainDemoCqwEntity> {

}
