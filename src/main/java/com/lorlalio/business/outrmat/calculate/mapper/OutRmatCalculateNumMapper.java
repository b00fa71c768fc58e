package com.lorlalio.business.outrmat.calculate.mapper;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateNumEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName OutRmatCalculateNumMapper
 * @Description 工程量租租金计算Mapper
 */
@Mapper
public interface OutRmatCalculateNumMapper extends BaseCrudMapper<OutRmatCalculateNumEntity> {
}
