/*
 * MyBatis-Plus mapper for the receipt, issue and stock summary table. It inherits the BaseMapper
 * CRUD methods and adds three queries that return joined summary and detail DTO rows.
 */
package com.lorlalio.business.promaterial.report.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lorlalio.business.promaterial.report.bean.MaterialSummaryEntity;
import com.lorlalio.business.promaterial.report.dto.MaterialSummaryAndDetailDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 收发存汇总表Mapper
 *
 */
@Mapper
public interface MaterialSummaryMapper extends BaseMapper<MaterialSummaryEntity> {

	public List<MaterialSummaryAndDetailDto> queryList(@Param("orgId") String orgId, @Param("monthlyDate") String monthlyDate);

    List<MaterialSummaryAndDetailDto> getFirstHalf(@Param("orgId") String orgIdStr, @Param("monthlyDate") String selectDate);

    List<MaterialSummaryAndDetailDto> getAllInfoById(Long summaryId);
}
