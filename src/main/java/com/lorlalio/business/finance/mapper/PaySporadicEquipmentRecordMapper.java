/*
 * MyBatis mapper for PaySporadicEquipmentRecordEntity that adds nothing to the CRUD methods
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.finance.mapper;

import org.apache.ibatis.annotations.Mapper;
import com.lorlalio.business.finance.bean.PaySporadicEquipmentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface PaySporadicEquipmentRecordMapper extends BaseCrudMapper<PaySporadicEquipmentRecordEntity> {
}
