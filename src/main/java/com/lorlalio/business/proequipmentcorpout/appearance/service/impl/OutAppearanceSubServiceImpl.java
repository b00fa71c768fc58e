/*
 * Spring bean outAppearanceSubService for OutAppearanceSubEntity rows. It has no logic of its own;
 * all operations are inherited from BaseServiceImpl over OutAppearanceSubMapper.
 */
package com.lorlalio.business.proequipmentcorpout.appearance.service.impl;

import com.lorlalio.business.proequipmentcorpout.appearance.bean.OutAppearanceSubEntity;
import com.lorlalio.business.proequipmentcorpout.appearance.mapper.OutAppearanceSubMapper;
import com.lorlalio.business.proequipmentcorpout.appearance.service.IOutAppearanceSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outAppearanceSubService")
public class OutAppearanceSubServiceImpl extends BaseServiceImpl<OutAppearanceSubMapper, OutAppearanceSubEntity> implements IOutAppearanceSubService {


}
