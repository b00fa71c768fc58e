package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁物资记录 Mapper 接口
 */
@Mapper
public interface RecordMapper extends BaseCrudMapper<RecordEntity> {

}
