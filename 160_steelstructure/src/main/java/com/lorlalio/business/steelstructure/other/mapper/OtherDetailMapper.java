package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.steelstructure.other.bean.OtherDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他结构合同明细 Mapper 接口
 *
 */
@Mapper
public interface OtherDetailMapper extends BaseCrudMapper<OtherDetailEntity> {

}
