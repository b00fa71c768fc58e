/*
 * Row of ejc_labor_worker that holds a worker's name and ID card number on top of the BaseEntity
 * columns.
 */
package com.lorlalio.business.labor.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 实名制工人（公司花名册）
 */
@Data
@TableName("ejc_labor_worker")
public class WorkerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;

    private String idCard;
}
