package com.lorlalio.business.promaterial.report.dao;

import com.baomidou.mybatisplus.extension.service.IService;
import com.lorlalio.business.promaterial.report.bean.MaterialSummaryDetailEntity;

/**
 * @ClassName MaterialSummaryDetailDao
 **/
public interface MaterialSummaryDetailDao extends IService<MaterialSummaryDetailEntity> {
}
