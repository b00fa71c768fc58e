/*
 * Transfer object for an item under a category, built on BaseVO. Lombok generates only its getters
 * and setters.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;


@Getter
@Setter
public class AptitudeItemVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long categoryId;

    private String trawlingName;

    private String trawlingCode;

    private String remarks;

    private Integer enabled;

    /**
     * Carried next to categoryId, so the VO holds both the key and a readable name.
     */
    private String categoryName;
}
