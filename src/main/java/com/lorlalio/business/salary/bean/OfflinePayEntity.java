/*
 * Maps the header table ejc_salary_offline_pay, with a bill code and state, and holds its detail
 * rows in a list that is not a column.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下支付工资：其明细（pid 指向本单）记录财务系统中原付款明细（oldId）和线下的新付款
 */
@Data
@TableName("ejc_salary_offline_pay")
public class OfflinePayEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /**
     * exist = false keeps this list out of the table mapping, and SubEntity ties the rows by their
     * pid field. The list starts empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "offlinePayDetailService", pidName = "pid")
    private List<OfflinePayDetailEntity> offlinePayDetailList = new ArrayList<>();
}
