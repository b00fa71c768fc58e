/*
 * A batch of ConvertIdVO keys scoped to a single orgId.
 */
package com.lorlalio.business.assist.rmat.vo;

import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ConvertRequest extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<ConvertIdVO> convertIds;

    private Long orgId;
}
