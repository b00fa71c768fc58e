/*
 * Spring service bean named otherApplySubService that provides CRUD for apply sub-records entirely
 * through the inherited base service, tied to its mapper by the type parameters.
 */
package com.lorlalio.business.othprice.service.impl;

import com.lorlalio.business.othprice.bean.OtherApplySubEntity;
import com.lorlalio.business.othprice.mapper.OtherApplySubMapper;
import com.lorlalio.business.othprice.service.IOtherApplySubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherApplySubService")
public class OtherApplySubServiceImpl extends BaseServiceImpl<OtherApplySubMapper, OtherApplySubEntity> implements IOtherApplySubService {

}
