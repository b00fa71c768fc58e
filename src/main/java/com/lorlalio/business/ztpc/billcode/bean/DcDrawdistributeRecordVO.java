/*
 * Distribution record of a drawing group, giving who issued it and who received it, with dates,
 * count, recycle status, source unit and sys. equals and hashCode cover only the fields declared
 * here, not BaseVO's.
 */
package com.lorlalio.business.ztpc.billcode.bean;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;

@Data
public class DcDrawdistributeRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long drwgrpId;
    private String receiveUserCode;
    private String recycleSts;
    private Integer num;
    private String receiveDeptName;
    private String receiveUserName;
    private Date issueDate;
    private String issueUserCode;
    private String issueUserName;
    private Long sourceUnitid;
    private String sourceUnitname;
    private String sys;
    private Date drawArriveDate;
}
