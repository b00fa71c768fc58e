/*
 * Service contract for LeaveRequestEntity that adds nothing beyond IBaseService's generic
 * operations.
 */
package com.lorlalio.business.weixinee.service;

import com.lorlalio.business.weixinee.bean.LeaveRequestEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILeaveRequestService extends IBaseService<LeaveRequestEntity> {

}
