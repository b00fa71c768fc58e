/*
 * Spring service registered as "sealItemService" that adds nothing to BaseServiceImpl over
 * SealItemMapper for SealItemEntity.
 */
package com.lorlalio.business.seal.service.impl;

import com.lorlalio.business.seal.bean.SealItemEntity;
import com.lorlalio.business.seal.mapper.SealItemMapper;
import com.lorlalio.business.seal.service.ISealItemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sealItemService")
public class SealItemServiceImpl extends BaseServiceImpl<SealItemMapper, SealItemEntity> implements ISealItemService {

}
