package com.lorlalio.business.outrmat.calculate.mapper;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName OutRmatCalculateMapper
 * @Description 租金计算Mapper
 */
@Mapper
public interface OutRmatCalculateMapper extends BaseCrudMapper<OutRmatCalculateEntity> {
}
