/*
 * Maps rows of table ejc_proownrmat_handle and adds a bill state and a project id. OwnServiceImpl
 * filters on both to find a project's bills that are neither committed nor passed.
 */
package com.lorlalio.business.pro.ownrmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proownrmat_handle")
public class HandleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billState;

    private Long projectId;
}
