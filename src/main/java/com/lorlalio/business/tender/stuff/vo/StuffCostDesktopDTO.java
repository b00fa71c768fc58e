package com.lorlalio.business.tender.stuff.vo;

import java.io.Serializable;

/**
 * A row of the cost desktop's material sum (StuffPicketageRefsupplierMapper.getCostDesktopMaterialSum);
 * nothing reads its columns yet.
 */
public class StuffCostDesktopDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
