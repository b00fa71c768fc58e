package com.lorlalio.business.promaterial.report.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lorlalio.business.promaterial.report.bean.MaterialSummaryDetailEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 收发存汇总明细表Mapper
 *
 */
@Mapper
public interface MaterialSummaryDetailMapper extends BaseMapper<MaterialSummaryDetailEntity> {


}
