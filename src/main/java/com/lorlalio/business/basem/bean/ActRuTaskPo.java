package com.lorlalio.business.basem.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * A running task of the workflow engine: the rows of the engine's task table, whose name is the
 * node of the process the bill stands at (the description the bill-state hooks read).
 */
@Data
@TableName("ejc_bpm_task")
public class ActRuTaskPo {

    @TableId("id")
    private Long id;

    private Long processId;

    @TableField("name")
    private String description;

    private String state;
}
