/*
 * MyBatis-Plus entity for dc_drawapply_info, a request record tied to a drawing group by drwgrpId.
 * It carries issue and distribution users and dates, the source unit and the requested quantity.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

@Data
@TableName("dc_drawapply_info")
public class DcDrawapplyInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date issueDate;
    private String issueUserCode;
    private String issueUserName;
    private String distCode;
    private Date distDate;
    private String distUserCode;
    private String distUserName;
    private Long drwgrpId;
    private String createDeptName;
    private String createUserName;
    private Long sourceUnitid;
    private String sourceUnitname;
    private String sys;
    private Date drawArriveDate;
    /**
     * num and surplusNum are stored as separate columns; surplusNum is not derived from num here.
     */
    private Integer num;
    private Integer surplusNum;
    private String paperFlag;
}
