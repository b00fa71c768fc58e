/*
 * Carries an allot-in bill's code and its receive state, with Lombok writing the accessors.
 */
package com.lorlalio.business.zdsstore.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class AllotInVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer receiveState;
}
