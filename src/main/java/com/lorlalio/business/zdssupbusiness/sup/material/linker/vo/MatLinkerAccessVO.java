/*
 * Linker access bill for the material side. It adds no fields, so it holds exactly the data of
 * LinkerAccessVO, and its equality also compares those inherited fields.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.vo;

import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerAccessVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资联系人准入单：与分包联系人的同名单据同字段。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatLinkerAccessVO extends LinkerAccessVO {

    private static final long serialVersionUID = 1L;
}
