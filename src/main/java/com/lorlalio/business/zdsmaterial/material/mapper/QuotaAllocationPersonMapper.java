package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.QuotaAllocationPersonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 定额卡位分配 定额负责人详细信息表
 *
 */
@Mapper
public interface QuotaAllocationPersonMapper extends BaseCrudMapper<QuotaAllocationPersonEntity> {

}
