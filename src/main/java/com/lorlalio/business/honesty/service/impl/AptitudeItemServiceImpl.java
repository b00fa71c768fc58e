/*
 * Spring bean aptitudeItemService for AptitudeItemEntity. BaseServiceImpl, typed with
 * AptitudeItemMapper, supplies every IAptitudeItemService operation, so nothing is written here.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.AptitudeItemEntity;
import com.lorlalio.business.honesty.mapper.AptitudeItemMapper;
import com.lorlalio.business.honesty.service.IAptitudeItemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("aptitudeItemService")
public class AptitudeItemServiceImpl extends BaseServiceImpl<AptitudeItemMapper, AptitudeItemEntity> implements IAptitudeItemService {
}
