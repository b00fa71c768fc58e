package com.lorlalio.business.procost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettingVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** How cost periods end: "0" on the end day of each month. */
    private String periodRule;

    /** The day of the month a cost period ends. */
    private String endDay;
}
