package com.lorlalio.business.train.service.yzsq;

import com.lorlalio.business.train.bean.yzsq.YzglYzsqZiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 印章申请子表Service接口
 */
public interface IYzglYzsqZiService extends IBaseService<YzglYzsqZiEntity> {
}
