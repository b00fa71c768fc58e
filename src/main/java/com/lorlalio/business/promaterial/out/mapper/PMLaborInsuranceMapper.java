package com.lorlalio.business.promaterial.out.mapper;

import com.lorlalio.business.promaterial.out.bean.PMLaborInsuranceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 劳务人员主信息台账
 */
@Mapper
public interface PMLaborInsuranceMapper extends BaseCrudMapper<PMLaborInsuranceEntity> {
}
