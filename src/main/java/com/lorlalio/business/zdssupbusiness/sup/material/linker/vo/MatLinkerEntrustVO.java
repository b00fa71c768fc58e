/*
 * Linker entrust record for the material side. It adds no fields, so it holds exactly the data of
 * LinkerEntrustVO, and its equality also compares those inherited fields.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.vo;

import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerEntrustVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资联系人委托：与分包联系人的同名单据同字段。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatLinkerEntrustVO extends LinkerEntrustVO {

    private static final long serialVersionUID = 1L;
}
