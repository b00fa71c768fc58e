package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.LoseDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁物资丢失明细 Mapper 接口
 */
@Mapper
public interface LoseDetailMapper extends BaseCrudMapper<LoseDetailEntity> {

}
