/*
 * Spring service for sporadic equipment payment records with no members of its own. Its operations
 * are inherited from BaseServiceImpl, bound to PaySporadicEquipmentRecordMapper and
 * PaySporadicEquipmentRecordEntity.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PaySporadicEquipmentRecordEntity;
import com.lorlalio.business.finance.mapper.PaySporadicEquipmentRecordMapper;
import com.lorlalio.business.finance.service.IPaySporadicEquipmentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paySporadicEquipmentRecordService")
public class PaySporadicEquipmentRecordServiceImpl extends BaseServiceImpl<PaySporadicEquipmentRecordMapper, PaySporadicEquipmentRecordEntity> implements IPaySporadicEquipmentRecordService {

}
