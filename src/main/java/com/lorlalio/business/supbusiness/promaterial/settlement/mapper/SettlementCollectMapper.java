package com.lorlalio.business.supbusiness.promaterial.settlement.mapper;

import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementCollectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: SettlementCollectMapper
 */
@Mapper
public interface SettlementCollectMapper extends BaseCrudMapper<SettlementCollectEntity> {
}
