/*
 * Spring service bean named yzdjService, an IYzdjService that extends BaseServiceImpl over
 * YzdjMapper and YzdjEntity. IYzdjService is the type the Yzff, Yzhs and Yzxh hook beans inject to
 * update YzdjEntity rows.
 */
package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.YzdjEntity;
import com.lorlalio.business.sealm.mapper.YzdjMapper;
import com.lorlalio.business.sealm.service.IYzdjService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("yzdjService")
public class YzdjServiceImpl extends BaseServiceImpl<YzdjMapper, YzdjEntity> implements IYzdjService {

}
