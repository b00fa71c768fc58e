package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.QuotaAllocationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 定额卡位分配详细表
 *
 */
@Mapper
public interface QuotaAllocationDetailMapper extends BaseCrudMapper<QuotaAllocationDetailEntity> {

}
