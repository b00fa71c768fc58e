/*
 * Maps an ejc_probuilddiary_construct_area row through MyBatis-Plus, holding bill state, modify
 * flag, effective date, and commit user and date. Jackson writes and reads both dates as
 * yyyy-MM-dd HH:mm:ss in GMT+8, and equality includes BaseEntity's fields.
 */
package com.lorlalio.business.probuilddiary.construct.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A construction area bill; modifyFlag 1 once it has been changed.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_construct_area")
public class ConstructAreaEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;
    private Integer modifyFlag;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectiveDate;
    private String commitUserCode;
    private String commitUserName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;
}
