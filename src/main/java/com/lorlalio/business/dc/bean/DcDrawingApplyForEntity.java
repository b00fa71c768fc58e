/*
 * MyBatis-Plus entity for dc_drawing_apply_for, an application header with its own code,
 * distribution user and date, a count in num, and a workflow state stored as both a code and a
 * display name.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

@Data
@TableName("dc_drawing_apply_for")
public class DcDrawingApplyForEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String distCode;
    private String distUserCode;
    private String distUserName;
    private Date distDate;
    private String code;
    private Integer num;
    private String flowState;
    private String flowStateName;
}
