/*
 * Spring service bean named controlDetailFourService for ControlDetailFourEntity over
 * ControlDetailFourMapper. It declares no members, so every operation it offers is inherited from
 * BaseServiceImpl.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailFourEntity;
import com.lorlalio.business.control.mapper.ControlDetailFourMapper;
import com.lorlalio.business.control.service.IControlDetailFourService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailFourService")
public class ControlDetailFourServiceImpl extends BaseServiceImpl<ControlDetailFourMapper, ControlDetailFourEntity> implements IControlDetailFourService {
}
