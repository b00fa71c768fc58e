/*
 * Spring bean named costCloseService that gives CostCloseEntity the CRUD inherited from
 * BaseServiceImpl over CostCloseMapper, with no methods of its own.
 */
package com.lorlalio.business.procost.service.impl;

import com.lorlalio.business.procost.bean.CostCloseEntity;
import com.lorlalio.business.procost.mapper.CostCloseMapper;
import com.lorlalio.business.procost.service.ICostCloseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("costCloseService")
public class CostCloseServiceImpl extends BaseServiceImpl<CostCloseMapper, CostCloseEntity> implements ICostCloseService {

}
