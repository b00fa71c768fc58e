package com.lorlalio.business.promaterial.reconciliation.mapper;

import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 对账单费用项 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ReconciliationFeeMapper extends BaseCrudMapper<ReconciliationFeeEntity> {

}
