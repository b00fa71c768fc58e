package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangeconsdrawbudgettotaldetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 基坑支护设计计算明细表Mapper接口
 */
@Mapper
public interface ChangeconsdrawbudgettotaldetailMapper extends BaseCrudMapper<ChangeconsdrawbudgettotaldetailEntity> {
}
