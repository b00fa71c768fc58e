package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordestsumdetailEntity;
import com.lorlalio.business.bedget.mapper.RecordestsumdetailMapper;
import com.lorlalio.business.bedget.service.IRecordestsumdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service("recordestsumdetailService")
public class RecordestsumdetailServiceImpl extends BaseServiceImpl<RecordestsumdetailMapper, RecordestsumdetailEntity> implements IRecordestsumdetailService {

}
