/*
 * Spring service for change item rows, registered as expertChangeItemService; all behavior comes
 * from BaseServiceImpl over ExpertChangeItemMapper. ExpertChangeServiceImpl uses it to load a
 * bill's stored items.
 */
package com.lorlalio.business.proexpert.expertChange.service.impl;

import com.lorlalio.business.proexpert.expertChange.bean.ExpertChangeItemEntity;
import com.lorlalio.business.proexpert.expertChange.mapper.ExpertChangeItemMapper;
import com.lorlalio.business.proexpert.expertChange.service.IExpertChangeItemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("expertChangeItemService")
public class ExpertChangeItemServiceImpl extends BaseServiceImpl<ExpertChangeItemMapper, ExpertChangeItemEntity> implements IExpertChangeItemService {

}
