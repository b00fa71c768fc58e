/*
 * Maps one amortization header to the table ejc_assistownrmat_own, holding the bill code,
 * organization, project, state, processing date and a comma-joined list of category names.
 */
package com.lorlalio.business.assist.ownrmat.bean;

import com.lorlalio.business.assist.ownrmat.vo.OwnDetailVO;

import com.baomidou.mybatisplus.annotation.TableField;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistownrmat_own")
public class OwnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String categoryName;

    private Long orgId;

    /**
     * MyBatis-Plus skips this field in SQL because it has no column. The rows live in their own
     * table, so a header read from the database carries null here.
     */
    @TableField(exist = false)
    private List<OwnDetailVO> ownDetailList;

    private Date processingDate;

    private Long projectId;

    private Integer billState;
}
