/*
 * Service contract for NoticeEntity, relying only on inherited IBaseService operations.
 */
package com.lorlalio.business.notice.service;

import com.lorlalio.business.notice.bean.NoticeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface INoticeService extends IBaseService<NoticeEntity> {

}
