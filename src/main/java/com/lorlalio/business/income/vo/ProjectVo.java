/*
 * Identifies a project by its id and name, together with the id of its owning org.
 */
package com.lorlalio.business.income.vo;

import lombok.Data;

/**
 * 项目
 */
@Data
public class ProjectVo {

    private Long id;

    private String name;

    private Long orgId;
}
