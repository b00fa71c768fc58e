/*
 * Spring bean named controlDetailChangeHisService that runs BaseServiceImpl over
 * ControlDetailChangeHisMapper. It implements no service interface, so callers inject it by class
 * or by bean name.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailChangeHisEntity;
import com.lorlalio.business.control.mapper.ControlDetailChangeHisMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailChangeHisService")
public class ControlDetailChangeHisServiceImpl extends BaseServiceImpl<ControlDetailChangeHisMapper, ControlDetailChangeHisEntity> {
}
