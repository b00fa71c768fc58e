package com.lorlalio.business.wzxt.mapper;

import com.lorlalio.business.wzxt.bean.CheckWeighEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 过磅信息表mapper接口
 */
@Mapper
public interface CheckWeighMapper extends BaseCrudMapper<CheckWeighEntity> {

}
