/*
 * Adds nothing to BaseVO except a fixed serialVersionUID for serialization.
 */
package com.lorlalio.business.procurement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class CatalogCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
