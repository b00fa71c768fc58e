/*
 * MyBatis-Plus entity for dc_drawdistribute_drawinfo, a drawing line with a pid holding a parent
 * id, plus its group, drawing code, type, and paper and print flags.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_drawdistribute_drawinfo")
public class DcDrawdistributeDrawinfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private String drawType;
    private String paperFlag;
    private String printStatus;
    private Long drwgrpId;
    private String drawCode;
}
