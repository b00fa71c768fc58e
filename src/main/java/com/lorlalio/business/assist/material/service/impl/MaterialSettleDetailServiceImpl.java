/*
 * Registers the Spring bean "materialSettleDetailService" for IMaterialSettleDetailService. It
 * declares no code of its own, so all of its behavior comes from BaseServiceImpl, bound to
 * MaterialSettleDetailMapper and MaterialSettleDetailEntity.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialSettleDetailEntity;
import com.lorlalio.business.assist.material.mapper.MaterialSettleDetailMapper;
import com.lorlalio.business.assist.material.service.IMaterialSettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialSettleDetailService")
public class MaterialSettleDetailServiceImpl extends BaseServiceImpl<MaterialSettleDetailMapper, MaterialSettleDetailEntity> implements IMaterialSettleDetailService {

}
