/*
 * Plain MyBatis-Plus mapping of the bid ledger table that keeps the project's id, code and name on
 * the row itself, beside the bill's id and name.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 投标业务台账：一张生效单据（billId）在其投标立项下的一行，frontendUrl 为单据卡片的前端路径。
 */
@Data
@TableName("ejc_probid_process")
public class ProcessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long billId;

    private String billName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private String frontendUrl;
}
