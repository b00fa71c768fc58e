/*
 * Payroll reads and updates beyond base CRUD. They return per-month amounts by company or task as
 * PushcwEntity and JspayableAdjustEntity rows, and they run updates keyed by a month string.
 */
package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.JspayableAdjustEntity;
import com.lorlalio.business.salary.bean.PayrollEntity;
import com.lorlalio.business.salary.bean.PushcwEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 发薪Mapper接口
 *
 */
@Mapper
public interface PayrollMapper extends BaseCrudMapper<PayrollEntity> {

    List<PushcwEntity> getActualMny(Date month, Long companyId);

    List<PushcwEntity> getAcActualMny(Date month, Long companyId);

    List<PushcwEntity> getIdCardActualMny(Date month, Long companyId);

    /**
     * Takes the month as a String, unlike the Date-based reads, and reports no row count.
     */
    void updateActualMnyDetail(String month);

    void updateActualMny(String month);

    /**
     * The second argument is a task id, not a company id.
     */
    List<JspayableAdjustEntity> getSbGjj(Date month,Long taskInfo);
    List<JspayableAdjustEntity> getGs(Date month,Long taskInfo);
    List<JspayableAdjustEntity> getDbyb(Date month,Long taskInfo);
    /*根据身份证号和发薪月份获取金额信息*/
    PushcwEntity getPushCwEntity(String idCard,String month);

}
