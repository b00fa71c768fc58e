/*
 * Service contract for NoticeDetailEntity that adds nothing to the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.notice.service;

import com.lorlalio.business.notice.bean.NoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface INoticeDetailService extends IBaseService<NoticeDetailEntity> {

}
