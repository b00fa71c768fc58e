package com.lorlalio.business.financial.mapper;

import com.lorlalio.business.financial.bean.IndependentCompanyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 独立核算公司 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface IndependentCompanyMapper extends BaseCrudMapper<IndependentCompanyEntity> {

}
