/*
 * Implements IOddInfoService, the type OddBpmServiceImpl injects to read a bill's lines and
 * batch-save or update them; it has no members of its own, so that work runs on methods inherited
 * through BaseServiceImpl with OddInfoMapper and OddInfoEntity.
 */
package com.lorlalio.business.fbxt.odd.service.impl;

import com.lorlalio.business.fbxt.odd.bean.OddInfoEntity;
import com.lorlalio.business.fbxt.odd.mapper.OddInfoMapper;
import com.lorlalio.business.fbxt.odd.service.IOddInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("oddInfoService")
public class OddInfoServiceImpl extends BaseServiceImpl<OddInfoMapper, OddInfoEntity> implements IOddInfoService {

}
