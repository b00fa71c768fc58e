/*
 * Carries a push of appearance lines keyed by source: a source id, a system id, and detail rows
 * that each hold a source id and a source detail id.
 */
package com.lorlalio.business.proequipmentcorprent.appearance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of PushAppearance that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PushAppearanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<PushAppearanceSubVO> rentAcceptanceDetailList = new ArrayList<>();

    private Long sourceId;

    private String systemId;
}
