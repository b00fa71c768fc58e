/*
 * Adds to the generic base service for modify record entities one insert method that takes a
 * record VO and returns a String.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.ModifyRecordEntity;
import com.lorlalio.business.zdssupplier.material.vo.ModifyRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 修改记录接口
 */
public interface IModifyRecordService extends IBaseService<ModifyRecordEntity> {
    String insertData(ModifyRecordVO modifyRecordVO);
}
