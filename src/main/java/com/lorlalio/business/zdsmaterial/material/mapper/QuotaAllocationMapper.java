package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.QuotaAllocationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 定额卡位分配
 *
 */
@Mapper
public interface QuotaAllocationMapper extends BaseCrudMapper<QuotaAllocationEntity> {

}
