/*
 * Data access contract for material summary records: it inherits MyBatis-Plus generic CRUD for the
 * summary entity and adds three queries that return combined summary-and-detail rows, two looked
 * up by organisation and month and one by id.
 */
package com.lorlalio.business.promaterial.report.dao;

import com.baomidou.mybatisplus.extension.service.IService;
import com.lorlalio.business.promaterial.report.bean.MaterialSummaryEntity;
import com.lorlalio.business.promaterial.report.dto.MaterialSummaryAndDetailDto;

import java.util.List;

/**
 * @ClassName MaterialSummaryDao
 **/
public interface MaterialSummaryDao extends IService<MaterialSummaryEntity> {
    List<MaterialSummaryAndDetailDto> queryList(String orgId, String monthlyDate);

    List<MaterialSummaryAndDetailDto> getFirstHalf(String orgId, String monthlyDate);

    List<MaterialSummaryAndDetailDto> getAllInfoById(Long id);
}
