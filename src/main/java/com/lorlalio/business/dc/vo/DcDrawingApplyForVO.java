/*
 * Drawing application form data: distribution code, user and date, an application code, a count,
 * and the flow state with its name.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;

@Data
public class DcDrawingApplyForVO extends BaseVO {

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
