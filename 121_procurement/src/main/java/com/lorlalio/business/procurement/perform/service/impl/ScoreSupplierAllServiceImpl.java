/*
 * Declares the Spring service bean for ScoreSupplierAllEntity records by pairing
 * ScoreSupplierAllMapper with the generic BaseServiceImpl; the class body is empty, so all of its
 * behaviour is inherited from that base class.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ScoreSupplierAllEntity;
import com.lorlalio.business.procurement.perform.mapper.ScoreSupplierAllMapper;
import com.lorlalio.business.procurement.perform.service.IScoreSupplierAllService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("scoreSupplierAllService")
public class ScoreSupplierAllServiceImpl extends BaseServiceImpl<ScoreSupplierAllMapper, ScoreSupplierAllEntity> implements IScoreSupplierAllService {

}
