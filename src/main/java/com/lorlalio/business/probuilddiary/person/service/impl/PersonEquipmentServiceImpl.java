package com.lorlalio.business.probuilddiary.person.service.impl;

import com.lorlalio.business.probuilddiary.person.bean.PersonEquipmentEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonEquipmentMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonEquipmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 个人日志材料机械验收维护保养检定明细表服务实现类
 *
 */
@Service("personEquipmentService")
public class PersonEquipmentServiceImpl extends BaseServiceImpl<PersonEquipmentMapper, PersonEquipmentEntity> implements IPersonEquipmentService {

}
