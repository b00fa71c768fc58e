package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangeconsdrawbudgetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 基坑支护分包合约预算清单表Mapper接口
 */
@Mapper
public interface ChangeconsdrawbudgetMapper extends BaseCrudMapper<ChangeconsdrawbudgetEntity> {
}
