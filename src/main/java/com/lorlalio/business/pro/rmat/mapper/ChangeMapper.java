package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.ChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁物资变更 Mapper 接口
 */
@Mapper
public interface ChangeMapper extends BaseCrudMapper<ChangeEntity> {

}
