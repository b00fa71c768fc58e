/*
 * Makes the drawingRegistrationService bean by extending BaseServiceImpl over
 * DrawingRegistrationMapper and DrawingRegistrationEntity and implementing
 * IDrawingRegistrationService; every operation is inherited, since the class adds no members.
 */
package com.lorlalio.business.techmanagement.service.impl;

import com.lorlalio.business.techmanagement.bean.DrawingRegistrationEntity;
import com.lorlalio.business.techmanagement.mapper.DrawingRegistrationMapper;
import com.lorlalio.business.techmanagement.service.IDrawingRegistrationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("drawingRegistrationService")
public class DrawingRegistrationServiceImpl extends BaseServiceImpl<DrawingRegistrationMapper, DrawingRegistrationEntity> implements IDrawingRegistrationService {
}
