/*
 * Service bean controlService for ControlEntity over ControlMapper. Its body is empty, so every
 * operation is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlEntity;
import com.lorlalio.business.control.mapper.ControlMapper;
import com.lorlalio.business.control.service.IControlService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlService")
public class ControlServiceImpl extends BaseServiceImpl<ControlMapper, ControlEntity> implements IControlService {
}
