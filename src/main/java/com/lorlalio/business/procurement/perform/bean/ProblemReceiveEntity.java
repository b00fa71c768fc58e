/*
 * Maps a received-problem bill (table ejc_procurement_problem_receive), with its code, state,
 * organisation and project name.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 问题接收：采购项目上收到的问题；businessType 1 工程、2 货物、其他 服务
 */
@Data
@TableName("ejc_procurement_problem_receive")
public class ProblemReceiveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String projectName;

    /**
     * A String, so the codes named above are compared with equals against "1" and "2", not as
     * numbers.
     */
    private String businessType;
}
