/*
 * Registers the Spring service bean "otherSupplementDetailService", which takes all its behaviour
 * from BaseServiceImpl bound to OtherSupplementDetailMapper and OtherSupplementDetailEntity and
 * adds no methods of its own.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.steelstructure.other.bean.OtherSupplementDetailEntity;
import com.lorlalio.business.steelstructure.other.mapper.OtherSupplementDetailMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherSupplementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherSupplementDetailService")
public class OtherSupplementDetailServiceImpl extends BaseServiceImpl<OtherSupplementDetailMapper, OtherSupplementDetailEntity>
        implements IOtherSupplementDetailService {
}
