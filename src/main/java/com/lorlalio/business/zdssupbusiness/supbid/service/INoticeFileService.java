/*
 * Service contract for NoticeFileEntity rows; it adds no methods beyond IBaseService.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service;

import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface INoticeFileService extends IBaseService<NoticeFileEntity> {
}
