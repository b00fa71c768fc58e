/*
 * Groups one org id with a list of material ids, so a single object can name many materials in one
 * org.
 */
package com.lorlalio.business.assist.ownrmat.vo;

import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ResidualVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<Long> materialIds;

    private Long orgId;
}
