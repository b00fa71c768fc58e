package com.lorlalio.business.proequipmentcorppur.settlement.vo;

import java.io.Serializable;
import lombok.Data;

/**
 * The amounts a settlement takes from its sources.
 */
@Data
public class SourceBliVO implements Serializable {

    private static final long serialVersionUID = 1L;

}
