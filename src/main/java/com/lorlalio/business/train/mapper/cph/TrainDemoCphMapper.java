package com.lorlalio.business.train.mapper.cph;

import com.lorlalio.business.train.bean.cph.TrainDemoCphEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * logic模块测试主表（cph）mapper类接口
 *
 */
@Mapper
public interface TrainDemoCphMapper  extends BaseCrudMapper<TrainDemoCphEntity> {

}
