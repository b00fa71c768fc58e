package com.lorlalio.business.train.service.impl.yzsq;

import com.lorlalio.business.train.bean.yzsq.YzglYzsqZiEntity;
import com.lorlalio.business.train.mapper.yzsq.YzglYzsqZiMapper;
import com.lorlalio.business.train.service.yzsq.IYzglYzsqZiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 印章申请子表；主表的 @SubEntity 以 yzglYzsqZiService 之名保存和读出子表行。
 */
@Service("yzglYzsqZiService")
public class YzglYzsqZiServiceImpl extends BaseServiceImpl<YzglYzsqZiMapper, YzglYzsqZiEntity> implements IYzglYzsqZiService {
}
