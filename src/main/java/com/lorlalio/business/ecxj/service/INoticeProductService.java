package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.NoticeProductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName INoticeProductService
 * @Description: 招标公告明细服务接口
 */
public interface INoticeProductService extends IBaseService<NoticeProductEntity> {

}
