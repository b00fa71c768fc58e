/*
 * Backs IRentSettlementFragmentaryService with a BaseServiceImpl bound to
 * RentSettlementFragmentaryMapper and RentSettlementFragmentaryEntity. The class body is empty, so
 * all reads and writes for these entities come from the inherited base methods.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentSettlementFragmentaryEntity;
import com.lorlalio.business.rent.mapper.RentSettlementFragmentaryMapper;
import com.lorlalio.business.rent.service.IRentSettlementFragmentaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentSettlementFragmentaryService")
public class RentSettlementFragmentaryServiceImpl extends BaseServiceImpl<RentSettlementFragmentaryMapper, RentSettlementFragmentaryEntity> implements IRentSettlementFragmentaryService {

}
