/*
 * Spring bean named controlChangeService that fulfils IControlChangeService by extending
 * BaseServiceImpl over ControlChangeMapper. It adds no logic, so every call runs the base
 * implementation.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlChangeEntity;
import com.lorlalio.business.control.mapper.ControlChangeMapper;
import com.lorlalio.business.control.service.IControlChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlChangeService")
public class ControlChangeServiceImpl extends BaseServiceImpl<ControlChangeMapper, ControlChangeEntity> implements IControlChangeService {
}
