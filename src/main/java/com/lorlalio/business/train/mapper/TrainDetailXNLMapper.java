package com.lorlalio.business.train.mapper;

import com.lorlalio.business.train.bean.TrainDetailXNLEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * logic模块测试子表（xnl）mapper类接口
 *
 */
@Mapper
public interface TrainDetailXNLMapper  extends BaseCrudMapper<TrainDetailXNLEntity> {

}
