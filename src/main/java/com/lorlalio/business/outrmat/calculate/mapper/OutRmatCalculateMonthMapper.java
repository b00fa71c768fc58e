package com.lorlalio.business.outrmat.calculate.mapper;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateMonthEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName OutRmatCalculateMonthMapper
 * @Description 月租租金计算Mapper
 */
@Mapper
public interface OutRmatCalculateMonthMapper extends BaseCrudMapper<OutRmatCalculateMonthEntity> {
}
