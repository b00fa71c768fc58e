package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordEntity;
import com.lorlalio.business.record.vo.RecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 工程投标备案表接口
 */
public interface IRecordService extends IBaseService<RecordEntity> {

    /**
     * 根据立项id获取工程投标备案表
     * @param projectId
     * @return
     */
    RecordVO queryDetailByProjectId(Long projectId);

    /**
     * 检验当前是否只有一份工程备案信息
     * @param projectId
     */
    void checkOnlyOne(Long projectId);
}
