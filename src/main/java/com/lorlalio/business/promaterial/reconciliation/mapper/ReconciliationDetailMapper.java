package com.lorlalio.business.promaterial.reconciliation.mapper;

import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 结算清算单从表
 * @ClassName ReconciliationDetailMapper
 */
@Mapper
public interface ReconciliationDetailMapper extends BaseCrudMapper<ReconciliationDetailEntity> {
}
