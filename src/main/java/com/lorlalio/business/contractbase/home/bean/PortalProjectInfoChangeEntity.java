package com.lorlalio.business.contractbase.home.bean;

import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目信息变更单: the changed project info, the project it changes and when it took effect.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_portal_project_info_change")
public class PortalProjectInfoChangeEntity extends PortalProjectInfoEntity {

    private static final long serialVersionUID = 1L;

    /** 源项目信息 id */
    private Long infoSourceId;
    /** 生效日期 */
    private Date effectuateDate;
}
