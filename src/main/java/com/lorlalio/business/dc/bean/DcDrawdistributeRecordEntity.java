/*
 * MyBatis-Plus entity for dc_drawdistribute_record, one receipt of a drawing group by a receiving
 * user. It stores the copy count and recycle status alongside the issue user, issue date, source
 * unit and arrival date.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

@Data
@TableName("dc_drawdistribute_record")
public class DcDrawdistributeRecordEntity extends BaseEntity {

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
