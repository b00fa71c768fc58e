package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangeconsdrawbudgetdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 基坑支护分包合约预算清单明细表Mapper接口
 */
@Mapper
public interface ChangeconsdrawbudgetdetailMapper extends BaseCrudMapper<ChangeconsdrawbudgetdetailEntity> {
}
