/*
 * Lombok's equality here checks no fields, so all instances compare equal.
 */
package com.lorlalio.business.pro.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class TotalPlanHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
