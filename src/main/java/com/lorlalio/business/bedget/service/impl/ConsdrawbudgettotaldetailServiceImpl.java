package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.ConsdrawbudgettotaldetailEntity;
import com.lorlalio.business.bedget.mapper.ConsdrawbudgettotaldetailMapper;
import com.lorlalio.business.bedget.service.IConsdrawbudgettotaldetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All persistence comes from the inherited base service.
 */
@Service("consdrawbudgettotaldetailService")
public class ConsdrawbudgettotaldetailServiceImpl extends BaseServiceImpl<ConsdrawbudgettotaldetailMapper, ConsdrawbudgettotaldetailEntity> implements IConsdrawbudgettotaldetailService {

}
