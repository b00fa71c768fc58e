/*
 * Registers the Spring bean changemaintargetdetailService, which gets all of its persistence
 * behaviour from BaseServiceImpl bound to ChangemaintargetdetailMapper and
 * ChangemaintargetdetailEntity, and adds no methods of its own.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangemaintargetdetailEntity;
import com.lorlalio.business.change.mapper.ChangemaintargetdetailMapper;
import com.lorlalio.business.change.service.IChangemaintargetdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changemaintargetdetailService")
public class ChangemaintargetdetailServiceImpl extends BaseServiceImpl<ChangemaintargetdetailMapper, ChangemaintargetdetailEntity> implements IChangemaintargetdetailService {

}
