/*
 * Service contract for work-log entities, adding one team report query on top of the inherited
 * base service operations.
 */
package com.lorlalio.business.scene.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scene.bean.WorkLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IWorkLogService extends IBaseService<WorkLogEntity> {
    /**
     * Report rows come back as loose JSON objects, shaped by the page, the filter wrapper and the
     * queryType string the caller passes in.
     */
    List<JSONObject> queryWorkTeamReport(Page<JSONObject> objectPage, QueryWrapper where, String queryType);
}
