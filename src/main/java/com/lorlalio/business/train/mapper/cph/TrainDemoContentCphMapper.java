package com.lorlalio.business.train.mapper.cph;

import com.lorlalio.business.train.bean.cph.TrainDemoContentCphEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * logic模块测试子表（cph）mapper类接口
 *
 */
@Mapper
public interface TrainDemoContentCphMapper  extends BaseCrudMapper<TrainDemoContentCphEntity> {

}
