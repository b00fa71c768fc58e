/*
 * Registers the Spring bean taibanService, which joins TaibanMapper with TaibanEntity through
 * BaseServiceImpl behind ITaibanService. It has no members of its own, so the base class supplies
 * all behaviour.
 */
package com.lorlalio.business.equipment.service.impl;

import com.lorlalio.business.equipment.bean.TaibanEntity;
import com.lorlalio.business.equipment.mapper.TaibanMapper;
import com.lorlalio.business.equipment.service.ITaibanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("taibanService")
public class TaibanServiceImpl extends BaseServiceImpl<TaibanMapper, TaibanEntity> implements ITaibanService {

}
