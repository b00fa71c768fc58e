package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.LoseOtherEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.LoseOtherMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ILoseOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 配件销售-丢失管理-其他 实现类
 *
 */
@Service("loseOtherService")
public class LoseOtherServiceImpl extends BaseServiceImpl<LoseOtherMapper, LoseOtherEntity> implements ILoseOtherService {
}
