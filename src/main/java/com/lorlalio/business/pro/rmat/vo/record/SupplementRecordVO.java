/*
 * Without fields or callSuper, all instances compare equal under Lombok.
 */
package com.lorlalio.business.pro.rmat.vo.record;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class SupplementRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
