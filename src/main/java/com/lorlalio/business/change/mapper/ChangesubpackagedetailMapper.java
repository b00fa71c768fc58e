package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangesubpackagedetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更子目费用明细表Mapper接口
 */
@Mapper
public interface ChangesubpackagedetailMapper extends BaseCrudMapper<ChangesubpackagedetailEntity> {
}
