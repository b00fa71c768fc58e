package com.lorlalio.business.contractbase.home.bean;

import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目信息变更历史: the project info as it stood before an approved change.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_portal_project_info_change_his")
public class PortalProjectInfoChangeHisEntity extends PortalProjectInfoEntity {

    private static final long serialVersionUID = 1L;

    /** 源项目信息 id */
    private Long infoSourceId;
    /** 生效日期 */
    private Date effectuateDate;
}
