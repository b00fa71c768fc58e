package com.lorlalio.business.promaterial.reconciliation.mapper;

import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationCollectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 结算清总账
 * @ClassName ReconciliationCollectMapper
 */
@Mapper
public interface ReconciliationCollectMapper extends BaseCrudMapper<ReconciliationCollectEntity> {
}
