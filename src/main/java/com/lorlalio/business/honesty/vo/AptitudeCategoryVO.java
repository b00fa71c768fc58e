/*
 * Transfer object for a category tree node, built on BaseVO. Lombok adds getters and setters only,
 * so unlike @Data it generates no equals or toString.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;


@Getter
@Setter
public class AptitudeCategoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String categoryName;

    private String categoryCode;

    private String remarks;

    private Integer sequence;

    private Long parentId;

    private String innerCode;
}
