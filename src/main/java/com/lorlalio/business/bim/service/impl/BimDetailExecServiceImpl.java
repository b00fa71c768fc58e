/*
 * Spring bean bimDetailExecService that binds BimDetailExecMapper to BimDetailExecEntity through
 * BaseServiceImpl, inheriting its operations and adding none of its own.
 */
package com.lorlalio.business.bim.service.impl;

import com.lorlalio.business.bim.bean.BimDetailExecEntity;
import com.lorlalio.business.bim.mapper.BimDetailExecMapper;
import com.lorlalio.business.bim.service.IBimDetailExecService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bimDetailExecService")
public class BimDetailExecServiceImpl extends BaseServiceImpl<BimDetailExecMapper, BimDetailExecEntity> implements IBimDetailExecService {

}
