/*
 * MyBatis-Plus entity for table ejc_assistrmat_check_other that links to a check by checkId and
 * holds an integer settle flag.
 */
package com.lorlalio.business.assist.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_check_other")
public class CheckOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long checkId;

    private Integer settleFlag;
}
