package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.LoseDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.LoseDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ILoseDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 配件销售-丢失管理-详情 实现类
 *
 */
@Service("assistrmatLoseDetailService")
public class LoseDetailServiceImpl extends BaseServiceImpl<LoseDetailMapper, LoseDetailEntity> implements ILoseDetailService {
}
