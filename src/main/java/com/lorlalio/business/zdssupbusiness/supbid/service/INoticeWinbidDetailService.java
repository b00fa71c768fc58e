/*
 * Service contract for NoticeWinbidDetailEntity; it declares nothing beyond the generic operations
 * IBaseService provides.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service;

import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeWinbidDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface INoticeWinbidDetailService extends IBaseService<NoticeWinbidDetailEntity> {
}
