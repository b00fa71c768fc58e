/*
 * Registers the Spring bean taibanDetailService, which joins TaibanDetailMapper with
 * TaibanDetailEntity through BaseServiceImpl behind ITaibanDetailService. It has no members of its
 * own, so the base class supplies all behaviour.
 */
package com.lorlalio.business.equipment.service.impl;

import com.lorlalio.business.equipment.bean.TaibanDetailEntity;
import com.lorlalio.business.equipment.mapper.TaibanDetailMapper;
import com.lorlalio.business.equipment.service.ITaibanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("taibanDetailService")
public class TaibanDetailServiceImpl extends BaseServiceImpl<TaibanDetailMapper, TaibanDetailEntity> implements ITaibanDetailService {

}
