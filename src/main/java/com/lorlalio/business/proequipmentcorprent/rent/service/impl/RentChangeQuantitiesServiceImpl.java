/*
 * Data-access service for RentChangeQuantitiesEntity, typed by RentChangeQuantitiesMapper on top
 * of BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeQuantitiesEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentChangeQuantitiesMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentChangeQuantitiesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Its body is empty, so every operation it provides is inherited; Spring names the bean
 * "rentChangeQuantitiesService".
 */
@Service("rentChangeQuantitiesService")
public class RentChangeQuantitiesServiceImpl extends BaseServiceImpl<RentChangeQuantitiesMapper, RentChangeQuantitiesEntity> implements IRentChangeQuantitiesService {

}
