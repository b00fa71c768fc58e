package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentRecordEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentRecordMapper;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 招标文件答疑服务实现类
 */
@Service("prosubDocumentRecordService")
public class ProsubDocumentRecordServiceImpl extends BaseServiceImpl<ProsubDocumentRecordMapper, ProsubDocumentRecordEntity> implements IProsubDocumentRecordService {

}
