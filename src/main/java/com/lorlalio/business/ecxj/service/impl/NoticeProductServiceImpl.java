package com.lorlalio.business.ecxj.service.impl;

import com.lorlalio.business.ecxj.bean.NoticeProductEntity;
import com.lorlalio.business.ecxj.mapper.NoticeProductMapper;
import com.lorlalio.business.ecxj.service.INoticeProductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* <p>
 * 产品-外部比价代办 服务实现类
 * </p>
 *
 */
@Service("noticeProductService")
public class NoticeProductServiceImpl extends BaseServiceImpl<NoticeProductMapper, NoticeProductEntity> implements INoticeProductService {

}
