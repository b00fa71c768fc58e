/*
 * MyBatis-Plus entity for ejc_probid_win, with Lombok accessors. It holds the bid-win flag, the
 * bill state with its display name, the project's id, code and name, and the commit user, commit
 * date and effective date.
 */
package com.lorlalio.business.win.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 中标登记：bidWinFlag 为 "0" 时未中标，否则中标。
 */
@Data
@TableName("ejc_probid_win")
public class WinEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String bidWinFlag;

    private Integer billState;

    private String billStateName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}
