/*
 * Spring bean named acceptancesummaryService that gets its persistence operations for
 * AcceptancesummaryEntity through AcceptancesummaryMapper from the generic BaseServiceImpl and
 * adds no methods of its own.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.AcceptancesummaryEntity;
import com.lorlalio.business.purchasingmanagement.mapper.AcceptancesummaryMapper;
import com.lorlalio.business.purchasingmanagement.service.IAcceptancesummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("acceptancesummaryService")
public class AcceptancesummaryServiceImpl extends BaseServiceImpl<AcceptancesummaryMapper, AcceptancesummaryEntity> implements IAcceptancesummaryService {

}
