package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangequotadesigndetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 指标分析优化计算表Mapper接口
 */
@Mapper
public interface ChangequotadesigndetailMapper extends BaseCrudMapper<ChangequotadesigndetailEntity> {
}
