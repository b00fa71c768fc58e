/*
 * Wraps one list of ids; nothing here checks it for null, emptiness or duplicates.
 */
package com.lorlalio.business.promaterial.push.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The ids of the bills to push.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PushVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private List<Long> ids;
}
