/*
 * Service contract for NoticeWinbidEntity records; it adds no methods to IBaseService's generic
 * ones.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service;

import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeWinbidEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface INoticeWinbidService extends IBaseService<NoticeWinbidEntity> {
}
