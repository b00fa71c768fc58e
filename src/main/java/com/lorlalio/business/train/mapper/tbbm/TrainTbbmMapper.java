package com.lorlalio.business.train.mapper.tbbm;

import com.baomidou.mybatisplus.annotation.SqlParser;
import com.lorlalio.business.train.bean.tbbm.TrainTbbmEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
@SqlParser(filter = true)
public interface TrainTbbmMapper extends BaseCrudMapper<TrainTbbmEntity> {

}
