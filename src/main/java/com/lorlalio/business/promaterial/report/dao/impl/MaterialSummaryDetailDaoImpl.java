/*
 * Spring bean giving the summary detail entity the generic MyBatis-Plus CRUD and batch operations
 * inherited from ServiceImpl through MaterialSummaryDetailMapper. It adds no methods of its own,
 * so all detail persistence goes through those inherited operations.
 */
package com.lorlalio.business.promaterial.report.dao.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lorlalio.business.promaterial.report.bean.MaterialSummaryDetailEntity;
import com.lorlalio.business.promaterial.report.dao.MaterialSummaryDetailDao;
import com.lorlalio.business.promaterial.report.mapper.MaterialSummaryDetailMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @ClassName MaterialSummaryDetailDaoImpl
 **/
@Service
public class MaterialSummaryDetailDaoImpl extends ServiceImpl<MaterialSummaryDetailMapper, MaterialSummaryDetailEntity> implements MaterialSummaryDetailDao {
    private static final Logger log = LoggerFactory.getLogger(MaterialSummaryDetailDaoImpl.class);
}
