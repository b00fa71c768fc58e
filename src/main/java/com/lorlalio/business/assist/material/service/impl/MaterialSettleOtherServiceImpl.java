/*
 * Registers the Spring bean "materialSettleOtherService" for IMaterialSettleOtherService. It
 * declares no code of its own, so all of its behavior comes from BaseServiceImpl, bound to
 * MaterialSettleOtherMapper and MaterialSettleOtherEntity.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialSettleOtherEntity;
import com.lorlalio.business.assist.material.mapper.MaterialSettleOtherMapper;
import com.lorlalio.business.assist.material.service.IMaterialSettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialSettleOtherService")
public class MaterialSettleOtherServiceImpl extends BaseServiceImpl<MaterialSettleOtherMapper, MaterialSettleOtherEntity> implements IMaterialSettleOtherService {

}
