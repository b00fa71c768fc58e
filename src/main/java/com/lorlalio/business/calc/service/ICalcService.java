package com.lorlalio.business.calc.service;

import com.lorlalio.business.calc.bean.CalcEntity;
import com.lorlalio.business.calc.vo.CalcVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 *  标前接口
 */
public interface ICalcService extends IBaseService<CalcEntity> {
    /**
     * @param projectId
     *
     * @description 一个项目只能存在一个未生效的单据
     */
    void checkOnlyOne(Long projectId);

    /**
     * @param projectId
     *
     * @return
     * @description 通过项目id查询详情
     */
    CalcVO queryDetailByProjectId(Long projectId);
}
