/*
 * Service contract for standard hours that adds saving a StandardHourVO and getting a VO back,
 * loading a VO by id, and deleting a list of VOs.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.StandardHourEntity;
import com.lorlalio.business.basedata.vo.StandardHourVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IStandardHourService extends IBaseService<StandardHourEntity> {

    /**
     * 初始化基础标准工时与明细基础标准工时
     */
    StandardHourVO saveData(StandardHourVO standardHourVO);

    /**
     * 查询详情
     */
    StandardHourVO queryDetail(Long id);

    void deleteData(List<StandardHourVO> standardHourVOList);
}
