/*
 * Spring service bean scoreSupplierService for ScoreSupplierEntity records on ScoreSupplierMapper;
 * it declares no members, so all of its operations are inherited through BaseServiceImpl.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ScoreSupplierEntity;
import com.lorlalio.business.procurement.perform.mapper.ScoreSupplierMapper;
import com.lorlalio.business.procurement.perform.service.IScoreSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("scoreSupplierService")
public class ScoreSupplierServiceImpl extends BaseServiceImpl<ScoreSupplierMapper, ScoreSupplierEntity> implements IScoreSupplierService {

}
