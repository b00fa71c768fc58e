package com.lorlalio.business.outrmat.calculate.mapper;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateDailyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName OutRmatCalculateDailyMapper
 * @Description 日租租金计算Mapper
 */
@Mapper
public interface OutRmatCalculateDailyMapper extends BaseCrudMapper<OutRmatCalculateDailyEntity> {
}
