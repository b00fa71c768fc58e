package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.PersonMaterialEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonMaterialEntiyMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonMaterialService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 个人日志材料机械验收维护保养检定明细表服务实现类
 *
 */
@Service("personMaterialService")
public class PersonMaterialServiceImpl extends BaseServiceImpl<PersonMaterialEntiyMapper, PersonMaterialEntity> implements IPersonMaterialService {

}
