/*
 * Supplies RentSettlementFragmentaryEntity with the generic service operations it inherits from
 * BaseServiceImpl, which is bound to RentSettlementFragmentaryMapper. The class adds nothing of
 * its own. Lookups by bean name must use "rentSettlementFragmentaryService".
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementFragmentaryEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentSettlementFragmentaryMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettlementFragmentaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementFragmentaryService")
public class RentSettlementFragmentaryServiceImpl extends BaseServiceImpl<RentSettlementFragmentaryMapper, RentSettlementFragmentaryEntity> implements IRentSettlementFragmentaryService {

}
