/*
 * Spring service bean named yywhzdService that gets its CRUD for YywhzdEntity through YywhzdMapper
 * by extending BaseServiceImpl. It adds no methods of its own.
 */
package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.YywhzdEntity;
import com.lorlalio.business.sealm.mapper.YywhzdMapper;
import com.lorlalio.business.sealm.service.IYywhzdService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("yywhzdService")
public class YywhzdServiceImpl extends BaseServiceImpl<YywhzdMapper, YywhzdEntity> implements IYywhzdService {

}
