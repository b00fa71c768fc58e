/*
 * Maps header rows of table ejc_proownrmat_own for amortization bills. Lombok generates the
 * accessors, and equality also compares BaseEntity's fields.
 */
package com.lorlalio.business.pro.ownrmat.bean;

import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proownrmat_own")
public class OwnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String categoryName;

    /**
     * This is not a column, so MyBatis-Plus skips it. Details are saved and removed separately as
     * OwnDetailEntity rows keyed by ownId.
     */
    @TableField(exist = false)
    private List<OwnDetailEntity> ownDetailList;

    private String proportionFlag;

    private String relationFlag;

    private String billState;

    private Long projectId;
}
