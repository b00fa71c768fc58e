package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordStaffEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 投标备案信息项目管理机构人员名单接口
 */
public interface IRecordStaffService extends IBaseService<RecordStaffEntity> {

}
