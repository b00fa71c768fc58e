/*
 * Spring bean named controlDetailChangeService that runs BaseServiceImpl over
 * ControlDetailChangeMapper. It implements no service interface, so callers inject it by class or
 * bean name.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailChangeEntity;
import com.lorlalio.business.control.mapper.ControlDetailChangeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailChangeService")
public class ControlDetailChangeServiceImpl extends BaseServiceImpl<ControlDetailChangeMapper, ControlDetailChangeEntity> {
}
