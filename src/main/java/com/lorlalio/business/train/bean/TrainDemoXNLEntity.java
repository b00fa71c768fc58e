/*
 * Maps a row of ejc_train_demo_xnl with billCode and billState, and carries the bill's detail rows
 * alongside it in trainDetailXNLList.
 */
package com.lorlalio.business.train.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训示例单据（XNL），明细在 ejc_train_detail_xnl（pid）。
 */
@Data
@TableName("ejc_train_demo_xnl")
public class TrainDemoXNLEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /**
     * exist = false keeps the list out of the table's columns. It starts empty, so it is not null
     * until a setter replaces it.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "trainDetailXNLService", pidName = "pid")
    private List<TrainDetailXNLEntity> trainDetailXNLList = new ArrayList<>();
}
