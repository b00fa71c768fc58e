package com.lorlalio.business.promaterial.out.mapper;

import com.lorlalio.business.promaterial.out.bean.EiisLaborInsuranceDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName EiisLaborInsuranceDetailMapper
 */
@Mapper
public interface EiisLaborInsuranceDetailMapper extends BaseCrudMapper<EiisLaborInsuranceDetailEntity> {
}
