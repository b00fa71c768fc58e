package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherNoticeChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料招标公告变更 服务类
 * </p>
 *
 */
public interface IOtherNoticeChangeService extends IBaseService<OtherNoticeChangeEntity> {

}
