/*
 * Spring bean named controlDetailChangeHisFourService that runs BaseServiceImpl over
 * ControlDetailChangeHisFourMapper. It implements no service interface, so callers inject it by
 * class or by bean name.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailChangeHisFourEntity;
import com.lorlalio.business.control.mapper.ControlDetailChangeHisFourMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailChangeHisFourService")
public class ControlDetailChangeHisFourServiceImpl extends BaseServiceImpl<ControlDetailChangeHisFourMapper, ControlDetailChangeHisFourEntity> {
}
