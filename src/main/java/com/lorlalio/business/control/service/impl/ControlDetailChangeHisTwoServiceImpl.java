/*
 * Spring bean named controlDetailChangeHisTwoService that runs BaseServiceImpl over
 * ControlDetailChangeHisTwoMapper. It implements no service interface, so callers inject it by
 * class or by bean name.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailChangeHisTwoEntity;
import com.lorlalio.business.control.mapper.ControlDetailChangeHisTwoMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailChangeHisTwoService")
public class ControlDetailChangeHisTwoServiceImpl extends BaseServiceImpl<ControlDetailChangeHisTwoMapper, ControlDetailChangeHisTwoEntity> {
}
