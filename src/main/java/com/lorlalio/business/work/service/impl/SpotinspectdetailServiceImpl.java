/*
 * Joins SpotinspectdetailMapper and SpotinspectdetailEntity with BaseServiceImpl to implement
 * ISpotinspectdetailService; the body is empty, so all of its behaviour is inherited, and the
 * Spring bean is spotinspectdetailService.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.SpotinspectdetailEntity;
import com.lorlalio.business.work.mapper.SpotinspectdetailMapper;
import com.lorlalio.business.work.service.ISpotinspectdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("spotinspectdetailService")
public class SpotinspectdetailServiceImpl extends BaseServiceImpl<SpotinspectdetailMapper, SpotinspectdetailEntity> implements ISpotinspectdetailService {

}
