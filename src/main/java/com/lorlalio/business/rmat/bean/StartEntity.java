package com.lorlalio.business.rmat.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 周转材料启用 bill; its columns come with the bill's own service (144_rmat, left out).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_start")
public class StartEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date startTime;

    private String contractId;

    private Long projectId;
}
