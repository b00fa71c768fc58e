package com.lorlalio.business.supbusiness.promaterial.reconciliation.mapper;

import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 消耗材(混凝土)对账单(明细)表 Mapper 接口
 *
 */
@Mapper
public interface ReconciliationDetailMapper extends BaseCrudMapper<ReconciliationDetailEntity> {

}
