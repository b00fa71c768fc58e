/*
 * Links an odd job, by oddjobId, to a payment application, by payapplyId.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class PaySporadicOddjobVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long oddjobId;

    private Long payapplyId;
}
